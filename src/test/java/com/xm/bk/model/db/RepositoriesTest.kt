/*
 * Runs each repository against a Room database that setUp opens with openTestDatabase and tearDown
 * closes. The repositories covered are bills, categories with per-book hiding, labels, books,
 * budgets, assets, widgets, reminders, imports, templates and recurring bills. The repositories
 * are objects, and the reminder test reaches the same database through DBManager.getDatabase().
 * Suspending calls run inside runBlocking, and each Flow read takes only its first emission. Rows
 * belong to user 1 and book 1 unless a test says otherwise.
 */
package com.xm.bk.model.db

import android.app.Application
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookCategory
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.ImportEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bookkeeping.model.db.entity.RecurringBill
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import unnamed.AssetRepository
import unnamed.BillRepository
import unnamed.BookRepository
import unnamed.BudgetRepository
import unnamed.CategoryRepository
import unnamed.ImportRepository
import unnamed.LabelManager
import unnamed.LedgerRepository
import unnamed.PeriodRecordRepository
import unnamed.TemplateRepository
import unnamed.WidgetRepository
import java.math.BigDecimal

/** Each repository stores its rows through Room (real SQLite) and reads them back. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: AppApplication.onCreate seeds the database on a background thread
// (AccountSession.init), which would race with the in-memory database this test hands DBManager.
@Config(application = Application::class)
class RepositoriesTest {

    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * bill uses its id as both clientBillId and desc. Its type defaults to 1 and its category to
     * 10.
     */
    private fun bill(id: String, date: Long, amount: String, type: Int = 1, category: Long = 10, parent: Long? = null) =
        Bill2(userId = 1, booksId = 1, clientBillId = id, categoryType = type, categoryId = category,
            categoryParentId = parent, billDate = date, ctime = date, amount = BigDecimal(amount), desc = id)

    @Test
    fun billsAreStoredInCentsAndReadByDateRange() {
        BillRepository.insertBill(bill("a", 1000, "12.34"))
        BillRepository.insertBill(bill("b", 2000, "5"))
        BillRepository.insertBill(bill("c", 3001, "7", type = 2))
        BillRepository.insertBill(bill("d", 3000, "0.129"))

        // 12.34 reads back unchanged.
        assertEquals(0, BigDecimal("12.34").compareTo(BillRepository.findBill("a")!!.amount))
        // Stored in whole cents, 0.129 becomes 12 cents and reads back as 0.12, so the third
        // decimal is dropped rather than rounded up.
        assertEquals(0, BigDecimal("0.12").compareTo(BillRepository.findBill("d")!!.amount))
        // both ends of the range count; other category types and later bills are left out
        assertEquals(listOf("d", "b", "a"), BillRepository.listDetails(listOf(1), 1000, 3000).map { it.clientBillId })
        // The count is three because c, at 3001, is one millisecond past the end.
        assertEquals(3, BillRepository.countBills(1000, 3000))
        // The first bill is the earliest by date, and the latest is c at 3001, whatever its type.
        assertEquals("a", BillRepository.findFirstBill()!!.clientBillId)
        assertEquals("c", BillRepository.findLatestBill()!!.clientBillId)

        val b = BillRepository.findBill("b")!!
        b.amount = BigDecimal("6.5")
        BillRepository.updateBill(b)
        assertEquals(0, BigDecimal("6.5").compareTo(BillRepository.findBill("b")!!.amount))
        // The bill is deleted by its clientBillId, the same key findBill uses.
        BillRepository.deleteByKey("b")
        assertNull(BillRepository.findBill("b"))
    }

    @Test
    fun deletingACategoryDeletesItsBillsAndItsChildrensBillsOnly() = runBlocking {
        BillRepository.insertBill(bill("own", 1, "1", category = 10))
        // child is in category 11 under parent 10, and other is in category 20.
        BillRepository.insertBill(bill("child", 2, "1", category = 11, parent = 10))
        BillRepository.insertBill(bill("other", 3, "1", category = 20))

        // Bills whose category or parent is 10 go, and category 20 is untouched.
        BillRepository.deleteBillsByCategory(10)

        assertNull(BillRepository.findBill("own"))
        assertNull(BillRepository.findBill("child"))
        assertEquals("other", BillRepository.findBill("other")!!.clientBillId)
    }

    /**
     * By default the helper makes a built-in category (isDefault) with no user or book, of type 1.
     * levelFirst is true when there is no parent.
     */
    private fun category(id: Long, parent: Long? = null, default: Boolean = true, userId: Int? = null, bookId: Long? = null) =
        CategoryEntity(userId = userId, booksId = bookId, categoryId = id, categoryParentId = parent, categoryType = 1,
            levelFirst = parent == null, isDefault = default, name = "c$id", icon = "i", sort = id.toInt())

    @Test
    fun categoriesAreHiddenAndRestoredPerBook() = runBlocking {
        CategoryRepository.insertCategory(category(10))
        CategoryRepository.insertCategory(category(11, parent = 10))
        CategoryRepository.saveCategory(category(20, default = false, userId = 1, bookId = 1))

        // By book id, only first-level categories are listed in sort order: the built-in 10 and
        // the user's 20. Child 11 appears only under its parent.
        assertEquals(listOf(10L, 20L), CategoryRepository.observeCategoriesByIds(listOf(1)).first().map { it.categoryId })
        assertEquals(listOf(11L), CategoryRepository.observeCategories(10).first().map { it.categoryId })
        // Only one of the three is counted, matching the single category saved with isDefault
        // false and a user and book set.
        assertEquals(1, CategoryRepository.countCategories())

        // Saving BookCategory(1, 1L, 10, null) takes category 10 out of book 1's list, leaving 20.
        // observeCategoriesByType(1) then yields 10 alone.
        LedgerRepository.saveAsset(BookCategory(1, 1L, 10, null))
        assertEquals(listOf(20L), CategoryRepository.observeCategoriesByIds(listOf(1)).first().map { it.categoryId })
        assertEquals(listOf(10L), CategoryRepository.observeCategoriesByType(1).first().map { it.categoryId })

        // deleteBefore(10) removes that record, and category 10 is back in book 1's list.
        LedgerRepository.deleteBefore(10)
        assertEquals(listOf(10L, 20L), CategoryRepository.observeCategoriesByIds(listOf(1)).first().map { it.categoryId })
    }

    @Test
    fun labelsAreSavedUpdatedAndDeleted() = runBlocking {
        // Labels are listed by sort, so food (1) comes before trip (2).
        LabelManager.saveLabel(LabelEntity(localUserId = 1, labelId = 5, labelType = 0, name = "trip", fontColor = "#fff", sort = 2))
        LabelManager.saveLabel(LabelEntity(localUserId = 1, labelId = 6, labelType = 0, name = "food", fontColor = "#000", sort = 1))
        val trip = LabelManager.getLabelById(5)!!
        trip.name = "travel"
        // Saving a label whose labelId already exists updates that row, so the new name is found.
        LabelManager.saveLabel(trip)

        assertEquals(listOf("food", "travel"), LabelManager.getAllLabels().first().map { it.name })
        assertEquals(5L, LabelManager.getLabelByName("travel")!!.labelId)
        LabelManager.deleteById(6)
        assertEquals(listOf(5L), LabelManager.getAllLabels().first().map { it.labelId })
    }

    @Test
    fun booksAreStoredPerUser() = runBlocking {
        // exists takes a user id and is false before any book is stored.
        assertFalse(BookRepository.exists(1))
        BookRepository.insert(BookEntity(userId = 1, bookId = 7, name = "trip", desc = "", cover = "c", ctime = 1))
        val book = BookRepository.getById(7)!!
        book.name = "holiday"
        BookRepository.update(book)

        assertTrue(BookRepository.exists(1))
        // getById also filters by user, so user 2 does not see book 7.
        assertNull(BookRepository.getById(7, userId = 2))
        assertEquals(listOf("holiday"), BookRepository.getAll().first().map { it.name })
        BookRepository.delete(book)
        // Deleting the only book makes exists false again.
        assertFalse(BookRepository.exists(1))
    }

    @Test
    fun budgetsAreFoundByMonthAndSummedUnderTheirParent() = runBlocking {
        // Rows 101 and 102 give 100 in the third place and 10 and 20 in the sixth. findBudget's
        // second argument matches the sixth, and the sums below group by the third.
        BudgetRepository.saveBudget(BudgetEntity(1, 1, null, 100, true, null, null, "2024-05", BigDecimal("1000")))
        BudgetRepository.saveBudget(BudgetEntity(1, 1, 100, 101, false, 10, null, "2024-05", BigDecimal("300")))
        BudgetRepository.saveBudget(BudgetEntity(1, 1, 100, 102, false, 20, null, "2024-05", BigDecimal("200.5")))

        // With only the month, findBudget returns the parent row 100, not a child.
        assertEquals(100L, BudgetRepository.findBudget("2024-05")!!.budgetId)
        assertEquals(100L, BudgetRepository.observeBudget("2024-05").first()!!.budgetId)
        assertNull(BudgetRepository.findBudget("2024-06"))
        // With 20 as well, findBudget returns child 102.
        assertEquals(102L, BudgetRepository.findBudget("2024-05", 20)!!.budgetId)
        // The children sum to 300 + 200.5 = 500.5. The parent's own 1000 is not added.
        assertEquals(0, BigDecimal("500.5").compareTo(BudgetRepository.getBudgetAmount(100)))
        assertEquals(2, BudgetRepository.countByBudgetId(100))

        // Only the children are removed. The parent stays until deleteBudgetLocal.
        BudgetRepository.deleteChildBudgetsLocal(100)
        assertEquals(0, BudgetRepository.countByBudgetId(100))
        BudgetRepository.deleteBudgetLocal(100)
        assertNull(BudgetRepository.getBudgetById(100))
    }

    @Test
    fun assetsAreStoredPerUser() = runBlocking {
        AssetRepository.insertAsset(AssetEntity(userId = 1, assetId = 3, assetType = 1, name = "cash", amount = BigDecimal("10.5"), icon = "i", sort = 2))
        AssetRepository.insertAsset(AssetEntity(userId = 1, assetId = 4, assetType = 1, name = "bank", amount = BigDecimal("1"), icon = "i", sort = 1))
        AssetRepository.insertAsset(AssetEntity(userId = 2, assetId = 5, assetType = 1, name = "other", amount = BigDecimal("1"), icon = "i"))

        val cash = AssetRepository.getAssetByName("cash")!!
        cash.amount = BigDecimal("9.25")
        AssetRepository.updateAsset(cash)

        // The count is two because user 2's asset is not counted.
        assertEquals(2, AssetRepository.countAssets())
        assertEquals(0, BigDecimal("9.25").compareTo(AssetRepository.getAssetById(3)!!.amount))
        // bank (sort 1) comes before cash (sort 2), and user 2's asset is left out.
        assertEquals(listOf("bank", "cash"), AssetRepository.observeAssets(1).first().map { it.name })
        // Lookup by ids returns asset 5 of user 2 as well.
        assertEquals(listOf(3L, 5L), AssetRepository.getAssetsByIds(listOf(3, 5)).map { it.assetId })
        AssetRepository.deleteAsset(cash)
        assertNull(AssetRepository.getAssetById(3))
    }

    @Test
    fun widgetsAreStoredByWidgetIdAndRemoved() {
        // insertWidget returns the new row id, which is positive here.
        val rowId = WidgetRepository.insertWidget(WidgetEntity(widgetId = 42, userId = 1, bookId = 1, background = "#fff", alpha = 0.5f, type = 2))

        assertTrue(rowId > 0)
        assertEquals(2, WidgetRepository.getWidget(42)!!.type)
        // allWidgets is a property, read without suspending.
        assertEquals(listOf(42), WidgetRepository.allWidgets.map { it.widgetId })
        WidgetRepository.deleteByWidgetIds(listOf(42))
        assertNull(WidgetRepository.getWidget(42))
    }

    @Test
    fun remindersAreStoredAndCountedWhenOpen() = runBlocking {
        val dao = DBManager.getDatabase().remindDao()
        // insertReminder returns the id that getReminderById takes.
        val id = dao.insertReminder(ReminderEvent(1, "pay", "20:00", "Day", "", "daily", true, false))
        dao.insertReminder(ReminderEvent(2, "rent", "09:00", "Month", "1", "monthly", false, false))

        assertEquals("pay", dao.getReminderById(id).title)
        // Only pay has true in the seventh position, and one reminder is counted open.
        assertEquals(1, dao.countOpenReminders())
        assertEquals(listOf("pay", "rent"), dao.getAllReminders().first().map { it.title })
    }

    @Test
    fun importsAreRecordedAndFoundByFileName() = runBlocking {
        val entity = ImportEntity(1, "wx.csv", 1, 100)
        // The generated id is stored back on the entity, so update and deleteById reach the same
        // row.
        entity.id = ImportRepository.insertAndGetId(entity)
        entity.count = 12
        ImportRepository.update(entity)

        // findByName sees the updated count of 12.
        assertEquals(12, ImportRepository.findByName("wx.csv")!!.count)
        assertEquals(listOf(entity.id), ImportRepository.observeByUserId(1).first().map { it.id })
        ImportRepository.deleteById(entity.id)
        assertNull(ImportRepository.findByName("wx.csv"))
    }

    @Test
    fun templatesAreSavedSortedAndDeleted() = runBlocking {
        // Category 10 is inserted so the templates' categoryName reads c10.
        CategoryRepository.insertCategory(category(10))
        TemplateRepository.saveTemplate(Bill(userId = 1, bookId = 1, categoryType = 1, categoryId = 10, amount = BigDecimal("8.8"), desc = "lunch"))
        TemplateRepository.saveTemplate(Bill(userId = 1, bookId = 1, categoryType = 1, categoryId = 10, desc = "taxi"))

        val saved = TemplateRepository.observeTemplates().first()
        assertEquals(2, TemplateRepository.countTemplates())
        assertEquals("c10", saved.first().categoryName)
        val taxi = saved.single { it.desc == "taxi" }
        // The ids come from the first listing. With lunch given sort 5, the list reads taxi, then
        // lunch.
        TemplateRepository.updateTemplateSort(saved.single { it.desc == "lunch" }.id, 5)
        assertEquals(listOf("taxi", "lunch"), TemplateRepository.observeTemplates().first().map { it.desc })
        TemplateRepository.deleteTemplateById(taxi.id)
        assertEquals(1, TemplateRepository.countTemplates())
    }

    @Test
    fun recurringBillsAreStoredUpdatedAndDeleted() = runBlocking {
        val recurring = RecurringBill(freq = "Month", freqNum = 1, byDay = "1", timeDesc = "", isOpen = true, isCustomPeriod = false,
            startDate = 1, endDate = 2, userId = 1, bookId = 1, categoryType = 1, categoryId = 10, amount = BigDecimal("99.9"))
        // insertDetail returns the generated recurringId, which updateDetail and deleteDetail then
        // use.
        recurring.recurringId = PeriodRecordRepository.insertDetail(recurring)
        recurring.isOpen = false
        PeriodRecordRepository.updateDetail(recurring)

        // single() also checks that exactly one detail exists.
        val detail = PeriodRecordRepository.getDetailsFlow().first().single()
        assertFalse(detail.isOpen)
        assertEquals(0, BigDecimal("99.9").compareTo(detail.amount))
        PeriodRecordRepository.deleteDetail(recurring.recurringId)
        // After the delete, no details remain.
        assertTrue(PeriodRecordRepository.getAllDetails().isEmpty())
    }
}
