/*
 * Lets a presenter show messages and reach a Context.
 */
package com.ElvoLin.base

import android.content.Context

interface MvpView {
    fun showMessage(msg: String)
    fun getContext(): Context
}
