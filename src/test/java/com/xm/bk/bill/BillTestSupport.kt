/*
 * Helpers shared by the bill tests for seeding data and for waiting on background work. idleUntil
 * drives the main looper while background threads finish. seedBookAndCategories, asset, bill and
 * store write rows through the repositories for the current AccountSession user. balanceOf reads
 * an account's amount back as a plain string for comparison. Callers open a test database before
 * using the seeding helpers.
 */
package com.xm.bk.bill

import android.os.Looper
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import org.robolectric.Shadows.shadowOf
import unnamed.AssetRepository
import unnamed.BillCategoryType
import unnamed.BillRepository
import unnamed.BookRepository
import unnamed.CategoryRepository
import java.math.BigDecimal

/** Idles the main looper until [done] holds (work runs on Dispatchers.IO / AsyncRunner threads). */
internal fun idleUntil(done: () -> Boolean) {
    // Up to 500 rounds with 10 ms sleeps gives roughly five seconds of waiting plus the idle time
    // before the AssertionError is thrown.
    repeat(500) {
        // Runs the results that background work has posted to the main thread, so LiveData and UI
        // updates can land before done is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        Thread.sleep(10)
    }
    throw AssertionError("timed out")
}

/** The current book (id 1), one expense category (10) and one income category (20). */
internal fun seedBookAndCategories() {
    val user = AccountSession.getUserId()
    BookRepository.insert(BookEntity(userId = user, bookId = AccountSession.getSyncTime(), name = "Daily", desc = "", cover = ""))
    // Category 10 has type 0 and category 20 has type 1, which bill() relies on when it picks a
    // category.
    CategoryRepository.insertCategory(CategoryEntity(user, 1L, 10L, null, 0, true, true, "Food", "food"))
    CategoryRepository.insertCategory(CategoryEntity(user, 1L, 20L, null, 1, true, true, "Salary", "salary"))
}

/**
 * The account is named "Asset" plus its id, and the detail test reads that name back.
 */
internal fun asset(id: Long, amount: String, type: Int = 0) =
    AssetEntity(AccountSession.getUserId(), id, type, "Asset$id", BigDecimal(amount), null, "cash").also {
        AssetRepository.insertAsset(it)
    }

/** The expense label 7, "Trip". */
internal fun tripLabel(db: BookkeepingDatabase) =
    db.labelDao().insert(LabelEntity(localUserId = AccountSession.getUserId(), labelId = 7,
        labelType = BillCategoryType.EXPENSE, name = "Trip", fontColor = "#FF000000"))

/**
 * A type of 1 picks category 20 and any other type picks category 10. The date is used both as the
 * bill date and as the creation time.
 */
internal fun bill(
    id: String, type: Int, amount: String, date: Long, assetId: Long = 1L, desc: String = "",
    importId: Long? = null, periodId: Long? = null, fee: String? = null, transferIn: Long? = null, transferOut: Long? = null
) = Bill2(
    AccountSession.getUserId(), AccountSession.getSyncTime(), id, null, type, if (type == 1) 20L else 10L, null,
    assetId, date, date, null, BigDecimal(amount), desc, false, periodId, null,
    fee?.let { BigDecimal(it) }, transferIn, transferOut, importId
)

/**
 * Returns the same bill so it can be used inline.
 */
internal fun store(bill: Bill2) = bill.also { BillRepository.insertBill(it) }

/**
 * stripTrailingZeros with toPlainString turns 100.00 into "100" without exponent notation, so
 * tests can compare simple strings.
 */
internal fun balanceOf(id: Long): String = AssetRepository.getAssetById(id)!!.amount.stripTrailingZeros().toPlainString()
