/*
 * Replacement for the permissions library, over Android's own runtime permission API.
 */
package com.tools.permissions.library

import android.app.Activity
import android.app.AlertDialog
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class DOPermissions private constructor() {

    /**
     * a: the permissions that were granted; b: those that were denied.
     */
    interface DOPermissionsCallbacks {
        fun a(requestCode: Int, perms: List<String>)

        fun b(requestCode: Int, perms: List<String>)
    }

    /** True when every one of perms is granted. */
    fun a(activity: Activity, vararg perms: String): Boolean =
        perms.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }

    /** Requests perms, first explaining why with rationale where Android advises it. */
    fun a(activity: Activity, rationale: String, requestCode: Int, vararg perms: String) {
        if (perms.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
            AlertDialog.Builder(activity).setMessage(rationale).setCancelable(false)
                .setPositiveButton(android.R.string.ok) { _, _ -> ActivityCompat.requestPermissions(activity, perms, requestCode) }
                .show()
        } else {
            ActivityCompat.requestPermissions(activity, perms, requestCode)
        }
    }

    /** Hands a request's results to receiver, when it is a DOPermissionsCallbacks. */
    fun a(receiver: Any, requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val callbacks = receiver as? DOPermissionsCallbacks ?: return
        val (granted, denied) = permissions.indices.partition { grantResults[it] == PackageManager.PERMISSION_GRANTED }
        if (granted.isNotEmpty()) callbacks.a(requestCode, granted.map { permissions[it] })
        if (denied.isNotEmpty()) callbacks.b(requestCode, denied.map { permissions[it] })
    }

    companion object {
        private val instance = DOPermissions()

        fun a(): DOPermissions = instance
    }
}
