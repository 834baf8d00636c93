/*
 * Inserts one bill and one label, runs the sync entry points against an unreachable server, then
 * checks that both rows survive unchanged.
 */
package com.xm.bk.model.sync

import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.LabelEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.BillRepository
import unnamed.BillSyncClient
import unnamed.LabelManager
import java.math.BigDecimal

/**
 * Sync can't reach the server (its URLs and the request charset are hidden): the upload ends in
 * its error path, nothing is marked synced and the local rows stay as they were.
 */
@RunWith(RobolectricTestRunner::class)
class SyncHelperTest {

    @Test
    fun failedSyncKeepsLocalData() {
        val db = openTestDatabase()
        val bill = Bill2(userId = 1, booksId = 1, clientBillId = "x1", categoryType = 1, categoryId = 10,
            billDate = 1, amount = BigDecimal("3"), desc = "")
        BillRepository.insertBill(bill)
        LabelManager.saveLabel(LabelEntity(localUserId = 1, labelId = 5, labelType = 0, name = "trip", fontColor = "#fff"))

        // The direct upload must throw; runCatching turns the exception into a failed Result
        // instead of ending the test.
        assertTrue(runCatching { runBlocking { BillSyncClient.uploadBills(listOf(bill)) } }.isFailure)
        // Failures from the two sync calls are swallowed on purpose, because only the local rows
        // are asserted afterwards.
        runCatching { SyncHelper.syncAll() }
        runCatching { SyncHelper.syncLabels() }
        // Leaves 300 ms for any work these calls start off the test thread to finish before the
        // rows are read.
        Thread.sleep(300)

        // The bill's sync flag stays false, because no upload ever succeeded.
        assertFalse(BillRepository.findBill("x1")!!.sync)
        assertEquals("trip", LabelManager.getLabelById(5)!!.name)
        db.close()
    }
}
