/*
 * View contract that adds showExpressionError, which takes an error message string.
 */
package com.ElvoLin.history

import com.ElvoLin.base.BaseView
import com.ElvoLin.base.MvpView

interface ExpressionView : BaseView, MvpView {
    fun showExpressionError(error: String)
}
