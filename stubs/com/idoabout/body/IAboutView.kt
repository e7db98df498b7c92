/*
 * Stand-in for the about-page library: the app's name and version, its VIP state, and an entry
 * that opens the privacy policy page.
 */
package com.idoabout.body

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import android.widget.TextView

import api.pay.VIP_API_PAY
import com.zenvivel.privacy.PrivacyPolicyActivity

class IAboutView(context: Context) : LinearLayout(context) {
    private val vipText = TextView(context)

    init {
        orientation = VERTICAL
        val pm = context.packageManager
        addText(context.applicationInfo.loadLabel(pm))
        addText("版本 " + pm.getPackageInfo(context.packageName, 0).versionName)
        addView(vipText)
        addText("隐私政策").setOnClickListener {
            context.startActivity(Intent(context, PrivacyPolicyActivity::class.java))
        }
        refreshVipTime()
    }

    private fun addText(text: CharSequence): TextView {
        val view = TextView(context)
        view.text = text
        view.setPadding(32, 24, 32, 24)
        addView(view)
        return view
    }

    fun refreshVipTime() {
        vipText.text = if (VIP_API_PAY.getInstance().isVip(context)) "VIP 会员" else "未开通 VIP"
    }
}
