/*
 * Keys build the expression text, and '=' hands it to the presenter. The presenter answers through
 * onResult, showError, showHistory and showMessage. The history list and histories are swapped
 * together on the main thread, so a tapped position always indexes the list the adapter shows.
 */
package com.ElvoLin.fragment

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.ElvoLin.R
import com.ElvoLin.adapter.HistoryAdapter
import com.ElvoLin.adapter.KeyViewPagerAdapter
import com.ElvoLin.base.BaseMvpFragment
import com.ElvoLin.bean.HistoryBean
import com.ElvoLin.history.HistoryListView
import com.ElvoLin.presenter.ConvertPresenter

/**
 * The calculator page: input and result, a two-page keypad and the stored history. The presenter
 * calls back from background threads, so every view update is posted to the main thread.
 */
class CalculatorFragment : BaseMvpFragment<ConvertPresenter>(), HistoryListView {
    private val mainHandler = Handler(Looper.getMainLooper())
    private lateinit var inputText: TextView
    private lateinit var resultText: TextView
    private lateinit var historyAdapter: HistoryAdapter
    private var histories: List<HistoryBean> = emptyList()

    override val layoutId: Int
        get() = R.layout.fragment_calculator

    override fun createPresenter(): ConvertPresenter = ConvertPresenter()

    override fun initView() {
        val root = getRootView()!!
        inputText = root.findViewById(R.id.input_text)
        resultText = root.findViewById(R.id.output_text)
        val pages = ArrayList<View>()
        // Each KEY_PAGES entry becomes one four-column GridLayout page. The first entry's 18 keys
        // fill four full rows and a fifth row with C and DEL.
        for (keys in KEY_PAGES) {
            val page = GridLayout(mContext)
            page.columnCount = 4
            for (key in keys.split(" ")) {
                val button = Button(mContext)
                // The button label is also the text appended to the input, so ÷, × and − must stay
                // characters that TextConverter accepts.
                button.text = key
                button.setOnClickListener { onKey(key) }
                page.addView(button)
            }
            pages.add(page)
        }
        root.findViewById<ViewPager>(R.id.key_pager).adapter = KeyViewPagerAdapter(pages)

        historyAdapter = HistoryAdapter(null, object : HistoryAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val expression = histories[position].expression
                inputText.text = expression
                // A tapped entry is put back in the input and recomputed with convert rather than
                // convertAsync. CalculatorTest checks that this shows the result without storing a
                // new row.
                mPresenter.convert(expression)
            }
        })
        val historyList = root.findViewById<RecyclerView>(R.id.history_list)
        historyList.layoutManager = LinearLayoutManager(mContext)
        historyList.adapter = historyAdapter
        root.findViewById<View>(R.id.clear_history).setOnClickListener {
            // The list is requested again after clearing so that the emptied store shows.
            mPresenter.clearHistory()
            mPresenter.loadHistory()
        }
    }

    override fun initData() {
        // The repository is set up before the first loadHistory, which is what shows the stored
        // history after a restart.
        mPresenter.initRepository()
        mPresenter.loadHistory()
    }

    private fun onKey(key: String) {
        mPresenter.vibrate()
        // For example, pressing 1, 2, 3, DEL and + gives '12+'. DEL on an empty input leaves it
        // empty, because dropLast(1) of an empty string is empty.
        val text = inputText.text.toString()
        when (key) {
            "=" -> mPresenter.convertAsync(text, singleLine = true, newLine = false)
            "C" -> {
                inputText.text = ""
                resultText.text = ""
            }
            "DEL" -> inputText.text = text.dropLast(1)
            else -> inputText.text = text + key
        }
    }

    override fun showMessage(text: String) {
        mainHandler.post { Toast.makeText(mContext, text, Toast.LENGTH_SHORT).show() }
    }

    override fun showError(error: String) {
        mainHandler.post { resultText.text = error }
    }

    override fun showHistory(historyList: List<HistoryBean>?) {
        mainHandler.post {
            // A null list from the presenter is shown as empty.
            histories = historyList ?: emptyList()
            historyAdapter.setHistoryList(histories)
            historyAdapter.notifyDataSetChanged()
        }
    }

    override fun onResult(expression: String, result: String) {
        mainHandler.post {
            resultText.text = result
            mPresenter.speak(result)
        }
    }

    override fun onDestroyView() {
        mPresenter.release()
        super.onDestroyView()
    }

    companion object {
        // Page one: digits and operators; page two: parentheses.
        private val KEY_PAGES = listOf("7 8 9 ÷ 4 5 6 × 1 2 3 − 0 . = + C DEL", "( )")
    }
}
