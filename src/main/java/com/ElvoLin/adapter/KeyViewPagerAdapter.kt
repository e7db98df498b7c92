package com.ElvoLin.adapter

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class KeyViewPagerAdapter(private var listViews: ArrayList<View>?) : PagerAdapter() {

    override fun destroyItem(arg0: View, arg1: Int, arg2: Any) {
        (arg0 as ViewPager).removeView(listViews!![arg1 % listViews!!.size])
    }

    override fun getCount(): Int {
        return listViews!!.size
    }

    /**
     * The modulo keeps the index inside the list; getCount already limits positions to its size.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // addView throws if the view already has a parent; the error is logged and the same view
        // is still returned.
        try {
            container.addView(listViews!![position % listViews!!.size], 0)
        }catch (e:Exception){
            e.printStackTrace()
        }
        return listViews!![position % listViews!!.size]
    }

    override fun isViewFromObject(arg0: View, arg1: Any): Boolean {
        // instantiateItem returns the page view itself, so identity matches.
        return arg0 === arg1
    }
}
