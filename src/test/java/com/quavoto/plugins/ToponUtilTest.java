/*
 * Drives ToponUtil's four ad kinds on a fresh TomatoEnter screen and records the callback answers
 * in order. ATStub fails loads for an empty placement id, so each test pairs a failing id with a
 * filling one. idle runs the posted loads and callbacks.
 */
package com.quavoto.plugins;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.NativeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ToponUtilTest {
    /**
     * JUnit makes a new instance per test, so each test gets its own screen; building TomatoEnter
     * also points AppConfig's context at it.
     */
    private final ViewGroup screen = Robolectric.buildActivity(TomatoEnter.class).setup().get().findViewById(android.R.id.content);
    private final List<Boolean> answers = new ArrayList<>();
    private final BooleanResultCB record = new BooleanResultCB() {
        @Override
        public void OnResult(boolean result) {
            answers.add(result);
        }
    };

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void rewardVideoAnswersTrueOnceClosedAfterTheRewardAndReloads() {
        ToponUtil.initRewardVideoAd("");
        ToponUtil.initRewardVideoAd("b_reward");
        idle();
        // Expected answers: false for the empty id, which never loaded; true after the reward and
        // close; true again from the ad reloaded after that close.
        ToponUtil.playRewardVideoAd("", record, "reward");
        ToponUtil.playRewardVideoAd("b_reward", record, "reward");
        idle();
        ToponUtil.playRewardVideoAd("b_reward", record, "reward");
        idle();
        assertEquals(Arrays.asList(false, true, true), answers);
    }

    @Test
    public void interstitialShowsWhenReadyAndReloadsAfterClose() {
        ToponUtil.initSreenAd("");
        ToponUtil.initSreenAd("b_screen");
        idle();
        ToponUtil.playSreenAd("", record, "screen");
        ToponUtil.playSreenAd("b_screen", record, "screen");
        // This play comes before idle delivers the close and the reload, so nothing is ready and
        // it answers false. The last play, after idle, answers true at once, since no idle follows
        // it.
        ToponUtil.playSreenAd("b_screen", record, "screen");
        idle();
        ToponUtil.playSreenAd("b_screen", record, "screen");
        assertEquals(Arrays.asList(false, true, false, true), answers);
    }

    @Test
    public void bannerSitsAtTheBottomHidesWhenLoadedAndClosesAway() {
        ToponUtil.initBanner("b_banner");
        ViewGroup banner = (ViewGroup) screen.getChildAt(0);
        // The banner is attached at once with bottom gravity, before loading. After idle it is
        // GONE, and its close button, child 1 after the text, detaches it.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        idle();
        assertEquals(View.GONE, banner.getVisibility());
        banner.getChildAt(1).performClick();
        assertNull(banner.getParent());
    }

    @Test
    public void nativeShowsItsTitleAtItsPlaceHidesAndClosesForTheNext() {
        ToponUtil.initNative("b_native");
        idle();
        NativeUtil.DisplayInfo info = new NativeUtil.DisplayInfo();
        // Pixels go straight into the layout params: margins of 10 and 20, and a size of 300 by
        // 200.
        info.x = 10;
        info.y = 20;
        info.width = 300;
        info.height = 200;
        ToponUtil.playNative("b_native", info, record);
        idle();
        ViewGroup view = (ViewGroup) screen.getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
        assertEquals(Arrays.asList(10, 20, 300, 200), Arrays.asList(params.leftMargin, params.topMargin, params.width, params.height));
        assertEquals("原生广告 b_native", ((TextView) view.getChildAt(0)).getText().toString());

        ToponUtil.hideNative(false);
        assertEquals(View.GONE, view.getVisibility());
        // This play answers false, because the first play took the only loaded ad. After the close
        // and idle, the third play answers true.
        ToponUtil.playNative("b_native", info, record);
        view.getChildAt(1).performClick();
        idle();
        assertNull(view.getParent());
        ToponUtil.playNative("b_native", info, record);
        assertEquals(Arrays.asList(true, false, true), answers);
    }

    @Test
    @Config(qualifiers = "440dpi")
    public void dip2pxRoundsToTheNearestPixel() {
        // At 440dpi the density is 2.75, so 10 dip is 27.5 px, which rounds to 28.
        assertEquals(28, ToponUtil.dip2px(10));
    }
}
