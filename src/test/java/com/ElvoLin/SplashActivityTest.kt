/*
 * Checks the start screen's flow under Robolectric: the consent dialog, the permission request,
 * the splash ad and the move to HomeActivity. A new install shows the dialog, and
 * consentGivenEarlier sets up the state that a later start sees. VIP state decides whether the ad
 * runs. Ad runs are counted from log lines tagged SplashAd, and notVip resets VIP after each test.
 */
package com.ElvoLin

import android.app.AlertDialog
import android.content.pm.PackageManager
import android.os.Looper
import android.os.Process
import android.view.KeyEvent
import api.pay.VIP_API_PAY
import com.ElvoLin.activity.HomeActivity
import com.ElvoLin.activity.SplashActivity
import com.ElvoLin.utils.PrivacyPrefs
import com.zenvivel.privacy.PrivacyPolicyActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowProcess

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The four permissions the splash asks for after consent, in the order it asks for them.
     */
    private val permissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"
    )

    @After
    fun notVip() = VIP_API_PAY.getInstance().setVip(false)

    private fun adLoads() = ShadowLog.getLogsForTag("SplashAd").size

    private fun consentGivenEarlier() {
        PrivacyPrefs.setShowPrivacy(app, false)
        // Granting them as well lets the splash skip the permission request, as
        // laterStartSkipsTheDialogAndIgnoresBack expects.
        shadowOf(app).grantPermissions(*permissions)
    }

    @Test
    fun agreeingAsksForPermissionsThenRunsTheAdAndOpensHome() {
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        val splash = controller.get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // The policy button opens the policy page and, as PrivacyDialog arranges, leaves the
        // dialog showing.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(dialog.isShowing)

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the work the agree click posted to the main looper before the checks below.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(PrivacyPrefs.isShowPrivacy(app))
        assertTrue(ShadowLog.getLogsForTag("UMPostUtils").any { it.msg.startsWith("init") })
        val request = shadowOf(splash).lastRequestedPermission
        assertEquals(permissions.toList(), request.requestedPermissions.toList())
        // The request shows up as a started activity with the system permission action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).nextStartedActivity.action)

        // the system's permission screen covers the splash while the user answers: one denied
        controller.pause()
        // Every permission is granted except index 3, location; the splash must still go on to the
        // ad and HomeActivity.
        val results = IntArray(4) { if (it == 3) PackageManager.PERMISSION_DENIED else PackageManager.PERMISSION_GRANTED }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
        // The ad and HomeActivity are checked only after resume, as on a device once the system
        // screen closes.
        controller.resume()
        assertEquals(1, adLoads())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingEndsTheProcessWithoutRequestOrHome() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Refusing kills the process. The flag stays true, so the dialog comes back on the next
        // start.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertTrue(PrivacyPrefs.isShowPrivacy(app))
        assertNull(shadowOf(splash).lastRequestedPermission)
        assertNull(shadowOf(splash).nextStartedActivity)
        assertEquals(0, adLoads())
    }

    @Test
    fun laterStartSkipsTheDialogAndIgnoresBack() {
        consentGivenEarlier()
        // The activity is only created, so the back key arrives before it is started; the splash
        // must not finish on it.
        val controller = Robolectric.buildActivity(SplashActivity::class.java).create()
        val splash = controller.get()
        splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        splash.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertFalse(splash.isFinishing)
        controller.start().resume()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(shadowOf(splash).lastRequestedPermission)
        assertEquals(1, adLoads())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun vipSkipsTheAd() {
        consentGivenEarlier()
        // Set after consentGivenEarlier; notVip turns it off again after the test.
        VIP_API_PAY.getInstance().setVip(true)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertEquals(0, adLoads())
        assertEquals(HomeActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }
}
