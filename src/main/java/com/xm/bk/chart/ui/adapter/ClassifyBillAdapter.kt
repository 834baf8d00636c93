/*
 * Keeps its own list of category stat items, replaced wholesale by setItems, and shows each row
 * with a LabelViewHolder when built with isLabelType or a ClassifyViewHolder otherwise.
 */
package com.xm.bk.chart.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.xm.bk.chart.ui.viewholder.ClassifyViewHolder
import com.xm.bk.chart.ui.viewholder.LabelViewHolder

import unnamed.CategoryStatItem

class ClassifyBillAdapter(
    private val isLabelType: Boolean = false
) : RecyclerView.Adapter<ClassifyViewHolder>() {

    private val items: ArrayList<CategoryStatItem> = ArrayList()

    private var itemClickListener: ((CategoryStatItem) -> Unit)? = null

    fun setItemClickListener(listener: (CategoryStatItem) -> Unit) {
        itemClickListener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<CategoryStatItem>) {
        // The items are copied into this list, so later changes to the caller's list do not reach
        // the adapter until setItems is called again.
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ClassifyViewHolder, position: Int) {
        // Only the final row is flagged; with 3 items, position 2 gets true.
        val isLastItem = position == items.size - 1
        val item = items[position]
        // The listener is read at bind time, so a listener set after binding reaches only rows
        // bound afterwards.
        holder.bind(isLastItem, item, itemClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ClassifyViewHolder {
        return if (isLabelType) {
            LabelViewHolder.create(parent)
        } else {
            ClassifyViewHolder.create(parent)
        }
    }
}
