/*
 * Builds and shows the consent AlertDialog and reports agree or disagree through Callback.
 * setCallback may be called after show, because the listeners read callback only when clicked.
 * Without a callback, the two main buttons just close the dialog.
 */
package com.zenvivel.privacy;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.zenvivel.procommon.R;

/**
 * The privacy consent dialog shown on first start: agree, disagree, or read the privacy policy
 * (which leaves the dialog open).
 */
public class PrivacyDialog {
    private final Activity activity;
    private Callback callback;

    public PrivacyDialog(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void show() {
        // Not cancelable, so neither back nor a touch outside can close it; the user must choose.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.onAgree();
                    }
                })
                .setNegativeButton(R.string.privacy_disagree, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.onDisagree();
                    }
                })
                .setNeutralButton(R.string.activity_about_privacy_policy_title, null)
                .show();
        // Set after show so that the policy button does not dismiss the dialog.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
            }
        });
    }

    public interface Callback {
        void onAgree();

        void onDisagree();
    }
}
