/*
 * Turns the bill details of one selected date range into chart and list data for a chart screen.
 * Any change of range type, time range, shifted period or picked date writes startTimeData and
 * endTimeData and then calls loadBills. loadBills cancels the previous job and collects
 * BillRepository.observeDetails. On each emission it rebuilds the total, the average, the line
 * data, the pie data and the sorted category list, and posts each to its LiveData. rangeTypeData,
 * levelData and selectedTab are read while the data is built, so a change to any of them affects
 * later loads or emissions.
 */
package com.xm.bk.chart.vm

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.quavafen.template.StringDecoder
import com.xm.bk.chart.util.DefaultFormatterHolder
import com.xm.bk.common.ui.dialog.YearWeekDialog
import com.xm.bk.common.ui.widgets.PickerDialogHelper
import com.xm.bk.model.db.bean.BillDetailBean
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BillTypes
import unnamed.CalendarUtils
import unnamed.CategoryStatItem
import unnamed.CategoryTextHelper
import unnamed.ChartPeriodHelper
import unnamed.DateRangeHelper
import unnamed.DateUtils2

/**
 * 图表数据ViewModel
 */
class ChartViewModel : ViewModel() {

    /**
     * Holds the running flow collection; loadBills cancels it before launching a new one so only
     * one query feeds the LiveData at a time.
     */
    private var currentJob: Job? = null

    /**
     * 账单总额
     */
    private val totalData = MutableLiveData<BigDecimal>()
    /**
     * Sum posted by loadBills for the whole range; bills of category type CONSTANTS.second add
     * only their poundage, all others their amount.
     */
    val total: LiveData<BigDecimal>
        get() = totalData

    /**
     * 平均数据
     */
    private val averageData = MutableLiveData<BigDecimal>()
    /**
     * Total divided by the day count chosen in computeAverage, rounded HALF_UP to two decimals.
     */
    val average: LiveData<BigDecimal>
        get() = averageData

    /**
     * 折线图数据
     */
    private val lineDataSource = MutableLiveData<LineData>()
    /**
     * One point per day for month-style and week ranges, one per month for year ranges, built in
     * loadBills.
     */
    val lineData: LiveData<LineData>
        get() = lineDataSource

    /**
     * 扇形图数据
     */
    private val pieDataSource = MutableLiveData<PieData>()
    /**
     * One slice per category or label, in the order each key first appears in the bills.
     */
    val pieData: LiveData<PieData>
        get() = pieDataSource

    /**
     * 选中的Tab
     */
    private var selectedTab = BillCategoryType.CONSTANTS.first

    /**
     * 图表是否处于加载状态
     */
    private val loadingData = MutableLiveData(false)
    /**
     * Posted true before the reloads started by shiftPeriod, setTimeRange and selectRangeType;
     * setLevel reloads without posting it.
     */
    val loading: LiveData<Boolean>
        get() = loadingData

    /**
     * 显示类型 [BillTypes]
     */
    private val rangeTypeData = MutableLiveData(BillTypes.SECOND)
    /**
     * FIRST gives a 7-point week, SECOND a daily series starting at CalendarUtils.getStartDay(),
     * THIRD 12 monthly points; the initial value is SECOND.
     */
    val rangeType: LiveData<Int>
        get() = rangeTypeData

    /**
     * 显示等级
     */
    private val levelData = MutableLiveData(0)
    /**
     * Level 2 groups pie and list by label (collectLabel); any other value groups by category
     * (collectCategory), where 0 folds second-level categories into their parent.
     */
    val level: LiveData<Int>
        get() = levelData

    /**
     * 当前时间轴范围的最新时间戳
     */
    private val latestTimestamp: Long = ChartPeriodHelper.getWeekRangeOf().second

    /**
     * 当前选中日期区间
     */
    private val startTimeData = MutableLiveData(CalendarUtils.getPeriodStartMillis(Date()))
    /**
     * Starts at the period containing now; the shift and picker methods overwrite it with
     * setValue, so they must run on the main thread.
     */
    val startTime: LiveData<Long>
        get() = startTimeData

    /**
     * Initial end is the end of the period containing now; loadBills, computeAverage and
     * shiftPeriod fall back to the same value when this is null.
     */
    private val endTimeData = MutableLiveData(CalendarUtils.getPeriodEndMillis(Date()))
    val endTime: LiveData<Long>
        get() = endTimeData

    /**
     * 当前选中日期区间内的分类统计列表
     */
    private val listData = MutableLiveData<List<CategoryStatItem>>()
    /**
     * Category or label totals, copied out of the grouping map, with percent filled in and sorted
     * by amount, largest first.
     */
    val list: LiveData<List<CategoryStatItem>>
        get() = listData

    /**
     * 扇形图标签实体类
     */
    class ChartSlice(val color: String, val entry: PieEntry) {
        /**
         * Two slices are equal only when both the color string and the PieEntry compare equal; the
         * entry check uses PieEntry's own equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChartSlice) return false

            if (color != other.color) return false
            return if (entry != other.entry) false else true
        }

        /**
         * Combines the same two fields as equals, so equal slices hash alike. Slices are stored as
         * map values keyed by id, so later changes to entry.y do not disturb any lookup.
         */
        override fun hashCode(): Int {
            var result = color.hashCode()
            result = 31 * result + entry.hashCode()
            return result
        }

        /**
         * Joins fixed decoded text with the color and the entry's own string form.
         */
        override fun toString(): String {
            return com.quavafen.template.StringDecoder.decode("") + color + com.quavafen.template.StringDecoder.decode("") + entry + ""
        }
    }

    /**
     * 解析扇形图方块颜色
     *
     * @param bgColor 标签字体颜色
     * @return 返回转换成的颜色
     */
    private fun resolveFontColor(bgColor: String?): String {
        // A non-null color is looked up in colorNames and passed through unchanged when it has no
        // entry. Only null gets the fixed decoded default. The result ends up in Color.parseColor
        // in buildPieData, so it must be a parseable color string.
        return if (bgColor != null) {
            colorNames[bgColor]
                ?: bgColor

        } else {
            com.quavafen.template.StringDecoder.decode("")
        }
    }

    /**
     * 解析集合列表颜色
     *
     * @param bgColor 标签颜色
     * @return 返回转换成的颜色
     */
    private fun resolveBgColor(bgColor: String?): String {
        // Unlike resolveFontColor, an unmapped non-null color does not pass through; it gets the
        // fixed default, the same as null.
        return if (bgColor != null) {
            bgColorNames[bgColor] ?: com.quavafen.template.StringDecoder.decode("")
        } else {
            com.quavafen.template.StringDecoder.decode("")
        }
    }

    /**
     * 构建扇形图数据
     */
    private fun buildPieData(list: List<ChartSlice>) {
        // Entries and colors are filled in lockstep, so colors[i] paints entries[i].
        val entries = ArrayList<PieEntry>()
        val pieItemColors = ArrayList<Int>()
        for (slice in list) {
            entries.add(slice.entry)
            // An empty slice color falls back to a fixed default first. Color.parseColor throws
            // IllegalArgumentException for any other string it cannot parse.
            pieItemColors.add(Color.parseColor(if (!TextUtils.isEmpty(slice.color)) slice.color else com.quavafen.template.StringDecoder.decode("")))
        }
        val dataSource = pieDataSource

        // 创建 PieDataSet 对象并配置
        val dataSet = PieDataSet(entries, "")
        // Slices are spaced apart and their values drawn outside with leader lines coloured like
        // the slice; the two part lengths set the leader-line shape.
        dataSet.sliceSpace = 3f
        dataSet.valueLinePart1OffsetPercentage = 95f
        dataSet.valueLinePart1Length = 0.4f
        dataSet.isUsingSliceColorAsValueLineColor = true
        dataSet.yValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
        dataSet.valueFormatter = DefaultFormatterHolder.defaultFormatter
        dataSet.colors = pieItemColors
        dataSet.valueLinePart2Length = 0.5f

        // 创建 PieData 实例
        val pieData = PieData(dataSet)
        pieData.setValueTextSize(11f)
        pieData.setValueTextColor(0)
        // postValue hands the value to the main thread; if several posts happen before it runs,
        // observers see only the latest.
        dataSource.postValue(pieData)
    }

    /**
     * 批量分组处理标签，组成扇形图和集合列表
     */
    private fun collectLabel(
        labelMap: MutableMap<Long, ChartSlice>,
        bills: MutableMap<Long, CategoryStatItem>,
        item: BillDetailBean
    ) {
        // Elvis binds only to the else branch: a first-level item keeps its own categoryId, and
        // only a missing parent id becomes -1.
        val categoryId = if (item.levelFirst) item.categoryId else item.categoryParentId ?: -1L
        // Every bill without a label shares key -1, so unlabeled bills merge into one slice and
        // one list row.
        val labelId = item.labelId ?: -1L
        val labelName = item.labelName ?: com.quavafen.template.StringDecoder.decode("")

        // The first bill for a label creates the entry; later ones add to y as a float. For
        // example, bills of 10.50 and 4.25 under one label give y 14.75, list amount 14.75 and
        // count 2.
        if (labelMap.containsKey(labelId)) {
            //扇形图
            val entry = labelMap[labelId]!!.entry
            entry.y = entry.y + item.amount.toFloat()
        } else {
            //扇形图，构建数据
            val entry = PieEntry(item.amount.toFloat(), labelName)
            val slice = ChartSlice(resolveFontColor(item.labelFontColor), entry)
            labelMap[labelId] = slice
        }
        // The list keeps exact BigDecimal sums and a bill count, while the pie above sums floats.
        if (bills.containsKey(labelId)) {
            // 集合列表
            val data = bills[labelId]!!
            data.amount = data.amount.add(item.amount)
            data.count = data.count + 1
        } else {
            //集合列表，构建数据
            val fontColor = resolveBgColor(item.labelFontColor)
            val bgColor = resolveBgColor(item.labelBgColor)
            // Percent starts at 0 and is filled in later by computePercentages once the overall
            // total is known.
            val data = CategoryStatItem(labelName, fontColor, bgColor, 0, item.amount, 1, categoryId, labelId)
            bills[labelId] = data
        }
    }

    /**
     * 构建折线图数据
     */
    private fun buildLineData(interval: List<Entry>) {
        // X values come from the entries built in loadBills, so this method only styles and posts
        // them.
        val dataSource = lineDataSource

        // 创建 LineDataSet 对象并配置
        val dataSet = LineDataSet(interval, "")
        dataSet.setDrawValues(false)
        dataSet.setDrawFilled(true)
        // 设置渐变色背景
        val gd = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            IntArray(4) { 0 }.apply {
                this[0] =
                    Color.parseColor(com.quavafen.template.StringDecoder.decode(""))
                this[1] =
                    Color.parseColor(com.quavafen.template.StringDecoder.decode(""))
                this[2] =
                    Color.parseColor(com.quavafen.template.StringDecoder.decode(""))
                this[3] =
                    Color.parseColor(com.quavafen.template.StringDecoder.decode(""))
            }
        )
        // 设置折线填充的背景颜色
        dataSet.fillDrawable = gd
        // Cubic intensity sets how strongly the bezier curve set below is smoothed.
        dataSet.setCubicIntensity(0.5f)
        // 曲线模式
        dataSet.mode = LineDataSet.Mode.HORIZONTAL_BEZIER
        // 颜色
        dataSet.color = Color.parseColor(com.quavafen.template.StringDecoder.decode(""))
        // Circles are switched off, so the radius, hole and circle colour settings below take
        // effect only if circles are turned back on.
        dataSet.setDrawCircles(false)
        dataSet.circleRadius = 2.5f
        dataSet.circleHoleRadius = 2.1f
        dataSet.circleHoleColor = Color.WHITE
        dataSet.setCircleColor(Color.parseColor(com.quavafen.template.StringDecoder.decode("")))
        // 格式
        dataSet.valueFormatter = DefaultFormatterHolder.defaultFormatter

        dataSource.postValue(LineData(dataSet))
    }

    /**
     * 计算百分比
     */
    private fun computePercentages(total: BigDecimal, bills: MutableList<CategoryStatItem>) {
        // Each percent is amount/total rounded HALF_UP to two decimals and then scaled by 100 and
        // truncated. For example, 1/3 gives 0.33 and 33, and 2/3 gives 0.67 and 67. Whole percents
        // need not add up to 100.
        for (item in bills) {
            val amount = item.amount
            var divide = BigDecimal(0.0)
            // With a zero total every item keeps percent 0, and divide is never called with a zero
            // divisor.
            if (total.compareTo(BigDecimal(0.0)) != 0) {
                divide = amount.divide(total, 2, RoundingMode.HALF_UP)
            }
            val percent = divide.multiply(BigDecimal(100))
            item.percent = percent.toInt()
        }

        // 按金额从大到小排序
        val zero = BigDecimal(0.0)
        // Comparing o2 minus o1 sorts descending, with null items or amounts counting as zero. For
        // o1=5 and o2=12 the result is 1, so 12 comes first. Collections.sort is stable, so ties
        // keep the map's first-seen order.
        Collections.sort(bills, object : Comparator<CategoryStatItem> {
            override fun compare(o1: CategoryStatItem?, o2: CategoryStatItem?): Int {
                val resultB = (o2?.amount ?: zero).subtract(o1?.amount ?: zero)
                if (resultB > zero) {
                    return 1
                } else if (resultB < zero) {
                    return -1
                }
                return 0
            }
        })
    }

    /**
     * 批量分组处理分类和二级分类，组成扇形图和集合列表
     */
    private fun collectCategory(
        labelMap: MutableMap<Long, ChartSlice>,
        bills: MutableMap<Long, CategoryStatItem>,
        item: BillDetailBean
    ) {
        // With level 0, an item that is not first-level is counted under its parent; any other
        // level, or a null level, uses the item's own category.
        val isLv1 = levelData.value == null || levelData.value != 0 || item.levelFirst
        // As in collectLabel, the -1 fallback applies only to the parent-id branch.
        val categoryId = if (isLv1) item.categoryId else item.categoryParentId ?: -1L
        val labelName = CategoryTextHelper.orEmpty(if (isLv1) item.categoryName else item.categoryParentName)
        val icon = CategoryTextHelper.emptyIfNull(if (isLv1) item.categoryIcon else item.categoryParentIcon)
        // Repeats the isLv1 condition, so colour, name, icon and id always come from the same
        // level.
        val bgColor = if (levelData.value == null || levelData.value != 0 || item.levelFirst) CategoryTextHelper.nullToEmpty(item.categoryIconBg) else CategoryTextHelper.nullToEmpty(item.categoryParentIconBg)
        // The pie accumulates float sums per category id, while the list below keeps BigDecimal
        // sums and counts.
        if (labelMap.containsKey(categoryId)) {
            //扇形图
            val entry = labelMap[categoryId]!!.entry
            entry.y = entry.y + item.amount.toFloat()
        } else {
            //扇形图，构建数据
            val entry = PieEntry(item.amount.toFloat(), labelName)
            val slice = ChartSlice(bgColor, entry)
            labelMap[categoryId] = slice
        }
        if (bills.containsKey(categoryId)) {
            // 集合列表
            val data = bills[categoryId]!!
            data.amount = data.amount.add(item.amount)
            data.count = data.count + 1
        } else {
            //集合列表，构建数据
            val data = CategoryStatItem(labelName, icon, bgColor, 0, item.amount, 1, categoryId)
            bills[categoryId] = data
        }
    }

    /**
     * 计算日平均或者周平均
     */
    private fun computeAverage(modify: BigDecimal) {
        // Picks a day count and divides the total by it. If now lies inside the range, the count
        // runs from start to the start of today. Otherwise SECOND uses daysBetween(start, end),
        // FIRST uses 7 and THIRD uses the days in start's year. Any other type keeps 1.
        val calendar = Calendar.getInstance()
        val start = startTimeData.value ?: CalendarUtils.getPeriodStartMillis(Date())
        val end = endTimeData.value ?: CalendarUtils.getPeriodEndMillis(Date())
        // The calendar is set to start so that DAY_OF_YEAR's maximum is 365 or 366 for the
        // selected year.
        calendar.timeInMillis = start
        val now = Calendar.getInstance().timeInMillis
        // 计算时间戳对应的周数
        var week = 1

        // 如果当前时间在选中区间内
        if (start <= now && now <= end) {
            val today = Calendar.getInstance().time
            week = DateRangeHelper.daysBetween(start, DateUtils2.startOfDay(today))
        } else { // 不在选中区间内，按区间类型取除数
            if (rangeTypeData.value == BillTypes.SECOND) {
                week = DateRangeHelper.daysBetween(start, end)
            } else if (rangeTypeData.value == BillTypes.FIRST) {
                week = 7 // 代表一周7天
            } else if (rangeTypeData.value == BillTypes.THIRD) {
                week = calendar.getActualMaximum(Calendar.DAY_OF_YEAR)
            }
        }

        // A count below 1 is raised to 1, so divide never gets zero. For a past week, a total of
        // 100 becomes 100/7 = 14.29.
        averageData.postValue(modify.divide(BigDecimal(if (week >= 1) week else 1), 2, RoundingMode.HALF_UP))
    }

    /**
     * 显示日期选择对话框
     */
    fun showMonthPicker(activity: AppCompatActivity) {
        // Seeds the picker with the current start, or with now if no start has been set.
        val selectedTime = startTimeData.value ?: System.currentTimeMillis()
        val date = Date(selectedTime)
        if (rangeType.value == BillTypes.FIRST) {
            // Week ranges use YearWeekDialog, whose callback must deliver a non-null pair because
            // of the !! operator.
            YearWeekDialog(activity.supportFragmentManager) { pair -> setTimeRange(pair!!.first, pair.second) }.showDialog()
        } else {
            val type = StringDecoder.decode(if (rangeType.value != BillTypes.THIRD) "" else "")
            // THIRD enables only the first of the six flags, and every other type the first two.
            val flag = BooleanArray(6)
            if (rangeType.value == BillTypes.THIRD) {
                flag[0] = true
            } else {
                flag[0] = true
                flag[1] = true
            }
            val instance = Calendar.getInstance()
            instance.time = date
            val max = CalendarUtils.getCurrentPeriodCalendar()
            // getCurrentPeriodCalendar is passed as endDate, which sets the latest date the picker
            // offers.
            PickerDialogHelper.showTimePicker(activity, type, flag, instance, endDate = max) { date1 ->
                //月
                if (rangeType.value != BillTypes.THIRD) {
                    // The picked date is widened to the whole period that CalendarUtils assigns to
                    // it.
                    setTimeRange(CalendarUtils.getPeriodStartMillis(date1), CalendarUtils.getPeriodEndMillis(date1))
                } else {
                    // THIRD keeps the picked time as the start and ends at 23:59:59.999 on the
                    // last day of that date's year.
                    val cal = Calendar.getInstance()
                    cal.timeInMillis = date1.time
                    cal[Calendar.DAY_OF_YEAR] = cal.getActualMaximum(Calendar.DAY_OF_YEAR)
                    cal[Calendar.HOUR_OF_DAY] = 23
                    cal[Calendar.MINUTE] = 59
                    cal[Calendar.SECOND] = 59
                    cal[Calendar.MILLISECOND] = 999
                    setTimeRange(date1.time, cal.timeInMillis)
                }
            }
        }
    }

    /**
     * 选择时间区间
     *
     * @param direction true-下一周期 false-上一周期
     */
    fun shiftPeriod(direction: Boolean) {
        // Moves the range one week, period or year forward or back, refuses moves past the allowed
        // bounds, then reloads. It writes with setValue, so it must run on the main thread.
        val startTime = startTimeData.value ?: CalendarUtils.getPeriodStartMillis(Date())
        val endTime = endTimeData.value ?: CalendarUtils.getPeriodEndMillis(Date())
        if (rangeType.value == BillTypes.FIRST) {
            // 获取当前时间区间在时间轴范围内的索引
            val index = ChartPeriodHelper.getWeekOfYear(startTime)
            val startCal = Calendar.getInstance()
            startCal.timeInMillis = startTime
            // 获取新的时间区间
            val tp = ChartPeriodHelper.getWeekRange(startCal[Calendar.YEAR], if (direction) index + 1 else index - 1)
            // 跳过未来日期
            if (tp.second > latestTimestamp) return

            // 应用新的时间区间
            startTimeData.value = tp.first
            endTimeData.value = tp.second
        } else if (rangeType.value == BillTypes.SECOND) {
            // 获取当前日期并调整
            val cal = Calendar.getInstance()
            // Forward moves start from the period end and backward moves from the period start;
            // the adjusted date is then widened by CalendarUtils.
            cal.timeInMillis = if (direction) endTime else startTime
            val offset = CalendarUtils.getStartDay()
            // 计算新的日期范围
            if (direction) {
                // With start day 1 and end Jan 31, the date becomes Feb 1. Setting MONTH past
                // December rolls into January of the next year, since Calendar is lenient by
                // default.
                if (offset > cal[Calendar.DAY_OF_MONTH]) {
                    cal[Calendar.DAY_OF_MONTH] = cal.getActualMaximum(Calendar.DAY_OF_MONTH)
                } else {
                    cal[Calendar.DAY_OF_MONTH] = 1
                    cal[Calendar.MONTH] = cal[Calendar.MONTH] + 1
                }
            } else {
                // With start day 1, a start of Mar 1 becomes Feb 1. With any other start day, the
                // date stays on day 1 of the start's own month.
                cal[Calendar.DAY_OF_MONTH] = 1
                if (offset == 1) cal[Calendar.MONTH] = cal[Calendar.MONTH] - 1
            }

            val tp = cal.time
            val periodEnd = CalendarUtils.getPeriodEndMillis(tp)

            // 验证未来日期
            if (periodEnd > CalendarUtils.getPeriodEndMillis(Date())) return

            startTimeData.value = CalendarUtils.getPeriodStartMillis(tp)
            endTimeData.value = periodEnd
        } else if (rangeType.value == BillTypes.THIRD) {
            // Year ranges stay between 2017 and the year captured in currentYear.
            val year = ChartPeriodHelper.yearOf(startTime, if (direction) 1 else -1)
            // 最早可切换的年份
            val YEAR_CHART_YEAR = 2017
            if (year < YEAR_CHART_YEAR || year > currentYear) return
            val timeStartAndEnd = ChartPeriodHelper.getYearRange(year)
            startTimeData.value = timeStartAndEnd.first
            endTimeData.value = timeStartAndEnd.second
        }
        // 触发数据加载
        loadingData.postValue(true)
        // Runs on every accepted shift; the early returns above skip both the loading flag and the
        // reload.
        loadBills()
    }

    /**
     * 设置显示级别
     */
    fun setLevel(level: Int) {
        // Reloads only when the level actually changes, and it does not post the loading flag.
        if (levelData.value == null || levelData.value != level) {
            // 更新显示级别
            levelData.value = level
            // 触发数据重新加载
            loadBills()
        }
    }

    /**
     * 设置新的时间区间
     */
    fun setTimeRange(startTime: Long, endTime: Long) {
        // Bounds are stored exactly as given, without checks, before reloading.
        startTimeData.value = startTime
        endTimeData.value = endTime
        // 触发数据加载
        loadingData.postValue(true)
        loadBills()
    }

    /**
     * 设置选中的Tab
     *
     * @param selectedTab 选中的Tab [BillCategoryType]
     */
    fun setSelectedTab(selectedTab: Int) {
        // Only stores the tab; it takes effect on the next loadBills, which reads it to pick the
        // category types.
        this.selectedTab = selectedTab
    }

    /**
     * 选择日期区间类型
     *
     * @param rangeType 日期区间类型
     */
    fun selectRangeType(rangeType: Int) {
        // Resets the range to the current week, period or year. Any other value leaves start and
        // end unchanged but is still stored as the type.
        if (rangeType == BillTypes.FIRST) {
            val defaultTimeStartAndEnd = ChartPeriodHelper.getWeekRangeOf()
            startTimeData.value = defaultTimeStartAndEnd.first
            endTimeData.value = defaultTimeStartAndEnd.second
        } else if (rangeType == BillTypes.SECOND) {
            startTimeData.value = CalendarUtils.getPeriodStartMillis(Date())
            endTimeData.value = CalendarUtils.getPeriodEndMillis(Date())
        } else if (rangeType == BillTypes.THIRD) {
            val defaultTimeStartAndEnd = ChartPeriodHelper.getYearRange(ChartPeriodHelper.getCurrentYear())
            startTimeData.value = defaultTimeStartAndEnd.first
            endTimeData.value = defaultTimeStartAndEnd.second
        }

        // Stored before loadBills, whose collector reads rangeTypeData to choose the point layout
        // and bucket index.
        this.rangeTypeData.value = rangeType
        // 触发数据加载
        loadingData.postValue(true)
        loadBills()
    }

    /**
     * Set once in init and used as the upper bound for year shifting.
     */
    private val currentYear: Int

    /**
     * 加载当前时间段数据
     */
    fun loadBills() {
        // Captures start and end once, so the running collection keeps this range even if the
        // LiveData changes before the job is replaced.
        val startTime = startTimeData.value ?: CalendarUtils.getPeriodStartMillis(Date())
        val endTime = endTimeData.value ?: CalendarUtils.getPeriodEndMillis(Date())
        // 获取日历实例
        val cal = Calendar.getInstance()
        cal.timeInMillis = startTime
        val firstDate = cal.time

        // 取消之前的请求
        currentJob?.cancel()

        // 创建新的协程
        currentJob = viewModelScope.launch {
            // 初始化日历
            val monthCal = Calendar.getInstance()
            // Used for the day count of start's month, which bounds the first run of daily points.
            monthCal.timeInMillis = startTime

            // 构建类型列表
            val categoryList = if (selectedTab == BillCategoryType.CONSTANTS.first) {
                // The first tab queries the first and second category types together; every other
                // tab queries only the third.
                ArrayList<Int>().apply {
                    add(BillCategoryType.CONSTANTS.first)
                    add(BillCategoryType.CONSTANTS.second)
                }
            } else {
                ArrayList<Int>().apply {
                    add(BillCategoryType.CONSTANTS.third)
                }
            }
            // Each emission of this flow rebuilds everything below, until the job is cancelled.
            val billsFlow = BillRepository.observeDetails(categoryList, startTime, endTime)
            // 在协程中收集数据
            billsFlow.collect { bills ->
                // 处理数据
                var totalAmount =
                    BigDecimal(0.0)
                // Days in start's month.
                var maxDate = monthCal.getActualMaximum(Calendar.DAY_OF_MONTH)
                val lineEntries = ArrayList<Entry>()
                // Points run from the start day to the month's end with x starting at 1. With
                // start day 1 in a 30-day month, that gives 30 points with x from 1 to 30.
                if (rangeTypeData.value == BillTypes.SECOND) {
                    val startDay = CalendarUtils.getStartDay()
                    if (startDay <= maxDate) {
                        var dayOfMonth = startDay
                        while (dayOfMonth <= maxDate) {
                            val value = Entry()
                            value.x = (dayOfMonth - startDay + 1).toFloat()
                            value.data =
                                DateUtils2.formatDate(firstDate, com.quavafen.template.StringDecoder.decode("")) + dayOfMonth + ""
                            lineEntries.add(value)
                            dayOfMonth++
                        }
                    }
                    // A start day above 1 means the period runs into the next month, so days from
                    // the period end's month are added after the first run.
                    if (startDay > 1) {
                        val endCal = Calendar.getInstance()
                        endCal.timeInMillis = CalendarUtils.getPeriodEndMillis(firstDate)
                        // The +1 is there because until excludes its upper bound. With start day
                        // 25 in a 31-day month, the first run gives 7 points. A period ending on
                        // day 24 then adds days 1 to 24 with x from 8 to 31.
                        maxDate = endCal.get(Calendar.DAY_OF_MONTH) + 1
                        val periodEndDate = endCal.time
                        // 第一段的点数
                        val offset = lineEntries.size
                        for (dayOfMonth in 1 until maxDate) {
                            val value = Entry()
                            value.x = (dayOfMonth + offset).toFloat()
                            value.data =
                                DateUtils2.formatDate(
                                    periodEndDate,
                                    com.quavafen.template.StringDecoder.decode("")
                                ) + dayOfMonth + ""
                            lineEntries.add(value)
                        }
                    }
                } else if (rangeTypeData.value == BillTypes.FIRST) {
                    // Seven daily points from start, stepping by a fixed 86,400,000 ms. startDate
                    // is changed in place on each step.
                    val startDate = Date(startTime)
                    for (i in 0..6) {
                        val value = Entry()
                        value.x = (i + 1).toFloat()
                        value.data =
                            DateUtils2.formatDate(
                                startDate,
                                com.quavafen.template.StringDecoder.decode("")
                            )
                        lineEntries.add(value)
                        startDate.time = startDate.time + 24L * 60 * 60 * 1000
                    }
                } else if (rangeTypeData.value == BillTypes.THIRD) {
                    // Twelve monthly points, labelled 1 to 12.
                    for (i in 0..11) {
                        val value = Entry()
                        value.x = (i + 1).toFloat()
                        value.data = (i + 1).toString()
                        lineEntries.add(value)
                    }
                }

                // 批量处理标签和分类
                val pieSliceMap: MutableMap<Long, ChartSlice> =
                    LinkedHashMap()
                // LinkedHashMap keeps first-seen order, which becomes the slice order and the tie
                // order in the sorted list.
                val pieSliceItems: MutableMap<Long, CategoryStatItem> =
                    LinkedHashMap()
                val billCalendar = Calendar.getInstance()
                for (bean in bills) {
                    billCalendar.timeInMillis = bean.billDate
                    // The default bucket is the zero-based day of month.
                    var index = billCalendar[Calendar.DAY_OF_MONTH] - 1
                    if (rangeTypeData.value == BillTypes.FIRST) {
                        // In Calendar, Monday is 2 and Sunday is 1. After subtracting 2, Monday
                        // maps to 0 and Saturday to 5, and Sunday's -1 is moved to 6, so the week
                        // runs Monday to Sunday.
                        index = billCalendar[Calendar.DAY_OF_WEEK] - 2
                        if (index < 0) {
                            index = 6
                        }
                    } else if (rangeTypeData.value == BillTypes.THIRD) {
                        // Buckets by the month in which the bill date's period starts, not by the
                        // bill's own calendar month.
                        billCalendar.timeInMillis =
                            CalendarUtils.getPeriodStartMillis(billCalendar.time)
                        index = billCalendar[Calendar.MONTH]
                    }
                    // Bills of type CONSTANTS.second add only their poundage, to the total and the
                    // line, and never reach the pie or the list. A bill with amount 100 and
                    // poundage 2 adds 2.
                    if (bean.categoryType == BillCategoryType.CONSTANTS.second) {
                        totalAmount = totalAmount.add(bean.poundage ?: BigDecimal.ZERO)
                        if (bean.poundage != null) {
                            lineEntries[index].y = lineEntries[index].y + bean.poundage!!.toFloat()
                        }
                    } else {
                        totalAmount = totalAmount.add(bean.amount)
                        lineEntries[index].y = lineEntries[index].y + bean.amount.toFloat()
                        // Level 2 groups by label; every other level, including null, groups by
                        // category.
                        if (levelData.value != null && levelData.value == 2) {
                            collectLabel(pieSliceMap, pieSliceItems, bean)
                        } else {
                            collectCategory(pieSliceMap, pieSliceItems, bean)
                        }
                    }
                }
                // The average and the percentages both depend on totalAmount, so it must be
                // complete before these calls.
                totalData.postValue(totalAmount)
                computeAverage(totalAmount)
                buildLineData(lineEntries)
                buildPieData(pieSliceMap.values.toList())

                // 构建列表数据
                val dataItems: MutableList<CategoryStatItem> =
                    ArrayList()
                // Sorted in a separate list, so the grouping map keeps its insertion order.
                dataItems.addAll(pieSliceItems.values.toList())
                computePercentages(totalAmount, dataItems)
                listData.postValue(dataItems)
            }
        }
    }

    /**
     * Decoded lookup tables: resolveFontColor reads colorNames, and resolveBgColor reads
     * bgColorNames.
     */
    companion object {
        /**
         * 方块颜色 Color Int 值映射
         */
        private val colorByLabel: Map<String, Int> = mapOf(
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode("")),
            com.quavafen.template.StringDecoder.decode("") to Color.parseColor(com.quavafen.template.StringDecoder.decode(""))
        )

        /**
         * 标签颜色到扇形图颜色的映射
         */
        private val colorNames: Map<String, String> = mapOf(
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode("")
        )

        /**
         * 标签颜色到列表颜色的映射
         */
        private val bgColorNames: Map<String, String> = mapOf(
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode(""),
            com.quavafen.template.StringDecoder.decode("") to com.quavafen.template.StringDecoder.decode("")
        )
    }

    init {
        // Captured once when the ViewModel is created, so the year bound does not move if the
        // ViewModel lives past New Year.
        currentYear = Calendar.getInstance()[Calendar.YEAR]
    }
}
