package com.anythink.splashad.api;

/** Stand-in for the ad SDK (see ATStub). */
public interface IATSplashEyeAd {
    void destroy();
}
