/*
 * Keeps one banner on the current activity. displayBanner attaches it full width at the bottom of
 * the content view and remembers it, hide makes it GONE while it stays attached, and clear
 * detaches it and forgets it.
 */
package com.quavoto.plugins.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerView;

public class BannerUtil {
    private static ATBannerView banner;

    public static void displayBanner(String id, ATBannerView view) {
        LogHelper.printI("displayBanner: " + id);
        // A later call overwrites this field without detaching the earlier view, so hide and clear
        // reach only the latest banner.
        banner = view;
        ((Activity) AppConfig.getContext()).addContentView(view, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public static void hide() {
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
    }

    public static void clear() {
        if (banner != null) {
            ((ViewGroup) banner.getParent()).removeView(banner);
            banner = null;
        }
    }
}
