/*
 * Tests the books page and the book picker service. Each test instance opens its own database, and
 * setUp inserts two books for the current user: the default book 1, "Daily", and book 7, "Travel".
 * The page tests go through BooksActivity's rows, the more dialog and its follow-up dialogs, and
 * check AccountSession's current book and the stored rows. The provider tests look up
 * ItemPickerProvider by route, open its BookListDialog and confirm it, and check what the callback
 * received. idleUntil drains the main looper between checks so that dialog and list updates become
 * visible.
 */
package com.xm.bk.books

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.books.ui.activity.BooksActivity
import com.xm.bk.books.ui.dialog.BookDeleteConfirmDialog
import com.xm.bk.books.ui.dialog.BookListDialog
import com.xm.bk.books.ui.dialog.BooksMoreDialog
import com.xm.bk.books.ui.dialog.EditBooksDialog
import com.xm.bk.common.services.ItemPickerProvider
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.BookEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.BookRepository

/** Books: the books page switches and deletes books; the book picker service (/book/provider) hands back the one picked. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BooksTest {

    /**
     * JUnit builds a new instance for every test, so each test gets a fresh database, which
     * tearDown closes.
     */
    private val db = openTestDatabase()
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Polls up to 500 times, about 5 seconds: it drains the main looper, checks the condition,
     * then sleeps 10 ms, and throws AssertionError if the condition never holds.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    @Before
    fun setUp() {
        ARouter.init(app)
        val user = AccountSession.getUserId()
        BookRepository.insert(BookEntity(userId = user, bookId = 1L, name = "Daily", desc = "", cover = "", isDefault = true))
        BookRepository.insert(BookEntity(userId = user, bookId = 7L, name = "Travel", desc = "", cover = ""))
    }

    @After
    fun tearDown() = db.close()

    @Test
    fun booksPageSwitchesTheCurrentBookAndDeletesOne() {
        ARouter.getInstance().build("/books/booksActivity").navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(BooksActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.binding.booksList
        idleUntil { list.childCount == 2 }
        // Row order is not assumed, so the Travel row is found by its name.
        val travel = (0 until 2).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "Travel" }

        travel.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // AccountSession.getSyncTime() is read as the current book id here, and tapping Travel
        // must make it 7.
        assertEquals(7L, AccountSession.getSyncTime())

        // Deletion takes three taps in order: the row's more icon, tv_delete in BooksMoreDialog,
        // then tv_right in BookDeleteConfirmDialog. Each tap waits for the next dialog to be
        // attached.
        travel.findViewById<View>(R.id.iv_more).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BooksMoreDialog } }
        activity.supportFragmentManager.fragments.first { it is BooksMoreDialog }
            .requireView().findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BookDeleteConfirmDialog } }
        activity.supportFragmentManager.fragments.first { it is BookDeleteConfirmDialog }
            .requireView().findViewById<View>(R.id.tv_right).performClick()

        // The list shrinking to one item shows that the delete has reached the adapter before the
        // stored state is checked.
        idleUntil { list.adapter?.itemCount == 1 }
        assertEquals(1L, AccountSession.getSyncTime()) // the deleted book was current: back to the default one
        assertNull(BookRepository.getById(7L))
        assertEquals("Daily", BookRepository.getById(1L)?.name)
    }

    @Test
    fun editingTheDefaultBookRenamesItLocally() {
        ARouter.getInstance().build("/books/booksActivity").navigation(app)
        idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        val activity = Robolectric.buildActivity(BooksActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        val list = activity.binding.booksList
        idleUntil { list.childCount == 2 }
        val daily = (0 until 2).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_name).text.toString() == "Daily" }

        daily.findViewById<View>(R.id.iv_more).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is BooksMoreDialog } }
        activity.supportFragmentManager.fragments.first { it is BooksMoreDialog }
            .requireView().findViewById<View>(R.id.tv_edit).performClick()
        idleUntil { activity.supportFragmentManager.fragments.any { it is EditBooksDialog } }
        val edit = activity.supportFragmentManager.fragments.first { it is EditBooksDialog }.requireView()
        assertEquals("Daily", edit.findViewById<TextView>(R.id.et_name).text.toString())
        edit.findViewById<TextView>(R.id.et_name).setText("Home")
        edit.findViewById<View>(R.id.tv_save).performClick()

        idleUntil { BookRepository.getById(1L)?.name == "Home" } // the default book stays local: no server step
        // The edit dialog has to close on its own after a successful save.
        idleUntil { activity.supportFragmentManager.fragments.none { it is EditBooksDialog } }
    }

    @Test
    fun bookProviderListsTheBooksAndReturnsThePickedOne() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // navigation() without a context returns the provider instance registered for the route
        // rather than starting a page.
        val service = ARouter.getInstance().build("/book/provider").navigation() as ItemPickerProvider
        var picked: BookEntity? = null
        // Passing 7L asks the picker to preselect book 7, so confirming without tapping a row
        // should hand back Travel.
        service.showTransferPicker(activity.supportFragmentManager, 7L) { picked = it }

        var dialog: BookListDialog? = null
        // The dialog is looked up again on every poll, because it is attached asynchronously. The
        // loop ends only once its list has bound both books.
        idleUntil {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<BookListDialog>().firstOrNull()
            (dialog?.view?.findViewById<RecyclerView>(R.id.rv_list)?.adapter?.itemCount ?: 0) == 2
        }
        dialog!!.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Travel", picked?.name) // the book asked for is preselected
    }

    @Test
    fun bookPickerConfirmedWithoutBooksHandsBackNone() {
        // Raw SQL empties the BooksEntity table, including the rows inserted in setUp, so the
        // picker opens with an empty list.
        db.openHelper.writableDatabase.execSQL("delete from BooksEntity")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val service = ARouter.getInstance().build("/book/provider").navigation() as ItemPickerProvider
        // A non-null sentinel is used, so the null asserted at the end proves the callback
        // actually ran with null.
        var picked: Any? = "nothing yet"
        service.showTransferPicker(activity.supportFragmentManager) { picked = it }

        var dialog: BookListDialog? = null
        idleUntil {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<BookListDialog>().firstOrNull()
            // With no books there is no item count to wait for, so the poll only waits for the
            // dialog's view.
            dialog?.view != null
        }
        dialog!!.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(picked) // no book to hand back: the picker closes as on cancel
    }
}
