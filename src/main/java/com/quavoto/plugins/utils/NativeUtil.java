/*
 * Places a native ad view on the current activity at a pixel rectangle and remembers the latest
 * one, so that hide can later make it GONE or detach it.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.nativead.api.ATNativeAdView;

public class NativeUtil {
    private static ATNativeAdView nativeView;

    // Where the native ad shows, in px.
    public static class DisplayInfo {
        public int x;
        public int y;
        public int width;
        public int height;
    }

    public static void showNative(ATNativeAdView view, DisplayInfo info) {
        nativeView = view;
        // Only a view with no parent is added, so showing the same view again just makes it
        // visible at its first position and ignores the new info.
        if (view.getParent() == null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(info.width, info.height);
            params.leftMargin = info.x;
            params.topMargin = info.y;
            ((Activity) AppConfig.getContext()).addContentView(view, params);
        }
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(boolean isRemove) {
        if (nativeView == null) {
            return;
        }
        // Detaching also forgets the view, while hiding keeps it attached for the next showNative.
        if (isRemove) {
            ((ViewGroup) nativeView.getParent()).removeView(nativeView);
            nativeView = null;
        } else {
            nativeView.setVisibility(View.GONE);
        }
    }
}
