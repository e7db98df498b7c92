/*
 * Serves a fixed fragment list to a ViewPager by index; with
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the current page's fragment reaches the resumed
 * state.
 */
package com.ElvoLin.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class MyPagerAdapter(fm: FragmentManager, fragmentList: List<Fragment>) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments: List<Fragment> = fragmentList

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

}
