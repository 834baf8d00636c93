/*
 * Covers the assets screens against a fresh database per test. These are the totals and groups on
 * AssetsActivity, a credit card's figures on AssetsDetailActivity, and detail pages after
 * recreation or with no asset. It also covers AssetDetailFragment restored from saved state,
 * AddAssetsAccountActivity's grid and limit field per account type, and the asset picker service.
 * The WidgetSizes constants are used as account types: middle for funds, large for credit cards
 * and small for finance accounts. The helpers build AssetEntity rows for user 1, poll the main
 * looper, and parse amounts shown with grouping separators.
 */
package com.xm.bk.budget

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.budget.ui.activity.AddAssetsAccountActivity
import com.xm.bk.budget.ui.activity.AssetsActivity
import com.xm.bk.budget.ui.activity.AssetsDetailActivity
import com.xm.bk.budget.ui.fragment.AssetDetailFragment
import com.xm.bk.budget.ui.viewmodel.AssetViewModel
import com.xm.bk.chart.assertStoppedIn
import com.xm.bk.common.services.AssetPickerProvider
import com.xm.bk.common.ui.adapter.bill
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillCategoryType
import unnamed.BillGrouper
import unnamed.WidgetSizes
import java.math.BigDecimal

/** My assets, adding an account and an account's detail page. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetsJobsTest {

    /**
     * This is assigned in setUp, so it is always open before a test body runs and closed in
     * tearDown.
     */
    private lateinit var db: BookkeepingDatabase
    /**
     * This is a getter, so every use reads the application that Robolectric currently provides.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        db = openTestDatabase()
        ARouter.init(app)
    }

    @After
    fun tearDown() {
        db.close()
    }

    /**
     * Builds an account for user 1 with an empty icon. The card limit is parsed only when given
     * and stays null otherwise.
     */
    private fun asset(id: Long, type: Int, name: String, amount: String, limit: String? = null) =
        AssetEntity(userId = 1, assetId = id, assetType = type, name = name, amount = BigDecimal(amount),
            cardLimit = limit?.let { BigDecimal(it) }, icon = "")

    /**
     * Checks the condition before each wait, sleeps 20 ms, then drains the main looper, and gives
     * up with AssertionError after 10 seconds.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun TextView.value() = text.toString()

    /** An amount as the page formats it (grouping separators dropped). */
    private fun Activity.amount(id: Int) = BigDecimal(findViewById<TextView>(id).value().replace(",", ""))

    @Test
    fun myAssetsShowNetAssetsDebtAndTheThreeGroups() {
        // The two funds accounts total 100 + 50.5 = 150.50, the card owes 30 against a limit of
        // 1000, and the finance account holds 20.
        db.assetDao().insert(asset(2, WidgetSizes.middle, "Cash", "100"))
        db.assetDao().insert(asset(3, WidgetSizes.middle, "Bank", "50.5"))
        db.assetDao().insert(asset(4, WidgetSizes.large, "Card", "30", "1000"))
        db.assetDao().insert(asset(5, WidgetSizes.small, "Fund", "20"))

        val activity = Robolectric.buildActivity(AssetsActivity::class.java).setup().get()
        val funds = activity.findViewById<TextView>(R.id.tv_funds_num)
        // The totals are loaded asynchronously, so the test waits for the funds figure before
        // reading the others.
        waitFor { funds.value() == "150.50" }

        // Only the last five characters are compared, which allows for text before the credit
        // figure.
        assertEquals("30.00", activity.findViewById<TextView>(R.id.tv_credit_num).value().takeLast(5))
        assertEquals("20.00", activity.findViewById<TextView>(R.id.tv_finance_num).value())
        assertEquals(BigDecimal("140.5"), activity.amount(R.id.tv_assets))
        assertEquals(BigDecimal("30"), activity.amount(R.id.tv_debt))
        assertEquals(BigDecimal("170.5"), activity.amount(R.id.tv_usable))
        // each group is labelled with the type of the accounts it holds
        val groups = ViewModelProvider(activity)[AssetViewModel::class.java].getGroups().value!!
        // Each group's category must equal the one distinct assetType among its accounts.
        assertEquals(groups.map { listOf(it.category) }, groups.map { g -> g.entities.map { it.assetType }.distinct() })
    }

    @Test
    fun creditCardDetailShowsTheAvailableCreditLimitMinusDebt() {
        val card = asset(4, WidgetSizes.large, "Card", "300", "1000")
        db.assetDao().insert(card)
        val intent = Intent(app, AssetsDetailActivity::class.java).putExtra("assetEntity", card)

        val activity = Robolectric.buildActivity(AssetsDetailActivity::class.java, intent).setup().get()

        assertFalse(activity.isFinishing)
        // The available credit is the limit less the debt: 1000 - 300 = 700.
        assertEquals(BigDecimal("700"), activity.amount(R.id.tv_assets_num))
        assertEquals(BigDecimal("1000"), activity.amount(R.id.tv_usable))
        assertEquals(BigDecimal("300"), activity.amount(R.id.tv_debt))
    }

    @Test
    fun detailPagesRestoredAfterRecreateStillShowTheAssetsBills() {
        val cash = asset(2, WidgetSizes.middle, "Cash", "100")
        db.assetDao().insert(cash)
        val now = System.currentTimeMillis()
        // A single expense of 5 on asset 2, dated now, is stored directly through the DAO.
        db.billDao().insertBills(Bill2(userId = 1, booksId = 1, clientBillId = "b1", categoryType = BillCategoryType.EXPENSE,
            categoryId = 10, billDate = now, ctime = now, amount = BigDecimal("5"), desc = "", assetId = 2))
        val controller = Robolectric.buildActivity(AssetsDetailActivity::class.java,
            Intent(app, AssetsDetailActivity::class.java).putExtra("assetEntity", cash)).setup()
        // Counts the detail fragments that hold at least one bill. The expense bill belongs on
        // both the "all" and the "expense" page, hence 2.
        fun pagesWithBills() = controller.get().supportFragmentManager.fragments
            .filterIsInstance<AssetDetailFragment>().count { it.getBills().isNotEmpty() }
        waitFor { pagesWithBills() == 2 }

        // the shown pages are the ones the pager restored: "all" and "expense" hold the bill again
        controller.recreate()
        waitFor { pagesWithBills() == 2 }
    }

    @Test
    fun detailOpenedWithoutAnAssetClosesQuietly() {
        // With no asset extra, the activity finishes during setup.
        val activity = Robolectric.buildActivity(AssetsDetailActivity::class.java).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun assetBillListRecreatedFromSavedStateKeepsItsAsset() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, AssetDetailFragment.newInstance(BillCategoryType.all, 7)).commitNow()
        controller.recreate()
        val restored = controller.get().supportFragmentManager.fragments.filterIsInstance<AssetDetailFragment>().single()

        // a transfer of 100 with a fee of 2 into asset 7
        restored.setBills(BillGrouper.groupBillsByDay(listOf(bill(1, BillCategoryType.TRANSFER, "100", "", "2"))))
        val list = restored.requireView().findViewById<RecyclerView>(R.id.rv_list)
        // A detached RecyclerView creates no children until it is measured and laid out, so a
        // 1080x1920 pass is run by hand.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        // shown as what arrived on this asset: the amount less the fee
        assertEquals("98.00", list.getChildAt(1).findViewById<TextView>(com.xm.bk.common.R.id.tv_amount).value())
    }

    @Test
    fun addAccountOffersEachTypesGridAndTheCardLimitForCreditOnly() {
        // Each page is opened with its account type in the "accountType" extra.
        fun open(type: Int) = Robolectric.buildActivity(AddAssetsAccountActivity::class.java,
            Intent(app, AddAssetsAccountActivity::class.java).putExtra("accountType", type)).setup().get()
        fun AddAssetsAccountActivity.grid() = findViewById<RecyclerView>(R.id.rv_account).adapter!!.itemCount
        fun AddAssetsAccountActivity.limitShown() = findViewById<android.view.View>(R.id.background_3).visibility == android.view.View.VISIBLE

        val funds = open(WidgetSizes.middle)
        val credit = open(WidgetSizes.large)
        val finance = open(WidgetSizes.small)
        shadowOf(Looper.getMainLooper()).idle()
        // The expected grid sizes are 8 for funds, 5 for credit and 3 for finance, and only the
        // credit page shows the card limit field.
        assertEquals(listOf(8, 5, 3), listOf(funds.grid(), credit.grid(), finance.grid()))
        assertEquals(listOf(false, true, false), listOf(funds.limitShown(), credit.limitShown(), finance.limitShown()))

        // logged in, a named funds account is sent to the server first; unreachable, nothing is kept
        AccountSession.saveUser(1, "openid", "uid")
        funds.findViewById<TextView>(R.id.et_1).text = "Wallet"
        funds.findViewById<TextView>(R.id.et_2).text = "25"
        funds.findViewById<TextView>(R.id.btn_save).performClick()
        // The sleep gives the off-main-thread save attempt time to fail before the main looper is
        // drained and the results are checked.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing is stored for user 1, and the page stays open for another try.
        assertEquals(0, db.assetDao().countByUserId(1))
        assertFalse(funds.isFinishing)
    }

    @Test
    fun assetPickerServiceIsFoundByItsRouteAndStopsBuildingItsDialogs() {
        db.assetDao().insert(asset(2, WidgetSizes.middle, "Cash", "100"))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The picker is obtained as the provider registered under "/assets/provider".
        val picker = ARouter.getInstance().build("/assets/provider").navigation() as AssetPickerProvider

        // both dialogs take their LayoutInflater from getSystemService(hidden service name): null, so they stop
        assertStoppedIn("SelectAccountDialog", "<init>",
            runCatching { picker.showSingleAssetPicker(activity) { } }.exceptionOrNull())
        assertStoppedIn("MultiSelectAccountDialog", "<init>",
            runCatching { picker.showAssetPicker(activity) { } }.exceptionOrNull())
    }
}
