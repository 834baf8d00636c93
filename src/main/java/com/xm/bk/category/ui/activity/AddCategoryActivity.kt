package com.xm.bk.category.ui.activity

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.quavafen.template.StringDecoder
import com.tools.base.ui.BKBaseActivity
import com.tools.base.ui.widgets.CustomLinePagerIndicator
import com.tools.base.utils.ext.showToast
import com.obraren.tool.base.ext.visible
import com.xm.bk.category.R
import com.xm.bk.category.databinding.ActivityAddCategoryBinding
import com.xm.bk.category.ui.fragment.CustomCategoryFragment
import com.xm.bk.category.ui.viewmodel.AddCategoryViewModel
import com.xm.bk.common.ui.widgets.CircleView
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import unnamed.AnalyticsReporter
import unnamed.BillCategoryType
import unnamed.DensityUtils3
import unnamed.DialogLauncher
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import unnamed.StringConstants

@Route(path = "/category/addActivity")
class AddCategoryActivity : BKBaseActivity<ActivityAddCategoryBinding>() {
    /**
     * Non-null means edit mode: initView copies its icon, color and parent id into local state,
     * and saveCategory updates it in place when it has a categoryId.
     */
    @JvmField
    @Autowired
    var category: CategoryEntity? = null

    /**
     * -1 means no parent; saveCategory then stores a null parent with levelFirst true, and
     * initView treats the category as expense.
     */
    @JvmField
    @Autowired(name = "parentCategoryId")
    var parentCategoryId: Long = -1

    /**
     * Shown in the parentName label only when it is non-null.
     */
    @JvmField
    @Autowired(name = "parentCategoryName")
    var parentCategoryName: String? = null

    /**
     * Becomes categoryType of a new entity and is passed to BillCategoryType.typeName in the
     * success event.
     */
    @JvmField
    @Autowired
    var billType = BillCategoryType.defaultType()

    @JvmField
    @Autowired
    var parentCategoryNameRaw = ""

    /**
     * Empty until setupColorList falls back to the first color, unless edit mode filled it first;
     * a color click replaces it.
     */
    private var selectedColor = ""
    /**
     * Set from the edited entity, else from the first icon of the first tab in initFragments;
     * afterwards the categoryName observer overwrites it.
     */
    private var selectedIcon = ""

    /**
     * True for a top-level category and false for a child; it only selects the title and analytics
     * event names.
     */
    private var isExpense = true
    private lateinit var colorAdapter: BaseQuickAdapter<String, BaseViewHolder>
    /**
     * The color adapter is built on this same list, so click positions index directly into it.
     */
    private var colorList: MutableList<String> = ArrayList()

    /**
     * One CustomCategoryFragment per tab, in iconNames order; the pager adapter reads this list
     * directly.
     */
    var fragments = ArrayList<Fragment>()
        private set

    /**
     * categoryName feeds the preview and saveResult reports the save outcome, both observed in
     * initData.
     */
    private val viewModel: AddCategoryViewModel by viewModels()

    // 图标分类标签页
    private val iconNames = arrayListOf(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode("")
    )


    /**
     * Must run after initView has copied edit-mode values, so the first-color default applies only
     * when no color is set yet.
     */
    private fun setupColorList() {
        colorList.addAll(resources.getStringArray(R.array.category_color_list))

        if (selectedColor.isEmpty()) {
            // Assumes the color array has at least one entry; an empty array would throw here.
            selectedColor = colorList[0]
        }

        binding.customCategoryView.setFillColor(selectedColor)

        // The check mark compares each item with selectedColor at bind time, so it moves only when
        // items are rebound.
        class ColorAdapt(list: MutableList<String>): BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_custom_category_color, list){
            override fun convert(holder: BaseViewHolder, item: String) {
                val bg = holder.getView<CircleView>(R.id.bg)
                bg.setColor(item)
                holder.setVisible(R.id.iv_select, item == selectedColor)
            }
        }
        
        colorAdapter = ColorAdapt(colorList)

        // The first lambda parameter is the adapter despite its name; notifyDataSetChanged rebinds
        // every item so only the new color shows the check mark.
        colorAdapter.setOnItemClickListener { mRecyclerView, _, position ->
            selectedColor = colorList[position]
            mRecyclerView.notifyDataSetChanged()
            binding.customCategoryView.setFillColor(selectedColor)
        }
        
        val linearLayoutManager = LinearLayoutManager(
            this,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.rvColor.layoutManager = linearLayoutManager
        binding.rvColor.adapter = colorAdapter

        // In edit mode this scrolls to the saved color; a color missing from the array gives -1,
        // so nothing scrolls and no item is checked.
        val selectedIdx = colorList.indexOf(selectedColor)
        if (selectedIdx >= 0) {
            binding.rvColor.smoothScrollToPosition(selectedIdx)
        }
    }

    /**
     * Builds the tab strip with one title per iconNames entry; ViewPagerHelper.bind makes pager
     * scrolling drive the indicator.
     */
    private fun initTabs() {
        val commonNavigator = CommonNavigator(this)
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return iconNames.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                val indicator = CustomLinePagerIndicator(context)
                // The indicator line is 28dp wide with no vertical offset.
                indicator.setLineWidth(DensityUtils3.dpToPx(this@AddCategoryActivity, 28.0).toFloat())
                indicator.setYOffset(DensityUtils3.dpToPx(this@AddCategoryActivity, 0.0).toFloat())
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val displayMode = ColorTransitionPagerTitleView(context)
                val categoryName = iconNames[index]
                // The displayed title is the lookup result for the tab name, not the name itself.
                displayMode.text = StringConstants.lookup(categoryName)

                // ColorTransitionPagerTitleView blends between these two colors while the pager
                // scrolls.
                displayMode.setNormalColor(resources.getColor(R.color.second))
                displayMode.setSelectedColor(resources.getColor(R.color.first))
                displayMode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)

                val padding = DensityUtils3.dpToPx(context, 9.0)
                displayMode.setPadding(padding, 0, padding, 0)
                // Each title captures its own index, so tapping it jumps the pager to that page.
                displayMode.setOnClickListener { binding.viewPager.currentItem = index }
                return displayMode
            }
        }
        commonNavigator.adapter = commonNavigatorAdapter
        binding.indicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    /**
     * Loads each tab's icon array, picks the initial page and icon, creates the fragments and
     * seeds the view model; it relies on selectedIcon set by initView.
     */
    private fun initFragments() {
        var showFragmentIndex = 0
        var isExist = false

        // 获取当前的图标列表用于后续判断
        val currentIconNames = iconNames

        for ((index, categoryName) in currentIconNames.withIndex()) {
            // 加载资源数组
            var list = when (categoryName) {
                // Each tab name maps to one icon array; a name that matches no branch gets the
                // other array.
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_traffic)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_shopping)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_food)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_favor)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_house)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_study)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_entertainment)
                }
                StringDecoder.decode("") -> {
                    resources.getStringArray(R.array.custom_category_medical)
                }
                else -> {
                    resources.getStringArray(R.array.custom_category_other)
                }
            }

            // 判断并设置初始选中的 Tab 位置
            if (selectedIcon.isNotEmpty() && !isExist) {
                // The first tab whose array holds the icon becomes the start page, and isExist
                // stops later tabs from overriding it; for example, with the icon in tabs 2 and 5
                // the pager opens on 2, and if no tab holds it the pager stays on 0.
                if (list.indexOf(selectedIcon) >= 0) {
                    showFragmentIndex = index
                    isExist = true
                }
            } else if (selectedIcon.isEmpty() && index == 0) {
                // New category without an icon: takes the first icon of tab 0 and throws if that
                // array is empty. selectedIcon is now non-empty, so later tabs run the search
                // above, and a later array that holds the same icon becomes the start page.
                selectedIcon = list[0]
                showFragmentIndex = 0
            }

            // 创建 Fragment
            fragments.add(
                CustomCategoryFragment.newInstance(
                    categoryName,
                    ArrayList(list.toList())
                )
            )
        }

        // 设置适配器
        binding.viewPager.adapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getCount(): Int = fragments.size
            override fun getItem(position: Int): Fragment = fragments[position]
        }

        // The limit equals the page count, so every fragment stays alive; the current page is then
        // set and the view model is seeded so the observer draws the first preview.
        binding.viewPager.setOffscreenPageLimit(fragments.size)

        // 设置当前显示的页面
        binding.viewPager.currentItem = showFragmentIndex

        // 初始化 ViewModel 数据
        viewModel.setCategoryName(selectedIcon)
    }

    /**
     * Validates the name, updates or builds the entity and hands it to the view model; the outcome
     * arrives through the saveResult observer.
     */
    private fun saveCategory() {
        AnalyticsReporter.trackEvent(
            eventName = if (isExpense) StringDecoder.decode("") else StringDecoder.decode(""))

        val categoryName = binding.etName.text.toString().trim()
        // Whitespace-only names are rejected with a toast and nothing is saved; the tracking event
        // above has already fired.
        if (categoryName.isEmpty()) {
            showToast(StringDecoder.decode(""))
            return
        }

        // Edit path: ids and ctime stay on the existing entity, and only the editable fields and
        // utime change.
        if (category != null && category!!.categoryId != null) {
            category!!.name = categoryName
            category!!.icon = selectedIcon
            category!!.iconBg = selectedColor
            category!!.utime = System.currentTimeMillis()
        } else {
            val session = AccountSession
            var goalId: Long? = parentCategoryId
            // Example: parentCategoryId 12 gives categoryParentId 12 with levelFirst false, while
            // -1 gives null with levelFirst true.
            if (parentCategoryId == -1L) {
                goalId = null
            }
            var isTop = false
            if (parentCategoryId == -1L) {
                isTop = true
            }
            category = CategoryEntity(
                userId = session.getUserId(),
                booksId = session.getSyncTime(),
                categoryParentId = goalId,
                categoryType = billType,
                levelFirst = isTop,
                isDefault = false,
                icon = selectedIcon,
                iconBg = selectedColor,
                name = categoryName,
                ctime = System.currentTimeMillis()
            )
        }

        // Both branches leave category non-null here.
        viewModel.saveCategory(category!!)
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityAddCategoryBinding {
        return ActivityAddCategoryBinding.inflate(inflater)
    }

    /**
     * The order matters: mode detection fills selectedIcon and selectedColor before setupColorList
     * and initFragments read them.
     */
    override fun initView() {
        binding.rlTitle.back.setOnClickListener {
            finish()
        }
        binding.tvSave.setOnClickListener {
            // Re-enabled 1000 ms later on every path, including the failed-login path, so a double
            // tap does not submit twice.
            binding.tvSave.isClickable=false
            AnalyticsReporter.trackKeyValue(
                if (isExpense) StringDecoder.decode("") else StringDecoder.decode(""),StringDecoder.decode(""))
            // With an empty token nothing is saved; a dialog is launched instead.
            if (AccountSession.getToken().isEmpty()) {
                showToast(StringDecoder.decode(""))
                AnalyticsReporter.trackSingleEvent(StringDecoder.decode(""))
                DialogLauncher.showDialog(supportFragmentManager)
            } else saveCategory()
            binding.tvSave.postDelayed({binding.tvSave.isClickable = true},1000)

        }

        // New category: a parent id of -1 means expense, anything else means a child.
        if (category == null) {
            if (parentCategoryId == -1L) {
                isExpense =true
                binding.rlTitle.title.text = StringDecoder.decode("")
            } else {
                isExpense = false
                binding.rlTitle.title.text = StringDecoder.decode("")
            }
        } else {
            // Edit mode: the entity's parent overrides any routed parentCategoryId, and a null
            // parent maps to -1.
            selectedIcon = category!!.icon
            selectedColor = category!!.iconBg
            parentCategoryId = category!!.categoryParentId ?: -1
            if (null == category!!.categoryParentId) {
                isExpense =true
                binding.rlTitle.title.text = StringDecoder.decode("")
            } else {
                isExpense =false
                binding.rlTitle.title.text = StringDecoder.decode("")
            }
            binding.etName.setText(category!!.name)
            // Places the cursor at the end of the pre-filled name.
            binding.etName.setSelection(binding.etName.length())
        }

        if (parentCategoryName != null) {
            binding.parentName.text = parentCategoryName
            binding.parentName.visible()
        }

        AnalyticsReporter.trackEvent(
            eventName = StringDecoder.decode(
                if (isExpense) ""
                else "")
        )
        AnalyticsReporter.trackPageShow(StringDecoder.decode(if (isExpense) "" else ""))

        setupColorList()

        initTabs()
        initFragments()
    }

    /**
     * super runs first and finishes the screen; the key-value event is still sent afterwards.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        AnalyticsReporter.trackKeyValue(StringDecoder.decode(if (isExpense) "" else ""),
            StringDecoder.decode(""))
    }

    /**
     * The categoryName observer stores the chosen icon and redraws the preview, using the name
     * typed at that moment.
     */
    override fun initData() {
        viewModel.categoryName.observe(
            this
        ) { name ->
            selectedIcon = name
            // substring(0, 1) takes the first UTF-16 unit, so the preview text refreshes only when
            // the icon changes, not while typing.
            val inputName = binding.etName.text.toString().trim()
            // 预览中显示名称的首字
            binding.customCategoryView.setCategory(
                selectedIcon,
                selectedColor,
                text = if (inputName.isEmpty()) "" else inputName.substring(0, 1)
            )
        }

        // On success it reports the saved name, icon and color, shows a toast and closes; on
        // failure it shows a toast and stays open for another try.
        viewModel.saveResult.observe(
            this
        ) { success ->
            if (success) {
                AnalyticsReporter.trackEvent(
                    eventName = StringDecoder.decode(if (isExpense) "" else ""),
                    params = listOf(
                        BillCategoryType.typeName(billType),
                        StringDecoder.decode(if (isExpense) "" else ""),
                        category?.name ?: "",
                        category?.icon ?: "",
                        category?.iconBg ?: ""
                    )
                )
                showToast(StringDecoder.decode(""))
                finish()
            } else {
                showToast(StringDecoder.decode(""))
            }
        }
    }
}
