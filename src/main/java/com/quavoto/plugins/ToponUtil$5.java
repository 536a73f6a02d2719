package com.quavoto.plugins;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventListener;
import com.quavoto.plugins.utils.LogHelper;
import com.quavoto.plugins.utils.NativeUtil;

/**
 * Native ad event listener bound to one DisplayInfo. On impression it shows the native view using
 * that layout.
 */
final class ToponUtil$5 implements ATNativeEventListener {
    final NativeUtil.DisplayInfo displayInfo;

    ToponUtil$5(NativeUtil.DisplayInfo displayInfo) {
        this.displayInfo = displayInfo;
    }

    @Override
    public void onAdImpressed(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        LogHelper.printI("native ad onAdImpressed: " + atAdInfo.toString());
        // Uses the static ToponUtil.anyThinkNativeAdView, not the view passed in, so that field
        // must hold the rendered view by impression time.
        NativeUtil.showNative(ToponUtil.anyThinkNativeAdView,displayInfo);
    }

    @Override
    public void onAdClicked(ATNativeAdView atNativeAdView, ATAdInfo atAdInfo) {
        LogHelper.printI("native ad onAdClicked: " + atAdInfo.toString());
    }

    @Override
    public void onAdVideoStart(ATNativeAdView atNativeAdView) {
        LogHelper.printI("native ad onAdVideoStart");
    }

    @Override
    public void onAdVideoEnd(ATNativeAdView atNativeAdView) {
        LogHelper.printI("native ad onAdVideoEnd");
    }

    @Override
    public void onAdVideoProgress(ATNativeAdView atNativeAdView, int i) {
        LogHelper.printI("native ad onAdVideoProgress:" + i);
    }
}
