/*
 * Builds analytics events as JSON objects and hands them to EventTracker.track. Most methods go
 * through sendStatistics, which lays out a category, up to three single values, indexed lists of
 * strings, numbers, booleans and formatted times, and the current user's uid. Many report methods
 * first store a context string (source, channel, page id, action type, user id) in a field. They
 * then run a repository count on AsyncRunner, so the count is sent as a number in the event.
 * Session, home-show and active-day counters are persisted through PreferenceDelegate and advanced
 * by onSessionStart and increaseHomeShow. The later wrappers pass loosely typed arguments to
 * reportParts, which sorts them by runtime type.
 */
package unnamed

import com.quavafen.template.StringDecoder
import com.xm.bk.model.AccountManager
import com.obraren.tool.statistics.EventTracker
import com.obraren.tool.utils.AsyncRunner
import org.json.JSONObject
import java.util.Date

/**
 * 自定义埋点
 */
object AnalyticsReporter {

    /**
     * 封装的统计上报方法
     *
     * @param category 统计类别
     * @param values 各枚举值
     * @param numbers 各统计数值
     * @param longValues 各时间
     * @param boolValues 各布尔值
     */
    fun sendStatistics(
        category: String,
        value_1: String = "",
        value_2: String = "",
        values: List<String>? = null,
        numbers: List<Number>? = null,
        longValues: List<Long>? = null,
        boolValues: List<Boolean>? = null,
        value_3: String = "",
        elementName: String = ""
    ) {
        // The category is always written, but the optional strings are written only when
        // non-empty, so a default "" leaves its key out of the event.
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), category)
        if (value_1.isNotEmpty()) {
            jsonObject.put(StringDecoder.decode(""), value_1)
        }
        if (value_2.isNotEmpty()) {
            // value_2 is written by two put calls, each with its own decoded key.
            jsonObject.put(StringDecoder.decode(""), value_2)
            jsonObject.put(StringDecoder.decode(""), value_2)
        }
        // value_3 takes precedence and elementName is used only when value_3 is empty; with
        // value_3 = "" and elementName = "btn" the third value is "btn", and if both are empty no
        // key is written.
        val thirdValue = value_3.ifEmpty { elementName }
        if (thirdValue.isNotEmpty()) {
            jsonObject.put(StringDecoder.decode(""), thirdValue)
        }
        // 第一个值用原键，之后的键追加从 2 开始的序号
        values?.forEachIndexed { index, s ->
            if (index == 0) {
                jsonObject.put(StringDecoder.decode(""), s)
            } else {
                // For values = [a, b, c], b goes under the decoded base plus "2" and c under the
                // base plus "3"; the parentheses make index + 1 a number before it is appended to
                // the string.
                val value = StringDecoder.decode("") + (index + 1)
                jsonObject.put(value, s)
            }
        }
        // Numbers use the same index-to-suffix scheme as values and are stored as the Number
        // objects; a null or empty list adds nothing.
        numbers?.forEachIndexed { index, number ->
            if (index == 0) {
                jsonObject.put(StringDecoder.decode(""), number)
            } else {
                val value = StringDecoder.decode("") + (index + 1)
                jsonObject.put(value, number)
            }
        }
        // Booleans follow the same scheme, with the first one under the base key and later ones
        // suffixed from 2.
        boolValues?.forEachIndexed { index, boolean ->
            if (index == 0) {
                jsonObject.put(StringDecoder.decode(""), boolean)
            } else {
                val value = StringDecoder.decode("") + (index + 1)
                jsonObject.put(value, boolean)
            }
        }
        // Times are epoch millis turned into text by DateUtils2.formatMillis with a decoded second
        // argument, so the event carries formatted strings rather than raw longs.
        longValues?.forEachIndexed { index, long ->
            if (index == 0) {
                jsonObject.put(StringDecoder.decode(""), DateUtils2.formatMillis(long, StringDecoder.decode("")))
            } else {
                val value = StringDecoder.decode("") + (index + 1)
                jsonObject.put(value, DateUtils2.formatMillis(long, StringDecoder.decode("")))
            }
        }
        // The uid is read at send time; with no current user an empty string is written, so this
        // key is present in every event built here.
        jsonObject.put(StringDecoder.decode(""), AccountManager.currentUser?.uid ?: "")
        // Hands the finished object to EventTracker under a decoded event name; no result is
        // checked.
        EventTracker.track(StringDecoder.decode(""), jsonObject)
    }

    /**
     * 自定义事件统计
     *
     * @param eventId 自定义事件ID
     * @param value 自定义事件key
     */
    fun trackKeyValue(eventId: String, value: String) {
        // Skips sendStatistics, so only these two fields are sent and no uid is added.
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), eventId)
        jsonObject.put(StringDecoder.decode(""), value)
        EventTracker.track(StringDecoder.decode(""), jsonObject)
    }

    /**
     * 自定义事件统计，带固定类别
     *
     * @param eventId 自定义事件ID
     * @param value 自定义事件key
     */
    fun trackEvent(
        eventId: String = StringDecoder.decode(""),
        value: Any? = "",
        action: String = "",
        params: List<Any?>? = null,
        contents: List<Any?>? = null,
        eventName: String? = null,
        event: String? = null
    ) {
        // eventName takes precedence over event, which takes precedence over eventId; eventName =
        // null and event = "x" give the id "x".
        val id = eventName ?: event ?: eventId
        val extras = params ?: contents
        // Any non-empty action or non-null extra list sends the call through reportParts instead.
        // Even an empty list takes that path. The three-field JSON below is built only when action
        // is empty and both params and contents are null.
        if (action.isNotEmpty() || extras != null) {
            reportParts(id, value, action, extras)
            return
        }
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), StringDecoder.decode(""))
        jsonObject.put(StringDecoder.decode(""), id)
        // A null value becomes an empty string, and any other value is sent as its toString text.
        jsonObject.put(StringDecoder.decode(""), value?.toString() ?: "")
        EventTracker.track(StringDecoder.decode(""), jsonObject)
    }

    /**
     * 自定义事件统计
     *
     * @param id 自定义事件ID
     */
    fun trackSingleEvent(id: String) {
        // Sends only the id, without the uid that sendStatistics adds.
        val jsonObject = JSONObject()
        jsonObject.put(StringDecoder.decode(""), id)
        EventTracker.track(StringDecoder.decode(""), jsonObject)
    }
    
    // <editor-fold desc="统计使用的当前的值">
    
    private var time by PreferenceDelegate(StringDecoder.decode(""), 0L)
    
    /**
     * This is a reporting context string set by reportUserIdEvent, unrelated to the Long userId
     * parameter of reportItemsEvent.
     */
    var userId = StringDecoder.decode("")
        private set
    
    /**
     * Counts active days, not a calendar date: onSessionStart increments it once for each session
     * whose previous session was not today.
     */
    private var today by PreferenceDelegate(StringDecoder.decode(""), 0)
    
    /**
     * 主页启动数
     */
    private var homeShow by PreferenceDelegate(StringDecoder.decode(""), 0)
    
    /**
     * Session数
     */
    private var sessionCount by PreferenceDelegate(StringDecoder.decode(""), 0)
    
    /**
     * Set by reportRecordEvent only when a non-empty value is passed, so the last non-empty source
     * is reused by later record reports.
     */
    var pageSource = ""
        private set
    
    /**
     * Set by reportChannelEvent only for a non-empty channel; later channel reports reuse the last
     * one.
     */
    var channelName = ""
        private set
    
    /**
     * eventPrefix, pageId and referrer are publicly writable and keep their last value between
     * calls; reportPrefixEvent, reportPageIdEvent and reportReferrerEvent send them as value_1.
     */
    var eventPrefix = ""
    var pageId = ""
    var referrer = ""
    /**
     * Updated by the first reportPageEvent only when a non-empty source is given.
     */
    var sourceName = ""
        private set
    /**
     * Updated by reportAction only when a non-empty value is given.
     */
    var actionType = ""
        private set
    
    // </editor-fold>

    fun getHomeShowTimes(): Int = homeShow

    fun getSessionTimes(): Int = sessionCount

    fun getActiveDays(): Int = today

    /**
     * homeShow is advanced only here; this object never resets it.
     */
    fun increaseHomeShow() {
        homeShow += 1
    }

    /**
     * 累计 session 数，上次 session 不在今天时累计天数
     */
    fun onSessionStart() {
        // Order matters: the day check reads the previous session's time before it is overwritten
        // below. If the last session was yesterday, today goes from 3 to 4, and a second session
        // later the same day leaves it at 4.
        sessionCount += 1
        if (!DateUtils2.isToday(time)) {
            today += 1
        }
        time = System.currentTimeMillis()
    }
    
    /**
     * The source is stored on the caller's thread, but the count and send run on AsyncRunner, so
     * the sent sourceName is whatever the field holds when the task runs.
     */
    fun reportPageEvent(source: String = "", sessionId: String = "", values: List<String>? = null) {
        if (source.isNotEmpty()) sourceName = source
        AsyncRunner.execute {
            reportPageCountEvent(sessionId, values)
        }
    }

    private fun reportPageCountEvent(sessionId: String, values: List<String>?) {
        val count = CategoryRepository.countCategories()
        // sessionId fills the value_2 slot, and the category count is the only number.
        sendStatistics(StringDecoder.decode(""), sourceName, sessionId, values, numbers = listOf(count))
    }
    
    /**
     * 交互事件监控
     */
    fun reportItemsEvent(
        longValues: List<Long>? = null,
        numbers: List<Number>? = null,
        isIncome: Long? = null,
        operator: String,
        sessionId: String,
        secondLevelId: Long? = null,
        userId: Long? = null,
        thirdId: Long? = null,
        transferFromId: Long? = null,
        transferToId: Long? = null
    ) {
        // The id lookups hit repositories, so the whole detail report runs on AsyncRunner and this
        // call returns before anything is sent.
        AsyncRunner.execute {
            reportItemDetailEvent(
                isIncome,
                secondLevelId,
                userId,
                thirdId,
                transferFromId,
                transferToId,
                operator,
                sessionId,
                numbers,
                longValues
            )
        }
    }
    
    /**
     * Resolves each id to a name, using "" when the id is null or not found; the user name falls
     * back to a decoded default instead.
     */
    private fun reportItemDetailEvent(
        isIncome: Long?,
        secondLevelId: Long?,
        userId: Long?,
        thirdId: Long?,
        transferFromId: Long?,
        transferToId: Long?,
        operator: String,
        sessionId: String,
        numbers: List<Number>?,
        longValues: List<Long>?
    ) {
        val incomeName =
            if (isIncome == null) "" else CategoryRepository.getCategoryById(isIncome)?.name ?: ""
        val secondLevelIdName = if (secondLevelId == null) "" else CategoryRepository
            .getCategoryById(secondLevelId)?.name ?: ""
        // Here userId is an asset id looked up in AssetRepository; inside this method it shadows
        // the object's userId property.
        val userName =
            if (userId == null) StringDecoder.decode("")
            else AssetRepository.getAssetById(userId)?.name ?: StringDecoder.decode("")
        val thirdName =
            if (thirdId == null) "" else LabelManager.getLabelById(thirdId)?.name ?: ""
        val accountOutcomeName = if (transferFromId == null) ""
        else AssetRepository.getAssetById(transferFromId)?.name ?: ""
        val accountIncomeName = if (transferToId == null) ""
        else AssetRepository.getAssetById(transferToId)?.name ?: ""

        // The third and fourth values shift with secondLevelIdName. With income "Food" and second
        // level "Lunch", the third is Lunch and the fourth Food. With no second-level name, Food
        // goes third and the fourth is empty.
        sendStatistics(
            StringDecoder.decode(""),
            values = listOf(
                operator,
                sessionId,
                if (secondLevelIdName.isEmpty()) incomeName else secondLevelIdName,
                if (secondLevelIdName.isEmpty()) "" else incomeName,
                userName,
                thirdName,
                accountOutcomeName,
                accountIncomeName
            ),
            numbers = numbers,
            longValues = longValues
        )
    }
    
    /**
     * 首页信息汇总
     */
    fun reportRecordEvent(value: String = "", values: List<String>? = null, number: Number? = null) {
        if (value.isNotEmpty()) pageSource = value
        // The source is stored at once, but the budget lookup and send run later on AsyncRunner.
        AsyncRunner.execute {
            reportRecordDetailEvent(number, values)
        }
    }

    private fun reportRecordDetailEvent(number: Number?, values: List<String>?) {
        val date = Date()
        // The current date is formatted with a decoded argument, and that text is the key used to
        // look up a budget.
        val thisDate = DateUtils2.formatDate(date, StringDecoder.decode(""))
        val monthBudgetEntity = BudgetRepository.findBudget(thisDate)
        val numbers = mutableListOf<Number>()
        // Without a budget the list holds at most the caller's number. With one it starts with the
        // budget amount as Float and then that budget's count, which requires budgetId to be
        // non-null because of !!.
        if (monthBudgetEntity != null) {
            numbers.add(monthBudgetEntity.amount.toFloat())
            numbers.add(BudgetRepository.countByBudgetId(monthBudgetEntity.budgetId!!))
        }
        if (number != null) {
            numbers.add(number)
        }
        // An empty numbers list is still passed and simply writes no number keys.
        sendStatistics(StringDecoder.decode(""), pageSource, values = values, numbers = numbers)
    }
    
    fun reportChannelEvent(channel: String = "", value: String = "", values: List<String>? = null) {
        if (channel.isNotEmpty()) channelName = channel
        // The bill count is taken on AsyncRunner; the channel and value are fixed when the task
        // runs.
        AsyncRunner.execute {
            reportCountEvent(value, values)
        }
    }
    
    private fun reportCountEvent(value: String, values: List<String>?) {
        // Passes 0 and Long.MAX_VALUE as the two bounds, the widest non-negative Long range.
        val count = BillRepository.countBills(0L, Long.MAX_VALUE)
        sendStatistics(
            StringDecoder.decode(""),
            channelName,
            value,
            values,
            numbers = listOf(count)
        )
    }

    fun reportPageIdEvent(
        newPageId: String = "",
        value: String = "",
        values: List<String>? = null,
        numbers: List<Number>? = null
    ) {
        // Unlike the page, channel and record reports, this one runs on the caller's thread; an
        // empty newPageId keeps the previous pageId.
        if (newPageId.isNotEmpty()) pageId = newPageId
        sendStatistics(StringDecoder.decode(""), pageId, value, values, numbers)
    }

    fun reportPrefixEvent(value: String = "", values: List<String>? = null) {
        // Sends synchronously with eventPrefix as value_1, so an empty prefix leaves that key out.
        sendStatistics(StringDecoder.decode(""), eventPrefix, value, values)
    }

    fun reportValueEvent(value: String, values: List<String>?) {
        // Only value_2 and values are set; value_1 stays empty, so its key is omitted.
        sendStatistics(StringDecoder.decode(""), value_2 = value, values = values)
    }
    
    fun reportAction(
        value: String = "",
        valueOther: List<String>? = null,
        action: String = "",
        params: List<String>? = null
    ) {
        if (value.isNotEmpty()) actionType = value
        val others = valueOther ?: params
        AsyncRunner.execute {
            // A non-empty action goes in front of the other strings. Action "open" with others [a,
            // b] sends [open, a, b]. An empty action with null others sends values = null.
            reportActionEvent(if (action.isEmpty()) others else listOf(action) + others.orEmpty())
        }
    }
    
    private fun reportActionEvent(values: List<String>?) {
        // The asset count is the only number, and the stored actionType is value_1.
        val count = AssetRepository.countAssets()
        sendStatistics(StringDecoder.decode(""), actionType, values = values, numbers = listOf(count))
    }
    
    /**
     * 统计引导类活动埋点
     */
    fun reportReferrerEvent(
        value: String = "",
        boolArray: List<Boolean>? = null,
        stringArray: List<String>? = null
    ) {
        // Sends at once with the stored referrer, the caller's value, the strings and the
        // booleans; no count is added.
        sendStatistics(
            StringDecoder.decode(""),
            referrer,
            value,
            stringArray,
            boolValues = boolArray
        )
    }
    
    fun reportCategoryEvent(
        secondLevelId: String = "",
        thirdName: String = "",
        categoryName: String = ""
    ) {
        // Sends the three preference counters in the order home shows, sessions, active days, read
        // at call time.
        sendStatistics(
            StringDecoder.decode(""),
            secondLevelId,
            thirdName,
            listOf(categoryName),
            numbers = listOf(getHomeShowTimes(), getSessionTimes(), getActiveDays())
        )
    }
    
    /**
     * 统计 ① 统计新用户情况 ② 阶段性统计app用户情况
     */
    fun reportUserIdEvent(
        value: String = "",
        number: Number? = null,
        values: List<String>? = null,
        boolArray: List<Boolean>? = null
    ) {
        // userId is replaced only for a non-empty value; the template count and send run on
        // AsyncRunner.
        if (value.isNotEmpty()) userId = value
        AsyncRunner.execute {
            reportUserEvent(number, values, boolArray)
        }
    }
    
    private fun reportUserEvent(
        number: Number?,
        values: List<String>?,
        boolArray: List<Boolean>?
    ) {
        // The template count is always the first number, and the caller's number, if any, is the
        // second.
        val count = TemplateRepository.countTemplates()
        val list = mutableListOf<Number>()
        list.add(count)
        if (number != null) {
            list.add(number)
        }
        sendStatistics(
            StringDecoder.decode(""),
            userId,
            values = values,
            numbers = list,
            boolValues = boolArray
        )
    }
    

    // <editor-fold desc="the same reports under the names the screens call them by">

    val instance: AnalyticsReporter
        get() = this

    /** Home-page launches, see [increaseHomeShow]. */
    val launchCount: Int
        get() = homeShow

    @JvmName("launchCountValue")
    fun getLaunchCount(): Int = homeShow

    /**
     * The var referrer already produces a setReferrer setter, so this function needs a different
     * JVM name; the same holds for the next two setters.
     */
    @JvmName("updateReferrer")
    fun setReferrer(value: String) {
        referrer = value
    }

    @JvmName("updateEventPrefix")
    fun setEventPrefix(value: String) {
        eventPrefix = value
    }

    @JvmName("updatePageId")
    fun setPageId(value: String) {
        pageId = value
    }

    /**
     * This and incrementSessionCounter both run the full onSessionStart, so calling both for one
     * session increases sessionCount twice.
     */
    fun recordSessionStart() = onSessionStart()

    fun incrementSessionCounter() = onSessionStart()

    /**
     * Sends [category] with every other value sorted by kind: numbers, booleans and text
     * (lists are opened, nulls left out).
     */
    private fun reportParts(category: String, vararg parts: Any?) {
        // Parts are flattened recursively and in order, and nulls and empty strings are dropped.
        // Parts "open" and [3, true, null, "x"] give strings [open, x], numbers [3] and bools
        // [true]. Other objects are sent as their toString text.
        val strings = ArrayList<String>()
        val numbers = ArrayList<Number>()
        val bools = ArrayList<Boolean>()
        fun add(part: Any?) {
            when (part) {
                null -> Unit
                is Collection<*> -> part.forEach { add(it) }
                is Array<*> -> part.forEach { add(it) }
                is Boolean -> bools.add(part)
                is Number -> numbers.add(part)
                else -> part.toString().takeIf { it.isNotEmpty() }?.let { strings.add(it) }
            }
        }
        parts.forEach { add(it) }
        // Empty lists become null so sendStatistics writes none of their keys; category is not
        // among the parts, so it never appears as a string value.
        sendStatistics(
            category,
            values = strings.takeIf { it.isNotEmpty() },
            numbers = numbers.takeIf { it.isNotEmpty() },
            boolValues = bools.takeIf { it.isNotEmpty() }
        )
    }

    /**
     * eventName becomes the category and the rest are parts, so their order here decides which
     * string gets the base key and which get numbered keys.
     */
    fun report(
        eventName: String = "",
        action: String = "",
        extras: List<Any?>? = null,
        values: List<Any?>? = null,
        results: List<Any?>? = null,
        params: List<Any?>? = null
    ) = reportParts(eventName, action, extras, values, results, params)

    /**
     * The argument order decides the string order: a non-empty string value goes before action,
     * pageName and the rest.
     */
    fun reportEvent(
        eventName: String = "",
        value: Any? = null,
        action: Any? = null,
        params: List<Any?>? = null,
        numbers: List<Any?>? = null,
        pageName: String? = null,
        actionType: String? = null,
        stringValues: List<Any?>? = null,
        numberValues: List<Any?>? = null,
        loadResult: String? = null,
        questionName: List<Any?>? = null,
        extras: List<Any?>? = null,
        extReportArray: List<Any?>? = null,
        page: String? = null,
        taskDesc: String? = null,
        keys: List<Any?>? = null,
        values: List<Any?>? = null,
        properties: List<Any?>? = null,
        labels: List<Any?>? = null,
        event: String? = null
    ) = reportParts(
        eventName, value, action, params, numbers, pageName, actionType, stringValues, numberValues,
        loadResult, questionName, extras, extReportArray, page, taskDesc, keys, values, properties, labels, event
    )

    /**
     * source becomes the category, and a null source gives an empty category.
     */
    fun trackPageEvent(
        source: Any? = null,
        eventName: Any? = null,
        target: Any? = null,
        extra: Any? = null,
        presentedPage: String? = null,
        paramList: List<Any?>? = null,
        eventParam: List<Any?>? = null
    ) = reportParts(source?.toString() ?: "", eventName, target, extra, presentedPage, paramList, eventParam)

    fun track(name: Any? = null, event: String? = null, values: List<Any?>? = null, action: String? = null) =
        reportParts(name?.toString() ?: "", event, values, action)

    fun trackEventParams(eventName: String, action: String = "", params: List<Any?>? = null) =
        reportParts(eventName, action, params)

    fun trackClick(element: String) = reportParts(element)

    fun trackClickEvent(event: String) = reportParts(event)

    fun trackEventName(eventName: String) = reportParts(eventName)

    fun trackPageShow(page: String) = reportParts(page)

    fun trackPageView(page: String, action: String = "") = reportParts(page, action)

    fun onPageClick(page: String) = reportParts(page)

    fun trackBillSave(eventName: String, value: String) = reportParts(eventName, value)

    /**
     * The first element names the event and the rest become parts; an empty list gives an empty
     * category with no parts.
     */
    fun trackList(values: List<Any?>) = reportParts(values.firstOrNull()?.toString() ?: "", values.drop(1))

    fun reportNamedEvent(eventName: String, values: List<Any?>?) = reportParts(eventName, values)

    fun reportClick(eventName: String, value: String) = reportParts(eventName, value)

    fun reportClickEvent(eventName: String, value: Any?, action: String) = reportParts(eventName, value, action)

    fun reportAppEvent(eventName: String, params: List<Any?>? = null) = reportParts(eventName, params)

    /**
     * A null prefix falls back to the stored eventPrefix, which becomes the first string part
     * unless it is empty.
     */
    fun reportPrefixedEvent(prefix: String?, eventName: String, values: List<Any?>?, numbers: List<Any?>?) =
        reportParts(eventName, prefix ?: eventPrefix, values, numbers)

    /**
     * Unlike the first reportPageEvent, this overload leaves sourceName alone and sends at once
     * through reportParts.
     */
    fun reportPageEvent(source: String, page: String? = null, action: String) = reportParts(source, page, action)

    /**
     * Delegates with an empty value and no numbers, so pageId is still updated when newPageId is
     * non-empty.
     */
    fun reportPageIdEvent(newPageId: String, values: List<String>) = reportPageIdEvent(newPageId, "", values, null)

    /**
     * Details are turned into strings, with only nulls dropped. Lists among them are not opened as
     * reportParts would, so a list is sent as its toString text, and empty strings stay.
     */
    fun reportBillEvent(times: List<Long>?, amounts: List<Number>?, vararg details: Any?) =
        sendStatistics("bill", values = details.mapNotNull { it?.toString() }, numbers = amounts, longValues = times)

    fun reportBill(times: List<Long>?, amounts: List<Number>?, vararg details: Any?) =
        reportBillEvent(times, amounts, *details)

    fun sendBillStatistics(times: List<Long>?, amounts: List<Number>?, vararg details: Any?) =
        reportBillEvent(times, amounts, *details)

    /**
     * Uses the literal category "amount"; the amount is sent as the first number, and the lists
     * are flattened by reportParts.
     */
    fun reportAmountEvent(amount: Number, tags: List<Any?>? = null, isTemplate: List<Any?>? = null) =
        reportParts("amount", amount, tags, isTemplate)

    /**
     * The category names become string parts and the amount the only number, under the literal
     * category "budget".
     */
    fun reportBudgetEvent(categoryNames: List<Any?>?, amount: Number) = reportParts("budget", categoryNames, amount)

    fun reportSaveResult(values: List<Any?>?) = reportParts("save", values)

    // </editor-fold>
}
