/*
 * Declares the Room database: its entity tables, its value converters and one accessor per DAO.
 * Room generates the implementation, which DBManager builds and caches.
 */
package com.xm.bk.model.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.xm.bookkeeping.model.db.entity.AssetEntity
import com.xm.bookkeeping.model.db.entity.Bill
import com.xm.bookkeeping.model.db.entity.Bill2
import com.xm.bookkeeping.model.db.entity.BookCategory
import com.xm.bookkeeping.model.db.entity.BookEntity
import com.xm.bookkeeping.model.db.entity.BudgetEntity
import com.xm.bookkeeping.model.db.entity.CategoryEntity
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter
import com.xm.bookkeeping.model.db.entity.ImportEntity
import com.xm.bookkeeping.model.db.entity.LabelEntity
import com.xm.bookkeeping.model.db.entity.RecurringBill
import com.xm.bookkeeping.model.db.entity.ReminderEvent
import com.xm.bookkeeping.model.db.entity.StringListConverter
import com.xm.bookkeeping.model.db.entity.UserEntity
import com.xm.bookkeeping.model.db.entity.WidgetEntity
import unnamed.AssetDao
import unnamed.BillDao
import unnamed.BooksDao
import unnamed.BudgetDao
import unnamed.CalendarRemindDao
import unnamed.CategoryDao
import unnamed.ImportDao
import unnamed.LabelDao2
import unnamed.PeriodBillDao
import unnamed.TemplateDao
import unnamed.TransactionDao
import unnamed.UserDao
import unnamed.WidgetDao

/**
 * Room compares version 8 with the version stored on the device. Opening an older file needs a
 * registered migration for each step. exportSchema writes each version's schema to JSON when a
 * schema location is configured.
 */
@Database(entities = [
    AssetEntity::class,
    Bill2::class,
    BookEntity::class,
    BudgetEntity::class,
    CategoryEntity::class,
    UserEntity::class,
    BookCategory::class,
    ReminderEvent::class,
    Bill::class,
    RecurringBill::class,
    LabelEntity::class,
    WidgetEntity::class,
    ImportEntity::class,
], version = 8, exportSchema = true)
/**
 * These converters apply to every entity and DAO here, letting fields of the converted types be
 * stored in columns.
 */
@TypeConverters(CentsAmountConverter::class, StringListConverter::class)
abstract class BookkeepingDatabase : RoomDatabase() {
    /**
     * Each accessor returns a DAO bound to this database instance. Callers obtain them through
     * DBManager.getDatabase.
     */
    abstract fun booksDao(): BooksDao
    abstract fun dao(): TransactionDao
    abstract fun assetDao(): AssetDao
    abstract fun categoryDao(): CategoryDao
    abstract fun labelDao(): LabelDao2
    abstract fun billDao(): BillDao
    abstract fun remindDao(): CalendarRemindDao
    abstract fun widgetDao(): WidgetDao
    abstract fun periodDao(): PeriodBillDao
    abstract fun importDao(): ImportDao
    abstract fun templateDao(): TemplateDao
    abstract fun budgetDao(): BudgetDao
    abstract fun userDao(): UserDao
}
