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
public abstract class ATStub<L> {
    protected final String placementId;
    protected L listener;
    private boolean ready;

    protected ATStub(String placementId) {
        this.placementId = placementId;
    }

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

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return ready;
    }

    // Loads the ad: filled() or failed(error) follows.
    protected void request() {
        post(0, new Runnable() {
            @Override
            public void run() {
                AdError error = loadError(placementId);
                ready = error == null;
                if (ready) {
                    filled();
                } else {
                    failed(error);
                }
            }
        });
    }

    // Marks the ad as shown: it is no longer ready.
    protected ATAdInfo use() {
        ready = false;
        return new ATAdInfo(placementId);
    }

    protected abstract void filled();

    protected abstract void failed(AdError error);
}
