package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

/** Stand-in for the ad SDK (see ATStub). */
public class ATNativeAdView extends FrameLayout {
    public ATNativeAdView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(180, 220, 255));
    }
}
