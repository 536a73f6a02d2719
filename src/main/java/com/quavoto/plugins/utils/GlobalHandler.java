/*
 * Lazily created singleton Handler on the main looper, used to run callbacks on the UI thread
 * either now or after a delay.
 */
package com.quavoto.plugins.utils;

import android.os.Handler;
import android.os.Looper;

import com.quavoto.plugins.callbacks.BooleanResultCB;

public class GlobalHandler extends Handler {
    private static GlobalHandler instance;

    private GlobalHandler() {
        super(Looper.getMainLooper());
    }

    public static GlobalHandler getInstance() {
        if (instance == null) {
            instance = new GlobalHandler();
        }
        return instance;
    }

    /**
     * The delay is truncated to whole milliseconds, so 1.5 s becomes 1500 ms and 0.0004 s becomes
     * 0; cb always receives true.
     */
    public void waitForSeconds(float seconds, final BooleanResultCB cb) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                cb.OnResult(true);
            }
        }, (long) (seconds * 1000));
    }

    public void executeOnMainThread(Runnable runnable) {
        post(runnable);
    }
}
