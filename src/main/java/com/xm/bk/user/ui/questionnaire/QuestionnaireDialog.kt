/*
 * Shows a questionnaire dialog that loads a list of questions from the network, lets the user tick
 * any number of them, and reports the choices through AnalyticsReporter. The companion decides
 * whether to show it from a stored long value. initRV builds the adapter over the shared items
 * list, and initData's success callback refills that list. Every way of closing the dialog
 * (confirm, "next time", load failure) runs onConfirm, but only confirm writes confirmedKey.
 */
package com.xm.bk.user.ui.questionnaire

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.xm.bk.user.R
import com.xm.bk.user.databinding.DialogQuestionnaireBinding
import com.obraren.tool.network.HttpClients
import com.obraren.tool.network.HttpUrls
import com.obraren.tool.network.response.IResponse
import com.obraren.tool.utils.SpUtils
import unnamed.AnalyticsReporter
import unnamed.ResultSupplier

/**
 * 功能说明：问卷弹框
 */
class QuestionnaireDialog(val onConfirm: ResultSupplier<Unit>? = null) : BaseFragmentDialog<DialogQuestionnaireBinding>() {

    companion object {
        private val TAG = StringDecoder.decode("")
        private val confirmedKey = StringDecoder.decode("")
        private val shownTimeKey = StringDecoder.decode("")

        /**
         * True only while the stored long is still its default of 0.
         */
        fun shouldShow() = SpUtils.getLong(StringDecoder.decode(""), 0) == 0L

        /**
         * Uses the same check as shouldShow. It returns true when the dialog was shown and false
         * when it was skipped, so the caller can run its own follow-up.
         */
        fun showIfNeeded(manager: FragmentManager, onShow: ResultSupplier<Unit>): Boolean {
            if (SpUtils.getLong(StringDecoder.decode(""), 0) == 0L) {
                QuestionnaireDialog(onShow).show(manager, StringDecoder.decode(""))
                return true
            }
            return false
        }
    }

    /**
     * Each bean's isChecked holds the selection state, and the confirm handler reads it from this
     * list.
     */
    private val items = mutableListOf<RespQuestionBean.Bean>()
    /**
     * Set in initRV, so the network success callback must not run before initRV or the lateinit
     * access throws.
     */
    private lateinit var adapter: BaseQuickAdapter<RespQuestionBean.Bean, BaseViewHolder>

    override fun inflateBinding(inflater: LayoutInflater,container: ViewGroup?) =
        DialogQuestionnaireBinding.inflate(inflater,container,false)

    override fun initData() {
        HttpClients.get(HttpUrls.questionUrl(StringDecoder.decode("")))
            .request(object : IResponse<RespQuestionBean> {
                override fun onSuccess(bean: RespQuestionBean?) {
                    // A null context means the fragment is detached, so the reply is dropped
                    // rather than touching views.
                    if (bean != null && context != null) {
                        items.clear()
                        items.addAll(bean.list)
                        adapter.notifyDataSetChanged()
                    }
                }

                override fun onFailure(status: String?, message: String?) {
                    AnalyticsReporter.reportEvent(
                        eventName = StringDecoder.decode(""),
                        loadResult = StringDecoder.decode("")
                    )
                    // A failed load closes the dialog and still calls onConfirm, so the caller's
                    // flow continues without the questionnaire.
                    dismissAllowingStateLoss()
                    onConfirm?.invoke()
                }
            })
    }

    override fun initView(savedInstanceState: Bundle?) {
        AnalyticsReporter.reportEvent(
            eventName = StringDecoder.decode(""),
            loadResult = StringDecoder.decode("")
        )
        val sp = SpannableStringBuilder(StringDecoder.decode(""))
        val color = Color.parseColor(StringDecoder.decode(""))
        // Colours characters 4 through 15 (end index 16 is exclusive), so the tip text must be at
        // least 16 characters long.
        sp.setSpan(ForegroundColorSpan(color), 4, 16, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        binding.tvTips.text = sp

        // 保存弹框弹出时间
        SpUtils.putLong(shownTimeKey, System.currentTimeMillis())

        binding.tvConfirm.setOnClickListener {
            // With no boxes ticked, a toast is shown and the dialog stays open.
            val selected = items.filter { it.isChecked }
            if (selected.isEmpty()) {
                showToast(StringDecoder.decode(""))
                return@setOnClickListener
            }
            // Sends one analytics event per selected question, each carrying a single-element
            // questionName list.
            selected.forEach {
                AnalyticsReporter.reportEvent(
                    eventName = StringDecoder.decode(""),
                    loadResult = StringDecoder.decode(""),
                    questionName = listOf(it.name)
                )
            }
            showToast(StringDecoder.decode(""))
            dismiss()
            onConfirm?.invoke()
            // Written after dismiss and the callback have run. "Next time" never sets it.
            SpUtils.putBoolean(confirmedKey, true)
        }
        binding.tvNextTime.setOnClickListener {
            AnalyticsReporter.reportEvent(
                eventName = StringDecoder.decode(""),
                loadResult = StringDecoder.decode("")
            )
            dismissAllowingStateLoss()
            onConfirm?.invoke()
        }

        initRV()
    }

    /**
     * Width follows the content instead of a fixed or full-screen size.
     */
    override fun getDialogWidth() = ViewGroup.LayoutParams.WRAP_CONTENT

    private fun initRV() {
        adapter = object : BaseQuickAdapter<RespQuestionBean.Bean, BaseViewHolder>(R.layout.item_questionnaire,items) {
            override fun convert(holder: BaseViewHolder, item: RespQuestionBean.Bean) {
                holder.setText(R.id.feature, item.name)
                holder.setText(R.id.desc, item.introduction)
                // Binding from item.isChecked keeps recycled rows from showing a stale tick.
                holder.getView<CheckBox>(R.id.checkbox).isChecked = item.isChecked
            }
        }
        binding.rvList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.rvList.adapter = adapter
        // Each tap flips the bean's flag: tapping an unchecked row twice leaves it unchecked
        // again. The full refresh then redraws the checkbox from the model.
        adapter.setOnItemClickListener { _, _, position ->
            items[position].isChecked = !items[position].isChecked
            adapter.notifyDataSetChanged()
        }
    }
}
