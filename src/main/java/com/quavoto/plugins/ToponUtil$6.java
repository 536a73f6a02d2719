package com.quavoto.plugins;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.quavoto.plugins.utils.LogHelper;

/**
 * The close button passes true, so the native ad is removed and destroyed, not just hidden.
 */
final class ToponUtil$6 extends ATNativeDislikeListener {
    @Override
    public void onAdCloseButtonClick(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        LogHelper.printI("native ad onAdCloseButtonClick");
        ToponUtil.hideNative(true);
    }
}
