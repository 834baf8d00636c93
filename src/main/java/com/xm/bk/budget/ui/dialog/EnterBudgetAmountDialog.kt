/*
 * Shows a centered dialog for typing a budget amount that taps outside cannot cancel, and hands
 * the value to the activity-scoped AddBudgetViewModel. open() stores the budget name and category
 * on the view model, prefills a trimmed amount, then shows the dialog. onCreate wires the buttons
 * and subscribes to saveSuccess, so the result toast and the dismissal come from that LiveData
 * rather than from onClick.
 */
package com.xm.bk.budget.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavafen.template.StringDecoder
import com.tools.base.utils.ext.showToast
import com.xm.bk.budget.R
import com.xm.bk.budget.databinding.DialogEnterBudgetAmountLayoutBinding
import com.xm.bk.budget.ui.viewmodel.AddBudgetViewModel
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import java.math.BigDecimal
import java.util.Date
import unnamed.DateUtils2

class EnterBudgetAmountDialog(activityContext: AppCompatActivity) : Dialog(activityContext, R.style.BKDialog),
    View.OnClickListener {

    private val binding: DialogEnterBudgetAmountLayoutBinding
    private val activity:AppCompatActivity

    init {
        this.activity=activityContext
        val layoutInflater =
            activityContext.getSystemService(StringDecoder.decode("")) as LayoutInflater
        binding = DialogEnterBudgetAmountLayoutBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        // 设置点击外围不可取消
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    private fun getViewModel(): AddBudgetViewModel {
        // A ViewModelProvider keyed on the activity returns the same instance on each call, so
        // fields set in open() are still there when saveBudget runs.
        return ViewModelProvider(activity).get(AddBudgetViewModel::class.java)
    }


    private fun observeViewModel() {
        // The activity is the lifecycle owner, so this observer follows the activity's lifecycle,
        // not the dialog's.
        getViewModel().saveSuccess.observe(activity, Observer<Boolean> { isSuccess ->
            showToast(StringDecoder.decode(if (isSuccess) "" else ""))
            dismiss()
        })
    }

    private fun setClickListeners() {
        binding.cancel.setOnClickListener(this)
        binding.save.setOnClickListener(this)
    }

    fun open(budgetAmount: String,category: CategoryEntity?,date: Date) {
        getViewModel().mainBudgetName = DateUtils2.formatDate(date, StringDecoder.decode(""))
        getViewModel().selectCategoryEntity = category
        binding.title.setText(if(category==null) StringDecoder.decode("") else category.name+StringDecoder.decode("") )

        // Trailing characters are stripped from the passed amount: three when it ends with the
        // first suffix, then two when what remains ends with the second. A value equal to the
        // third string is cleared.
        var temp=budgetAmount
        if(temp.endsWith(StringDecoder.decode(""))){
            temp=temp.substring(0,temp.length-3)
        }
        if(temp.endsWith(StringDecoder.decode(""))){
            temp=temp.substring(0,temp.length-2)
        }
        if(temp== StringDecoder.decode(""))  temp=""
        binding.input.setText(temp)
        show()
    }



    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val window = getWindow()
        if (window != null) {
            val params = window.getAttributes()
            // The width is 77% of the screen, e.g. 1080 px gives 1080 / 10 * 7.7 = 831.6,
            // truncated to 831. A height of -2 is WRAP_CONTENT.
            params.width = (ScreenUtils.getScreenWidth() / 10f * 7.7).toInt()
            params.height = -2
            params.gravity = Gravity.CENTER
            window.setAttributes(params)
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Every path, including the early returns, reports the click to SensorsDataAutoTrackHelper
        // exactly once.
        val id = v?.id
        if (id == R.id.tv_cancel) {
            KeyboardUtils.hideSoftInput(binding.input)
            dismiss()
        } else if (id == R.id.tv_save) {
            if (TextUtils.isEmpty(binding.input.getText())) {
                showToast(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            val input = binding.input.getText().toString().trim()
            // Unparseable text falls back to zero, so "abc", "0" and "-5" are all rejected, while
            // "0.01" passes.
            if ((input.toBigDecimalOrNull() ?: BigDecimal(0.0)).compareTo(BigDecimal(0.0)) <= 0) {
                showToast(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            KeyboardUtils.hideSoftInput(binding.input)
            // Passes the trimmed text, not the parsed number. The dialog stays open until the
            // saveSuccess observer dismisses it.
            getViewModel().saveBudget(binding.input.getText().toString().trim())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setClickListeners()
        observeViewModel()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Each time focus returns, the cursor moves to the end of the prefilled text and the
            // keyboard opens.
            binding.input.setSelection(binding.input.length())
            KeyboardUtils.showSoftInput(binding.input)
        }
    }
}
