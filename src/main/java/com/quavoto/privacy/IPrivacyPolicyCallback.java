/*
 * Receives the user's choice from the privacy dialog's two buttons.
 */
package com.quavoto.privacy;

public interface IPrivacyPolicyCallback {
    void onUserAgree();

    void onUserDisagree();
}
