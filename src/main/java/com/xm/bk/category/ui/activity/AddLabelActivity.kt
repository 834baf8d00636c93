/*
 * Screen for creating or editing a label, reached through an ARouter route that may inject an
 * existing LabelEntity and a label type. The user types a name and picks from a horizontal list of
 * preset color pairs; the pair at selectedPosition is read by the adapter's binding, changed by
 * its click listener and copied into the entity on save. Save and delete go through
 * LabelViewModel, whose boolean LiveData results are observed in initData and close the screen on
 * success. Both actions first check the AccountSession token and show a dialog instead when it is
 * empty.
 */
package com.xm.bk.category.ui.activity

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.BKRoundLayout
import com.tools.base.utils.ext.showToast
import com.xm.bk.category.R
import com.xm.bk.category.databinding.ActivityAddLabelBinding
import com.xm.bk.category.ui.viewmodel.LabelViewModel
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.LabelEntity
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DialogLauncher

@Route(path = "/category/labelAdd")
class AddLabelActivity : BKBaseActivity<ActivityAddLabelBinding>() {
    // 当前被编辑的标签实体
    @Autowired
    @JvmField
    var editingLabel: LabelEntity? = null

    // 标签类型
    @Autowired
    @JvmField
    var labelType: Int = BillCategoryType.defaultType.typeValue()
    private val viewModel by viewModels<LabelViewModel>()
    /**
     * Assigned only in setupColorList; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<Pair<String, String>, BaseViewHolder>
    /**
     * first is compared with and stored as LabelEntity.fontColor, second is stored as labelBg and
     * parsed for the swatch.
     */
    private val labelColors = mutableListOf<Pair<String, String>>()
    /**
     * Index into labelColors; stays 0, the first pair, when nothing else is chosen or matched.
     */
    private var selectedPosition: Int = 0
    override fun initData() {
        // 预设颜色值：前景色与背景色成对
        labelColors.clear()
        // Seven pairs are added; their order is the adapter position that selectedPosition refers
        // to.
        labelColors.add(Pair(StringDecoder.decode(""), StringDecoder.decode("")))
        labelColors.add(
            Pair(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        labelColors.add(
            Pair(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        labelColors.add(
            Pair(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        labelColors.add(
            Pair(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        labelColors.add(
            Pair(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        labelColors.add(
            Pair(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )

        // 若为编辑，选中已有颜色
        editingLabel?.let { label ->
            var idx = 0
            // Matches on the first element only and stops at the first hit, so if fontColor equals
            // the third pair's first value, idx ends at 2; with no match selectedPosition keeps
            // its previous value.
            for (item in labelColors) {
                if (item.first == label.fontColor) {
                    selectedPosition = idx
                    break
                }
                idx++
            }
        }
        adapter.notifyDataSetChanged()
        binding.rvColor.smoothScrollToPosition(selectedPosition)

        // On failure the screen stays open so the user can retry.
        viewModel.saveResult.observe(this) { success ->
            if (success) {
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
        viewModel.deleteResult.observe(this) { success ->
            if (success) {
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
    }

    override fun initView() {
        // 标题
        binding.rlTitle.back.setOnClickListener { onBackPressed() }
        // 标题文案与删除按钮显隐
        if (editingLabel == null) {
            binding.rlTitle.title.text = StringDecoder.decode("")
            binding.tvDelete.visibility = View.GONE
            // With the delete button gone, the save view is constrained to both parent edges.
            val lp = binding.backgroundView.layoutParams as ConstraintLayout.LayoutParams
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.backgroundView.layoutParams = lp
        } else {
            binding.tvDelete.visibility = View.VISIBLE
            binding.rlTitle.title.text = StringDecoder.decode("")
            binding.etLabel.setText(editingLabel?.name)
            // Puts the cursor after the prefilled name.
            binding.etLabel.setSelection(binding.etLabel.text.length)
        }
        // 文本
        if (labelType == BillCategoryType.defaultType.typeValue()) {
            // Only the default type gets this text; every other type value falls to the else
            // branch.
            binding.tvType.text = StringDecoder.decode("")
        } else {
            binding.tvType.text = StringDecoder.decode("")
        }
        // 颜色选择列表
        setupColorList()
        // 事件
        initListener()
    }

    private fun setupColorList() {
        adapter = object : BaseQuickAdapter<Pair<String, String>, BaseViewHolder>(
            R.layout.item_label_color,
            labelColors
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<String, String>) {
                val bg = holder.getView<BKRoundLayout>(R.id.bg)
                // Each second value must be a string Color.parseColor accepts, or it throws
                // IllegalArgumentException.
                bg.setBackgroundColor(Color.parseColor(item.second))
                // The check mark shows only on the row whose position equals selectedPosition.
                holder.setVisible(R.id.iv_select, holder.bindingAdapterPosition == selectedPosition)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            selectedPosition = position
            // A full refresh is needed so the previously selected row also rebinds and hides its
            // check mark.
            adapter.notifyDataSetChanged()
        }
        binding.rvColor.apply {
            layoutManager = LinearLayoutManager(this@AddLabelActivity, LinearLayoutManager.HORIZONTAL, false)
            // Qualified because inside apply a bare adapter would name the RecyclerView's own
            // property.
            adapter = this@AddLabelActivity.adapter
        }
    }

    private fun initListener() {
        // 保存
        binding.backgroundView.setOnClickListener {
            // Disabled until the delayed post below re-enables it after 1000 ms, whichever branch
            // runs, to absorb repeated taps.
            binding.backgroundView.isClickable = false
            AnalyticsReporter.reportEvent(
                pageName = StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
            )

            val accountSession = AccountSession
            // An empty token blocks the save and shows the dialog instead.
            if (accountSession.getToken().isEmpty()) {
                DialogLauncher.showDialog(supportFragmentManager)
                showToast(StringDecoder.decode(""))
            } else {
                val name = binding.etLabel.text.toString().trim()
                // The name is trimmed first, so a whitespace-only entry is rejected.
                if (name.isEmpty()) {
                    showToast(StringDecoder.decode(""))
                } else {
                    if (editingLabel == null) {
                        // The new entity is kept in editingLabel, so a second save on this screen
                        // mutates and resubmits that same object.
                        editingLabel =
                            LabelEntity(
                                localUserId = accountSession.getUserId(),
                                name = name,
                                labelType = labelType,  // 新标签使用传入的类型
                                fontColor = labelColors[selectedPosition].first,
                                labelBg = labelColors[selectedPosition].second,
                                ctime = System.currentTimeMillis()
                            )
                    } else {
                        editingLabel?.name = name
                        editingLabel?.fontColor = labelColors[selectedPosition].first
                        editingLabel?.labelBg = labelColors[selectedPosition].second
                        // An edited label takes the injected type, overwriting whatever it had.
                        editingLabel?.labelType = labelType
                    }
                    // Both branches above leave editingLabel non-null, so the assertion holds.
                    viewModel.addOrUpdate(editingLabel!!)
                }
            }
            binding.backgroundView.postDelayed({ binding.backgroundView.isClickable = true }, 1000)
        }
        // 删除
        binding.tvDelete.setOnClickListener {
            binding.tvDelete.isClickable = false
            AnalyticsReporter.reportEvent(
                pageName = StringDecoder.decode(""),
                actionType = StringDecoder.decode(""),
            )
            if (AccountSession.getToken().isEmpty()) {
                DialogLauncher.showDialog(supportFragmentManager)
                showToast(StringDecoder.decode(""))
            } else {
                // Nothing happens for an entity without a labelId.
                editingLabel?.labelId?.let {
                    viewModel.delete(editingLabel!!)
                }
            }
            binding.tvDelete.postDelayed({ binding.tvDelete.isClickable = true }, 1000)
        }
    }

    /**
     * Supplies the view binding that the base class uses as binding.
     */
    override fun inflateBinding(inflater: LayoutInflater): ActivityAddLabelBinding {
        return ActivityAddLabelBinding.inflate(inflater)
    }
}
