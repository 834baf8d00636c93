package com.xm.bk.model.db

import androidx.room.Room
import com.blankj.utilcode.util.Utils
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.Executor

/**
 * The app's own Room database (BookkeepingDatabase_Impl from room-compiler) in memory, handed to
 * DBManager in place of the file whose name the code hides, so the repositories run through it.
 * Given [queryExecutor], Room runs its queries and change checks there (for a test that orders them).
 */
internal fun openTestDatabase(queryExecutor: Executor? = null): BookkeepingDatabase {
    val app = RuntimeEnvironment.getApplication()
    Utils.init(app)
    val db = Room.inMemoryDatabaseBuilder(app, BookkeepingDatabase::class.java)
        .allowMainThreadQueries()
        .apply { if (queryExecutor != null) setQueryExecutor(queryExecutor) }
        .build()
    DBManager::class.java.getDeclaredField("database").apply { isAccessible = true }.set(null, db)
    return db
}
