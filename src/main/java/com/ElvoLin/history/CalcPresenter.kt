/*
 * Abstract presenter tied to CalcView through BasePresenter's type parameter.
 */
package com.ElvoLin.history

import com.ElvoLin.base.BasePresenter

abstract class CalcPresenter : BasePresenter<CalcView>()
