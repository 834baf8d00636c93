/*
 * Drives what ImportBillActivity does with a picked file by feeding file URIs into its activity
 * result with request code 1024, then checking which dialog appears. The stored ImportEntity named
 * "done" stands for an earlier import. Picking the file of that name must bring up
 * ImportDuplicateDialog, while a fresh name goes straight to LoadingDialog.
 */
package com.xm.bk.bill

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.bill.ui.activity.ImportBillActivity
import com.xm.bk.bill.ui.dialog.ImportDuplicateDialog
import com.xm.bk.common.ui.dialog.LoadingDialog
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.ImportEntity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import unnamed.ImportRepository
import java.io.File

/**
 * Import: the checks on the picked file before it is parsed: a missing or too large file is
 * refused, a file imported before asks first, a new one goes on to parsing (the loading dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImportCheckTest {

    @Test
    fun pickedFileIsCheckedBeforeParsing() {
        val db = openTestDatabase()
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        // The stored import's name matches the file named "done" below, and the duplicate case
        // rests on that; both small files hold the same content.
        ImportRepository.insertAndGetId(ImportEntity(AccountSession.getUserId(), "done", 1, 1L, 3))
        val dir = app.cacheDir
        val missing = File(dir, "missing")
        // 60 KiB, large enough to be refused as too big.
        val big = File(dir, "big").apply { writeBytes(ByteArray(60 * 1024)) }
        val done = File(dir, "done").apply { writeText("x") }
        val fresh = File(dir, "fresh").apply { writeText("x") }

        val activity = Robolectric.buildActivity(ImportBillActivity::class.java).setup().get()
        val fm = activity.supportFragmentManager
        fun pick(file: File) {
            // 1024 is the request code the activity answers for a picked file.
            shadowOf(activity).callOnActivityResult(1024, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        }

        pick(missing)
        pick(big)
        // With nothing expected to happen there is no condition to wait on. So it idles for about
        // a second and then checks that no dialog appeared.
        repeat(100) { Thread.sleep(10); shadowOf(android.os.Looper.getMainLooper()).idle() }
        assertTrue(fm.fragments.isEmpty())

        pick(done)
        idleUntil { fm.fragments.any { it is ImportDuplicateDialog } }
        // The duplicate dialog asks first, so parsing has not started yet.
        assertTrue(fm.fragments.none { it is LoadingDialog })

        pick(fresh)
        idleUntil { fm.fragments.any { it is LoadingDialog } }
        db.close()
    }
}
