/*
 * Declares what CalculatorFragment calls on its presenter: loading and clearing history,
 * conversion by convert or convertAsync, vibration and speech, and release when the view is
 * destroyed.
 */
package com.ElvoLin.history

import com.ElvoLin.base.BasePresenter

/**
 * The calculator page's presenter, bound to the HistoryListView that shows results and history.
 */
abstract class ConvertContract : BasePresenter<HistoryListView>() {
    abstract fun release()

    abstract fun loadHistory()

    abstract fun initRepository()

    abstract fun stopTask()

    abstract fun vibrate()

    abstract fun speak(text: String)

    abstract fun convert(text: String)

    abstract fun clearHistory()

    abstract fun convertAsync(text: String, singleLine: Boolean, newLine: Boolean)
}
