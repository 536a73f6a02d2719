/*
 * Acts as a static registry of ad objects keyed by placement id. Each init method creates a reward
 * video, interstitial, banner or native ad, stores it in adsMap, attaches a listener and starts
 * the first load. The play methods later fetch the object by the same id and cast it, so init must
 * come first with the matching kind. Reward video and interstitial ads reload when closed so the
 * next play finds a ready ad. The native ad currently on screen is kept in static fields so
 * hideNative can destroy it and request a replacement.
 */
package com.quavoto.plugins;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.NativeAd;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.quavoto.plugins.callbacks.BooleanResultCB;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.BannerUtil;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.NativeUtil;

import java.util.HashMap;
import java.util.Map;

public class ToponUtil {
    /**
     * Values have different types per id, and each play method casts to the type its matching init
     * method stored.
     */
    private static Map<String,Object> adsMap = new HashMap<>();
    /**
     * Holds one callback per placement id, replaced on every playRewardVideoAd call and read when
     * that ad closes.
     */
    private static Map<String,BooleanResultCB> adsCallback = new HashMap<>();
    /**
     * atNative, anyThinkNativeAdView, nativeAd and render are set together by playNative and then
     * used by hideNative and NativeEventListener.
     */
    private static ATNative atNative;
    static ATNativeAdView anyThinkNativeAdView;
    private static NativeAd nativeAd;
    private static NativeDemoRender render;

    public static void initRewardVideoAd(String id){
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(AppConfig.getContext(), id);
        adsMap.put(id,mRewardVideoAd);

        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            // A per-ad flag, cleared when play starts, set by onReward and consumed on close.
            boolean isSuccess = false;
            @Override
            public void onRewardedVideoAdLoaded() {
                LogHelper.printI("onRewardedVideoAdLoaded");
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                LogHelper.printI("onRewardedVideoAdFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
                LogHelper.printI("onRewardedVideoAdPlayStart");
                isSuccess = false;
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo atAdInfo) {
                LogHelper.printI("onRewardedVideoAdPlayEnd");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo atAdInfo) {
                LogHelper.printI("onRewardedVideoAdPlayFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
                LogHelper.printI("onRewardedVideoAdClosed");
                // Reloading before the result is reported lets the next play find a fresh ad.
                mRewardVideoAd.load();
                if(isSuccess){
                    // The callback is found by the ad's placement id, which must equal the id used
                    // in playRewardVideoAd. A close without a reward calls no callback.
                    adsCallback.get(atAdInfo.getTopOnPlacementId()).OnResult(true);
                    isSuccess = false;
                }
            }

            @Override
            public void onReward(ATAdInfo atAdInfo) {
                LogHelper.printI("onReward");
                isSuccess = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
                LogHelper.printI("onRewardedVideoAdPlayClicked");
            }
        });

        mRewardVideoAd.load();
    }

    public static void initSreenAd(String id){
        ATInterstitial mInterstitialAd = new ATInterstitial(AppConfig.getContext(), id);
        adsMap.put(id,mInterstitialAd);

        mInterstitialAd.setAdListener(new ATInterstitialListener() {
            @Override
            public void onInterstitialAdLoaded() {
                LogHelper.printI("onInterstitialAdLoaded:");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                LogHelper.printI("onInterstitialAdLoadFail:"+adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                LogHelper.printI("onInterstitialAdClicked:");
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                LogHelper.printI("onInterstitialAdShow:");
            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                LogHelper.printI("onInterstitialAdClose:");
                // Reloads after each close, so a later playSreenAd can show straight away.
                mInterstitialAd.load();
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                LogHelper.printI("onInterstitialAdVideoStart:");
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                LogHelper.printI("onInterstitialAdVideoEnd:");
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                LogHelper.printI("onInterstitialAdVideoError:"+adError.getFullErrorInfo());
            }
        });

        mInterstitialAd.load();
    }

    public static void initBanner(String id){
        // The banner is handed to BannerUtil before it loads, hidden once loaded and cleared on
        // close.
        ATBannerView topOnBanner = new ATBannerView(AppConfig.getContext());
        adsMap.put(id,topOnBanner);


        topOnBanner.setPlacementId(id);

        BannerUtil.displayBanner(id,topOnBanner);

        topOnBanner.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                LogHelper.printI("onBannerLoaded");

                BannerUtil.hide();
            }

            @Override
            public void onBannerFailed(AdError adError) {
                LogHelper.printI("onBannerFailed:"+adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo atAdInfo) {
                LogHelper.printI("onBannerClicked");
            }

            @Override
            public void onBannerShow(ATAdInfo atAdInfo) {
                LogHelper.printI("onBannerShow");
            }

            @Override
            public void onBannerClose(ATAdInfo atAdInfo) {
                BannerUtil.clear();
                LogHelper.printI("onBannerClose");
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo atAdInfo) {
                LogHelper.printI("onBannerAutoRefreshed");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                LogHelper.printI("onBannerAutoRefreshFail:"+adError.getFullErrorInfo());
            }
        });

        topOnBanner.loadAd();
    }

    /**
     * Rounds to the nearest pixel. For example, 10 dp at density 2.0 gives 10 * 2.0 + 0.5 = 20.5,
     * which truncates to 20 px.
     */
    public static int dip2px(float dpValue) {
        final float scale = AppConfig.getContext().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 请求原生广告
     */
    public static void initNative(String id) {

        // The listener only logs. playNative checks readiness itself through getNativeAd.
        ATNative atn = new ATNative(AppConfig.getContext(), id, new ATNativeNetworkListener() {
            @Override
            public void onNativeAdLoaded() {
                LogHelper.printI("onNativeAdLoaded");
            }

            @Override
            public void onNativeAdLoadFail(AdError adError) {
                LogHelper.printI("onNativeAdLoadFail:"+adError.getFullErrorInfo());
            }
        });
        adsMap.put(id,atn);


        // Optional: setting native ad width and height
        int padding = dip2px(10);
        // Width is the screen less 10 dp on each side, and height follows a 16:9 ratio. For
        // example, 1080 px at density 3.0 gives padding 30, width 1020 and height 1020 * 9 / 16 =
        // 573.
        int adViewWidth = AppConfig.getContext().getResources().getDisplayMetrics().widthPixels - padding * 2;
        int adViewHeight = adViewWidth*9 / 16;
        LogHelper.printI("adViewWidth:"+adViewWidth+" , adViewHeight:"+adViewHeight);


        Map<String, Object> localExtra = new HashMap<>();
        localExtra.put("key_width", adViewWidth);
        localExtra.put("key_height", adViewHeight);
        // These two keys are passed to the ad SDK unchanged, alongside the computed size.
        localExtra.put("tt_image_height", 0);
        localExtra.put("gdtad_height", ViewGroup.LayoutParams.WRAP_CONTENT);
        atn.setLocalExtra(localExtra);

        atn.makeAdRequest();
    }

    /**
     * NativeUtil.hide runs every time. Only with isRemove and a current ad is the ad destroyed and
     * a new request made on the same ATNative, so a later playNative can find one.
     */
    public static void hideNative(boolean isRemove){
        NativeUtil.hide(isRemove);

        if(nativeAd!=null&&isRemove){
            nativeAd.destory();
            nativeAd = null;
            atNative.makeAdRequest();
        }

    }

    public static void playNative(String id, NativeUtil.DisplayInfo displayInfo, BooleanResultCB callback) {
        ATNative atn = (ATNative) adsMap.get(id);
        // A null ad means nothing is loaded yet. The callback gets false and no static field
        // changes.
        NativeAd ad = atn.getNativeAd();
        if (ad == null) {
            callback.OnResult(false);
            return;
        }
        // Stored statically so hideNative and the impression listener can reach the ad that is
        // showing.
        atNative = atn;
        nativeAd = ad;
        anyThinkNativeAdView = new ATNativeAdView(AppConfig.getContext());
        render = new NativeDemoRender();
        // Listeners are attached before rendering and prepare, so impression and close events go
        // to this display's handlers.
        nativeAd.setNativeEventListener(new NativeEventListener(displayInfo));
        nativeAd.setDislikeCallbackListener(new NativeDislikeListener());
        render.renderAdView(anyThinkNativeAdView, nativeAd);
        nativeAd.prepare(anyThinkNativeAdView);
        // true means the ad view is prepared. NativeUtil.showNative places it only when the
        // impression arrives.
        callback.OnResult(true);
    }


    public static void playRewardVideoAd(String id,BooleanResultCB callback,String reportName) {
        ATRewardVideoAd ad = (ATRewardVideoAd) adsMap.get(id);
        // The callback is stored even when the ad is not ready, and in that case it also gets an
        // immediate false while a load starts.
        adsCallback.put(id, callback);
        if (ad.isAdReady()) {
            ad.show((Activity) AppConfig.getContext());
        } else {
            ad.load();
            callback.OnResult(false);
        }
    }

    public static void playSreenAd(String id,BooleanResultCB callback,String reportName) {
        ATInterstitial ad = (ATInterstitial) adsMap.get(id);
        if (ad.isAdReady()) {
            ad.show((Activity) AppConfig.getContext());
            // Unlike reward video, the interstitial reports true as soon as show is called, not
            // when it closes.
            callback.OnResult(true);
        } else {
            ad.load();
            callback.OnResult(false);
        }
    }

    /**
     * Carries the DisplayInfo from playNative so that the impression can position the shared ad
     * view.
     */
    private static final class NativeEventListener implements ATNativeEventListener {
        final NativeUtil.DisplayInfo displayInfo;

        NativeEventListener(NativeUtil.DisplayInfo displayInfo) {
            this.displayInfo = displayInfo;
        }

        @Override
        public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            LogHelper.printI("native ad onAdImpressed: " + atAdInfo.toString());
            // Shows the static view built in playNative rather than the view passed in.
            NativeUtil.showNative(ToponUtil.anyThinkNativeAdView,displayInfo);
        }

        @Override
        public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            LogHelper.printI("native ad onAdClicked: " + atAdInfo.toString());
        }

        @Override
        public void onAdVideoStart(ATNativeAdView atNativeAdView) {
            LogHelper.printI("native ad onAdVideoStart");
        }

        @Override
        public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
            LogHelper.printI("native ad onAdVideoEnd");
        }

        @Override
        public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
            LogHelper.printI("native ad onAdVideoProgress:" + i);
        }
    }

    private static final class NativeDislikeListener extends ATNativeDislikeListener {
        @Override
        public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
            LogHelper.printI("native ad onAdCloseButtonClick");
            // The close button removes the ad and triggers a new native request through
            // hideNative.
            ToponUtil.hideNative(true);
        }
    }
}
