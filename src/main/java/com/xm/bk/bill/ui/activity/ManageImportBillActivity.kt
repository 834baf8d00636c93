/*
 * Lists imported bill batches and lets the user open or delete each one. The view model's imports
 * LiveData feeds updateList, which replaces the adapter contents and toggles the empty layout. A
 * delete tap opens a confirm dialog. Its secondary action shows the loading dialog and asks the
 * view model to delete by id. The deleted LiveData then calls onLoadingChanged to toast and
 * dismiss.
 */
package com.xm.bk.bill.ui.activity

import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityManageImportBillBinding
import com.xm.bk.bill.ui.viewmodel.ManageBillViewModel
import com.xm.bk.common.ui.dialog.CommonConfirmDialog
import com.xm.bk.common.ui.dialog.LoadingDialog
import com.xm.bookkeeping.model.db.entity.ImportEntity
import com.obraren.tool.base.ext.onClick
import unnamed.AnalyticsReporter
import java.text.SimpleDateFormat
import java.util.Locale

@Route(path = "/bill/manageImport")
class ManageImportBillActivity : BKBaseActivity<ActivityManageImportBillBinding>() {
    /**
     * Scoped to this activity's viewModelStore with the default factory, so the model is created
     * on first access of viewModel and kept across configuration changes.
     */
    private val viewModelLazy =
        ViewModelLazy(ManageBillViewModel::class, { viewModelStore }, {
            defaultViewModelProviderFactory
        })
    private val viewModel: ManageBillViewModel
        get() = viewModelLazy.value
    private lateinit var adapter: BaseQuickAdapter<ImportEntity, BaseViewHolder>
    /**
     * One formatter shared by every row for the import time, with its pattern taken from
     * StringDecoder.
     */
    private val dateFormat = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault())

    /**
     * A single dialog instance is reused for every delete, which is why dismissal is guarded.
     */
    private val loadingDialog = LoadingDialog(StringDecoder.decode(""),true)
    override fun initData() {
        // Observed with this activity as lifecycle owner, so each emitted list reaches updateList
        // only while the activity is started.
        viewModel.getImports().observe(this, Observer {
            updateList(it)
        })
        viewModel.queryList()

        viewModel.getDeleted().observe(this, Observer {
            onLoadingChanged(it)
        })
    }

    private fun updateList(list: List<ImportEntity>) {
        // Needs the adapter assigned in initView; a list arriving before that would throw on the
        // lateinit access.
        adapter.setList(list)
        if (list.isEmpty()) {
            binding.emptyLayout.container.visibility = View.VISIBLE
        } else {
            binding.emptyLayout.container.visibility = View.GONE
        }
    }

    // A delete finished: show a toast and hide the loading dialog
    private fun onLoadingChanged(loading: Boolean) {
        showToast(StringDecoder.decode(""))
        // Skips dismiss when the dialog is not attached or is already leaving, such as when a
        // deleted event arrives with no pending delete.
        if (loadingDialog.isAdded && !loadingDialog.isRemoving) {
            loadingDialog.dismiss()
        }
    }

    override fun initView() {
        binding.backIcon.onClick {
            onBackPressed()
        }
        adapter = object : BaseQuickAdapter<ImportEntity, BaseViewHolder>(R.layout.item_manage_import_bill) {
            override fun convert(holder: BaseViewHolder, entity: ImportEntity) {
                holder.setText(R.id.tv_title, entity.filename)
                holder.setText(R.id.tv_time, dateFormat.format(entity.importTime))
                // The count is shown followed by a decoded suffix.
                holder.setText(R.id.tv_bill_count, "${entity.count}${StringDecoder.decode("")}")
                holder.getView<View>(R.id.iv_delete).onClick {
                    val dlg = CommonConfirmDialog()
                    dlg.setTitle(StringDecoder.decode(""))
                    dlg.setPrimaryAction(StringDecoder.decode("")) {

                    }
                    // The deleting action shows the loading dialog before calling deleteImport, so
                    // the later deleted event has a dialog to dismiss.
                    dlg.setSecondaryAction(StringDecoder.decode("")) {
                        loadingDialog.show(supportFragmentManager, StringDecoder.decode(""))
                        viewModel.deleteImport(entity.id)
                    }
                    dlg.show(supportFragmentManager, StringDecoder.decode(""))
                    AnalyticsReporter.track(action = StringDecoder.decode(""))
                }
                holder.itemView.onClick {
                    // Navigates with the whole row entity as a Serializable extra, so ImportEntity
                    // must be Serializable.
                    ARouter.getInstance().build(StringDecoder.decode("")).withSerializable(StringDecoder.decode(""), entity).navigation()
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        AnalyticsReporter.track(action = StringDecoder.decode(""))
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityManageImportBillBinding {
        return ActivityManageImportBillBinding.inflate(inflater)
    }
}
