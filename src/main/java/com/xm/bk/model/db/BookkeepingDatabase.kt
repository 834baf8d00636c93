package com.xm.bk.model.db

import androidx.room.AutoMigration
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
], version = 8, exportSchema = true, autoMigrations = [
    AutoMigration(from = 1, to = 2),
    AutoMigration(from = 2, to = 3),
    AutoMigration(from = 3, to = 4),
    AutoMigration(from = 4, to = 5),
    AutoMigration(from = 5, to = 6),
    AutoMigration(from = 6, to = 7),
    AutoMigration(from = 7, to = 8)
])
@TypeConverters(CentsAmountConverter::class, StringListConverter::class)
abstract class BookkeepingDatabase : RoomDatabase() {
    abstract fun getAccountDao(): BooksDao
    abstract fun getTransactionDao(): TransactionDao
    abstract fun getAssetDao(): AssetDao
    abstract fun getCategoryDao(): CategoryDao
    abstract fun getRecordDao(): LabelDao2
    abstract fun getSettingDao(): BillDao
    abstract fun getTagDao(): CalendarRemindDao
    abstract fun getAttachmentDao(): WidgetDao
    abstract fun getBudgetDao(): PeriodBillDao
    abstract fun getReminderDao(): ImportDao
    abstract fun getLabelDao(): TemplateDao
    abstract fun getImportDao(): BudgetDao
    abstract fun getWidgetDao(): UserDao
}
