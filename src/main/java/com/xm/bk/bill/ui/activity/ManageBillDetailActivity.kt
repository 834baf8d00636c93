/*
 * Lists the bills that came from one import, given by an injected import entity. initData replaces
 * any earlier list fragment with a fresh one and forwards the view model's summaries into it. It
 * then fills the header from the entity and queries by the entity's id. initView only wires the
 * back icon and logs a page event.
 */
package com.xm.bk.bill.ui.activity

import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityManageBillDetailBinding
import com.xm.bk.bill.ui.fragment.BillInnerFragment
import com.xm.bk.bill.ui.viewmodel.ManageBillViewModel
import com.xm.bookkeeping.model.db.entity.ImportEntity
import com.obraren.tool.base.ext.onClick
import java.text.SimpleDateFormat
import java.util.Locale
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType

@Route(path = "/bill/importDetail")
class ManageBillDetailActivity : BKBaseActivity<ActivityManageBillDetailBinding>() {

    @Autowired(name = "importEntity")
    @JvmField
    var importEntity: ImportEntity? = null


    /**
     * Created in initData; the summaries observer pushes each new list into it.
     */
    private var innerFragment: BillInnerFragment? = null

    private val fragmentTag = StringDecoder.decode("")

    private val viewModel by viewModels<ManageBillViewModel>()

    override fun initData() {
        // A fragment under the same tag can be restored after recreation; removing it first keeps
        // a single list in the container.
        supportFragmentManager.findFragmentByTag(fragmentTag)?.apply {
            supportFragmentManager.beginTransaction().remove(this).commitNowAllowingStateLoss()
        }
        // Import category type, with a layout resource shown when the list is empty.
        innerFragment = BillInnerFragment.newInstance(BillCategoryType.importType(), R.layout.bill_layout_empty)
        supportFragmentManager.beginTransaction()
            .add(binding.fragmentContainer.id, innerFragment!!, fragmentTag).commitNowAllowingStateLoss()

        viewModel.getSummaries().observe(this) {
            innerFragment?.setItems(it)
        }

        // If importEntity is null, the header stays blank and no query runs.
        importEntity?.apply {
            binding.dateText.text = SimpleDateFormat(StringDecoder.decode(""), Locale.getDefault()).format(this.importTime)
            binding.titleText.text = this.filename
            viewModel.queryByBillId(this.id)
        }
    }

    override fun initView() {
        binding.backIcon.onClick {
            // Routed through onBackPressed so the icon acts the same as system back.
            onBackPressed()
        }
        AnalyticsReporter.instance.trackPageEvent(null, StringDecoder.decode(""), null, null)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityManageBillDetailBinding {
        return ActivityManageBillDetailBinding.inflate(inflater)
    }
}
