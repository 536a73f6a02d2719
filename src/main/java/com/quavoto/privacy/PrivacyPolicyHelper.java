/*
 * Shows a consent dialog linking three documents and stores agreement in the private
 * privacy_policy preferences as user_agree. Create it through Builder and call setUrls before
 * showDialog, because the URLs are formatted in when the dialog is built. Check isUserAgreePolicy
 * to skip the dialog once the user has agreed.
 */
package com.quavoto.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

public class PrivacyPolicyHelper {
    private final Context context;
    private final IPrivacyPolicyCallback callback;
    private String[] urls = {"", "", ""};

    private PrivacyPolicyHelper(Context context, IPrivacyPolicyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setUrls(String userAgreementUrl, String privacyPolicyUrl, String thirdUrl) {
        urls = new String[] {userAgreementUrl, privacyPolicyUrl, thirdUrl};
    }

    private SharedPreferences preferences() {
        return context.getSharedPreferences("privacy_policy", Context.MODE_PRIVATE);
    }

    public boolean isUserAgreePolicy() {
        return preferences().getBoolean("user_agree", false);
    }

    // Disagree leaves the dialog up, so the user can still agree.
    public void showDialog() {
        // The text asks the user to read and agree to the User Agreement, the Privacy Policy and
        // the Third-party SDK notes, linking each to urls in that order.
        String text = String.format("请阅读并同意<a href=\"%s\">《用户协议》</a>、<a href=\"%s\">《隐私政策》</a>和<a href=\"%s\">《第三方SDK说明》</a>。", (Object[]) urls);
        // The dialog is not cancelable, so back presses and outside taps can't dismiss it. The
        // title reads User Agreement and Privacy Policy, and the buttons read Agree and Disagree.
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("用户协议与隐私政策")
                .setMessage(Html.fromHtml(text))
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        // apply updates the in-memory preferences at once and writes to disk
                        // later, so isUserAgreePolicy is already true inside onUserAgree.
                        preferences().edit().putBoolean("user_agree", true).apply();
                        callback.onUserAgree();
                    }
                })
                .setNegativeButton("不同意", null)
                .show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        // Setting the button's own click listener after show bypasses the dialog's auto-dismiss;
        // the null listener passed to the builder only makes the button appear.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onUserDisagree();
            }
        });
    }

    public static class Builder {
        private final Context context;
        private IPrivacyPolicyCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder callback(IPrivacyPolicyCallback callback) {
            this.callback = callback;
            return this;
        }

        public PrivacyPolicyHelper build() {
            return new PrivacyPolicyHelper(context, callback);
        }
    }
}
