package com.anythink.nativead.api;

import android.view.View;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStub;

/** Stand-in for the ad SDK (see ATStub): prepare adds the close button and fires the impression. */
public class NativeAd {
    private final ATAdInfo info;
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;

    NativeAd(String placementId) {
        info = new ATAdInfo(placementId);
    }

    public String getTitle() {
        return "原生广告 " + info.getTopOnPlacementId();
    }

    public void setNativeEventListener(ATNativeEventListener listener) {
        eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        dislikeListener = listener;
    }

    /**
     * Unlike the real SDK, which renders the ad's material into the view, this only adds a close
     * button and reports the impression at once.
     */
    public void prepare(final ATNativeAdView view) {
        ATStub.addCloseButton(view, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dislikeListener.onAdCloseButtonClick(view, info);
            }
        });
        ATStub.post(0, new Runnable() {
            @Override
            public void run() {
                eventListener.onAdImpressed(view, info);
            }
        });
    }

    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
