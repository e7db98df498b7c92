package com.ElvoLin.history

import com.ElvoLin.base.BaseView
import com.ElvoLin.base.MvpView
import com.ElvoLin.bean.HistoryBean

interface HistoryListView : BaseView, MvpView {
    override fun showMessage(text: String)

    fun showError(error: String)

    /**
     * Null is accepted, matching HistoryModel.getHistory, which may return null.
     */
    fun showHistory(historyList: List<HistoryBean>?)

    fun onResult(expression: String, result: String)
}
