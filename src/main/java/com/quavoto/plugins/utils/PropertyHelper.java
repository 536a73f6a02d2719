/*
 * Reads string settings from the config.properties asset. The file is loaded once as UTF-8 into a
 * static Properties cache, which serves every later key.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class PropertyHelper {
    private static Properties properties;

    public static String readConfig(Context context, String key, String defaultValue) {
        if (properties == null) {
            properties = new Properties();
            try (Reader reader = new InputStreamReader(context.getAssets().open("config.properties"), StandardCharsets.UTF_8)) {
                properties.load(reader);
            } catch (IOException e) {
                LogHelper.printI("readConfig failed: " + e);
            }
        }
        return properties.getProperty(key, defaultValue);
    }
}
