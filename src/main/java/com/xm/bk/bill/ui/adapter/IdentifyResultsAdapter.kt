/*
 * Shows IdentifyItem entries in a RecyclerView, mixing date header rows and selectable result rows
 * according to each item's type. setItems replaces the whole backing list and redraws everything;
 * getItemViewType hands the item's type to onCreateViewHolder, which picks the holder;
 * onBindViewHolder binds it and, for result rows, wires a tap that toggles the item's selected
 * flag, tells the CheckListener and redraws that row. getItems returns the backing list itself, so
 * callers read the current selections straight from it.
 */
package com.xm.bk.bill.ui.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.bill.ui.viewholder.IdentifyDateViewHolder
import com.xm.bk.bill.ui.viewholder.IdentifyResultViewHolder
import unnamed.IdentifyItem

class IdentifyResultsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter; setItems copies the caller's entries into it instead of keeping the
     * caller's list.
     */
    private val items = ArrayList<IdentifyItem>()
    /**
     * Optional; while it is null, taps still toggle selection but nobody is told.
     */
    private var listener : CheckListener?= null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own type doubles as the view type, so it must agree with the value
        // onCreateViewHolder tests for.
        return items[position].type
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(_items : List<IdentifyItem>){
        items.clear()
        items.addAll(_items)

        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is IdentifyDateViewHolder){
            holder.bind(position ,items[position])
        }else if (holder is IdentifyResultViewHolder){
            holder.bind(position ,items[position])
            holder.itemView.setOnClickListener {
                // Flips the flag in place, e.g. false becomes true; the listener then gets the new
                // value and only this row is rebound.
                items[position].selected = !items[position].selected
                listener?.onCheckChanged(position, items[position].selected)
                notifyItemChanged(position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // view type 1 is the date header, everything else is a result row
        return if (viewType == 1){
            IdentifyDateViewHolder.create(parent)
        }else{
            IdentifyResultViewHolder.create(parent)
        }
    }

    fun setOnItemCheckedListener(_listener : CheckListener){
        listener = _listener
    }

    fun getItems(): ArrayList<IdentifyItem> {
        return items
    }

    interface CheckListener{
        fun onCheckChanged(position: Int, isChecked : Boolean)
    }

}
