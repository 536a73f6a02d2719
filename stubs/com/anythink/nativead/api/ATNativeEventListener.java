package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the ad SDK (see ATStub). */
public interface ATNativeEventListener {
    void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);

    void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);

    void onAdVideoStart(ATNativeAdView atNativeAdView);

    void onAdVideoEnd(ATNativeAdView atNativeAdView);

    void onAdVideoProgress(ATNativeAdView atNativeAdView, int progress);
}
