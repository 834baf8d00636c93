/*
 * Shows the bills of one billing period, taken from the injected periodDetail bean. initData puts
 * a fresh BillInnerFragment into the container, then passes each list the view model emits to that
 * fragment and starts the query by period id. The title's end text opens another routed screen
 * with the same bean for a result, and onActivityResult closes this screen when that result
 * carries a true flag.
 */
package com.xm.bk.bill.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.setVisible
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.ActivityPeriodBillDetailBinding
import com.xm.bk.bill.ui.fragment.BillInnerFragment
import com.xm.bk.bill.ui.viewmodel.PeriodBillViewModel
import com.xm.bk.model.db.bean.PeriodDetailBean
import unnamed.BillCategoryType

/**
 * 描述: 账单周期详情
 */
@Route(path = "/bill/periodDetail")
class PeriodBillDetailActivity : BKBaseActivity<ActivityPeriodBillDetailBinding>() {

    /**
     * 页面参数 - 周期账单信息bean
     */
    @Autowired
    @JvmField
    var periodDetail: PeriodDetailBean? = null

    /**
     * 账单fragment实例
     */
    var billFragment: BillInnerFragment? = null
        /**
         * Only this activity assigns the fragment; other code can read it but not replace it.
         */
        private set

    /**
     * 账单fragment tag
     */
    private val fragmentTag = StringDecoder.decode("")
    /**
     * Scoped to this activity, so it lives across configuration changes.
     */
    private val viewModel: PeriodBillViewModel by viewModels()

    /**
     * startActivityForResult requestCode
     */
    private val requestCode = 1022

    override fun initView() {
        binding.commonTitle.title.text = StringDecoder.decode("")
        binding.commonTitle.back.setOnClickListener { onBackPressed() }
        binding.commonTitle.endText.text = StringDecoder.decode("")
        binding.commonTitle.endText.setVisible()
        // Launching with requestCode sends the result back to onActivityResult below.
        binding.commonTitle.endText.setOnClickListener {
            ARouter.getInstance()
                .build(StringDecoder.decode(""))
                .withSerializable(StringDecoder.decode(""), periodDetail)
                .navigation(this, requestCode)
        }
    }

    override fun initData() {
        // After recreation the fragment manager can restore the old fragment, so it is removed
        // first to keep a single fragment in the container.
        var oldFragment = supportFragmentManager.findFragmentByTag(fragmentTag)

        if (oldFragment != null) {
            //先移除旧的Framgent
            supportFragmentManager.beginTransaction().remove(oldFragment).commitNowAllowingStateLoss()
        }

        // 1.在回调的时候不一定能够add, 调用这个方法,保证fragment 同步加入进来
        billFragment = BillInnerFragment.newInstance(BillCategoryType.PERIOD.type())
        // commitNow adds the fragment at once, so billFragment is attached before the observer
        // delivers any list.
        supportFragmentManager.beginTransaction()
            .add(R.id.container, billFragment!!, fragmentTag)
            .commitNowAllowingStateLoss()

        viewModel.getAllBillList().observe(this) {
            billFragment?.setItems(it)
        }

        // Throws if the screen was opened without periodDetail; the observer is registered first
        // so the result is not missed.
        viewModel.queryBillListByPeriodId(periodDetail!!.id)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityPeriodBillDetailBinding =
        ActivityPeriodBillDetailBinding.inflate(inflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // A missing extra or a false value leaves the screen open.
            if (data?.hasExtra(StringDecoder.decode("")) == true) {
                if (data.getBooleanExtra(StringDecoder.decode(""), false)) {
                    finish()
                }
            }
        }
    }
}
