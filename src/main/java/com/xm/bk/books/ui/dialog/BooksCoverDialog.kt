/*
 * Shows a bottom-anchored, three-column grid of cover choices and lets the user mark one. The
 * marked cover is passed to onCoverSelected only when the save text is tapped. selectedCover
 * starts as initialCover and is shared by the bind logic and both tap paths. Each tap updates it
 * and calls notifyDataSetChanged, so every cell redraws its selection mark. initData notifies the
 * lateinit adapter, so it depends on initView having created the adapter first.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.R
import com.xm.bk.books.databinding.BooksCoverDialogBinding

import unnamed.IconResolver
import unnamed.UnaryFunction

class BooksCoverDialog(
    private val fragmentManager: FragmentManager,
    private val initialCover: String,
    val onCoverSelected: UnaryFunction<String, Unit>
) : BaseFragmentDialog<BooksCoverDialogBinding>() {
    /**
     * Closing without saving drops this value, because onCoverSelected is only called from the
     * save listener.
     */
    private var selectedCover: String = initialCover
    /**
     * Handed to the adapter at construction; initData fills it afterwards and then notifies the
     * adapter.
     */
    private val covers = mutableListOf<String>()
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>

    override fun inflateBinding(inflater: LayoutInflater, group: ViewGroup?): BooksCoverDialogBinding {
        return BooksCoverDialogBinding.inflate(inflater, group, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.saveText.setOnClickListener {
            onCoverSelected.invoke(selectedCover)
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            dismiss()
        }
        adapter = object : BaseQuickAdapter<String, BaseViewHolder>(
            R.layout.books_cover_item,
            covers
        ) {
            override fun convert(holder: BaseViewHolder, item: String) {
                holder.setImageResource(R.id.iv_icon, IconResolver.getDrawableId(item))
                // The icon has its own click listener, so taps on it are handled here as well as
                // by the item click listener below.
                holder.getView<View>(R.id.iv_icon).setOnClickListener {
                    selectedCover = item
                    // A full refresh is needed so the cell that was marked before also rebinds and
                    // hides its mark.
                    this@BooksCoverDialog.adapter.notifyDataSetChanged()
                }
                // Matching uses string equality, so every entry equal to selectedCover shows the
                // mark. Both branches are needed because a recycled holder keeps the visibility
                // set in its previous bind.
                if (item == selectedCover) {
                    holder.setVisible(R.id.iv_selected, true)
                } else {
                    holder.setGone(R.id.iv_selected, true)
                }
            }
        }
        binding.coverList.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.coverList.adapter = adapter
        // Clicks on the rest of the cell resolve the cover by adapter position within covers.
        adapter.setOnItemClickListener { _, _, position ->
            selectedCover = covers[position]
            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        covers.add(StringDecoder.decode(""))
        covers.add(StringDecoder.decode(""))
        covers.add(StringDecoder.decode(""))
        covers.add(StringDecoder.decode(""))
        covers.add(StringDecoder.decode(""))
        covers.add(StringDecoder.decode(""))
        adapter.notifyDataSetChanged()
    }

    fun showDialog() {
        show(fragmentManager, StringDecoder.decode(""))
    }

    // Gravity.BOTTOM
    override fun getDialogGravity(): Int {
        return 80
    }

    fun isFullWidth(): Boolean {
        return true
    }
}
