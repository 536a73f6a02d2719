/*
 * Loads on the next looper pass: an empty id fails, and any other fills with a text placeholder
 * and close button, unlike the SDK's network-loaded ads.
 */
package com.anythink.banner.api;

import android.content.Context;
import android.view.View;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStub;
import com.anythink.core.api.AdError;

/** Stand-in for the ad SDK (see ATStub): a placeholder with a close button. */
public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        ATStub.post(0, new Runnable() {
            @Override
            public void run() {
                AdError error = ATStub.loadError(placementId);
                if (error != null) {
                    listener.onBannerFailed(error);
                    return;
                }
                final ATAdInfo info = new ATAdInfo(placementId);
                removeAllViews();
                TextView ad = new TextView(getContext());
                ad.setText("横幅广告 " + placementId);
                setBackgroundColor(Color.rgb(255, 220, 120));
                addView(ad);
                ATStub.addCloseButton(ATBannerView.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBannerClose(info);
                    }
                });
                listener.onBannerLoaded();
                listener.onBannerShow(info);
            }
        });
    }
}
