/*
 * Plain stand-in for the loader library that PrivacyPolicyActivity calls; it has nothing to do here.
 */
package com.kongyu.project

import android.app.Activity

object ApkEditorLoader {
    @JvmStatic
    fun load(activity: Activity) {
    }
}
