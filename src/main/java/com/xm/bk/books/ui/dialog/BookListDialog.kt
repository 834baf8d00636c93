/*
 * Shows a bottom dialog listing books loaded through BookViewModel and reports the user's choice
 * through onSelected. onAttach creates the view model, and initView builds an adapter over the
 * shared books list. initData then observes the view model's book list and triggers queryBooks.
 * selectedPosition is the one piece of state that the adapter, the row click listener and the
 * confirm button all read, and only the row at that position shows the selected marker. Cancel
 * reports null, and confirm reports the book at selectedPosition.
 */
package com.xm.bk.books.ui.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.xm.bk.books.R
import com.xm.bk.books.databinding.BooksListDialogBinding
import com.xm.bk.books.ui.viewmodel.BookViewModel
import com.xm.bookkeeping.model.db.entity.BookEntity
import unnamed.UnaryFunction

class BookListDialog(
    private val fragmentManager: FragmentManager,
    private val selectedId: Long?,
    private val onSelected: UnaryFunction<in BookEntity?, Unit>
) :
    BaseFragmentDialog<BooksListDialogBinding>() {

    /**
     * The adapter must be assigned in initView before the observer in initData first fires, or the
     * lateinit access throws.
     */
    private lateinit var adapter: BaseQuickAdapter<BookEntity, BaseViewHolder>

    /**
     * This list is handed to the adapter as its backing list, so clearing and refilling it in
     * place changes what the adapter shows.
     */
    private val books: MutableList<BookEntity> = ArrayList()

    /**
     * Defaults to 0, so if selectedId is null or matches nothing, the first book is marked and
     * confirm returns it.
     */
    private var selectedPosition = 0

    private var viewModel: BookViewModel? = null

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun initData() {
        val viewModel = viewModel
        if (viewModel != null) {
            viewModel.getBooks().observe(this) { bookEntities ->
                books.clear()
                books.addAll(bookEntities)
                // Preselect the book matching the given id
                if (selectedId != null) {
                    // The loop does not stop at a match, so if books at positions 1 and 3 both
                    // carry selectedId, selectedPosition ends as 3.
                    for ((i, bookEntity) in books.withIndex()) {
                        if (bookEntity.bookId == selectedId) {
                            selectedPosition = i
                        }
                    }
                }
                adapter.notifyDataSetChanged()
            }
            viewModel.queryBooks()
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BooksListDialogBinding {
        return BooksListDialogBinding.inflate(inflater, container, false)
    }

    override fun initView(bundle: Bundle?) {
        binding.cancelText.setOnClickListener {
            dismiss()
            onSelected.invoke(null)
        }
        binding.confirmText.setOnClickListener {
            dismiss()
            // getOrNull yields null instead of throwing when the position is out of range, for
            // example position 0 of an empty list.
            onSelected.invoke(books.getOrNull(selectedPosition))
        }

        adapter = object :
            BaseQuickAdapter<BookEntity, BaseViewHolder>(R.layout.books_dialog_list_item, books) {
            override fun convert(holder: BaseViewHolder, item: BookEntity) {
                holder.setText(R.id.tv_name, item.name)
                holder.setVisible(
                    R.id.iv_selected,
                    holder.bindingAdapterPosition == selectedPosition
                )
            }

        }
        binding.listView.adapter = adapter
        binding.listView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        adapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            // A full refresh redraws every row, so the previously marked row hides its marker and
            // the tapped row shows it.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this dialog as the owner scopes the view model to the dialog fragment rather
        // than to its activity.
        viewModel = ViewModelProvider(this).get(BookViewModel::class.java)
    }

    fun showDialog() {
        show(fragmentManager, StringDecoder.decode(""))
    }

    override fun getDialogGravity(): Int {
        return Gravity.BOTTOM
    }
}
