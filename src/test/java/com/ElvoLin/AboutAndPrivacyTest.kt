/*
 * Checks the about tab and the privacy policy page under Robolectric: the tab's four texts in
 * order and its policy link, then the policy page's title, loaded address and back button.
 */
package com.ElvoLin

import android.webkit.WebView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import api.pay.VIP_API_PAY
import com.ElvoLin.activity.HomeActivity
import com.google.android.material.tabs.TabLayout
import com.zenvivel.privacy.PrivacyPolicyActivity
import com.zenvivel.procommon.R as PR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AboutAndPrivacyTest {
    @Test
    fun aboutTabShowsNameVersionVipStateAndOpensThePolicy() {
        // VIP is switched on for this test only; finally switches it off so other tests see the
        // default.
        VIP_API_PAY.getInstance().setVip(true)
        try {
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            home.findViewById<TabLayout>(R.id.home_tabs).getTabAt(1)!!.select()
            // Selecting the tab moves the pager, but the test waits until currentItem reads 1
            // before it reads the page.
            waitUntil("the about page") { home.findViewById<ViewPager>(R.id.home_pager).currentItem == 1 }
            val texts = textViews(home.findViewById(com.app.R.id.about_body))
            // Name, version, VIP state and the policy link, in that order. The link is last, and
            // the click below relies on that.
            assertEquals(listOf("语音计算器", "版本 1.0", "VIP 会员", "隐私政策"), texts.map { it.text.toString() })
            texts.last().performClick()
            assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        } finally {
            VIP_API_PAY.getInstance().setVip(false)
        }
    }

    @Test
    fun policyPageShowsTitleLoadsThisAppsUrlAndBackCloses() {
        val page = Robolectric.buildActivity(PrivacyPolicyActivity::class.java).setup().get()
        assertEquals("隐私政策", page.findViewById<TextView>(PR.id.title).text.toString())
        assertEquals(
            "http://privacy.appvendor.example/\u9690\u79c1\u58f0\u660e-24",
            shadowOf(page.findViewById<WebView>(PR.id.privacy_web_view)).lastLoadedUrl
        )
        // Clicking the back view must finish the policy page.
        page.findViewById<android.view.View>(PR.id.ido_user_project_back).performClick()
        assertTrue(page.isFinishing)
    }
}
