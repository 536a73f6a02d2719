/*
 * Passes the given activity on to ExitHelper.init.
 */
package com.zenbevio.wt;

import android.app.Activity;

import com.zenbevio.exithelper.ExitHelper;

public class g {
    public static void r(Activity activity) {
        ExitHelper.init(activity);
    }
}
