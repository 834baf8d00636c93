/*
 * Provides the helpers the chart tests share. One polls the Robolectric main looper until a
 * condition holds, and another reads a LiveData once a fitting value arrives. There is a one-time
 * ARouter setup, seeding of bills and categories through the repositories under the current
 * AccountSession, and a check of where an exception was thrown. The seed helpers write to whatever
 * database the repositories currently use, so a test opens its database before seeding. The router
 * flag and the bill counter are top-level and last for the whole test JVM.
 */
package com.xm.bk.chart

import android.os.Looper
import androidx.lifecycle.LiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.model.db.AccountSession
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BillRepository
import unnamed.CategoryRepository
import java.math.BigDecimal

/** Runs the main looper (and lets Room's and the IO threads work) until [done] holds. */
internal fun idleUntil(done: () -> Boolean) {
    // 600 rounds with a 10 ms sleep each give at least six seconds before the wait fails.
    repeat(600) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The value a LiveData gets once the app's coroutines have posted one that [accept]s. */
internal fun <T> LiveData<T>.awaitValue(accept: (T) -> Boolean = { true }): T {
    // A null value compares false against true, so the wait ends only on a non-null value that
    // accept takes, which makes the !! below hold.
    idleUntil { value?.let(accept) == true }
    return value!!
}

/**
 * This flag is top-level, so it persists across test classes in one JVM, and ARouter.init runs
 * only the first time.
 */
private var routerReady = false

/** ARouter set up the way the app's start does it (once per test JVM). */
internal fun initRouter() {
    if (!routerReady) {
        ARouter.init(RuntimeEnvironment.getApplication())
        routerReady = true
    }
}

/**
 * The counter gives each seeded bill a distinct clientBillId (b1, b2, …) for the life of the JVM.
 */
private var billSeq = 0

internal fun addBill(
    date: Long, amount: String, type: Int, category: Long, parent: Long? = null,
    label: Long? = null, poundage: String? = null, desc: String = ""
) {
    // The counter is incremented before use, so the first id is b1.
    billSeq++
    BillRepository.insertBill(
        Bill2(
            userId = AccountSession.getUserId(), booksId = AccountSession.getSyncTime(), clientBillId = "b$billSeq",
            categoryType = type, categoryId = category, categoryParentId = parent, billDate = date, ctime = date,
            amount = BigDecimal(amount), desc = desc, labelId = label, poundage = poundage?.let { BigDecimal(it) }
        )
    )
}

/**
 * The helper inserts the category and returns it. levelFirst is true exactly when no parent is
 * given, and sort equals the id.
 */
internal fun addCategory(id: Long, name: String, type: Int, parent: Long? = null, isDefault: Boolean = false) =
    CategoryEntity(
        userId = AccountSession.getUserId(), booksId = AccountSession.getSyncTime(), categoryId = id,
        categoryParentId = parent, categoryType = type, levelFirst = parent == null, isDefault = isDefault,
        name = name, icon = "category_icon_food_1", iconBg = "#FF8A65", sort = id.toInt()
    ).also { CategoryRepository.insertCategory(it) }

/**
 * Asserts that [error] was thrown inside [method] of the class [owner] (or one of its inner classes):
 * the step where the code stops at one of its hidden values.
 */
internal fun assertStoppedIn(owner: String, method: String, error: Throwable?) {
    // The sequence walks the error and its whole cause chain and flattens every stack frame. A
    // null error gives no frames and so always fails.
    val frames = generateSequence(error) { it.cause }.flatMap { it.stackTrace.asSequence() }
    // The simple class name is matched by prefix, so nested classes such as Owner$Inner also
    // match. The method name must match exactly.
    if (frames.none { it.className.substringAfterLast('.').startsWith(owner) && it.methodName == method }) {
        // The error is attached as the cause, so its trace appears in the failure.
        throw AssertionError("expected a stop in $owner.$method", error)
    }
}
