/*
 * RecyclerView adapter for the fixed "other functions" list on the mine page. It shows one row per
 * FunctionType constant, each with that constant's icon and title string. The listener given to
 * setOnItemClickListener receives the tapped FunctionItem, and callers tell rows apart by
 * item.type.
 */
package com.xm.bk.user.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import com.xm.bk.user.R
import com.xm.bk.user.databinding.RecycleItemMineOtherFunctionBinding

/**
 * 我的页面“其它功能”列表
 */
class FunctionAdapter : RecyclerView.Adapter<FunctionAdapter.FunctionViewHolder>() {

    /**
     * Declaration order is display order, and every constant added here adds a row.
     */
    enum class FunctionType(@DrawableRes val icon: Int, @StringRes val title: Int) {
        FEEDBACK(R.drawable.mine_icon_feedback, R.string.user_function_feedback),
        GRADE(R.drawable.mine_icon_app_grade, R.string.user_function_grade),
        ABOUT_US(R.drawable.mine_icon_about_us, R.string.user_function_about_us),
        CONTACT(R.drawable.mine_icon_contact, R.string.user_function_contact),
        PRIVACY(R.drawable.mine_icon_function_privacy, R.string.user_function_privacy)
    }

    class FunctionItem(val type: FunctionType)

    /**
     * Built once from values(), so the list never changes while the adapter lives.
     */
    private val items = FunctionType.values().map { FunctionItem(it) }
    private var onItemClick: ((FunctionItem) -> Unit)? = null

    fun setOnItemClickListener(listener: (FunctionItem) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionViewHolder =
        FunctionViewHolder(RecycleItemMineOtherFunctionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: FunctionViewHolder, position: Int) {
        val item = items[position]
        holder.binding.iconView.setImageResource(item.type.icon)
        holder.binding.nameText.setText(item.type.title)
        // onItemClick is read at click time, so a listener set after binding still works; with no
        // listener, a tap does nothing.
        holder.itemView.setOnClickListener { onItemClick?.invoke(item) }
    }

    override fun getItemCount(): Int = items.size

    class FunctionViewHolder(val binding: RecycleItemMineOtherFunctionBinding) : RecyclerView.ViewHolder(binding.root)
}
