/*
 * Shows bills recognised from an import, lets the user choose which to keep, and imports the
 * selection into a chosen book and asset. The ViewModel holds the bill list and selection, and the
 * adapter renders the rows. Each checkbox change or new result list re-derives the selection from
 * the adapter's items and refreshes the summary. Book and asset come from ViewModel defaults or
 * from pickers found through ARouter. Confirm starts the import and waits for the success LiveData
 * to close the loading dialog.
 */
package com.xm.bk.bill.ui.activity

import android.text.Html
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.databinding.ActivityIdentifyResultsBinding
import com.xm.bk.bill.ui.adapter.IdentifyResultsAdapter
import com.xm.bk.bill.ui.dialog.ImportCategoryDialog
import com.xm.bk.bill.ui.viewmodel.IdentifyResultsViewModel
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bk.common.ui.dialog.LoadingDialog
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.obraren.tool.base.ext.setOnClick
import unnamed.AnalyticsReporter
import unnamed.Constants
import unnamed.FileLoader

@Route(path = "/bill/identifyResults")
class IdentifyResultsActivity : BKBaseActivity<ActivityIdentifyResultsBinding>() {

    /**
     * Filled by ARouter under the key "importSource" and left at 0 if absent. It is passed to
     * analytics, asset creation and the category dialog.
     */
    @Autowired(name = "importSource")
    @JvmField
    var importSource = 0

    private val adapter: IdentifyResultsAdapter by lazy {IdentifyResultsAdapter()}

    private val viewModel: IdentifyResultsViewModel by viewModels()

    private var book: BookEntity? = null
    private var asset: AssetEntity? = null
    /**
     * A single dialog is built with the activity and reused for every import attempt.
     */
    private val loadingDialog = LoadingDialog(StringDecoder.decode(""))
    override fun initData() {
        // Each new result list replaces the adapter contents. The selection is then rebuilt from
        // the adapter items, so the count and select-all state follow the data.
        viewModel.getResults().observe(this) {
            adapter.setItems(it)
            viewModel.selectBills(adapter.getItems())
            updateSummary()
        }
        viewModel.loadResultByDay()
        viewModel.getImportSuccessLiveData().observe(this) {
            // Dismissing only while the dialog is attached and not already leaving avoids
            // dismissing a fragment that is not showing.
            if (loadingDialog.isAdded && !loadingDialog.isRemoving) {
                loadingDialog.dismiss()
            }
            // On success the screen closes, and on failure it stays open so the user can retry.
            if (it) {
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
        viewModel.loadNewCategoryList()
    }

    override fun initView() {
        // Select-all starts checked to match the initial state. Each tap flips it and pushes the
        // new value to every item through the ViewModel.
        binding.ivSelectAll.isSelected = true
        binding.ivSelectAll.setOnClick {
            binding.ivSelectAll.isSelected = !binding.ivSelectAll.isSelected
            viewModel.updateBills(binding.ivSelectAll.isSelected, adapter.getItems())
        }
        binding.ivBack.setOnClick { onBackPressed() }
        binding.tvCancel.setOnClick {
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource))
            )
            onBackPressed()
        }
        binding.tvConfirm.setOnClick {
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource))
            )
            // A book, an asset and at least one selected bill are required before importing
            if (book == null) {
                showToast(StringDecoder.decode(""))
                return@setOnClick
            }
            if (asset == null) {
                showToast(StringDecoder.decode(""))
                return@setOnClick
            }
            if (viewModel.selectedBills.isEmpty()) {
                showToast(StringDecoder.decode(""))
                return@setOnClick
            }
            // This second event fires only after all three checks pass, unlike the one at the
            // start of the click.
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource))
            )
            // If the bookId or assetId is null, 1L is passed in its place.
            loadingDialog.show(supportFragmentManager, "")
            viewModel.importBill(book?.bookId ?: 1L, asset?.assetId ?: 1L)
        }

        // The position and checked value are not used. The whole selection is recomputed from the
        // adapter on every change.
        adapter.setOnItemCheckedListener(object : IdentifyResultsAdapter.CheckListener {
            override fun onCheckChanged(position: Int, isChecked: Boolean) {
                viewModel.selectBills(adapter.getItems())
                updateSummary()
            }
        })

        initRecyclerView()
        initBook()
        initAsset()
        initCategory()
        observeLists()
    }

    private fun initRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    private fun updateSummary() {
        binding.tvBillCount.text = Html.fromHtml(
            StringDecoder.decode("") + viewModel.bills.size + StringDecoder.decode("") + viewModel.selectedBills.size + StringDecoder.decode("")
        )
        // Select-all is lit when every bill is selected. For example, 5 of 5 lights it and 4 of 5
        // clears it, and an empty list (0 of 0) also lights it.
        binding.ivSelectAll.isSelected = viewModel.selectedBills.size == viewModel.bills.size
    }

    private fun initAsset() {
        binding.llAccount.setOnClickListener {
            // The `as?` cast means that if no matching provider is returned, the tap does nothing.
            val service = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AssetPickerProvider
            service?.showSingleAssetPicker(this) { data ->
                if (data != null) {
                    asset = data
                    binding.tvAccount.text = data.name
                }
            }
        }
        // Both the picker and this observer write `asset`, so whichever arrives last is the one
        // imported.
        viewModel.getSelectedAsset().observe(this) {
            if (it != null) {
                asset = it
                binding.tvAccount.text = it.name
            }
        }
        // This call comes after the observer is registered, so the asset it produces updates the
        // label.
        viewModel.createAsset(importSource)
    }

    private fun initBook(){
        // The book may be null here, and then confirm is blocked until a book is picked.
        viewModel.getBook().observe(this) {
            book = it
            binding.tvAccountBook.text = it?.name
        }
        binding.llAccountBook.setOnClickListener {
            val service = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? ItemPickerProvider
            service?.showTransferPicker(supportFragmentManager, book?.bookId) { data ->
                if (data != null) {
                    // Categories are reloaded only when the picked book differs from the current
                    // one, and the comparison runs before `book` is overwritten.
                    if (data.bookId != book?.bookId) {
                        viewModel.loadNewCategoryList(data.bookId!!)
                    }
                    binding.tvAccountBook.text = data.name
                    book = data
                }
            }
        }
        viewModel.queryBooks()
    }
    
    private fun initCategory() {
        binding.llNewCategory.setOnClickListener {
            // The dialog receives the same two lists the observers below refill. Its callback is
            // empty.
            ImportCategoryDialog(importSource, selectedCategories, selectedAccounts) {}.show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    /**
     * Names of new categories from the ViewModel, counted together with `selectedAccounts` in the
     * label.
     */
    private val selectedCategories = ArrayList<String>()

    private val selectedAccounts = ArrayList<String>()
    
    private fun observeLists() {
        // The label is set once with the current (initially empty) counts, then rewritten by each
        // observer.
        binding.tvNewCategory.text = StringDecoder.decode("") + (selectedCategories.size + selectedAccounts.size) + ""
        viewModel.getNewCategoryNamesLiveData().observe(this) {
            selectedCategories.clear()
            selectedCategories.addAll(it)
            binding.tvNewCategory.text = StringDecoder.decode("") + (selectedCategories.size + selectedAccounts.size) + ""
        }
        viewModel.getNewSubCategoryNamesLiveData().observe(this) {
            selectedAccounts.clear()
            // Null sub-category names are dropped, so they don't add to the count. For example,
            // [a, null, b] counts as 2.
            selectedAccounts.addAll(it.filterNotNull())
            binding.tvNewCategory.text = StringDecoder.decode("") + (selectedCategories.size + selectedAccounts.size) + ""
            // The event sends the combined new-name count along with the size of FileLoader.items.
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource)),
                values = listOf(selectedCategories.size + selectedAccounts.size, FileLoader.items.size)
            )
        }
    }
    
    override fun inflateBinding(inflater: LayoutInflater): ActivityIdentifyResultsBinding {
        return ActivityIdentifyResultsBinding.inflate(inflater)
    }
}
