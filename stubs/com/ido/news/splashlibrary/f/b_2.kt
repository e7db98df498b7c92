/*
 * Stand-in for the splash ad SDK: the builder b_2 takes the container, ids, flags and listener, and
 * builds an ad (a_2) that shows nothing.
 */
package com.ido.news.splashlibrary.f

import android.app.Activity
import android.util.Log
import android.widget.FrameLayout

class b_2(private val activity: Activity) {
    private var container: FrameLayout? = null
    private var listener: com.ido.news.splashlibrary.a.b_2? = null

    fun a(container: FrameLayout?): b_2 = apply { this.container = container }

    fun c(posId: String): b_2 = this

    fun a(appId: String): b_2 = this

    fun b(codeId: String): b_2 = this

    fun a(flag: Boolean): b_2 = this

    fun b(flag: Boolean): b_2 = this

    fun a(listener: com.ido.news.splashlibrary.a.b_2): b_2 = apply { this.listener = listener }

    fun a(): a_2 = a_2(listener)
}

/**
 * Stand-in splash ad: loading logs the request and reports through the listener that there is no
 * ad, so the app moves on.
 */
class a_2(private val listener: com.ido.news.splashlibrary.a.b_2?) {
    fun a() {
        Log.i("SplashAd", "load: no ad in this build")
        listener?.a()
    }
}
