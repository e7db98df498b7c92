/*
 * Creates and attaches a new presenter in each onViewCreated, which runs after onCreateView. As a
 * result initView cannot use mPresenter yet, but initData, called later from onActivityCreated,
 * can.
 */
package com.ElvoLin.base

import android.content.Context
import android.os.Bundle
import android.view.View

import java.util.HashMap

abstract class BaseMvpFragment<P : BasePresenter<*>> : BaseFragment(), MvpView {
    protected lateinit var mPresenter: P
    private var viewCache: HashMap<*, *>? = null

    override fun getContext(): Context = mContext

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = createPresenter()
        mPresenter.attachView(this)
    }

    override fun clearViewCache() {
        viewCache?.clear()
    }

    abstract fun createPresenter(): P

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }
}
