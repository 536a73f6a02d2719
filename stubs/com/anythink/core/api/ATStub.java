package com.anythink.core.api;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad SDK, which is not rebuilt here: what its ads share. A load fails for an
 * empty placement id and fills for any other; every callback comes on the main looper.
 */
public final class ATStub {
    public static void post(long delayMillis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    public static AdError loadError(String placementId) {
        return placementId == null || placementId.isEmpty() ? new AdError("no fill: empty placement id") : null;
    }

    public static void addCloseButton(FrameLayout parent, View.OnClickListener onClose) {
        Button button = new Button(parent.getContext());
        button.setText("关闭");
        button.setOnClickListener(onClose);
        parent.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END));
    }
}
