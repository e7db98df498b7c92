/*
 * Shows an in-app privacy policy screen. onCreate inflates the layout, sets the title, makes the
 * back icon close the screen, and loads a WebView with the page that getPrivacyPolicyUrl chooses.
 * That method matches the running application's package name against a fixed switch and returns
 * the matching page address. The address is worked out afresh on each onCreate, and the class
 * keeps no state between calls.
 */
package com.zenvivel.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvivel.procommon.R;
import com.kongyu.project.ApkEditorLoader;

/**
 * Keeps no fields, so every view reference lives only inside onCreate and nothing here outlasts a
 * recreation of the activity.
 */
public class PrivacyPolicyActivity extends Activity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApkEditorLoader.load(this);
        // The layout must be set before the findViewById calls below, because until then they
        // return null and the setText call would throw NullPointerException.
        setContentView(R.layout.ido_privacy_policy);
        ApkEditorLoader.load(this);
        // These assume the view types in ido_privacy_policy. Changing a view's type in the
        // layout makes an assignment throw ClassCastException at startup.
        ImageView back = findViewById(R.id.ido_user_project_back);
        WebView webView = findViewById(R.id.privacy_web_view);
        TextView titleTextView = findViewById(R.id.title);

        // Sets the title from a string resource, so the heading follows the device locale whatever
        // text the layout itself declares.
        titleTextView.setText(getString(R.string.activity_about_privacy_policy_title));
        // The back icon needs its own listener because it is an ordinary view, not the system back
        // button.
        back.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                // Ends this activity, so the user returns to whichever screen started it in the
                // task.
                finish();
            }
        });

        // The page is loaded straight away with no check of the result, so a package missing from
        // the switch passes an empty string here.
        webView.loadUrl(getPrivacyPolicyUrl());
    }

    // Picks the privacy policy page for the installed app's package; unknown packages get an empty URL.
    private String getPrivacyPolicyUrl() {
        // Stays empty when no case matches, because the switch has no default branch; a non-null
        // String is always returned.
        String url = "";

        // getPackageName gives the application's package, not this class's Java package, so one
        // shared copy of this code picks a different page in each app that includes it. String
        // switches match with equals, so the match is exact and case-sensitive. For example,
        // "com.zenvivel.weather" lands on the case that returns the address ending in -23.
        switch (getPackageName()) {
            // These two labels fall through to one assignment, so both packages get the same page.
            case "com.ibox.calculators":
            case "com.ibox.calculators.split":
                // Every address uses the same base and differs only in the trailing number after
                // the hyphen, which selects the page for that app.
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-12";
                break;
            case "com.pocket.calculators":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-13";
                break;
            case "com.zenvivel.weather":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-23";
                break;
            case "com.ltt.compass":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-8";
                break;
            case "com.syido.netradio":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-15";
                break;
            case "com.ElvoLin":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-24";
                break;
            case "com.qiongyou.compass":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-45";
                break;
            case "com.iboxltt.flashlight":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-37";
                break;
            case "com.zenvivel.note":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-29";
                break;
            case "com.zenvivel.clock":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-22";
                break;
            case "com.chacha.qrcode":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-53";
                break;
            case "com.oeiskd.easysoftkey":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-36";
                break;
            case "com.erciyuan.clock":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-40";
                break;
            case "com.quna.compass":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-65";
                break;
            // Gives the same address as the separate "com.fk.decibel" case below, so changing one
            // of them does not change the other.
            case "com.syido.decibel":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-39";
                break;
            case "com.idoconstellation":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-34";
                break;
            case "com.syido.idotask":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-76";
                break;
            case "com.syido.express":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-75";
                break;
            case "com.fk.decibel":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-39";
                break;
            case "com.syido.metaphysics":
                // This is the only address with no numeric suffix after the hyphen; keep it exact
                // if editing, since the suffix is what picks the page.
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e";
                break;
            case "com.syido.maestro":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-44";
                break;
            case "com.ido.compass":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-54";
                break;
            case "com.one.click.ido.screenshot":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-20";
                break;
            case "com.ejnet.weathercamera":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-32";
                break;
            case "com.second.stepcount":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-74";
                break;
            case "com.syd.stepcount":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-57";
                break;
            case "com.sydo.idphoto":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-80";
                break;
            case "com.almighty.calculators":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-60";
                break;
            // Three packages stack on one assignment and all receive the -9 address; adding a
            // label here shares that page rather than creating a new one.
            case "com.iodkols.onekeylockscreen":
            case "com.orange.onekeylockscreen":
            case "com.idofinger.lockscreen":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-9";
                break;
            case "com.ido.oneclick.screenCutImg":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-52";
                break;
            case "com.ido.oneclick.screenshotHelper":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-47";
                break;
            case "com.syido.elementcalculators":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-64";
                break;
            case "com.zenvivel.nightcamera":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-3";
                break;
            case "com.syido.voicerecorder":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-48";
                break;
            // Because matching is exact, this case does not also catch
            // "com.ido.screen.record.expert" below, even though that name starts with this one.
            case "com.ido.screen.record":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-5";
                break;
            case "com.ido.screen.record.expert":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-62";
                break;
            case "com.ibox.flashlight":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-2";
                break;
            case "com.idotools.qrcode":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-19";
                break;
            case "com.master.onelockscreen":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-59";
                break;
            case "com.ido.projection":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-4";
                break;
            case "com.idostudy.mathematicss":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-86";
                break;
            case "com.ido.barrage":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-6";
                break;
            case "com.ido.ruler":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-41";
                break;
            case "com.sydo.re.watermark":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-85";
                break;
            case "com.idotools.rings":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-18";
                break;
            case "com.syido.timer":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-79";
                break;
            case "com.ido.eye.protection":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-89";
                break;
            case "com.sydo.puzzle":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-92";
                break;
            case "com.syido.marquee":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-93";
                break;
            case "com.sydo.onekeygif":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-43";
                break;
            case "com.idostudy.picturebook":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-95";
                break;
            case "com.syour.rubbish":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-21";
                break;
            case "com.syido.answer.wiki":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-96";
                break;
            case "com.syid.measure":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-56";
                break;
            case "com.parental.controler":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-16";
                break;
            case "com.ido.shadow":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-50";
                break;
            case "com.syido.fmod":
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-25";
                break;
            case "com.syido.rhythm":
                // This is the last case, so any package name after it falls out of the switch with
                // url still empty; a new app needs its own case added above the closing brace.
                url = "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-114";
                break;

        }
        // The result is either "" or one of the literal addresses above, so the caller never
        // receives null.
        return url;
    }

}
