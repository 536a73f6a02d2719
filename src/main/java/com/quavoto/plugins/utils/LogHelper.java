/*
 * Writes info-level logcat messages under the tag QuavotoPlugins.
 */
package com.quavoto.plugins.utils;

import android.util.Log;

public class LogHelper {
    private static final String TAG = "QuavotoPlugins";

    public static void printI(String msg) {
        Log.i(TAG, msg);
    }
}
