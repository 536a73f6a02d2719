/*
 * Copies settings from config.properties into static holders: the app id and key go into
 * PluginControlDataCenter, the channel into AppConfig, and each parsed pushItems entry becomes a
 * ControlItem. AppConfig's context must be set before the first read, because PropertyHelper opens
 * the asset through it.
 */
package com.quavoto.plugins;

import android.content.Context;

import com.quavoto.plugins.item.ControlItem;
import com.quavoto.plugins.item.SType;
import com.quavoto.plugins.utils.AppConfig;
import com.quavoto.plugins.utils.PropertyHelper;

import java.util.ArrayList;
import java.util.List;

public class PluginAPI {
    // Reads the control data from the config; pushItems is a comma-separated list of type:placementId.
    public static void doPrivacyCallback() {
        Context context = AppConfig.getContext();
        PluginControlDataCenter.TopOnAppID = PropertyHelper.readConfig(context, "TopOnAppID", "");
        PluginControlDataCenter.TopOnAppKey = PropertyHelper.readConfig(context, "TopOnAppKey", "");
        AppConfig.channelId = PropertyHelper.readConfig(context, "channel", "");
        List<ControlItem> items = new ArrayList<>();
        for (String entry : PropertyHelper.readConfig(context, "pushItems", "").split(",")) {
            // The limit of 2 keeps any later colons in the param, so "OpenScreen:a:b" gives
            // OpenScreen and "a:b"; entries with no colon are skipped.
            String[] parts = entry.trim().split(":", 2);
            if (parts.length == 2) {
                ControlItem item = new ControlItem();
                // valueOf is case-sensitive and throws for any name not in SType, which ends the
                // call before pushItems is replaced.
                item.mSType = SType.valueOf(parts[0]);
                item.mUnitParam = parts[1];
                items.add(item);
            }
        }
        PluginControlDataCenter.pushItems = items;
    }
}
