package com.xm.bk.category

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.chart.idleUntil

/** Clicks the item view (or its child [childId]) at [position] once the list has laid it out. */
internal fun RecyclerView.clickItem(position: Int, childId: Int = View.NO_ID) {
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    val item = findViewHolderForAdapterPosition(position)!!.itemView
    (if (childId == View.NO_ID) item else item.findViewById<View>(childId)).performClick()
}
