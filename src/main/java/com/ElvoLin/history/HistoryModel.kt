package com.ElvoLin.history

import android.content.Context

import com.ElvoLin.base.BaseModel
import com.ElvoLin.bean.HistoryBean

/**
 * Despite its name this extends BaseModel and supplies the stored history.
 */
interface HistoryView : BaseModel {
    fun getHistory(): List<HistoryBean>?

    fun addHistory(expression: String, result: String): Boolean

    fun clearHistory(): Boolean

    fun setLoading(flag: Boolean)

    fun refresh()

    fun init(context: Context)
}
