/*
 * Shows a list of calendar reminders and lets the user add, turn on or turn off each one. initView
 * wires the back button, the add button and the RecyclerView to a lazily built RemindAdapter.
 * initData then observes the view model's reminds before calling initRemind and loadAllReminds, so
 * each loaded list reaches the adapter. Toggles in the adapter are forwarded to the view model's
 * openRemind or closeRemind.
 */
package com.xm.bk.user.ui.activity

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.setVisible
import com.xm.bk.user.databinding.ActivityCalendarRemindBinding
import com.xm.bk.user.ui.adapter.RemindAdapter
import com.xm.bk.user.vm.RemindViewModel
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter

class CalendarRemindActivity : BKBaseActivity<ActivityCalendarRemindBinding>() {

    private val viewModel by viewModels<RemindViewModel>()
    /**
     * Built on first use in initView. When a reminder is turned on, the view model's callback
     * result is passed back to the adapter through block.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        RemindAdapter { enable, event, block ->
            if (enable) {
                viewModel.openRemind(event) {
                    block(it)
                }
            } else {
                viewModel.closeRemind(event)
            }
        }
    }

    override fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.llAddRemind.setOnClickListener {
            AnalyticsReporter.instance.trackKeyValue(StringDecoder.decode(""), StringDecoder.decode(""))
            // no more than five reminders can be added
            if (adapter.getSize() == 5) {
                ToastUtils.showShort(StringDecoder.decode(""))
            } else {
                CalendarEditActivity.start(this, 1)
            }
        }
        binding.rlvRemind.layoutManager = LinearLayoutManager(this)
        binding.rlvRemind.adapter = adapter
        AnalyticsReporter.instance.trackSingleEvent(StringDecoder.decode(""))
    }

    override fun inflateBinding(inflater: LayoutInflater) = ActivityCalendarRemindBinding.inflate(inflater)

    override fun initData() {
        // Registered before loadAllReminds, so the first loaded list is delivered to the adapter.
        viewModel.reminds.observe(this) {
            adapter.setItems(it)
        }
        // The tips banner shows when the stored flag is true or has never been set, since the
        // default is true. Closing it only hides the view; this code writes no flag.
        if (SpUtils.getBoolean(StringDecoder.decode(""), true)) {
            binding.rlTips.setVisible()
            binding.ivClose.setOnClickListener {
                binding.rlTips.setGone()
            }
        } else {
            binding.rlTips.setGone()
        }
        viewModel.initRemind()
        viewModel.loadAllReminds()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, CalendarRemindActivity::class.java))
        }
    }
}
