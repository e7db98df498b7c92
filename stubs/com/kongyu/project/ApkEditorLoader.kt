package com.kongyu.project

import android.app.Activity

/**
 * Plain stand-in for the loader library that PrivacyPolicyActivity calls; it has nothing to do here.
 */
object ApkEditorLoader {
    @JvmStatic
    fun load(activity: Activity) {
    }
}
