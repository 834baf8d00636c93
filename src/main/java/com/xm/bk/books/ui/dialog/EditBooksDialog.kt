/*
 * A bottom-anchored, full-height dialog that creates or edits a book. showCreate or showEdit
 * stores the target book (null for create) and shows the dialog, and initView then prefills the
 * fields from it. Save checks the name, builds or updates the entity and passes it to the
 * activity-scoped BookViewModel. The result observed in initData reports analytics, toasts and
 * dismisses on success, or only toasts on failure. The chosen cover stays in coverPath until save.
 */
package com.xm.bk.books.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.xm.bk.books.databinding.BooksEditDialogBinding
import com.xm.bk.books.ui.viewmodel.BookViewModel
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.BookEntity
import unnamed.AnalyticsReporter
import unnamed.IconResolver

/**
 * 账本编辑弹窗（新增 / 修改通用）。
 *
 * <p>功能：输入账本名称与描述，选择封面；通过 [BookViewModel.addOrUpdate] 保存。
 * 根据 [book] 是否为空区分新增模式（[showCreate]）与编辑模式（[showEdit]）。</p>
 */
class EditBooksDialog(private val fragmentManager: FragmentManager) : BaseFragmentDialog<BooksEditDialogBinding>() {

    /**
     * Null means create mode. showEdit must set it before show so that initView reads the right
     * value.
     */
    private var book: BookEntity? = null
    private var coverPath: String = StringDecoder.decode("")

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): BooksEditDialogBinding {
        return BooksEditDialogBinding.inflate(inflater, container, false)
    }

    override fun getDialogGravity() = Gravity.BOTTOM

    override fun getDialogHeight() = android.view.WindowManager.LayoutParams.MATCH_PARENT

    /**
     * Scoped to the activity, so the dialog and its host share one ViewModel instance and result
     * stream.
     */
    private fun getViewModel(): BookViewModel = ViewModelProvider(requireActivity()).get(BookViewModel::class.java)

    override fun initData() {
        // The observer is tied to the dialog's lifecycle. Analytics reads book after the save, so
        // it reports the name and cover just submitted.
        getViewModel().getAddOrUpdateResult().observe(this) { result ->
            if (result) {
                AnalyticsReporter.reportSaveResult(
                    values = listOf(book?.name ?: "", book?.cover ?: "")
                )
                showToast(StringDecoder.decode(""))
                dismiss()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
    }

    fun showCreate(){
        showEdit(null)
    }

    fun showEdit(data:BookEntity?){
        this.book = data
        show(fragmentManager, StringDecoder.decode(""))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.cancelText.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            dismiss()
        }
        binding.saveText.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            val name = binding.nameEdit.text.toString().trim()
            val desc = binding.descEdit.text.toString().trim()
            if (name.isEmpty()) {
                showToast(StringDecoder.decode(""))
                return@setOnClickListener
            }
            // A missing book, or one whose localId is below 1 (null counts as 0), gets a fresh
            // entity that replaces the field. Otherwise the existing entity is changed in place.
            if (book == null || (book?.localId ?: 0) < 1) {
                book = BookEntity(
                    userId = AccountSession.getUserId(),
                    name = name,
                    desc = desc,
                    cover = coverPath,
                    ctime = System.currentTimeMillis(),
                )
            } else {
                book?.name = name
                book?.desc = desc
                book?.cover = coverPath
            }
            // Both branches above leave book non-null.
            getViewModel().addOrUpdateBook(book!!)
        }
        binding.coverImage.setOnClickListener {
            AnalyticsReporter.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            // The callback only updates coverPath and the preview. Nothing is saved until the save
            // button is pressed.
            BooksCoverDialog(fragmentManager,coverPath) { image ->
                coverPath = image
                binding.coverImage.setImageResource(IconResolver.getDrawableId(coverPath))
            }.showDialog()
        }
        // In edit mode coverPath starts from the book's cover, so saving without picking a new
        // cover keeps the old one.
        if (book != null) {
            coverPath = book?.cover ?: StringDecoder.decode("")
            binding.titleText.text = StringDecoder.decode("")
            binding.nameEdit.setText(book?.name ?: "")
            // Puts the cursor after the prefilled name.
            binding.nameEdit.setSelection(binding.nameEdit.text.length)
            binding.descEdit.setText(book?.desc ?: "")
            binding.coverImage.setImageResource(IconResolver.getDrawableId(book?.cover ?: StringDecoder.decode("")))
        }
    }

}
