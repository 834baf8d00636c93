/*
 * Lets the user configure an app widget (book, assets, categories, background color and opacity)
 * while a preview view mirrors each choice, then saves the setup through WidgetViewModel. initView
 * picks the preview class and category limit from widgetType and wires the click handlers.
 * initData reads the target app widget id from the intent, loads the current book and subscribes
 * to the view model and the event bus. Confirm checks login, membership and categories before
 * saving. An appWidgetId of 0 means a new widget and any other value means editing an existing
 * one, which changes the save, back and analytics paths.
 */
package com.xm.bk.widget.ui.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.utils.ext.setGone
import com.tools.base.utils.ext.showToast
import com.xm.bk.common.scenesdk.SceneNavigator
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.services.CategoryProvider
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bk.common.ui.widgets.CircleView
import com.xm.bk.model.AccountManager
import com.xm.bk.model.MemberManager
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import com.xm.bk.model.net.bean.AppConfigBean
import com.xm.bk.widget.R
import com.xm.bk.widget.databinding.ActivityCustomizeWidgetBinding
import com.xm.bk.widget.ui.customview.Preview2x2
import com.xm.bk.widget.ui.customview.Preview2x4
import com.xm.bk.widget.ui.customview.Preview4x4
import com.xm.bk.widget.ui.customview.PreviewBudget2x4
import com.xm.bk.widget.ui.customview.WidgetPreview
import com.xm.bk.widget.ui.viewmodel.WidgetViewModel
import com.xm.bk.widget._2x2.SmallWidgetViewBuilder
import com.xm.bk.widget._2x4.BillWidget2x4Renderer
import com.xm.bk.widget.budget2x4.BudgetViewBuilder
import com.xm.bk.widget._4x4.BillWidget4x4Factory
import com.obraren.tool.core.bus.EventBus
import com.obraren.tool.statistics.EventTracker
import com.obraren.tool.utils.AsyncRunner
import com.obraren.tool.utils.LogUtils2
import com.obraren.tool.utils.SpUtils
import java.math.BigDecimal
import org.json.JSONObject
import unnamed.AnalyticsReporter
import unnamed.DialogLauncher
import unnamed.WidgetPinHelper

/**
 * Screen that edits one widget configuration; the fields below hold the user's current choices
 * until confirm turns them into a WidgetEntity.
 */
@Route(path = "")
class CustomizeWidgetActivity : BKBaseActivity<ActivityCustomizeWidgetBinding>() {

    /**
     * Color strings in display order; index 0 is the default theme, which the adapter and
     * setThemeColor handle differently. initColorList fills it with eight entries.
     */
    private val colors: MutableList<String> = mutableListOf()
    /**
     * Stays null until the view model delivers the current book or the user picks one;
     * onCategoryClick refuses to open the picker while it is null.
     */
    private var selectedBook: BookEntity? = null
    /**
     * Assets shown on the widget. When it is empty, a placeholder with assetId 1L is added, and
     * the preview treats that id as the default entry.
     */
    private val assets: MutableList<AssetEntity> = mutableListOf()
    /**
     * Starts with one placeholder whose categoryId is -1L. It is filtered out before the picker
     * and before saving, but it still counts as an entry until a picker result or a book change
     * clears the list.
     */
    private val categories: MutableList<CategoryEntity> = mutableListOf()

    init {
        categories.add(CategoryEntity(
            categoryId = -1L,
            categoryType = -1,
            levelFirst = true,
            isDefault = false,
            name = StringDecoder.decode(""),
            icon = StringDecoder.decode(""),
            iconBg = StringDecoder.decode("")
        ))
    }

    /**
     * Index into colors of the chosen background; 0 selects the default theme.
     */
    private var selectedPosition = 0
    private lateinit var adapter: BaseQuickAdapter<String, BaseViewHolder>
    private val viewModel: WidgetViewModel by viewModels()

    /**
     * 0 while creating a new widget; set from intent extras in initData or onNewIntent when an
     * existing widget is edited.
     */
    private var appWidgetId = 0

    /**
     * Category limit, passed to the picker as its type and shown as the limit text; initView sets
     * it to 9 for type 2 and to 4 otherwise.
     */
    private var maxCount = 4

    /**
     * Assigned in initView before any handler is bound, so every click and seek callback can use
     * it.
     */
    private lateinit var preview: WidgetPreview

    /**
     * Size label chosen in initView and sent as the parameter of every analytics report.
     */
    private var sizeName = ""

    /**
     * Filled by ARouter from the "type" parameter. initView may override it from an intent extra,
     * defaulting to 1. Types 2, 3 and 4 map to the 4x4, 2x2 and budget 2x4 previews, and any other
     * value maps to 2x4.
     */
    @JvmField
    @Autowired(name = "type")
    var widgetType: Int = 0

    /**
     * Builds the horizontal color picker. The adapter is given the colors list itself, so entries
     * appended afterwards appear after notifyDataSetChanged.
     */
    private fun initColorList() {
        adapter =
            object : BaseQuickAdapter<String, BaseViewHolder>(
                R.layout.widget_customize_color_item,
                colors
            ) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    // The check mark shows only on the row at selectedPosition, so a redraw is
                    // needed whenever the selection moves.
                    holder.setVisible(R.id.iv_select, holder.bindingAdapterPosition == selectedPosition)
                    // Row 0 shows the default view instead of a CircleView and uses its own
                    // selected icon.
                    if (holder.bindingAdapterPosition == 0) {
                        holder.setGone(R.id.color_view, true)
                        holder.setVisible(R.id.view_default, true)
                        holder.setImageResource(
                            R.id.iv_select,
                            R.drawable.widget_icon_customize_color_selected_default
                        )
                    } else {
                        holder.setVisible(R.id.color_view, true)
                        holder.setGone(R.id.view_default, true)
                        holder.getView<CircleView>(R.id.color_view).setColor(item)
                        holder.setImageResource(
                            R.id.iv_select,
                            R.drawable.widget_icon_customize_color_selected
                        )
                    }
                }
            }
        adapter.setOnItemClickListener { a, v, p ->
            onColorItemClick(a, v, p)
        }
        binding.colorList.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.colorList.adapter = adapter
        //设置颜色列表
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        colors.add(StringDecoder.decode(""))
        // Redraws all rows once the eight entries have been appended.
        adapter.notifyDataSetChanged()
    }

    /**
     * 颜色列表点击事件
     */
    private fun onColorItemClick(a: BaseQuickAdapter<*, *>, v: View, p: Int) {
        // A full refresh is needed because both the old and the new row must change their check
        // mark. The last argument tells the preview whether the default theme is in use.
        selectedPosition = p
        adapter.notifyDataSetChanged()
        preview.setThemeColor(
            colors[selectedPosition],
            binding.seekBar.progress,
            selectedPosition == 0
        )
    }

    //绑定账本切换点击事件
    private fun bindBookClick() {
        binding.llAssets.setOnClickListener {
            onBookClick(it)
        }
    }

    //绑定确定按钮事件
    private fun bindConfirmClick() {
        binding.llAdd.setOnClickListener {
            onConfirmClick(it)
        }
    }

    private fun bindSeekBar() {
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Progress is a percent; on confirm it is stored as alpha = progress / 100F, so 80
                // becomes 0.8.
                binding.progressText.text = "$progress%"
                preview.setThemeColor(
                    colors[selectedPosition],
                    progress,
                    selectedPosition == 0
                )
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
            }


        })
    }

    //绑定资产切换点击事件
    private fun bindAssetClick() {
        binding.llAlpha.setOnClickListener {
            onAssetClick(it)
        }
    }

    /**
     * 资产点击事件
     */
    private fun onAssetClick(v: View) {
        // The as? cast gives null if the route yields no AssetPickerProvider, and then the picker
        // call below is skipped.
        val assetsProvider = ARouter.getInstance()
            .build(StringDecoder.decode("")).navigation() as? AssetPickerProvider

        //没有资产的时候默认总资产
        if (assets.isEmpty()) {
            // With no assets, the picker opens with the placeholder preselected.
            assets.add(
                AssetEntity(
                    AccountSession.getUserId(),
                    1L,
                    -1,
                    StringDecoder.decode(""),
                    BigDecimal(0),
                    icon = StringDecoder.decode("")
                )
            )
        }

        // Gets a copy of assets, so the list here changes only when the picker's result callback
        // runs.
        assetsProvider?.showAssetPicker(
            this, assets.toMutableList(),
            whenCancel = {

            }
        ) {
            // The picker result replaces the selection completely; null lists and null entries are
            // dropped.
            assets.clear()
            assets.addAll(it.orEmpty().filterNotNull())

            //选择资产全部不要的情况下默认展示总资产
            if (assets.isEmpty()) {
                assets.add(
                    AssetEntity(
                        AccountSession.getUserId(),
                        1L,
                        -1,
                        StringDecoder.decode(""),
                        BigDecimal(0),
                        icon = StringDecoder.decode("")
                    )
                )
            }

            // Joins names with a separator between them and none at the end: for A, B, C this
            // gives A, sep, B, sep, C.
            val sb = StringBuilder()
            assets.forEachIndexed { index, asset ->
                if (index == assets.size - 1) {
                    sb.append(asset.name)
                } else {
                    sb.append(asset.name)
                    sb.append(StringDecoder.decode(""))
                }
            }
            binding.assetsNameText.text = sb.toString()
            binding.assetLimitText.text = "${assets.size}${StringDecoder.decode("")}"
            // Preview shows only one asset. It uses the first selected asset unless that asset's
            // id is 1L, in which case a fresh placeholder is shown.
            var previewData = AssetEntity(
                AccountSession.getUserId(),
                1L,
                -1,
                StringDecoder.decode(""),
                BigDecimal(0),
                icon = StringDecoder.decode("")
            )
            if (assets.size > 0) {
                assets[0].run {
                    if (assetId == null || assetId!! != 1L) {
                        previewData = assets[0]
                    }
                }
            }
            preview.setAsset(previewData)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    //绑定分类点击事件
    private fun bindCategoryClick() {
        binding.llBook.setOnClickListener {
            onCategoryClick(it)
        }
    }

    /**
     * 分类点击事件
     */
    private fun onCategoryClick(v: View) {
        // Categories belong to a book, so a book is required before categories can be chosen.
        if (selectedBook == null) {
            showToast(StringDecoder.decode(""))
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return
        }
        val categoryProvider = ARouter.getInstance()
            .build(StringDecoder.decode("")).navigation() as? CategoryProvider
        // bookId falls back to 1L. The -1L placeholder is excluded from the preselected
        // categories.
        categoryProvider?.showCategoryPicker(
            fragmentManager = supportFragmentManager,
            bookId = selectedBook?.bookId ?: 1L,
            type = maxCount,
            checked = categories.filter { it.categoryId != -1L }.toMutableList(),
            cancelListener = {

            },
            listener = {
                categories.clear()
                categories.addAll(it.orEmpty().filterNotNull())
                val sb = StringBuilder()
                categories.forEachIndexed { index, categoryEntity ->
                    if (index == categories.size - 1) {
                        // Category names are joined the same way as the asset names, with no
                        // trailing separator.
                        sb.append(categoryEntity.name)
                    } else {
                        sb.append(categoryEntity.name)
                        sb.append(StringDecoder.decode(""))
                    }
                }
                binding.categoryText.text = sb.toString()
                binding.categoryLimitText.text = "${categories.size}/${maxCount}"
                preview.setCategories(categories)
            }
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 账本点击事件
     */
    private fun onBookClick(v: View) {
        // Opens the book picker with the current book preselected; a null result leaves everything
        // unchanged.
        val transferProvider = ARouter.getInstance()
            .build(StringDecoder.decode("")).navigation() as? ItemPickerProvider
        transferProvider?.run {
            showTransferPicker(supportFragmentManager, selectedBook?.bookId) {
                if (it != null) {
                    // Picking a different book clears the chosen categories, because they belong
                    // to the old book. Re-picking the same book keeps them.
                    if (it.bookId != selectedBook?.bookId) {
                        categories.clear()
                        binding.categoryText.text = ""
                        binding.categoryLimitText.text = StringDecoder.decode("") + maxCount + ""
                        preview.setCategories(categories)
                    }
                    selectedBook = it
                    binding.bookText.text = it.name
                    preview.setTitle(it.name)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    //添加小组件按钮点击事件
    private fun onConfirmClick(v: View) {
        // The analytics type depends on whether a widget is being created (appWidgetId 0) or
        // edited.
        val type = if (appWidgetId == 0) StringDecoder.decode("")
        else StringDecoder.decode("")
        AnalyticsReporter.sendStatistics(
            StringDecoder.decode(""),
            type,
            StringDecoder.decode(""),
            listOf(sizeName)
        )

        //未登陆需要先登陆
        if (AccountSession.getToken().isEmpty() && AccountManager.currentUser == null) {
            showToast(StringDecoder.decode(""))
            DialogLauncher.showDialog(supportFragmentManager)
        } else if (!MemberManager.getMemberInfo().isMember && widgetType != 4 && widgetType != 3) {  //非vip需要先弹出开通会员页
            SceneNavigator.launchScene(
                this,
                1,
                AppConfigBean.memberOnlyType,
                StringDecoder.decode("")
            )
            val type2 = if (appWidgetId == 0) StringDecoder.decode("")
            else StringDecoder.decode("")
            AnalyticsReporter.sendStatistics(
                StringDecoder.decode(""),
                type2,
                StringDecoder.decode(""),
                listOf(sizeName)
            )
        } else {

            // Categories are required only for types other than 3 and 4. These two types also hide
            // the asset and category rows in initView.
            if (widgetType != 4 && widgetType != 3 && categories.isEmpty()) {
                showToast(StringDecoder.decode(""))
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return
            }

            //创建小组件添加
            if (appWidgetId == 0) {
                //创建小组件可以直接弹出添加视图的对话框只能用于以下厂商

                if (Build.VERSION.SDK_INT > 26 && (RomUtils.isOppo() || RomUtils.isOneplus() || RomUtils.isHuawei()) && AppWidgetManager.getInstance(
                        this
                    )
                        .isRequestPinAppWidgetSupported
                ) {
                    // No widgetId is set here. The id from the insert comes back through
                    // getWidgetIdLiveData to onWidgetIdChanged, which requests the pin.
                    viewModel.insertWidget(
                        WidgetEntity(
                            userId = AccountSession.getUserId(),
                            assetIdList = assets.map { it.assetId.toString() },
                            categoryIdList = categories.filter { it.categoryId != -1L }
                                .map { it.categoryId.toString() },
                            bookId = selectedBook?.bookId,
                            background = colors[selectedPosition],
                            alpha = binding.seekBar.progress / 100F,
                            type = widgetType
                        )
                    )
                } else {
                    // Opens a web page, reports the event, then closes the screen without saving.
                    SceneNavigator.openWebPageTertiary(
                        this
                    )
                    val maps = JSONObject()
                    maps.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    maps.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    maps.put(StringDecoder.decode(""), StringDecoder.decode(""))
                    EventTracker.trackEvent(StringDecoder.decode(""), maps)
                    val type4 = if (appWidgetId == 0) StringDecoder.decode("")
                    else StringDecoder.decode("")
                    AnalyticsReporter.sendStatistics(
                        StringDecoder.decode(""),
                        type4,
                        StringDecoder.decode(""),
                        listOf(sizeName)
                    )
                    finish()
                }
            } else {
                // Edit path: the entity carries the existing appWidgetId, so the saved row is tied
                // to that widget.
                val widget = WidgetEntity(
                    widgetId = appWidgetId,
                    userId = AccountSession.getUserId(),
                    assetIdList = assets.map { it.assetId.toString() },
                    categoryIdList = categories.filter { it.categoryId != -1L }
                        .map { it.categoryId.toString() },
                    bookId = selectedBook?.bookId,
                    background = colors[selectedPosition],
                    alpha = binding.seekBar.progress / 100F,
                    type = widgetType
                )
                // Stores the edited widget id in preferences before the insert runs.
                SpUtils.putInt(
                    StringDecoder.decode(""),
                    appWidgetId
                )
                viewModel.insertWidget(widget)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * The user info sync is started only when there is no current user in memory.
     */
    override fun initData() {
        if (AccountManager.currentUser == null) {
            viewModel.syncUserInfo()
        }
        // Reads the existing widget id when the launching intent carries it; otherwise appWidgetId
        // stays 0 and a new widget is created.
        intent?.extras?.run {
            if (this.containsKey(StringDecoder.decode(""))) {
                appWidgetId = this.getInt(StringDecoder.decode(""), 0)
                LogUtils2.info(StringDecoder.decode(""), "$appWidgetId")
            }
        }
        // Result arrives through getUserLiveData and is applied by onBookChanged.
        viewModel.queryCurrentBook(AccountSession.getSyncTime())
        viewModel.getUserLiveData().observe(this) {
            onBookChanged(it)
        }
        viewModel.getWidgetIdLiveData().observe(this) {
            onWidgetIdChanged(it)
        }
        // A bus event for this key shows a toast, reports it and closes the screen; see
        // onBusEvent.
        EventBus.subscribe<Int?>(StringDecoder.decode(""), this) {
            onBusEvent(it)
        }

        val type = StringDecoder.decode(if (appWidgetId == 0) "" else "")
        AnalyticsReporter.sendStatistics(
            StringDecoder.decode(""),
            type,
            StringDecoder.decode(""),
            listOf(sizeName)
        )
    }

    override fun initView() {

        // An intent extra overrides the value ARouter injected, and 1 is the fallback when the
        // extra is read.
        if (intent.hasExtra(StringDecoder.decode(""))) {
            widgetType = intent.getIntExtra(StringDecoder.decode(""), 1)
        }

        // Type 2 gets the larger limit of 9. Types 3 and 4 leave maxCount at its default of 4.
        when (widgetType) {
            2 -> {
                sizeName = StringDecoder.decode("")
                maxCount = 9
                preview = Preview4x4(this@CustomizeWidgetActivity)
            }
            3 -> {
                sizeName = StringDecoder.decode("")
                preview = Preview2x2(this@CustomizeWidgetActivity)
            }
            4 -> {
                sizeName = StringDecoder.decode("")
                preview = PreviewBudget2x4(this@CustomizeWidgetActivity)
            }
            else -> {
                sizeName = StringDecoder.decode("")
                maxCount = 4
                preview = Preview2x4(this@CustomizeWidgetActivity)
            }
        }

        binding.categoryLimitText.text = StringDecoder.decode("") + maxCount + ""
        binding.flPreviewContainer.removeAllViews()
        // Every WidgetPreview used here must also be a ViewGroup, or this cast throws.
        binding.flPreviewContainer.addView(preview as ViewGroup)

        //标题
        binding.titleBinding.title.text = StringDecoder.decode("")
        binding.titleBinding.back.setOnClickListener {
            onBackClick(it)
        }
        //颜色列表
        initColorList()
        //账本切换
        bindBookClick()
        //资产切换
        bindAssetClick()
        //分类
        bindCategoryClick()
        //拖动条
        bindSeekBar()
        //添加
        bindConfirmClick()

        // Hides the rows whose listeners open the asset picker and the category picker.
        when (widgetType) {
            4, 3 -> {
                binding.llAlpha.setGone()
                binding.llBook.setGone()
            }
        }

        // The first call passes the list that still holds the -1L placeholder.
        preview.setCategories(categories)
    }

    /**
     * 账本发生变化的时候刷新账本名称和预览标题
     */
    private fun onBookChanged(book: BookEntity?) {
        // A null book clears the book text, and the preview title falls back to a fixed string.
        selectedBook = book
        binding.bookText.text = book?.name
        preview.setTitle(selectedBook?.name ?: StringDecoder.decode(""))
    }

    /**
     * 小组件数据保存后回调：新建时请求固定到桌面，修改时刷新已有小组件并结束页面
     */
    private fun onWidgetIdChanged(id: Long) {
        // id is the row id returned by insertWidget. A new widget is handed to WidgetPinHelper; an
        // edited one is redrawn and the screen closes.
        if (appWidgetId == 0) {
            WidgetPinHelper.pinWidget(this, id, widgetType)
        } else {
            // RemoteViews are rebuilt off the main thread. finish() below does not wait for this
            // to complete.
            AsyncRunner.runAsync {
                updateWidget()
            }
            val actionType = StringDecoder.decode(if (appWidgetId == 0) "" else "")
            AnalyticsReporter.sendStatistics(
                StringDecoder.decode(""),
                actionType,
                StringDecoder.decode(""),
                listOf(sizeName, StringDecoder.decode(""))
            )
            finish()
        }
    }


    /**
     * The Int payload is ignored; any event on this key ends the screen.
     */
    private fun onBusEvent(it: Int?) {
        showToast(StringDecoder.decode(""))
        val actionType = StringDecoder.decode(if (appWidgetId == 0) "" else "")
        AnalyticsReporter.sendStatistics(
            StringDecoder.decode(""),
            actionType,
            StringDecoder.decode(""),
            listOf(sizeName, StringDecoder.decode(""))
        )
        finish()

    }

    /**
     * Builds RemoteViews for the edited widget using the same type mapping as initView.
     */
    private fun updateWidget() {
        val remoteViews = when (widgetType) {
            2 -> {
                BillWidget4x4Factory.createRemoteViews(this@CustomizeWidgetActivity, appWidgetId)
            }
            3 -> {
                SmallWidgetViewBuilder.buildRemoteViews(this@CustomizeWidgetActivity, appWidgetId)
            }
            4 -> {
                BudgetViewBuilder.buildViews(this@CustomizeWidgetActivity, appWidgetId)
            }
            else -> {
                BillWidget2x4Renderer.buildRemoteViews(this@CustomizeWidgetActivity, appWidgetId)
            }
        }
        // Pushes the new layout, then notifies list_view so collection-backed layouts reload their
        // rows.
        AppWidgetManager.getInstance(this).updateAppWidget(appWidgetId, remoteViews)
        AppWidgetManager.getInstance(this).notifyAppWidgetViewDataChanged(appWidgetId, R.id.list_view)
    }

    //返回按钮点击事件
    private fun onBackClick(v: View) {
        // New widgets use normal back handling. When editing, the widget id is returned with
        // result code 0 (Activity.RESULT_CANCELED) before the screen closes.
        if (appWidgetId == 0) {
            onBackPressed()
        } else {
            val intent = Intent()
            intent.putExtra(StringDecoder.decode(""), appWidgetId)
            setResult(0, intent)
            //结束页面
            finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCustomizeWidgetBinding {
        return ActivityCustomizeWidgetBinding.inflate(inflater)
    }

    /**
     * Only appWidgetId is refreshed from a new intent; widgetType, the preview and the other
     * choices stay as they were.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.extras?.run {
            if (this.containsKey(StringDecoder.decode(""))) {
                appWidgetId = this.getInt(StringDecoder.decode(""), 0)
                LogUtils2.info(StringDecoder.decode(""), "$appWidgetId")
            }
        }
    }
}
