package com.quavoto.plugins.utils;

import android.content.Context;

/**
 * Holds the current activity, on which dialogs, permission requests and ads are shown.
 */
public class AppConfig {
    public static String channelId;
    private static Context context;

    public static void setContext(Context context) {
        AppConfig.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
