/*
 * Inflates layoutId once and keeps the root view, so later onCreateView calls return the same view
 * and initView runs only on the first inflation. The context is captured in onAttach. initData
 * runs from onActivityCreated, after the view exists.
 */
package com.ElvoLin.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import java.util.HashMap

abstract class BaseFragment : Fragment(), BaseView {
    private var rootView: View? = null
    protected lateinit var mContext: Context
    private var viewCache: HashMap<*, *>? = null

    protected fun getRootView(): View? = rootView

    /**
     * Returns mContext, which is set only in onAttach; reading it before attach throws because the
     * lateinit field is still unset.
     */
    override fun getContext(): Context = mContext

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(layoutId, container, false)
            initView()
        }
        return rootView
    }

    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
