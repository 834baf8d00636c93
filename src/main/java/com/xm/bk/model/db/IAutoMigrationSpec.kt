/*
 * Room auto-migration spec that renames CategoryEntity's font_color column to icon_bg, keeping the
 * column's existing values.
 */
package com.xm.bk.model.db

import androidx.room.RenameColumn
import androidx.room.migration.AutoMigrationSpec
import androidx.sqlite.db.SupportSQLiteDatabase

@RenameColumn(tableName = "CategoryEntity", fromColumnName = "font_color", toColumnName = "icon_bg")
class IAutoMigrationSpec : AutoMigrationSpec {
    /**
     * No extra SQL runs after the migration; only the base hook is called.
     */
    override fun onPostMigrate(db: SupportSQLiteDatabase) {
        super.onPostMigrate(db)
    }
}
