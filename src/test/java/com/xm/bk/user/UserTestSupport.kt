/*
 * Sets up user tests: idleUntil pumps the main looper while background work posts back to it,
 * initRouterAndDatabase readies ARouter and a test database, and signedIn, given that database,
 * stores a user row and records it in AccountSession.
 */
package com.xm.bk.user

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.xm.bk.model.db.AccountSession
import com.xm.bk.model.db.BookkeepingDatabase
import com.xm.bk.model.db.openTestDatabase
import com.xm.bookkeeping.model.db.entity.UserEntity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until [done] holds (background work posts back to it), for at most 10 s. */
internal fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    // Stops quietly at the deadline rather than throwing, so the caller's own assertion reports
    // the failure.
    while (!done() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    shadowOf(Looper.getMainLooper()).idle()
}

internal fun initRouterAndDatabase(): BookkeepingDatabase {
    ARouter.init(RuntimeEnvironment.getApplication())
    return openTestDatabase()
}

/** Leaves the session a WeChat login leaves: the user row and AccountSession.saveUser (as LoginViewModel does). */
internal fun signedIn(db: BookkeepingDatabase, id: String, name: String): UserEntity {
    db.userDao().insert(UserEntity(id, id, "", name, "wx-$name", 1, "2024-01-02 10:00:00"))
    // Read back so the session gets the local id that the insert assigned.
    val user = db.userDao().findByWechatId(id)!!
    AccountSession.saveUser(user.localId, id, id)
    return user
}
