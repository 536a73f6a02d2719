package com.quavoto.plugins;

import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.SType;

import java.util.ArrayList;
import java.util.List;

public class PluginControlDataCenter {
    public static String TopOnAppID;
    public static String TopOnAppKey;
    public static List<ControlItem> pushItems = new ArrayList<>();

    // The first item of that type whose position in the list is below limit, or null.
    public static ControlItem findNextPushItem(int limit, SType type) {
        for (int i = 0; i < pushItems.size() && i < limit; i++) {
            if (pushItems.get(i).mSType == type) {
                return pushItems.get(i);
            }
        }
        return null;
    }
}
