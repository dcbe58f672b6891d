/*
 * Test screen that wires three buttons to the game SDK: one initializes it with an id string, one
 * asks for a screen view and one asks for a media view. Every event the SDK reports back through
 * the two callback types is shown to the tester as a long toast, so each step can be watched on
 * the device.
 */
package com.qualatec.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.qualatec.twgame.TwGameSDK;
import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.ScreenCallback;

public class MainActivity extends Activity {

    /**
     * Looked up in onCreate after setContentView, so they are null before the layout is set.
     */
    private Button initBtn;
    private Button screenBtn;
    private Button mediaBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        initBtn = findViewById(R.id.init);
        screenBtn = findViewById(R.id.screen);
        mediaBtn = findViewById(R.id.media);
        // Initialization runs only when this button is tapped, so the other two buttons can be
        // pressed before it; how the SDK reacts then is up to the SDK.
        initBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TwGameSDK.init(MainActivity.this,"123");
            }
        });
        screenBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new anonymous ScreenCallback covering a failed preparation and
                // the exposure, close and click events; the trailing 1 is passed to the SDK as-is.
                TwGameSDK.showScreenView(new ScreenCallback() {
                    @Override
                    public void onScreenPreparedFailed(String errorCode) {
                        // The error code string from the SDK is shown verbatim so it can be read
                        // during testing.
                        Toast.makeText(MainActivity.this,errorCode,Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onScreenExposure() {
                        Toast.makeText(MainActivity.this,"展示成功",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onScreenClosed() {
                        Toast.makeText(MainActivity.this,"插屏关闭",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onScreenClicked() {
                        Toast.makeText(MainActivity.this,"点击插屏",Toast.LENGTH_LONG).show();
                    }
                },1);
            }
        });
        mediaBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the screen view, plus onMediaIncentived, whose toast says the
                // video finished and a reward may be issued; 10903 is passed through unchanged.
                TwGameSDK.showMedia( new MediaCallback() {
                    @Override
                    public void onMediaPreparedFailed(String errorCode) {
                        Toast.makeText(MainActivity.this,errorCode,Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMediaIncentived() {
                        Toast.makeText(MainActivity.this,"视频播放完毕，可发放奖励",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMediaExposure() {
                        Toast.makeText(MainActivity.this,"展示成功",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMediaClosed() {
                        Toast.makeText(MainActivity.this,"视频关闭",Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onMediaClicked() {
                        Toast.makeText(MainActivity.this,"点击视频",Toast.LENGTH_LONG).show();
                    }
                },10903);
            }
        });
    }

    /**
     * Defers entirely to the Activity default, which finishes this activity.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
