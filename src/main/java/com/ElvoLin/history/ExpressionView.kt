package com.ElvoLin.history

import com.ElvoLin.base.BaseView

/**
 * Views that show an expression error as a text message.
 */
interface ExpressionView : BaseView {
    fun showExpressionError(error: String)
}
