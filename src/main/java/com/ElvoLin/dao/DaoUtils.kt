/*
 * Keeps the calculation history in a SQLite table that is created on first use, written with bound
 * arguments and read back newest first. Writes report failure as false instead of throwing, and
 * closeConnection releases the open database.
 */
package com.ElvoLin.dao

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.util.Log

import com.ElvoLin.bean.HistoryBean

/**
 * The stored history, one row an expression and its result, in the app's SQLite database.
 */
class DaoUtils(context: Context) {
    private var debug = false
    /**
     * The helper uses the application context, so it holds no activity. The file is opened, and
     * its table created, only on the first readableDatabase or writableDatabase call.
     */
    private val helper = object : SQLiteOpenHelper(context.applicationContext, "history.db", null, 1) {
        override fun onCreate(db: SQLiteDatabase) {
            exec(db, "CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, expression TEXT NOT NULL, result TEXT NOT NULL)")
        }

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}
    }

    fun setDebug(debug: Boolean) {
        this.debug = debug
    }

    /**
     * Logs only the SQL text when debug is on, never the bound values.
     */
    private fun exec(db: SQLiteDatabase, sql: String, vararg args: String) {
        if (debug) Log.d("DaoUtils", sql)
        db.execSQL(sql, args)
    }

    /**
     * Newest first.
     */
    fun queryAllHistory(): List<HistoryBean> {
        val sql = "SELECT id, expression, result FROM history ORDER BY id DESC"
        if (debug) Log.d("DaoUtils", sql)
        // use closes the cursor even though the list is returned from inside the block. With no
        // rows the result is an empty list.
        helper.readableDatabase.rawQuery(sql, null).use { c ->
            val list = ArrayList<HistoryBean>()
            while (c.moveToNext()) list.add(HistoryBean(c.getLong(0), c.getString(1), c.getString(2)))
            return list
        }
    }

    fun insertHistory(bean: HistoryBean): Boolean = write {
        exec(it, "INSERT INTO history (expression, result) VALUES (?, ?)", bean.expression, bean.result)
    }

    fun deleteAll(): Boolean = write { exec(it, "DELETE FROM history") }

    /**
     * Only SQLException is turned into false; any other exception still reaches the caller.
     */
    private fun write(block: (SQLiteDatabase) -> Unit): Boolean {
        return try {
            block(helper.writableDatabase)
            true
        } catch (e: SQLException) {
            Log.e("DaoUtils", "write failed", e)
            false
        }
    }

    fun closeConnection() {
        helper.close()
    }
}
