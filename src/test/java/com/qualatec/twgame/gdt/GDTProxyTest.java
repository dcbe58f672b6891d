/*
 * Tests failure paths of GDTProxy and TwGameSDKImpl. Each case expects a failure text on the
 * callback, an exact count of failures, and no dialog once the main looper has run. Before each
 * test, start builds a plain Activity and initialises a fresh GDTProxy. The Failures inner class
 * records prepared-failed texts in the shared list and ignores all other events.
 */
package com.qualatec.twgame.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.qualatec.twgame.bean.DspVo;
import com.qualatec.twgame.bean.PositionVo;
import com.qualatec.twgame.callback.MediaCallback;
import com.qualatec.twgame.callback.ScreenCallback;
import com.qualatec.twgame.sdk.TwGameSDKImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The failure paths that the SDK checks before it asks the ad SDK for an ad. */
@RunWith(RobolectricTestRunner.class)
public class GDTProxyTest {
    private Activity activity;
    private GDTProxy proxy;
    /** The failure texts that the callbacks got; other events are ignored. */
    private final List<String> failures = new ArrayList<>();
    /**
     * Implements both callback types so that one object serves the screen and media cases.
     */
    private final Failures callback = new Failures();

    @Before
    public void start() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        proxy = new GDTProxy();
        proxy.init(activity);
    }

    /**
     * Builds a position without the config file, so tests can use any tw_pid and dsp_param.
     */
    private static PositionVo position(String twPid, String dspParam) {
        return new PositionVo(twPid, new DspVo(dspParam));
    }

    @Test
    public void flashWithEmptyAdIdShowsNoDialog() {
        // The test expects an empty dsp_param to stop the flash ad before any dialog is created.
        proxy.flashNativeAD(position("100", ""));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void screenFailsForEmptyAdIdUnknownPositionAndNoNetwork() {
        proxy.showScreenView(callback, position("1", ""));
        assertTrue(failures.get(0).startsWith("GDT插屏广告位不存在"));
        // 999 is expected to be missing from TwGameSDKImpl's map, so its own message comes back
        // rather than GDTProxy's.
        TwGameSDKImpl.showScreenView(callback, 999);
        assertEquals("广告位不存在!position:999", failures.get(1));

        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Makes getActiveNetworkInfo return null, so the third case runs offline even though its
        // ad id is set.
        shadowOf(manager).setActiveNetworkInfo(null);
        proxy.showScreenView(callback, position("1", "2000000001"));
        assertEquals("没有网络连接", failures.get(2));
        // Idling after the calls checks that no posted work later adds failures or shows a dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Three failures: empty id, unknown position and no network, each reported once.
        assertEquals(3, failures.size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void mediaFailsForEmptyVideoIdAndNonNumberPosition() {
        proxy.showMedia(callback, position("10903", ""));
        assertTrue(failures.get(0).startsWith("视频广告位置不存在"));
        // The tw_pid abc is not a number, which the test expects GDTProxy to report as a
        // parameter-parsing error.
        proxy.showMedia(callback, position("abc", "2000000002"));
        assertTrue(failures.get(1).startsWith("解析参数异常"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, failures.size());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /**
     * Failure texts go to the enclosing test's list; the other callbacks do nothing.
     */
    private class Failures implements ScreenCallback, MediaCallback {
        @Override
        public void onScreenPreparedFailed(String errorCode) {
            failures.add(errorCode);
        }

        @Override
        public void onMediaPreparedFailed(String errorCode) {
            failures.add(errorCode);
        }

        @Override
        public void onScreenExposure() {
        }

        @Override
        public void onScreenClosed() {
        }

        @Override
        public void onScreenClicked() {
        }

        @Override
        public void onMediaIncentived() {
        }

        @Override
        public void onMediaExposure() {
        }

        @Override
        public void onMediaClosed() {
        }

        @Override
        public void onMediaClicked() {
        }
    }
}
