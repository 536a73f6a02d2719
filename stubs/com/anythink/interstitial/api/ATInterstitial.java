/*
 * Context and activity are ignored here, and show fires its callbacks even with nothing loaded.
 */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStub;
import com.anythink.core.api.AdError;

/** Stand-in for the ad SDK (see ATStub): show shows and closes at once. */
public class ATInterstitial extends ATStub<ATInterstitialListener> {
    public ATInterstitial(Context context, String placementId) {
        super(placementId);
    }

    public void load() {
        request();
    }

    @Override
    protected void filled() {
        listener.onInterstitialAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onInterstitialAdLoadFail(error);
    }

    public void show(Activity activity) {
        final ATAdInfo info = use();
        post(0, new Runnable() {
            @Override
            public void run() {
                listener.onInterstitialAdShow(info);
                listener.onInterstitialAdClose(info);
            }
        });
    }
}
