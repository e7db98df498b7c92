/*
 * Stores the consent flag in private shared preferences. A missing key reads as true, so a fresh
 * install shows the dialog, and apply writes to disk in the background.
 */
package com.ElvoLin.utils

import android.content.Context

/**
 * Whether the privacy consent dialog is still to be shown: true until the user agrees.
 */
object PrivacyPrefs {
    private const val PREFS = "privacy"
    private const val KEY_SHOW = "show_privacy"

    fun isShowPrivacy(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_SHOW, true)

    fun setShowPrivacy(context: Context, show: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_SHOW, show).apply()
    }
}
