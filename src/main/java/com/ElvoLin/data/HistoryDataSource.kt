/*
 * Stores conversion history by passing each call on to a single DaoUtils, which init creates. init
 * must run first, because every other method dereferences daoUtils and throws while it is still
 * null.
 */
package com.ElvoLin.data

import android.content.Context

import com.ElvoLin.bean.HistoryBean
import com.ElvoLin.dao.DaoUtils
import com.ElvoLin.history.HistoryModel

class HistoryDataSource : HistoryModel {
    private var daoUtils: DaoUtils? = null

    override fun init(context: Context) {
        // Repeated init calls keep the first DaoUtils and the context it was built with.
        if (daoUtils == null) {
            daoUtils = DaoUtils(context)
        }
    }

    override fun getHistory(): List<HistoryBean>? {
        return daoUtils!!.queryAllHistory()
    }

    override fun clearHistory(): Boolean {
        return daoUtils!!.deleteAll()
    }

    override fun addHistory(expression: String, result: String): Boolean {
        return daoUtils!!.insertHistory(HistoryBean(null, expression, result))
    }

    override fun close() {
        daoUtils!!.closeConnection()
    }

    override fun setDebug(enabled: Boolean) {
        daoUtils!!.setDebug(enabled)
    }
}
