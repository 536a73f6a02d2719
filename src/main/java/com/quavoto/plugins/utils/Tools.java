/*
 * Looks up layout and view-id resources by name in the app's own package; a name that is not found
 * gives 0.
 */
package com.quavoto.plugins.utils;

import android.content.Context;

public class Tools {
    public static int getLayout(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
