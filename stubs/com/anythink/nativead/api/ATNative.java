/*
 * setLocalExtra ignores its map here, and the context goes unused.
 */
package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStub;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for the ad SDK (see ATStub): holds one loaded ad until it is taken. */
public class ATNative extends ATStub<ATNativeNetworkListener> {
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        request();
    }

    @Override
    protected void filled() {
        nativeAd = new NativeAd(placementId);
        listener.onNativeAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onNativeAdLoadFail(error);
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
