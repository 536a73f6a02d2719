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
public class ATSplashAd extends ATStub<ATSplashAdListener> {
    public ATSplashAd(Context context, String placementId, Object defaultAdSourceConfig, ATSplashAdListener listener) {
        super(placementId);
        this.listener = listener;
    }

    public static void checkSplashDefaultConfigList(Context context, String placementId, Object defaultAdSourceConfig) {
    }

    public void setLocalExtra(Map<String, Object> extra) {
    }

    public void loadAd() {
        request();
    }

    @Override
    protected void filled() {
        listener.onAdLoaded(false);
    }

    @Override
    protected void failed(AdError error) {
        listener.onNoAdError(error);
    }

    /**
     * Unlike the real SDK, this shows a plain text placeholder and always dismisses it after three
     * seconds, with no skip.
     */
    public void show(Activity activity, ViewGroup container) {
        final ATAdInfo info = use();
        TextView ad = new TextView(activity);
        ad.setText("开屏广告 " + placementId);
        ad.setBackgroundColor(Color.rgb(255, 190, 170));
        container.addView(ad, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        listener.onAdShow(info);
        post(3000, new Runnable() {
            @Override
            public void run() {
                listener.onAdDismiss(info, null);
            }
        });
    }

    public void onDestory() {
    }
}
