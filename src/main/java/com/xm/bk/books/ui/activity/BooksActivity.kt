/*
 * Shows the user's account books in a list and lets them create, edit, delete or switch the
 * current book. Calling queryBooks on the view model leads to a book list arriving through the
 * getBooks observer, which refills the shared items list that the adapter renders. The adapter is
 * lateinit and used by that observer, so initRV must run before any book data arrives. Row taps,
 * the more-menu dialogs and the add button all act on the same items list.
 */
package com.xm.bk.books.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.books.R
import com.xm.bk.books.databinding.ActivityBooksBinding
import com.xm.bk.books.ui.dialog.BookDeleteConfirmDialog
import com.xm.bk.books.ui.dialog.BooksMoreDialog
import com.xm.bk.books.ui.dialog.EditBooksDialog
import com.xm.bk.books.ui.viewmodel.BookViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.core.bus.EventBus
import unnamed.AnalyticsReporter
import unnamed.DialogLauncher
import unnamed.IconResolver

@Route(path = "/books/booksActivity")
class BooksActivity : BKBaseActivity<ActivityBooksBinding>() {

    private val viewModel: BookViewModel by viewModels()
    private lateinit var adapter: BaseQuickAdapter<BookEntity, BaseViewHolder>
    /**
     * Backing list handed to the adapter by reference, so the adapter renders whatever this list
     * holds.
     */
    private val items = mutableListOf<BookEntity>()

    override fun initData() {
        viewModel.getBooks().observe(this, Observer {
            // Clearing and refilling keeps the same list instance the adapter holds; assigning a
            // new list would leave the adapter showing stale rows.
            items.clear()
            items.addAll(it)
            adapter.notifyDataSetChanged()
        })
        viewModel.getDeleteResult().observe(this, Observer {
            showToast(StringDecoder.decode(""))
        })
        // Starts the load. Results come back only through the getBooks observer above.
        viewModel.queryBooks()
    }

    override fun initView() {
        AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
        binding.titleBinding.run {
            title.text = StringDecoder.decode("")
            back.setOnClickListener {
                finish()
            }
        }
        initRV()
        binding.addBooksLayout.setOnClickListener {
            AnalyticsReporter.trackKeyValue(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            // An empty token blocks creation. Instead it shows a toast, records a referrer, opens
            // a dialog and returns.
            if (AccountSession.getToken().isEmpty()) {
                showToast(StringDecoder.decode(""))
                AnalyticsReporter.setReferrer(StringDecoder.decode(""))
                DialogLauncher.showDialog(
                    supportFragmentManager
                )
                return@setOnClickListener
            }
            val featureKey = AppConfigBean.bookType
            // books other than id 1
            val subList = items.filter { it.bookId != 1L }
            // The count passed in excludes book id 1. For example, three books including id 1 give
            // a count of 2. A true result shows a toast and launches a scene, while false opens
            // the create dialog.
            if (MemberManager.canUseFeature(featureKey, subList.size)) {
                showToast(StringDecoder.decode(""))
                SceneNavigator.launchSceneSimple(
                    this,
                    1,
                    AppConfigBean.bookType
                )
            } else {
                EditBooksDialog(supportFragmentManager).showCreate()
            }
        }
    }

    private fun initRV() {
        adapter = object : BaseQuickAdapter<BookEntity, BaseViewHolder>(
            R.layout.books_item,
            items
        ) {
            // Runs for each bound row. Rows are recycled, so each visibility toggle below sets
            // both states explicitly.
            override fun convert(holder: BaseViewHolder, item: BookEntity) {
                holder.setText(R.id.tv_name, item.name)
                // An empty description hides the description view entirely rather than leaving a
                // blank line.
                if (item.desc.isEmpty()) {
                    holder.setGone(R.id.tv_desc, true)
                } else {
                    holder.setText(R.id.tv_desc, item.desc)
                    holder.setVisible(R.id.tv_desc, true)
                }
                // Both tag views are shown only on the row whose bookId equals
                // AccountSession.getSyncTime(), and hidden on every other row.
                if (item.bookId != AccountSession.getSyncTime()) {
                    holder.setGone(R.id.tv_current_tag, true)
                    holder.setGone(R.id.iv_tag, true)

                } else {
                    holder.setVisible(R.id.tv_current_tag, true)
                    holder.setVisible(R.id.iv_tag, true)
                }
                holder.setImageResource(
                    R.id.iv_icon,
                    IconResolver.getDrawableId(item.cover)
                )
                // Set again on every bind, replacing the listener a recycled view held for a
                // previous item.
                holder.getView<View>(R.id.iv_more).setOnClickListener {
                    AnalyticsReporter.trackKeyValue(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                    )
                    // Inside the adapter, a plain this refers to the adapter, so the enclosing
                    // activity is captured here for the dialogs' fragment manager.
                    val activity = this@BooksActivity
                    BooksMoreDialog(supportFragmentManager) {
                        // 1: edit, 2: delete
                        when (it) {
                            1 -> {
                                AnalyticsReporter.trackKeyValue(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                                EditBooksDialog(activity.supportFragmentManager).showEdit(
                                    item
                                )
                            }
                            2 -> {
                                AnalyticsReporter.trackKeyValue(
                                    StringDecoder.decode(""),
                                    StringDecoder.decode("")
                                )
                                // Books flagged as default cannot be deleted; only a toast is
                                // shown.
                                if (item.isDefault)
                                    showToast(StringDecoder.decode(""))
                                else {
                                    // Deletion runs only from the confirm callback. Its outcome
                                    // reaches the getDeleteResult observer, which shows a toast.
                                    BookDeleteConfirmDialog(activity.supportFragmentManager) {
                                        viewModel.deleteBook(
                                            item
                                        )
                                    }
                                        .showWithMessage(item.name)
                                }
                            }
                        }
                    }.showDialog()
                }
            }
        }
        binding.booksList.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        binding.booksList.adapter = adapter
        // A tap saves the row as the current book, then redraws every row so the tag moves to it,
        // and posts an event carrying 1.
        adapter.setOnItemClickListener { _, _, position ->
            viewModel.saveCurrentBook(items[position])
            adapter.notifyDataSetChanged()
            EventBus.post(StringDecoder.decode(""), 1)
        }
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityBooksBinding.inflate(inflater)

    override fun onBackPressed() {
        super.onBackPressed()
        // Tracked after super.onBackPressed, so the event is sent while the activity is already
        // finishing.
        AnalyticsReporter.trackKeyValue(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

}
