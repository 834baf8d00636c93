/*
 * Drives the chart tab fragment and the report list activity under Robolectric until each throws,
 * then uses assertStoppedIn to check which method threw. The tab is built through ARouter's path
 * table, so setUp calls initRouter after opening the test database. The report failure happens on
 * another thread. That test therefore collects errors with a default uncaught-exception handler
 * and restores the previous handler when done.
 */
package com.xm.bk.chart

import android.app.Application
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.chart.ui.activity.ChartReportFormActivity
import com.xm.bk.chart.ui.fragment.ChartFragment
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The chart tab and its report list as far as they run: each stops at a hidden value
 * (the line chart's axis colour; the report rows' start total).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChartTabTest {

    private lateinit var db: BookkeepingDatabase

    @Before
    fun setUp() {
        db = openTestDatabase()
        initRouter()
    }

    @After
    fun tearDown() {
        db.close()
    }

    @Test
    fun chartTabMakesItsTwoPagesAndStopsAtTheLineChartsHiddenColour() {
        // A bare AppCompatActivity hosts the fragment, and its content container receives it.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val tab = ARouter.getInstance().build("/chart/chartFragment").navigation() as ChartFragment
        // runCatching keeps the exception from the commit or the looper pass, so the page count
        // can still be asserted afterwards.
        val error = runCatching {
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
            shadowOf(Looper.getMainLooper()).idle()
        }.exceptionOrNull()
        // Both inner pages exist before the line chart setup throws.
        assertEquals(2, tab.innerFragments.size)
        assertStoppedIn("ChartInnerFragment", "setupLineChart", error)
    }

    @Test
    fun reportListOpensAndItsRowsStopAtTheHiddenStartTotal() {
        val errors = mutableListOf<Throwable>()
        val before = Thread.getDefaultUncaughtExceptionHandler()
        // The list is guarded by its own lock because the handler runs on whichever thread failed.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors.add(e) } }
        try {
            Robolectric.buildActivity(ChartReportFormActivity::class.java).setup()
            // The loop waits, within idleUntil's limit, for a NumberFormatException. Other errors
            // are recorded but do not end the wait.
            idleUntil { synchronized(errors) { errors.any { it is NumberFormatException } } }
            // The earliest NumberFormatException recorded is the one checked.
            assertStoppedIn("ChartReportViewModel", "emit", errors.first { it is NumberFormatException })
        } finally {
            // Restoring the handler in finally keeps it from collecting failures in later tests in
            // the same JVM.
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }
}
