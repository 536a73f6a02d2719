package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStub;
import com.anythink.core.api.AdError;

import java.util.Map;

/** Stand-in for the ad SDK (see ATStub): a placeholder, dismissed three seconds after it shows. */
public class ATSplashAd {
    private final String placementId;
    private final ATSplashAdListener listener;
    private boolean ready;

    public ATSplashAd(Context context, String placementId, Object defaultAdSourceConfig, ATSplashAdListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Object defaultAdSourceConfig) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ATStub.post(0, new Runnable() {
            @Override
            public void run() {
                AdError error = ATStub.loadError(placementId);
                ready = error == null;
                if (ready) {
                    listener.onAdLoaded(false);
                } else {
                    listener.onNoAdError(error);
                }
            }
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("开屏广告 " + placementId);
        ad.setBackgroundColor(Color.rgb(255, 190, 170));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        final ATAdInfo info = new ATAdInfo(placementId);
        listener.onAdShow(info);
        ATStub.post(3000, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info, null);
            }
        });
    }

    public void onDestory() {
    }
}
