package com.anythink.nativead.api;

import android.content.Context;

import com.anythink.core.api.ATStub;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for the ad SDK (see ATStub): holds one loaded ad until it is taken. */
public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    private NativeAd nativeAd;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void makeAdRequest() {
        ATStub.post(0, new Runnable() {
            @Override
            public void run() {
                AdError error = ATStub.loadError(placementId);
                if (error == null) {
                    nativeAd = new NativeAd(placementId);
                    listener.onNativeAdLoaded();
                } else {
                    listener.onNativeAdLoadFail(error);
                }
            }
        });
    }

    public NativeAd getNativeAd() {
        NativeAd ad = nativeAd;
        nativeAd = null;
        return ad;
    }
}
