/*
 * Hosts an IAboutView inside the about_body container, refreshes its VIP time on each resume, and
 * sends a show event plus page resume and pause tracking.
 */
package com.app.fragment

import android.widget.RelativeLayout
import com.app.R
import com.ElvoLin.base.BaseFragment
import com.zenvivel.umlibrary.UMPostUtils
import com.idoabout.body.IAboutView

class AboutFragment : BaseFragment() {
    private lateinit var mBody: RelativeLayout
    private lateinit var mAboutView: IAboutView

    /**
     * mAboutView is a lateinit set here, and onResume reads it, so initView must run before the
     * first onResume or that access throws.
     */
    override fun initView() {
        mBody = getRootView()!!.findViewById(R.id.about_body)
        mAboutView = IAboutView(mContext)
        mBody.addView(mAboutView)
    }

    override fun onPause() {
        super.onPause()
        UMPostUtils.onFragmentPause(mContext.applicationContext, "AboutFragment")
    }

    override fun onResume() {
        super.onResume()
        mAboutView.refreshVipTime()
        UMPostUtils.onEvent(mContext.applicationContext, "bottom_mine_show")
        UMPostUtils.onFragmentResume(mContext.applicationContext, "AboutFragment")
    }

    override fun initData() {
    }

    override val layoutId: Int get() {
        return R.layout.fragment_about_layout
    }
}
