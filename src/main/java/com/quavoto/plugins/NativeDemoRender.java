/*
 * Adds one TextView holding the ad's title as the native ad view's next child.
 */
package com.quavoto.plugins;

import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.NativeAd;

public class NativeDemoRender {
    public void renderAdView(ATNativeAdView view, NativeAd ad) {
        TextView title = new TextView(view.getContext());
        title.setText(ad.getTitle());
        view.addView(title);
    }
}
