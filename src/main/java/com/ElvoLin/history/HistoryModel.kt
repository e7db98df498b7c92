/*
 * A history store's contract: read the entries (null allowed), add or clear with a success flag,
 * toggle debug, init with a Context, and close.
 */
package com.ElvoLin.history

import android.content.Context

import com.ElvoLin.base.BaseModel
import com.ElvoLin.bean.HistoryBean

/**
 * Supplies the stored history.
 */
interface HistoryModel : BaseModel {
    fun getHistory(): List<HistoryBean>?

    fun addHistory(expression: String, result: String): Boolean

    fun clearHistory(): Boolean

    fun setDebug(flag: Boolean)

    fun close()

    fun init(context: Context)
}
