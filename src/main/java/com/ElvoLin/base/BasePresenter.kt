/*
 * Holds the view only through a WeakReference; isViewAttached turns false after detachView or once
 * the view has been garbage collected.
 */
package com.ElvoLin.base

import java.lang.ref.WeakReference

abstract class BasePresenter<V : MvpView> {
    var viewRef: WeakReference<V>? = null
        private set

    fun attachView(view: MvpView) {
        viewRef = WeakReference(view as V)
    }

    val isViewAttached: Boolean
        get() = viewRef != null && viewRef!!.get() != null

    fun detachView() {
        if (isViewAttached) {
            viewRef!!.clear()
            viewRef = null
        }
    }
}
