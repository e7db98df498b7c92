/*
 * Abstract presenter tied to ExpressionView through BasePresenter's type parameter.
 */
package com.ElvoLin.history

import com.ElvoLin.base.BasePresenter

abstract class ExpressionPresenter : BasePresenter<ExpressionView>()
