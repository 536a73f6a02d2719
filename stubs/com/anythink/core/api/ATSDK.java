package com.anythink.core.api;

import android.content.Context;

/** Stand-in for the ad SDK (see ATStub): keeps what it is given. */
public class ATSDK {
    public static String appId;
    public static String appKey;
    public static String channel;

    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
        ATSDK.appKey = appKey;
    }

    public static void setChannel(String channel) {
        ATSDK.channel = channel;
    }
}
