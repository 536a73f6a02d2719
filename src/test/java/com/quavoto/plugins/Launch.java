/*
 * Runs the app's start on Robolectric and prints what a user would see. It shows the launcher
 * activity's consent dialog, then either Disagree and its toast, or Agree, the permission grant,
 * the splash screen, the game screen and each ad that ToponUtil attaches to it. Log output is also
 * routed to stdout.
 */
package com.quavoto.plugins;

import static android.content.DialogInterface.BUTTON_NEGATIVE;
import static android.content.DialogInterface.BUTTON_POSITIVE;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.NativeUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Starts the app as Android would: mvn -q test -Dtest=Launch [-Ddisagree=true]. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    /**
     * Dumps the content view tree, showing which ad views are attached at each step.
     */
    private static void show(Activity activity) {
        System.out.println("On screen: " + activity.getClass().getSimpleName());
        shadowOf((View) activity.findViewById(android.R.id.content)).dump();
    }

    private static BooleanResultCB print(final String job) {
        return new BooleanResultCB() {
            @Override
            public void OnResult(boolean result) {
                System.out.println(job + " answered " + result);
            }
        };
    }

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        // The activity class comes from the manifest's launcher intent and is loaded by name, so
        // the run starts whichever activity the manifest marks as launcher.
        Intent start = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("org.cocos2d.demo");
        Activity splash = Robolectric.buildActivity(Class.forName(start.getComponent().getClassName()).asSubclass(Activity.class), start).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        System.out.println("Dialog: " + shadowOf(dialog).getTitle() + "\n" + shadowOf(dialog).getMessage() + "\nButtons: "
                + dialog.getButton(BUTTON_POSITIVE).getText() + " / " + dialog.getButton(BUTTON_NEGATIVE).getText());
        // With -Ddisagree=true the run stops after Disagree, reporting the toast and whether the
        // dialog stayed up.
        if (Boolean.getBoolean("disagree")) {
            dialog.getButton(BUTTON_NEGATIVE).performClick();
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast() + "\nDialog still up: " + dialog.isShowing());
            return;
        }
        dialog.getButton(BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        System.out.println("Granted (request " + request.requestCode + "): " + String.join(", ", request.requestedPermissions));
        // Robolectric records requestPermissions as a started activity, so it is taken off the
        // queue here; the next intent read is the game screen's.
        shadowOf(splash).getNextStartedActivity(); // the permission dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Permissions are granted first, then reported: a new int array is all 0, which is
        // PERMISSION_GRANTED for each permission.
        splash.onRequestPermissionsResult(100, request.requestedPermissions, new int[request.requestedPermissions.length]);
        shadowOf(getMainLooper()).idle();
        show(splash);
        // Five seconds of looper time are enough for the splash to start its next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Building TomatoEnter points AppConfig's context at it, so every ad below attaches to
        // this screen.
        Activity game = Robolectric.buildActivity(TomatoEnter.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        show(game);

        ToponUtil.initRewardVideoAd("b_reward");
        ToponUtil.initSreenAd("b_screen");
        ToponUtil.initBanner("b_banner");
        ToponUtil.initNative("b_native");
        shadowOf(getMainLooper()).idle();
        show(game);
        ToponUtil.playRewardVideoAd("b_reward", print("Reward video"), "reward");
        ToponUtil.playSreenAd("b_screen", print("Interstitial"), "screen");
        // Only the size is set; x and y stay 0, which places the native ad at the top left.
        NativeUtil.DisplayInfo info = new NativeUtil.DisplayInfo();
        info.width = 300;
        info.height = 168;
        ToponUtil.playNative("b_native", info, print("Native"));
        shadowOf(getMainLooper()).idle();
        show(game);
    }
}
