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
public class a_2 {
    private final Activity activity;
    private c_2 callback;

    public a_2(Activity activity) {
        this.activity = activity;
    }

    public void a(c_2 callback) {
        this.callback = callback;
    }

    public void d() {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.privacy_dialog_title)
                .setMessage(R.string.privacy_dialog_message)
                .setCancelable(false)
                .setPositiveButton(R.string.privacy_agree, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.a();
                    }
                })
                .setNegativeButton(R.string.privacy_disagree, new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface d, int which) {
                        if (callback != null) callback.b();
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

    /** a(): the user agreed; b(): the user refused. */
    public interface c_2 {
        void a();

        void b();
    }
}
