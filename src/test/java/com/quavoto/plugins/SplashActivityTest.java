/*
 * Checks SplashActivity's start: the consent dialog, the permission request, SDK init, the splash
 * ad and the hand-off to TomatoEnter, plus the item lookup in PluginControlDataCenter. click
 * presses a button on the latest dialog, idles the main looper and reports whether that dialog
 * still shows.
 */
package com.quavoto.plugins;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;

import com.anythink.core.api.ATSDK;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.SType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private static SplashActivity start() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    private static boolean click(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
        return ShadowAlertDialog.getLatestAlertDialog().isShowing();
    }

    @Test
    public void agreeAndPermissionAnswerShowSplashAdThenTomatoEnterOnce() {
        SplashActivity splash = start();
        // Agree closes the dialog; nothing is granted yet, so a request with code 100 follows.
        assertFalse(click(BUTTON_POSITIVE));
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(100, request.requestCode);
        // Robolectric records the request as a started activity with this action; draining it
        // leaves only later starts, such as TomatoEnter's, to check.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        assertNull("the SDK waits for the answer", splash.container);

        // Both permissions are denied (-1 is PERMISSION_DENIED), yet the flow goes on to init the
        // SDK and show the splash ad.
        splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[] {-1, -1});
        shadowOf(getMainLooper()).idle();
        // ATSDK here only keeps what it is given, so this checks the app id, key and channel
        // passed to init and setChannel.
        assertEquals("a000000000001 demo-app-key demo", ATSDK.appId + " " + ATSDK.appKey + " " + ATSDK.channel);
        // One child in the container is the splash ad, and no activity has started yet.
        assertEquals(1, splash.container.getChildCount());
        assertNull(shadowOf(splash).getNextStartedActivity());
        // After ten seconds of looper time, exactly one TomatoEnter start has happened and the
        // splash is finishing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(TomatoEnter.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeToastsAndKeepsTheDialogUntilAgree() {
        SplashActivity splash = start();
        assertTrue(click(BUTTON_NEGATIVE));
        assertEquals("您需要阅读并同意后才可以使用本应用", ShadowToast.getTextOfLatestToast());
        // Disagree alone requests no permissions.
        assertNull(shadowOf(splash).getLastRequestedPermission());
        click(BUTTON_POSITIVE);
        assertEquals(100, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void storedConsentAndGrantedPermissionsGoStraightOn() {
        // Consent stored by the first activity persists in preferences within the test. With both
        // permissions granted too, the second activity skips both the dialog and the request.
        start();
        click(BUTTON_POSITIVE);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_PHONE_STATE", "android.permission.WRITE_EXTERNAL_STORAGE");
        SplashActivity again = start();
        shadowOf(getMainLooper()).idle();
        // The latest dialog is still the first run's, now dismissed, because the second run shows
        // none.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(again).getLastRequestedPermission());
        assertEquals(1, again.container.getChildCount());
    }

    @Test
    public void findNextPushItemTakesTheFirstOfItsTypeBelowTheLimit() {
        // untyped keeps a null mSType, so it never matches; the limit counts list positions, not
        // matches.
        ControlItem untyped = new ControlItem();
        ControlItem first = new ControlItem();
        ControlItem second = new ControlItem();
        first.mSType = second.mSType = SType.OpenScreen;
        PluginControlDataCenter.pushItems = Arrays.asList(untyped, first, second);
        assertSame(first, PluginControlDataCenter.findNextPushItem(Integer.MAX_VALUE, SType.OpenScreen));
        // A limit of 2 covers positions 0 and 1 and reaches first at 1; a limit of 1 stops before
        // it and gives null.
        assertSame(first, PluginControlDataCenter.findNextPushItem(2, SType.OpenScreen));
        assertNull(PluginControlDataCenter.findNextPushItem(1, SType.OpenScreen));
        PluginControlDataCenter.pushItems = Arrays.asList(untyped);
        assertNull(PluginControlDataCenter.findNextPushItem(Integer.MAX_VALUE, SType.OpenScreen));
    }
}
