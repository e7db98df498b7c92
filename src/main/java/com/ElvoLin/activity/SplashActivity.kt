/*
 * Splash screen that first shows a privacy dialog until the user agrees, then checks runtime
 * permissions, then either starts splashAd or, when isVip is true, goes straight to goHome. The
 * four overrides passed to the splashAd builder each call goHome too. Navigation to HomeActivity
 * is coordinated through isReady with onResume and onPause, so a goHome call made while paused
 * waits for the next onResume.
 */
package com.ElvoLin.activity

import android.content.Intent
import android.os.Build
import android.view.KeyEvent
import android.widget.FrameLayout

import api.pay.VIP_API_PAY

import com.ElvoLin.App
import com.ElvoLin.R
import com.ElvoLin.base.BaseActivity
import com.ElvoLin.utils.PrivacyPrefs
import com.zenvivel.privacy.PrivacyDialog
import com.zenvivel.umlibrary.UMPostUtils
import com.ido.news.splashlibrary.a.b_2
import com.ido.news.splashlibrary.f.a_2
import com.tools.permissions.library.DOPermissions

class SplashActivity : BaseActivity(), DOPermissions.DOPermissionsCallbacks {
    /**
     * True only while resumed, or after a goHome call made while paused; goHome and onResume both
     * read it.
     */
    private var isReady = false
    private var adContainer: FrameLayout? = null
    private var splashAd: a_2? = null
    /**
     * Guards loadSplashAd so splashAd is started or skipped at most once, even when both
     * permission callbacks a and b run.
     */
    private var adRequested = false

    private val requiredPermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.READ_PHONE_STATE",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    override val layoutId: Int
        get() = R.layout.activity_splash

    override fun initView() {
        adContainer = findViewById(R.id.container)
    }

    override fun initData() {
        splashAd = com.ido.news.splashlibrary.f.b_2(this)
            .a(adContainer)
            .c("YOUR_POS_ID")
            .a("YOUR_APP_ID")
            .b("YOUR_CODE_ID")
            .a(true)
            .b(false)
            .a(object : b_2 {
                override fun onSuccess() { goHome() }
                override fun a() { goHome() }
                override fun onClick() { goHome() }
                override fun onSkip() { goHome() }
            })
            .a()

        // On first run the dialog holds back permission checks until the user agrees; agreeing
        // clears the flag, so later launches go straight to checkPermissions.
        if (PrivacyPrefs.isShowPrivacy(applicationContext)) {
            val privacy = PrivacyDialog(this)
            privacy.setCallback(object : PrivacyDialog.Callback {
                override fun onAgree() {
                    (application as App).initSdk()
                    PrivacyPrefs.setShowPrivacy(applicationContext, false)
                    checkPermissions()
                }

                override fun onDisagree() {
                    UMPostUtils.onKillProcess(applicationContext)
                }
            })
            privacy.show()
        } else {
            checkPermissions()
        }
    }

    private fun checkPermissions() {
        // Runtime permissions exist from API 23 (M), so older devices go straight to loading.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!DOPermissions.a().a(this, *requiredPermissions)) {
                // Request code 111 is sent with the same array that was checked; the outcome comes
                // back through onRequestPermissionsResult.
                DOPermissions.a().a(this, "需要授权必要权限", 111, *requiredPermissions)
            } else {
                loadSplashAd()
            }
        } else {
            loadSplashAd()
        }
    }

    private fun loadSplashAd() {
        if (adRequested) return
        adRequested = true
        // VIP users skip splashAd entirely and move on to goHome.
        if (!VIP_API_PAY.getInstance().isVip(applicationContext)) {
            splashAd?.a()
        } else {
            goHome()
        }
    }

    // Only the second call while in the foreground opens the home screen; the first marks the splash as ready
    private fun goHome() {
        // Example: a permission result arrives while paused (isReady false), so the goHome reached
        // through loadSplashAd only sets isReady; the next onResume sees true and calls goHome
        // again, which now starts HomeActivity. A call made while resumed navigates at once.
        if (isReady) {
            startActivity(Intent(this, HomeActivity::class.java))
            finish()
        } else {
            isReady = true
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        DOPermissions.a().a(this, requestCode, permissions, grantResults)
    }

    /**
     * Both a and b call loadSplashAd, so startup continues whichever of them is invoked.
     */
    override fun a(requestCode: Int, perms: List<String>) {
        loadSplashAd()
    }

    override fun b(requestCode: Int, perms: List<String>) {
        loadSplashAd()
    }

    override fun onResume() {
        super.onResume()
        // Runs a goHome held back while paused; isReady is set only afterwards, so a plain first
        // resume just marks the screen ready.
        if (isReady) goHome()
        isReady = true
        UMPostUtils.onActivityResume(this)
    }

    override fun onPause() {
        super.onPause()
        isReady = false
        UMPostUtils.onActivityPause(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back key presses skip the superclass handler and are reported as unhandled.
        if (event.keyCode == KeyEvent.KEYCODE_BACK) return false
        return super.onKeyDown(keyCode, event)
    }
}
