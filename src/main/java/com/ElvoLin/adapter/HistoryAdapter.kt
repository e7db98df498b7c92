/*
 * Binds HistoryBean entries into item_history rows that show the expression and the result
 * prefixed with "=". Row taps go to an optional OnItemClickListener with the row position. The
 * list may be null, and getItemCount treats null as empty. setHistoryList swaps the list without
 * notifying the RecyclerView, so a caller must notify the adapter for rows to change.
 */
package com.ElvoLin.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.ElvoLin.R
import com.ElvoLin.bean.HistoryBean

class HistoryAdapter(private var historyList: List<HistoryBean>?, private val itemClickListener: OnItemClickListener?) : RecyclerView.Adapter<HistoryAdapter.ItemViewHolder>() {

    override fun getItemCount(): Int {
        return historyList?.size ?: 0
    }

    fun setHistoryList(historyList: List<HistoryBean>) {
        this.historyList = historyList
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_history, parent, false)
        return ItemViewHolder(v)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // The !! is reached only when getItemCount is nonzero, which means historyList is
        // non-null.
        holder.expressionText.text = historyList!![position].expression
        holder.resultText.text = "=" + historyList!![position].result
        // Storing the position in the tag lets the listener read the bound row on click; rebinding
        // a recycled view replaces both tag and listener, so a tap reports the latest position.
        holder.historyLayout.tag = position
        holder.historyLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (itemClickListener != null) {
                    val position = view.tag as Int
                    itemClickListener.onItemClick(view, position)
                }
            }
        })
    }

    inner class ItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var expressionText: TextView = v.findViewById(R.id.expression_text)
        var resultText: TextView = v.findViewById(R.id.result_text)
        var historyLayout: RelativeLayout = v.findViewById(R.id.history_layout)
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
