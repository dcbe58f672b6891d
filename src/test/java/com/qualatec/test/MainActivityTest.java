package com.qualatec.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** What the test screen does, through its buttons as a person taps them. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void tap(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps init and skips the flash ad, which would otherwise stay on top for 5 s. */
    private void initAndSkipFlash() {
        tap(R.id.init);
        RunApp.showingDialog().findViewById(R.id.tv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the placeholder ad that the showing dialog holds. */
    private static void tapAd(Dialog ad) {
        ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsThreeButtonsWithWords() {
        for (int id : new int[] {R.id.init, R.id.screen, R.id.media}) {
            Button button = activity.findViewById(id);
            assertTrue(button.getText().length() > 0);
        }
    }

    @Test
    public void initShowsFlashAdThatSkipCloses() {
        tap(R.id.init);
        Dialog flash = RunApp.showingDialog();
        // An earlier test's countdown thread may have ticked the shared count once before it stopped.
        assertTrue(((TextView) flash.findViewById(R.id.tv_close)).getText().toString().matches("跳过 ?[1-5]s"));
        assertEquals(1, ((ViewGroup) flash.findViewById(R.id.flaout_imgad)).getChildCount());
        // A second flash while the first is open: skipping each closes its own dialog.
        tap(R.id.init);
        Dialog second = RunApp.showingDialog();
        for (Dialog dialog : new Dialog[] {second, flash}) {
            dialog.findViewById(R.id.tv_close).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(second.isShowing());
        assertFalse(flash.isShowing());
    }

    @Test
    public void screenShowsInterstitialWithItsToasts() {
        initAndSkipFlash();
        tap(R.id.screen);
        Dialog ad = RunApp.showingDialog();
        tapAd(ad);
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ad.isShowing());
        assertEquals(Arrays.asList("展示成功", "点击插屏", "插屏关闭"), RunApp.toasts());
    }

    @Test
    public void mediaShowsRewardVideoWithItsToasts() {
        initAndSkipFlash();
        tap(R.id.media);
        Dialog ad = RunApp.showingDialog();
        tapAd(ad);
        ad.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("展示成功", "点击视频", "视频播放完毕，可发放奖励", "视频关闭"), RunApp.toasts());
    }
}
