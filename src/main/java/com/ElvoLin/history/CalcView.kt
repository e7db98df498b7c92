/*
 * View contract whose showStatus takes two string arrays and a result string.
 */
package com.ElvoLin.history

import com.ElvoLin.base.BaseView
import com.ElvoLin.base.MvpView

interface CalcView : BaseView, MvpView {
    fun showStatus(calcInfo: Array<String>, resultInfo: Array<String?>, result: String)
}
