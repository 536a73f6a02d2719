package com.anythink.nativead.api;

import com.anythink.core.api.ATAdInfo;

/** Stand-in for the ad SDK (see ATStub). */
public abstract class ATNativeDislikeListener {
    public abstract void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo);
}
