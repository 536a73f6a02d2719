/*
 * Exposes a static init hook taking an Android Context; its body is empty, so calling it does
 * nothing.
 */
package com.zenbevio.exithelper;

import android.content.Context;

public class ExitHelper {
    public static void init(Context context) {}
}
