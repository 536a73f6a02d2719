package com.anythink.core.api;

/** Stand-in for the ad SDK (see ATStub). */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    public String getFullErrorInfo() {
        return message;
    }

    public String printStackTrace() {
        return message;
    }
}
