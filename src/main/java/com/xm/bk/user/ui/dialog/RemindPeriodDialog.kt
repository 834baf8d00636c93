/*
 * Bottom-anchored dialog that lists reminder periods, letting the user pick one, or several after
 * choosing the item at position 3. The show helper stores a period string and an enabled flag as
 * arguments and attaches a listener. initView builds the adapter and the confirm handler; initData
 * then observes the view model's period list and loads data from those arguments, so it must run
 * after initView, because its observer writes to the lateinit adapter. On confirm, the listener
 * receives the adapter's multi-select flag and selected rules before the dialog closes.
 */
package com.xm.bk.user.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.quavafen.template.StringDecoder
import com.tools.base.ui.dialog.BaseFragmentDialog
import com.tools.base.utils.ext.showToast
import com.tools.base.utils.ext.withArguments
import com.xm.bk.user.databinding.DialogRemindPeriodBinding
import com.xm.bk.user.ui.adapter.RemindPeriodAdapter
import com.xm.bk.user.vm.PeriodDialogViewModel

class RemindPeriodDialog : BaseFragmentDialog<DialogRemindPeriodBinding>() {
    fun interface PeriodSelectListener {
        fun onPeriodSelected(multiSelect: Boolean, rule: String)
    }

    /**
     * viewModels() scopes this view model to the dialog fragment, so it survives configuration
     * changes.
     */
    private val viewModel: PeriodDialogViewModel by viewModels()
    private lateinit var adapter: RemindPeriodAdapter
    private var listener: PeriodSelectListener? = null
    /**
     * A missing or non-String argument yields an empty period. NONE skips synchronization, which
     * assumes main-thread access.
     */
    private val periodArg: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? String ?: ""
    }
    /**
     * A missing or non-Boolean argument yields false.
     */
    private val enabledArg: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.get(StringDecoder.decode("")) as? Boolean ?: false
    }

    override fun inflateBinding(
        inflater: LayoutInflater, parent: ViewGroup?
    ): DialogRemindPeriodBinding {
        return DialogRemindPeriodBinding.inflate(inflater)
    }

    override fun initData() {
        // Each emitted list replaces the adapter's items.
        viewModel.periods.observe(this, Observer {
            adapter.setItems(it)
        })
        viewModel.getPeriodData(enabledArg, periodArg)
    }

    override fun initView(savedInstanceState: Bundle?) {
        adapter = RemindPeriodAdapter { onPeriodSelected, onPeriodPosition ->
            // Position 3 while toggling is off turns toggling and multi-select on and loads that item's rule
            if (!adapter.isAllowToggle() && onPeriodPosition == 3) {
                adapter.setAllowToggle(true)
                adapter.setMultiSelect(true)
                viewModel.getCustomPeriodData(onPeriodSelected.rule)
            } else {
                // While toggling is still off, tapping any other position returns to single
                // selection before selecting it.
                if (!adapter.isAllowToggle()) {
                    adapter.setMultiSelect(false)
                }
                adapter.selectPosition(onPeriodPosition)
            }
        }
        // When the enabled argument is true, toggling starts on, so the position-3 branch is
        // skipped and taps go straight to selectPosition.
        adapter.setAllowToggle(enabledArg)
        binding.rlvPeriod.run {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@RemindPeriodDialog.adapter
        }
        binding.tvConfirm.setOnClickListener {
            // The empty-selection check applies only in multi-select mode. Single-select confirms
            // even if nothing is selected.
            if (adapter.isMultiSelect()) {
                val count = adapter.getItems().filter { it.isSelected() }
                if (count.isEmpty()) {
                    showToast(StringDecoder.decode(""))
                    return@setOnClickListener
                }
            }
            // With no listener set, the dialog still closes and the result is dropped.
            listener?.onPeriodSelected(adapter.isMultiSelect(), adapter.getSelectedRules())
            dismiss()
        }
    }

    fun setListener(listener: PeriodSelectListener) {
        this@RemindPeriodDialog.listener = listener
    }

    override fun isCancelableByUser(): Boolean {
        return true
    }

    override fun getDialogGravity(): Int = Gravity.BOTTOM

    companion object {
        fun show(
            manager: FragmentManager,
            enable: Boolean,
            period: String,
            listener: PeriodSelectListener
        ) {
            // Arguments are set before show, so the lazy properties can read them once initData
            // runs.
            RemindPeriodDialog().apply {
                withArguments(
                    StringDecoder.decode("") to period,
                    StringDecoder.decode("") to enable
                )
                setListener(listener)
            }.show(manager, StringDecoder.decode(""))
        }
    }
}
