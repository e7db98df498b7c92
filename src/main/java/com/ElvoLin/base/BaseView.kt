/*
 * Supplies the layout id and the init hooks that the base screens call.
 */
package com.ElvoLin.base

interface BaseView {
    val layoutId: Int
    fun initData()
    fun initView()
}
