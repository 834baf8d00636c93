/*
 * Drives the widget pages and the provider in Robolectric. Activities are built with buildActivity
 * and clicked through their views, and results are read back from the test database or the widget
 * manager's shadow. Every test opens a database and initializes ARouter first. Saving and
 * rendering finish later, so each check loops over sleeps and main-looper idles until its
 * condition holds.
 */
package com.xm.bk.widget

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import androidx.viewpager.widget.ViewPager
import com.quavafen.template.StringDecoder
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bk.widget.WidgetTestSupport.EXPENSE
import com.xm.bk.widget.WidgetTestSupport.awaitView
import com.xm.bk.widget.WidgetTestSupport.bill
import com.xm.bk.widget.WidgetTestSupport.book
import com.xm.bk.widget.WidgetTestSupport.manager
import com.xm.bk.widget.WidgetTestSupport.text
import com.xm.bk.widget.WidgetTestSupport.widget
import com.xm.bk.widget._2x2.SmallWidget
import com.xm.bk.widget.model.WidgetModel
import com.xm.bk.widget.provider.WidgetProvider
import com.xm.bk.widget.ui.activity.CustomizeWidgetActivity
import com.xm.bk.widget.ui.activity.WidgetGuideActivity
import com.xm.bk.widget.ui.fragment.BillWidgetFragment
import com.xm.bk.widget.ui.fragment.BoardWidgetFragment
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BillRepository
import unnamed.WidgetSizes
import java.math.BigDecimal
import java.time.Duration

/** Widget guide, customize page, the keypad's "done" and the provider that keeps widgets current. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WidgetJobsTest {

    private lateinit var db: BookkeepingDatabase
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use takes the shadow of the current main looper.
     */
    private val mainLooper get() = shadowOf(Looper.getMainLooper())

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
     * Checks first, then sleeps and idles, and throws after ten seconds instead of returning, so a
     * stuck wait fails the test at this spot.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) throw AssertionError("timed out")
            Thread.sleep(20)
            mainLooper.idle()
        }
    }

    @Test
    fun guideShowsTheBillAndBoardWidgetTabs() {
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(WidgetGuideActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager>(R.id.viewpager)
        assertEquals(2, pager.adapter!!.count)
        // Runs posted main-looper work so the first page's fragment has its view before the
        // search.
        mainLooper.idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BillWidgetFragment && it.view?.findViewById<android.view.View>(R.id.iv_large) != null })
        // Moving to the second tab must leave a BoardWidgetFragment resumed once posted work has
        // run.
        pager.currentItem = 1
        mainLooper.idle()
        assertTrue(activity.supportFragmentManager.fragments.any { it is BoardWidgetFragment && it.isResumed })
    }

    @Test
    fun customizingAnExistingWidgetStoresItsBookAndType() {
        // Local id 1 matches the userId of every row the support helpers store.
        AccountSession.saveUser(1, "openid", "uid")
        book(db, 1, "Daily")
        val ids = shadowOf(manager).createWidgets(SmallWidget::class.java, R.layout.widget_2x2_empty_view, 3)
        // The page is opened for widget id 3, so that id must be among the created ones.
        assertTrue(3 in ids)
        // the widget's own intent: the widget id and size travel under the page's extra key
        val intent = Intent(app, CustomizeWidgetActivity::class.java).putExtra(StringDecoder.decode(""), 3)
        val controller = Robolectric.buildActivity(CustomizeWidgetActivity::class.java, intent).setup()
        val activity = controller.get()
        // The book name appears once the page has loaded book 1 from the database.
        waitFor { activity.findViewById<TextView>(R.id.tv_book).text.toString() == "Daily" }

        activity.findViewById<android.view.View>(R.id.ll_add).performClick()

        // Waits for both effects of the add click: the stored row and the page finishing.
        waitFor { db.widgetDao().findByWidgetId(3) != null && activity.isFinishing }
        val stored = db.widgetDao().findByWidgetId(3)!!
        assertEquals(3, stored.type)
        assertEquals(1L, stored.bookId)
    }

    @Test
    fun providerReRendersStoredWidgetsWhenBillsChange() {
        val id = shadowOf(manager).createWidget(SmallWidget::class.java, R.layout.widget_2x2_empty_view)
        book(db, 7, "Travel")
        widget(db, id, 3, 7)
        // create() runs the provider's onCreate, as an app start would.
        Robolectric.buildContentProvider(WidgetProvider::class.java).create()
        // the provider starts watching bills ten seconds after the app starts
        mainLooper.idleFor(Duration.ofSeconds(11))
        awaitView(id) { text(it, R.id.tv_book_preview) == "Travel" }

        // No update is sent, so the new bill alone must bring a re-render.
        bill(db, "a", 7, EXPENSE, "8")

        // The 8 expense is shown with two decimals, split over two text views.
        awaitView(id) { text(it, R.id.tv_expense_before) + text(it, R.id.tv_expense_after) == "8.00" }
    }
}
