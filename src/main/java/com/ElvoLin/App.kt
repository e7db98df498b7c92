/*
 * Starts the SDKs at launch only when the privacy dialog no longer needs showing, which means
 * consent was given on an earlier start.
 */
package com.ElvoLin

import android.app.Application

import com.ElvoLin.utils.PrivacyPrefs
import com.zenvivel.umlibrary.UMPostUtils

class App : Application() {
    override fun onCreate() {
        super.onCreate()
        // Consent given on an earlier start: the SDKs start at launch.
        if (!PrivacyPrefs.isShowPrivacy(this)) {
            initSdk()
        }
    }

    /**
     * Starts what may only run once the user has agreed to the privacy policy.
     */
    fun initSdk() {
        UMPostUtils.init(this)
    }
}
