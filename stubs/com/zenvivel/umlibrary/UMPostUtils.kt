/*
 * Stand-in for the analytics SDK: events are written to the log once init has run (after the
 * user's consent); nothing is sent anywhere.
 */
package com.zenvivel.umlibrary

import android.app.Activity
import android.content.Context
import android.os.Process
import android.util.Log

object UMPostUtils {
    private const val TAG = "UMPostUtils"
    private var started = false

    fun init(context: Context) {
        started = true
        log("init ${context.packageName}")
    }

    fun onActivityResume(activity: Activity) = log("resume ${activity.javaClass.simpleName}")

    fun onActivityPause(activity: Activity) = log("pause ${activity.javaClass.simpleName}")

    fun onFragmentResume(context: Context, page: String) = log("page start $page")

    fun onFragmentPause(context: Context, page: String) = log("page end $page")

    fun onEvent(context: Context, event: String) = log("event $event")

    /**
     * Ends the app's process.
     */
    fun onKillProcess(context: Context) {
        log("kill process")
        Process.killProcess(Process.myPid())
    }

    private fun log(message: String) {
        if (started) Log.i(TAG, message)
    }
}
