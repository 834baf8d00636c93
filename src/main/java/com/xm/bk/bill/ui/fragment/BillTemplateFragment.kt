/*
 * Shows the user's bill templates in a draggable list and turns a tap on a template into a bill,
 * either saved at once or opened in an editor. initView wires the add button and calls initRV,
 * which builds an adapter over the shared templates list. initData observes TemplateViewModel,
 * whose emissions refill that list and refresh the adapter, and BillViewModel, whose save result
 * becomes a toast. onTemplatesLoaded uses the lateinit adapter, so initRV must run before the
 * first template emission arrives.
 */
package com.xm.bk.bill.ui.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.widgets.BKRoundLayout
import com.tools.base.utils.ext.decimalFormat
import com.tools.base.utils.ext.showToast
import com.xm.bk.bill.R
import com.xm.bk.bill.databinding.FragmentBillTemplateBinding
import com.xm.bk.bill.ui.viewmodel.BillViewModel
import com.xm.bk.bill.ui.viewmodel.TemplateViewModel
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.ui.widgets.CategoryView
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.bean.TemplateDetailBean
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bk.model.net.bean.AppConfigBean
import com.obraren.tool.base.fragment.AbstractFragment
import com.obraren.tool.core.bus.MessageBus
import java.math.BigDecimal
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.CategoryTextHelper
import unnamed.DensityUtils3
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.chad.library.adapter.base.module.DraggableModule

class BillTemplateFragment :
    AbstractFragment<FragmentBillTemplateBinding>() {

    /**
     * Both view models are scoped to this fragment through viewModels(), so they live as long as
     * the fragment does.
     */
    private val templateViewModel: TemplateViewModel by viewModels()
    private val billViewModel: BillViewModel by viewModels()
    /**
     * Assigned only in initRV; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseQuickAdapter<TemplateDetailBean, BaseViewHolder>
    /**
     * The adapter holds this same list instance, so reordering by drag and refilling in
     * onTemplatesLoaded both act directly on what the list shows.
     */
    private val templates = mutableListOf<TemplateDetailBean>()

    companion object {
        @JvmStatic
        fun newInstance(): BillTemplateFragment {
            return BillTemplateFragment()
        }
    }

    private fun initRV() {
        // The adapter also implements DraggableModule, which is what makes draggableModule
        // available further down.
        adapter = object : BaseQuickAdapter<TemplateDetailBean, BaseViewHolder>(
            R.layout.item_bill_template, templates
        ), DraggableModule {
            override fun convert(holder: BaseViewHolder, bean: TemplateDetailBean) {
                // The income check picks the decoded prefix that goes before the amount text.
                val isIncome =
                    bean.categoryType == BillCategoryType.incomeType()
                val symbol = StringDecoder.decode(if (isIncome) "" else "")
                CategoryTextHelper.bindCategory(
                    bean.categoryName, bean.categoryParentName,
                    bean.categoryIcon, bean.categoryParentIcon,
                    bean.categoryIconBg, bean.categoryParentIconBg,
                    holder.getView<CategoryView>(R.id.iv_icon),
                    holder.getView<TextView>(R.id.tv_category)
                )
                // Rows with no data are hidden: an empty desc, a null assetName or a null amount
                // each gone, so a null amount leaves tv_amount hidden even though its text is just
                // the symbol.
                holder.setText(R.id.tv_desc, bean.desc)
                    .setText(R.id.tv_assets_name, bean.assetName ?: "")
                    .setText(
                        R.id.tv_amount,
                        symbol + (if (bean.amount != null) decimalFormat.format(bean.amount) else "")
                    )
                    .setGone(R.id.tv_desc, bean.desc.isEmpty())
                    .setGone(R.id.tv_assets_name, bean.assetName == null)
                    .setGone(R.id.tv_amount, bean.amount == null)
                //勾选状态
                holder.getView<ImageView>(R.id.iv_auto).isEnabled = bean.auto
                // The auto caption follows bean.auto, like the enabled state of iv_auto set just
                // above.
                holder.setText(
                    R.id.tv_auto_text,
                    StringDecoder.decode(if (bean.auto) "" else "")
                )
                // The listener is set again on every bind, so it always captures the bean now
                // bound to this recycled holder.
                holder.getView<View>(R.id.iv_edit).setOnClickListener {
                    AnalyticsReporter.reportClick(StringDecoder.decode(""), StringDecoder.decode(""))
                    ARouter.getInstance().build(StringDecoder.decode(""))
                        .withSerializable(StringDecoder.decode(""), bean)
                        .navigation()
                }
                // Both branches set the desc left margin because holders are recycled; a holder
                // that last showed a label would otherwise keep its 8dp margin when bound to an
                // unlabeled template.
                if (bean.labelName == null) {
                    holder.setGone(R.id.tv_label, true)
                    val layoutParams =
                        holder.getView<TextView>(R.id.tv_desc).layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = 0
                } else {
                    holder.setVisible(R.id.tv_label, true)
                    holder.getView<TextView>(R.id.tv_label).apply {
                        text = bean.labelName
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse, so the label colours must be in a form such as #RRGGBB.
                        setTextColor(Color.parseColor(bean.labelFontColor))
                    }.let {
                        holder.getView<BKRoundLayout>(R.id.label_round)
                            .setBackgroundColor(Color.parseColor(bean.labelBgColor))
                    }

                    val layoutParams =
                        holder.getView<TextView>(R.id.tv_desc).layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.leftMargin = DensityUtils3.dpToPx(8f)
                }
            }
        }
        binding.listRecyclerView.adapter = adapter
        binding.listRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        // The empty layout appears whenever templates has no items.
        adapter.setEmptyView(R.layout.layout_empty_bill_template)
        // Dragging moves rows within the list the adapter holds, which is templates itself.
        adapter.draggableModule.isDragEnabled = true
        adapter.draggableModule.setOnItemDragListener(object : OnItemDragListener {
            override fun onItemDragMoving(
                source: RecyclerView.ViewHolder?, sourcePos: Int,
                target: RecyclerView.ViewHolder?, targetPos: Int
            ) {
                // This runs on every move step with the whole current list, not only when the drag
                // ends.
                templateViewModel.sortTemplates(templates)
            }

            override fun onItemDragEnd(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }

            override fun onItemDragStart(viewHolder: RecyclerView.ViewHolder?, pos: Int) {
            }
        })
        // A tap has three outcomes: a scene launch when canUseFeature allows it, a toast when the
        // template belongs to another book, or else a bill saved or edited.
        adapter.setOnItemClickListener { _, _, pos ->
            MessageBus.post(StringDecoder.decode(""), 0)
            val memberViewModel = MemberManager
            val featureKey = AppConfigBean.templateType
            if (memberViewModel.canUseFeature(featureKey, pos)) {
                SceneNavigator.launchSceneSimple(
                    requireContext(),
                    1,
                    AppConfigBean.templateType
                )
            } else {
                // The template's bookId is compared with AccountSession.getSyncTime(), the same
                // value used as booksId for the new bill; on a mismatch nothing is saved.
                if (templates[pos].bookId != AccountSession.getSyncTime()) {
                    showToast(StringDecoder.decode(""))
                } else {
                    // Auto templates are saved straight away; all others open the routed editor.
                    if (templates[pos].auto) {
                        // Inside run, unqualified fields come from the tapped template; a null
                        // assetId becomes 1 and a null amount becomes BigDecimal(0), and ctime and
                        // billDate both take the current time.
                        templates[pos].run {
                            //自动记一笔
                            val compose = Bill2(
                                userId = AccountSession.getUserId(),
                                booksId = AccountSession.getSyncTime(),
                                clientBillId = AccountSession.generateId(),
                                categoryType = categoryType,
                                categoryId = categoryId,
                                categoryParentId = categoryParentId,
                                assetId = assetId ?: 1,
                                ctime = System.currentTimeMillis(),
                                billDate = System.currentTimeMillis(),
                                amount = amount ?: BigDecimal(0),
                                desc = desc,
                                sync = false,
                                labelId = labelId,
                            )
                            // The session counter is incremented before the event is reported.
                            AnalyticsReporter.run {
                                incrementSessionCounter()
                                reportCategoryEvent(
                                    StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")
                                )
                            }
                            // The outcome of this save comes back through getSaveSucceeded,
                            // observed in initData and handled by onResultObserved.
                            billViewModel.addBill(compose)
                        }
                    } else {
                        AnalyticsReporter.run {
                            incrementSessionCounter()
                            reportEvent(StringDecoder.decode(""), action = StringDecoder.decode(""))
                        }
                        // Non-auto templates go to the routed screen with the template as a
                        // serializable extra plus two string extras.
                        ARouter.getInstance().build(StringDecoder.decode(""))
                            .withSerializable(StringDecoder.decode(""), templates[pos])
                            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                            .withString(StringDecoder.decode(""), StringDecoder.decode(""))
                            .navigation()
                    }
                }
            }
        }
    }

    override fun initData() {
        // The observer is registered before queryList is called, and each bus event fires a new
        // query, so any later change refills the list.
        templateViewModel.details.observe(this, ::onTemplatesLoaded)
        templateViewModel.queryList()
        billViewModel.getSaveSucceeded().observe(this, ::onResultObserved)
        MessageBus.observe(StringDecoder.decode(""), this) { templateViewModel.queryList() }
    }

    override fun initView() {
        // canUseFeature is given the current template count; when it allows the action, a member
        // already at the template limit gets a toast and stops. With a limit of 10 and 10
        // templates, for example, no scene is launched.
        binding.addText.setOnClickListener {
            AnalyticsReporter.reportClick(StringDecoder.decode(""), StringDecoder.decode(""))
            val memberViewModel = MemberManager
            val featureKey = AppConfigBean.templateType
            if (memberViewModel.canUseFeature(featureKey, templates.size)) {
                if (memberViewModel.getMemberInfo().isMember() &&
                    templates.size >= memberViewModel.getMemberLimit().template
                ) {
                    showToast(StringDecoder.decode(""))
                    return@setOnClickListener
                }
                SceneNavigator.launchSceneSimple(
                    requireContext(),
                    1,
                    AppConfigBean.templateType
                )
            } else {
                // When canUseFeature refuses, the user is routed to another screen instead.
                ARouter.getInstance().build(StringDecoder.decode("")).navigation()
            }
        }
        // initRV runs last, after the add button is wired, and creates the adapter that data
        // callbacks rely on.
        initRV()
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentBillTemplateBinding {
        // The layout is inflated with attachToParent set to false, leaving attachment to the
        // fragment machinery.
        return FragmentBillTemplateBinding.inflate(inflater, container, false)
    }

    private fun onTemplatesLoaded(list: List<TemplateDetailBean>) {
        // The list is cleared and refilled rather than reassigned, so the adapter keeps its
        // reference; the whole dataset is then redrawn at once.
        templates.run {
            clear()
            addAll(list)
        }
        adapter.notifyDataSetChanged()
    }

    private fun onResultObserved(boolean: Boolean) {
        // The save flag selects which of two decoded messages is shown.
        if (boolean) {
            showToast(StringDecoder.decode(""))
        } else {
            showToast(StringDecoder.decode(""))
        }
    }
}
