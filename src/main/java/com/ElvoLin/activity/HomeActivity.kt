/*
 * Shows the app's two pages in a ViewPager with a TabLayout on top. The order of the list given to
 * MyPagerAdapter is the order of the tabs.
 */
package com.ElvoLin.activity

import androidx.viewpager.widget.ViewPager

import com.ElvoLin.R
import com.ElvoLin.adapter.MyPagerAdapter
import com.ElvoLin.base.BaseActivity
import com.ElvoLin.fragment.CalculatorFragment
import com.app.fragment.AboutFragment
import com.google.android.material.tabs.TabLayout

/**
 * Two tabs over a ViewPager: the calculator page and the about page.
 */
class HomeActivity : BaseActivity() {
    override val layoutId: Int
        get() = R.layout.activity_home

    override fun initView() {
        val pager = findViewById<ViewPager>(R.id.home_pager)
        pager.adapter = MyPagerAdapter(supportFragmentManager, listOf(CalculatorFragment(), AboutFragment()))
        val tabs = findViewById<TabLayout>(R.id.home_tabs)
        // setupWithViewPager makes one tab per adapter page, so the two getTabAt calls below need
        // exactly these two fragments.
        tabs.setupWithViewPager(pager)
        tabs.getTabAt(0)!!.setText(R.string.tab_calculator)
        tabs.getTabAt(1)!!.setText(R.string.tab_about)
    }

    override fun initData() {
    }
}
