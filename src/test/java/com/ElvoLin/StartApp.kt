/*
 * Needs no knowledge of the activity classes: the launcher intent and each started intent name the
 * next activity, which activityClass loads by reflection. It asserts nothing; if no dialog or
 * request appears, a null ends the run.
 */
package com.ElvoLin

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Starts the app as a new user would, with Robolectric as the Android host: launches the launcher
 * activity, agrees to the privacy dialog, grants the permissions, follows the app to its home
 * screen and prints what that screen shows. Run: mvn -B test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val splash = Robolectric.buildActivity(activityClass(launch), launch).setup()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Lets the work posted by the agree click run, so the permission request exists before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle()
        val request = shadowOf(splash.get()).lastRequestedPermission
        splash.pause()
        // The permissions are granted in the shadow app as well as in the results passed to
        // onRequestPermissionsResult, so later permission checks agree with the answer.
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        splash.get().onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        splash.resume()
        var next = shadowOf(splash.get()).nextStartedActivity
        // Takes started intents in order and skips those outside this package, such as the system
        // permission request.
        while (next.component?.packageName != app.packageName) next = shadowOf(splash.get()).nextStartedActivity
        val home = Robolectric.buildActivity(activityClass(next), next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("== ${home.javaClass.simpleName}")
        textViews(home.window.decorView).filter { it.isShown && it.text.isNotEmpty() }.forEach { println("  " + it.text) }
    }

    @Suppress("UNCHECKED_CAST")
    private fun activityClass(intent: Intent) = Class.forName(intent.component!!.className) as Class<Activity>
}
