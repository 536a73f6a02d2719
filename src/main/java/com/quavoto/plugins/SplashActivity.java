/*
 * Runs a launch screen that may ask for privacy-policy consent, may request runtime permissions,
 * starts the ad SDK and tries to show a full-screen splash ad before opening TomatoEnter. Control
 * passes from onCreate to showDefaultPolicyDialog, then requestPermissions, then initTopon, and
 * config values read through PropertyHelper gate each step. initTopon starts a 5-second fallback
 * timer and an ad load, and the ad listener callbacks below either show the ad or cancel the timer
 * and leave. Every call that leads to TomatoEnter goes through jumpToMainActivity, where the
 * hasHandleJump flag lets only the first caller start it.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;
import com.anythink.splashad.api.IATSplashEyeAd;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.SType;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.GlobalHandler;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.PermissionUtils;
import com.quavoto.plugins.utils.PropertyHelper;
import com.quavoto.plugins.utils.Tools;
import com.quavoto.privacy.IPrivacyPolicyCallback;
import com.quavoto.privacy.PrivacyPolicyHelper;
import com.zenbevio.wt.g;

import java.util.HashMap;
import java.util.Map;

/**
 * The activity is its own splash ad listener, so the load, show and dismiss callbacks below all
 * act on this instance's fields.
 */
public class SplashActivity extends Activity implements ATSplashAdListener {
    /**
     * Created only in initTopon when a config item exists; otherwise it stays null, which
     * onDestroy checks.
     */
    ATSplashAd splashAd;
    /**
     * Sized in initTopon for the current orientation and passed to every show call.
     */
    FrameLayout container;
    /**
     * Set by the first jumpToMainActivity call, so the timer, a dismissal and a load failure
     * cannot each open TomatoEnter.
     */
    boolean hasHandleJump = false;
    /**
     * Holds the 5-second fallback that leaves the splash screen if no ad has shown by then.
     */
    private Handler mExitHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        g.r(this);
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // The field is set through reflection, and any failure is ignored, which keeps the
            // default cutout mode.
            try {
                lp.getClass().getField("layoutInDisplayCutoutMode").setInt(lp, WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES); //使用短边模式，显示时如果有凹口，则侵入凹口
            } catch (Exception e) {
            }
            // The changed attributes take effect only once they are written back to the window.
            getWindow().setAttributes(lp);
        }

        // The layout is looked up by resource name, so a layout called splash_ad_show has to exist
        // in the host app.
        setContentView(Tools.getLayout(this,"splash_ad_show"));

        // Must run before showDefaultPolicyDialog, because that method reads its config through
        // AppConfig.getContext().
        AppConfig.setContext(this);

        showDefaultPolicyDialog();

    }

    /**
     * Asks for permissions only when config "permission" is "1" and the device is on API 23 or
     * higher. Both branches end in initTopon, and the permission result is not used to decide
     * anything.
     */
    private void requestPermissions() {
        boolean needPermission = "1".equals(PropertyHelper.readConfig(this, "permission", "0"));

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            needPermission = false;
        }

        if (needPermission) {
            PermissionUtils.requestMultiPermissions(new BooleanResultCB() {
                @Override
                public void OnResult(boolean result) {
                    initTopon();
                }
            });
        } else {
            initTopon();
        }
    }

    /**
     * Only results for request code 100 continue. Denied permissions are logged together with
     * their rationale flag, and initTopon runs whatever was granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        LogHelper.printI("onRequestPermissionsResult: " + requestCode);
        if (requestCode == 100) {
            for (int i = 0; i < grantResults.length; i++) {
                int grantResult = grantResults[i];
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    boolean status = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                    LogHelper.printI(permissions[i] + " ?" + status);
                }
            }
            initTopon();
        }
    }

    /**
     * Starts the ad SDK and either shows a splash ad or leaves after a delay when no open-screen
     * item is configured.
     */
    private void initTopon() {
        // The privacy callback runs before ATSDK.init, so consent is reported before the SDK
        // starts.
        PluginAPI.doPrivacyCallback();

        ATSDK.init(this, PluginControlDataCenter.TopOnAppID, PluginControlDataCenter.TopOnAppKey);
        ATSDK.setChannel(AppConfig.channelId);

        // With Integer.MAX_VALUE as the limit, any open-screen item qualifies. A null result means
        // no splash ad, so the screen waits 1 second and leaves without creating splashAd.
        ControlItem item = PluginControlDataCenter.findNextPushItem(Integer.MAX_VALUE, SType.OpenScreen);

        if(item == null){
            GlobalHandler.getInstance().waitForSeconds(1f, new BooleanResultCB() {
                @Override
                public void OnResult(boolean result) {
                    jumpToMainActivity();
                }
            });
            return;
        }

        // The fallback is cancelled by onAdShow, onAdLoadTimeout or onNoAdError. If none of them
        // runs within 5000 ms, it leaves the screen.
        mExitHandler = new Handler();
        mExitHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                jumpToMainActivity();
            }
        }, 5000);

        String mUnitParam = item.mUnitParam;
        container = findViewById(Tools.getId(this,"splash_ad_container"));
        ViewGroup.LayoutParams params = container.getLayoutParams();
        // Landscape and undefined orientations use the full display. Portrait keeps 85% of the
        // height, for example 2340 px * 0.85 = 1989 px, leaving space below the ad.
        int orien = getResources().getConfiguration().orientation;
        if (orien == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = getResources().getDisplayMetrics().heightPixels;
        } else if (orien == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = (int) (getResources().getDisplayMetrics().heightPixels*0.85);
        } else {//竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            params.width = getResources().getDisplayMetrics().widthPixels;
            params.height = getResources().getDisplayMetrics().heightPixels;
        }
        /**
         * 拉取资源
         */
        splashAd = new ATSplashAd(this, mUnitParam, null, this);
        // The ad SDK receives the container size, so the ad is laid out to the same width and
        // height.
        Map<String, Object> extraMap = new HashMap<>();
        extraMap.put("key_width", params.width);
        extraMap.put("key_height", params.height);
        splashAd.setLocalExtra(extraMap);

        // An ad that is already cached shows at once. Otherwise loading starts and onAdLoaded
        // shows the ad when it arrives.
        if (splashAd.isAdReady()) {
            Log.i("SplashAdShowActivity", "SplashAd is ready to show.");
            splashAd.show(this, container);
        } else {
            Log.i("SplashAdShowActivity", "SplashAd isn't ready to show, start to request.");
            splashAd.loadAd();
        }

        //设置默认开屏
        ATSplashAd.checkSplashDefaultConfigList(this, mUnitParam, null);
    }

    /**
     * 广告加载结束回调函数
     * @param isTimeout
     */
    @Override
    public void onAdLoaded(boolean isTimeout) {
        // A load that finishes after the timeout is not shown, because onAdLoadTimeout handles
        // leaving in that case.
        Log.i("SplashAdShowActivity", "onAdLoaded---------timeout:" + isTimeout);
        if (!isTimeout) {
            splashAd.show(this, container);
        }
    }

    /**
     * 广告load超时回调函数
     */
    @Override
    public void onAdLoadTimeout() {
        Log.i("SplashAdShowActivity", "onAdLoadTimeout");
        // Cancelling the fallback first stops a second, delayed jump call. jumpToMainActivity
        // would ignore it anyway.
        mExitHandler.removeCallbacksAndMessages(null);
        jumpToMainActivity();
    }

    /**
     * 广告load 错误回调
     * @param adError
     */
    @Override
    public void onNoAdError(AdError adError) {
        // A failed load leaves at once instead of waiting for the 5-second fallback.
        Log.i("SplashAdShowActivity", "onNoAdError---------:" + adError.printStackTrace());
        mExitHandler.removeCallbacksAndMessages(null);
        jumpToMainActivity();
    }

    /**
     *开屏广告展示回调
     * @param atAdInfo
     */
    @Override
    public void onAdShow(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdShow:\n" + atAdInfo.toString());
        // Once the ad is visible, the fallback is cancelled so the 5-second timer cannot cut it
        // short. Leaving then happens in onAdDismiss.
        mExitHandler.removeCallbacksAndMessages(null);
    }

    /**
     *开屏广告点击回调
     * @param atAdInfo
     */
    @Override
    public void onAdClick(ATAdInfo atAdInfo) {
        Log.i("SplashAdShowActivity", "onAdClick:\n" + atAdInfo.toString());
    }

    /**
     * 展示结束
     * @param atAdInfo
     * @param iatSplashEyeAd
     */
    @Override
    public void onAdDismiss(ATAdInfo atAdInfo, IATSplashEyeAd iatSplashEyeAd) {
        Log.i("SplashAdShowActivity", "onAdDismiss:\n" + atAdInfo.toString());
        // The eye ad may be null. It is destroyed before leaving when present.
        if (iatSplashEyeAd != null) {
            iatSplashEyeAd.destroy();
        }
        jumpToMainActivity();
    }


    /**
     * 跳转到主Activity
     */
    public void jumpToMainActivity() {
        // Only the first call navigates. finish() removes the splash screen so Back does not
        // return to it.
        if(!hasHandleJump){
            hasHandleJump = true;
            final Intent intent = new Intent(SplashActivity.this, TomatoEnter.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // splashAd is still null when no open-screen item was found, hence the check.
        super.onDestroy();
        if (splashAd != null) {
            splashAd.onDestory();
        }
    }

    /**
     * With showPolicy at "0", the default, consent is skipped and permissions are requested
     * straight away. If the user disagrees, only a toast appears, so the flow stops on this
     * screen.
     */
    private void showDefaultPolicyDialog() {
        if (PropertyHelper.readConfig(AppConfig.getContext(), "showPolicy", "0").equals("0")) {
            requestPermissions();
            return;
        }
        PrivacyPolicyHelper helper = new PrivacyPolicyHelper.Builder(this)
                .callback(new IPrivacyPolicyCallback() {
                    @Override
                    public void onUserAgree() {
                        // The agree callback posts requestPermissions to the main thread, because
                        // it goes on to create views and ad objects.
                        GlobalHandler.getInstance().executeOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                requestPermissions();
                            }
                        });
                    }

                    @Override
                    public void onUserDisagree() {
                        Toast.makeText(SplashActivity.this,"您需要阅读并同意后才可以使用本应用",Toast.LENGTH_SHORT).show();
                    }
                }).build();
        String userAgreementUrl = PropertyHelper.readConfig(AppConfig.getContext(), "userAgreementUrl", "");
        String privacyPolicyUrl = PropertyHelper.readConfig(AppConfig.getContext(), "privacyPolicyUrl", "");
        // Custom addresses are used only when both config values are non-empty. The third argument
        // is fixed.
        if (!userAgreementUrl.equals("") && !privacyPolicyUrl.equals("")) {
            helper.setUrls(userAgreementUrl, privacyPolicyUrl, "http://www.baidu.com");
        }
        // A user who agreed earlier skips the dialog and goes straight to permissions.
        if (helper.isUserAgreePolicy()) {
            requestPermissions();
        }
        else {
            helper.showDialog();
        }
    }
}
