package com.xm.bk.model.db

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** First start creates schema version 8 and seeds the default book and asset account; a later start adds no second copy. */
@RunWith(RobolectricTestRunner::class)
// A plain Application: AppApplication.onCreate seeds the database on a background thread
// (AccountSession.init), which would race with the in-memory database this test hands DBManager.
@Config(application = Application::class)
class AccountSessionTest {

    private fun initAndWait(db: BookkeepingDatabase) {
        AccountSession.init(RuntimeEnvironment.getApplication())
        val deadline = System.currentTimeMillis() + 10_000
        while (db.assetDao().countByUserId(1) == 0 || db.booksDao().countBooks(1) == 0) {
            check(System.currentTimeMillis() < deadline) { "seed did not run" }
            Thread.sleep(20)
        }
    }

    @Test
    fun firstStartSeedsDefaultBookAndAssetOnce() {
        val db = openTestDatabase()
        AccountSession.setSyncTime(7) // another book is current: the seed still makes book 1, the default one
        initAndWait(db)
        initAndWait(db)
        Thread.sleep(200)

        assertEquals(8, db.openHelper.writableDatabase.version)
        val asset = db.assetDao().findByAssetIdAndUserId(1, 1L)
        assertNotNull(asset)
        assertEquals(-1, asset!!.assetType)
        assertNotNull(db.booksDao().getDefaultBook(1))
        assertEquals(1, db.assetDao().countByUserId(1))
        assertEquals(1, db.booksDao().countBooks(1))
        db.close()
    }
}
