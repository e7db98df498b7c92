/*
 * Gives every activity a shared lifecycle: onCreate sets the layout from layoutId, then calls
 * initView before initData. Runnables posted here go to the main looper with the activity as their
 * token, and onDestroy removes all of them. Font scale is held at 1 whatever the system setting.
 */
package com.ElvoLin.base

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.appcompat.app.AppCompatActivity

abstract class BaseActivity : AppCompatActivity(), BaseView {
    private val handler = Handler(Looper.getMainLooper())

    protected fun postAtTime(r: Runnable, uptimeMillis: Long): Boolean {
        return handler.postAtTime(r, this, uptimeMillis)
    }

    protected fun postDelayed(r: Runnable, delayMillis: Long): Boolean {
        // Negative delays are clamped to zero, so postDelayed(r, -50) runs as soon as possible
        // instead of being scheduled at a past uptime.
        val delay = if (delayMillis < 0) 0L else delayMillis
        return postAtTime(r, SystemClock.uptimeMillis() + delay)
    }

    // 固定字体缩放比例, 不随系统设置变化
    override fun getResources(): Resources {
        val res = super.getResources()
        if (res != null && res.configuration.fontScale != 1f) {
            val config = res.configuration
            config.fontScale = 1f
            res.updateConfiguration(config, res.displayMetrics)
        }
        return res
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(this)
    }
}
