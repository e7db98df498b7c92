/*
 * Builds the presenter through createPresenter and attaches the activity before super.onCreate, so
 * initView and initData can already use mPresenter.
 */
package com.ElvoLin.base

import android.content.Context
import android.os.Bundle

abstract class BaseMvpActivity<P : BasePresenter<*>> : BaseActivity(), MvpView {
    lateinit var mPresenter: P

    override fun getContext(): Context = applicationContext

    override fun onCreate(savedInstanceState: Bundle?) {
        mPresenter = createPresenter()
        mPresenter.attachView(this)
        super.onCreate(savedInstanceState)
    }

    abstract fun createPresenter(): P
}
