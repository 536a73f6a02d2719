package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATStub;
import com.anythink.core.api.AdError;

/** Stand-in for the ad SDK (see ATStub): show plays, rewards and closes at once. */
public class ATRewardVideoAd extends ATStub<ATRewardVideoListener> {
    public ATRewardVideoAd(Context context, String placementId) {
        super(placementId);
    }

    public void load() {
        request();
    }

    @Override
    protected void filled() {
        listener.onRewardedVideoAdLoaded();
    }

    @Override
    protected void failed(AdError error) {
        listener.onRewardedVideoAdFailed(error);
    }

    /**
     * No video plays here, unlike the real SDK: start, reward, end and close all fire together in
     * one posted task.
     */
    public void show(Activity activity) {
        final ATAdInfo info = use();
        post(0, new Runnable() {
            @Override
            public void run() {
                listener.onRewardedVideoAdPlayStart(info);
                listener.onReward(info);
                listener.onRewardedVideoAdPlayEnd(info);
                listener.onRewardedVideoAdClosed(info);
            }
        });
    }
}
