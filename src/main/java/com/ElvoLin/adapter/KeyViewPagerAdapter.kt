/*
 * Feeds a fixed list of views to a ViewPager, adding and removing each page view in the container
 * directly. Positions are taken modulo the list size, so with 3 views position 4 maps to view 1.
 */
package com.ElvoLin.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class KeyViewPagerAdapter(private var listViews: ArrayList<View>?) : PagerAdapter() {

    override fun destroyItem(container: View, position: Int, page: Any) {
        (container as ViewPager).removeView(listViews!![position % listViews!!.size])
    }

    override fun getCount(): Int {
        return listViews!!.size
    }

    /**
     * If addView throws, the error is printed and the view is still returned.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        try {
            container.addView(listViews!![position % listViews!!.size], 0)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return listViews!![position % listViews!!.size]
    }

    override fun isViewFromObject(view: View, page: Any): Boolean {
        return view === page
    }
}
