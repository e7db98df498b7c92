/*
 * One stored calculation; id stays null until DaoUtils reads the row back.
 */
package com.ElvoLin.bean

data class HistoryBean(var id: Long?, var expression: String, var result: String)
