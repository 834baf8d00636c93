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

    @Autowired(name = "importSource")
    @JvmField
    var importSource = 0

    private val adapter: IdentifyResultsAdapter by lazy {IdentifyResultsAdapter()}

    private val viewModel: IdentifyResultsViewModel by viewModels()

    private var book: BookEntity? = null
    private var asset: AssetEntity? = null
    private val loadingDialog = LoadingDialog(StringDecoder.decode(""))
    override fun initData() {
        viewModel.results.observe(this) {
            adapter.setItems(it)
            viewModel.selectBills(adapter.getItems())
            updateSummary()
        }
        viewModel.loadResultByDay()
        viewModel.getImportSuccessLiveData().observe(this) {
            if (loadingDialog.isAdded && !loadingDialog.isRemoving) {
                loadingDialog.dismiss()
            }
            if (it) {
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
        viewModel.loadBills()
    }

    override fun initView() {
        binding.selectAllButton.isSelected = true
        binding.selectAllButton.setOnClick {
            binding.selectAllButton.isSelected = !binding.selectAllButton.isSelected
            viewModel.updateBills(binding.selectAllButton.isSelected, adapter.getItems())
        }
        binding.backButton.setOnClick { onBackPressed() }
        binding.cancelButton.setOnClick {
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource))
            )
            onBackPressed()
        }
        binding.confirmButton.setOnClick {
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
            if (viewModel.getSelectedBills().isEmpty()) {
                showToast(StringDecoder.decode(""))
                return@setOnClick
            }
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource))
            )
            loadingDialog.show(supportFragmentManager, "")
            viewModel.importBill(book?.bookId ?: 1L, asset?.assetId ?: 1L)
        }

        adapter.setOnItemCheckedListener(object : IdentifyResultsAdapter.CheckListener {
            override fun onItemChecked(position: Int, isChecked: Boolean) {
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
        binding.billCountText.text = Html.fromHtml(
            StringDecoder.decode("") + viewModel.getBills().size + StringDecoder.decode("") + viewModel.getSelectedBills().size + StringDecoder.decode("")
        )
        binding.selectAllButton.isSelected = viewModel.getSelectedBills().size == viewModel.getBills().size
    }

    private fun initAsset() {
        binding.accountLayout.setOnClickListener {
            val service = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? AssetPickerProvider
            service?.showSingleAssetPicker(this) { data ->
                if (data != null) {
                    asset = data
                    binding.accountText.text = data.name
                }
            }
        }
        viewModel.selectedAsset.observe(this) {
            if (it != null) {
                asset = it
                binding.accountText.text = it.name
            }
        }
        viewModel.importSource(importSource)
    }

    private fun initBook(){
        viewModel.selectedBook.observe(this) {
            book = it
            binding.accountBookText.text = it.name
        }
        binding.accountBookLayout.setOnClickListener {
            val service = ARouter.getInstance().build(StringDecoder.decode("")).navigation() as? ItemPickerProvider
            service?.showTransferPicker(supportFragmentManager, book?.bookId) { data ->
                if (data != null) {
                    if (data.bookId != book?.bookId) {
                        viewModel.loadNewCategoryList(data.bookId!!)
                    }
                    binding.accountBookText.text = data.name
                    book = data
                }
            }
        }
        viewModel.loadBooks()
    }
    
    private fun initCategory() {
        binding.newCategoryLayout.setOnClickListener {
            ImportCategoryDialog(importSource, selectedCategories, selectedAccounts) {}.show(supportFragmentManager, StringDecoder.decode(""))
        }
    }

    private val selectedCategories = ArrayList<String>()

    private val selectedAccounts = ArrayList<String>()
    
    private fun observeLists() {
        binding.newCategoryText.text = StringDecoder.decode("") + (selectedCategories.size + selectedAccounts.size) + ""
        viewModel.newCategoryNamesLiveData.observe(this) {
            selectedCategories.clear()
            selectedCategories.addAll(it)
            binding.newCategoryText.text = StringDecoder.decode("") + (selectedCategories.size + selectedAccounts.size) + ""
        }
        viewModel.newSubCategoryNamesLiveData.observe(this) {
            selectedAccounts.clear()
            selectedAccounts.addAll(it)
            binding.newCategoryText.text = StringDecoder.decode("") + (selectedCategories.size + selectedAccounts.size) + ""
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                properties = listOf(Constants.describe(importSource)),
                values = listOf(selectedCategories.size + selectedAccounts.size, FileLoader.getItems().size)
            )
        }
    }
    
    override fun inflateBinding(inflater: LayoutInflater): ActivityIdentifyResultsBinding {
        return ActivityIdentifyResultsBinding.inflate(inflater)
    }
}
