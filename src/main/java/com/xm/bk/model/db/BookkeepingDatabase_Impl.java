/*
 * Room database implementation for thirteen tables at schema version 8. createOpenHelper wires an
 * anonymous RoomOpenHelper delegate that creates, drops and checks those tables and forwards
 * lifecycle events to the builder's callbacks, while getAutoMigrations hands Room seven migration
 * objects to run before the schema check. createInvalidationTracker names the tables whose writes
 * notify observers, and clearAllTables empties the database inside one transaction. Thirteen
 * getters each build one DAO implementation on first use with double-checked locking on this
 * instance, and getRequiredTypeConverters pairs each DAO interface with the converter list its
 * implementation reports.
 */
package com.xm.bk.model.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.quavafen.template.StringDecoder;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.AccountDao;
import unnamed.AccountDaoImpl;
import unnamed.AdRecordDaoImpl;
import unnamed.AssetDao;
import unnamed.AssetDaoImpl;
import unnamed.BillDao;
import unnamed.BillDetailDaoImpl;
import unnamed.BooksDao;
import unnamed.BudgetDao;
import unnamed.CalendarRemindDao;
import unnamed.CategoryDao;
import unnamed.CategoryDaoImpl;
import unnamed.EntityDaoImpl;
import unnamed.ImportDao;
import unnamed.ImportDaoImpl;
import unnamed.LabelDao;
import unnamed.LabelDao2;
import unnamed.PeriodBillDao;
import unnamed.PeriodDaoImpl;
import unnamed.RecordDaoImpl;
import unnamed.RecordDaoImpl2;
import unnamed.TemplateDao;
import unnamed.TemplateDetailRoomDao;
import unnamed.UserDao;
import unnamed.WidgetDao;
import unnamed.WidgetDaoImpl;

/**
 * Room's builder creates this class itself and then calls createOpenHelper and
 * createInvalidationTracker during its init. Every DAO field below starts null, so a fresh
 * instance holds no DAO until the matching getter runs.
 */
public final class BookkeepingDatabase_Impl extends BookkeepingDatabase {

    /**
     * Cached TemplateDao, set once by getAssetDao to a TemplateDetailRoomDao. It is volatile so
     * the unlocked first read in the getter never sees a half-built object. Several fields here
     * are named after a different DAO than the type they hold, so match each one by its type and
     * its getter, not by its name.
     */
    private volatile TemplateDao assetDao;
    /**
     * Cached AccountDao, set once by getAccountDao to an AccountDaoImpl.
     */
    private volatile AccountDao accountDao;
    /**
     * Cached BillDao, set once by getBudgetDao to a BillDetailDaoImpl.
     */
    private volatile BillDao budgetDao;
    /**
     * Cached BooksDao, set once by getBillDao to a RecordDaoImpl.
     */
    private volatile BooksDao billDao;
    /**
     * Cached AssetDao, set once by getAccountBookDao to an AssetDaoImpl.
     */
    private volatile AssetDao accountBookDao;
    /**
     * Cached CalendarRemindDao, set once by getRecordDao to an EntityDaoImpl.
     */
    private volatile CalendarRemindDao recordDao;
    /**
     * Cached CategoryDao, set once by getTransactionDao to a CategoryDaoImpl.
     */
    private volatile CategoryDao transactionDao;
    /**
     * Cached WidgetDao, set once by getRemindDao to a WidgetDaoImpl.
     */
    private volatile WidgetDao remindDao;
    /**
     * Cached LabelDao2, set once by getBackupDao to a LabelDao instance.
     */
    private volatile LabelDao2 backupDao;
    /**
     * Cached PeriodBillDao, set once by getTagDao to a PeriodDaoImpl.
     */
    private volatile PeriodBillDao tagDao;
    /**
     * Cached UserDao, set once by getSettingsDao to an AdRecordDaoImpl.
     */
    private volatile UserDao settingsDao;
    /**
     * Cached ImportDao, set once by getUserDao to an ImportDaoImpl.
     */
    private volatile ImportDao userDao;
    /**
     * Cached BudgetDao, set once by getCategoryDao to a RecordDaoImpl2.
     */
    private volatile BudgetDao categoryDao;

    /**
     * Empties the database while keeping its schema. It runs thirteen statements as one unit of
     * work, then does two follow-up steps on the same connection after the transaction has closed.
     * Call it from a background thread.
     */
    @Override
    public void clearAllTables() {
        // Throws IllegalStateException on the main thread unless the builder allowed main-thread
        // queries. Clearing thirteen tables can block for a noticeable time.
        super.assertNotMainThread();
        // Getting the writable connection opens the database if it is not open yet. That first
        // open can itself create, migrate or check the schema through the delegate in
        // createOpenHelper before any statement below runs.
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // The transaction is begun through RoomDatabase, not through _db directly. That
            // wrapper also prepares the invalidation tracker, so observers of the cleared tables
            // are notified once the transaction ends.
            super.beginTransaction();
            // Thirteen statements run in order, the same count as the tables the tracker and the
            // validator list. If any one throws, setTransactionSuccessful is skipped and
            // endTransaction in the finally block rolls all of them back, so a failure never
            // leaves only some of them applied. The expected schemas declare no foreign keys, so
            // no reference between tables forces an order here.
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            _db.execSQL(StringDecoder.decode(""));
            // Success is marked only after all thirteen statements have returned. Moving this line
            // earlier would commit a partial clear when a later statement fails.
            super.setTransactionSuccessful();
        } finally {
            // Runs even when a statement above threw. It commits if success was marked and rolls
            // back otherwise, so the connection is never left with this method's transaction open.
            super.endTransaction();
            // Runs a query and closes the cursor at once. No row is read, so only the effect of
            // running the query matters, and closing the cursor releases it even though it was
            // never stepped.
            _db.query(StringDecoder.decode(""))
            .close();
            // The final statement runs only when no transaction remains open on this connection.
            // If the caller had wrapped clearAllTables in its own outer transaction,
            // endTransaction above closed only the inner level, so this step is skipped rather
            // than run inside the caller's transaction.
            if (!_db.inTransaction()) {
                _db.execSQL(StringDecoder.decode(""));
            }
        }
    }

    /**
     * Room calls this once during init. The tracker it returns watches the listed tables and tells
     * registered observers when a committed write touches any of them.
     */
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // Empty, so no tracked table is mapped onto a separate backing table and each name below
        // is watched as itself.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        // Empty, so there are no database views that would have to be expanded into the tables
        // they read.
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // The thirteen trailing arguments are the watched table names. A table left out of this
        // list never wakes observers when it changes, and a table added to the schema needs its
        // name added here as well.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""));
    }

    /**
     * Builds the SQLite open helper that Room uses for every connection. The delegate decides what
     * happens when the file is created, upgraded, opened or checked, and the factory from the
     * builder supplies the actual helper. Nothing is opened here; the file is first touched on the
     * first connection request.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(8) declares schema version 8. On open, Room compares this with the version
        // stored in the file: a new file goes through createAllTables and onCreate, and a lower
        // stored version runs onPreMigrate, the matching migrations, onValidateSchema and
        // onPostMigrate, in that order. For example, a file at version 5 runs the migrations from
        // 5 up to 8 and is then checked.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(8) {
            // Runs fifteen statements in order. Room calls this for a new file and right after
            // dropAllTables in a destructive fallback. The result must match exactly what
            // onValidateSchema expects, or the next check that runs will reject the database.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // The platform open helper wraps creation in a transaction. If one of these
                // statements throws, the whole creation is rolled back and the exception reaches
                // whoever requested the connection.
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
            }

            // Room calls this only when no migration path leads to version 8 and the builder
            // allowed a destructive fallback. It runs thirteen statements and then notifies
            // callbacks. createAllTables follows it, so any data in the file is lost.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                _db.execSQL(StringDecoder.decode(""));
                // mCallbacks is null when the builder was given no callbacks. Each callback's
                // onDestructiveMigration runs after the statements above and before
                // createAllTables, so a callback sees the database in its dropped state.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables has finished for a new file. Callbacks therefore see
            // every table already in place and empty, which is the point where they can seed
            // initial rows.
            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every successful open, after any creation or migration.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // Stores the open connection in RoomDatabase's field first. RoomDatabase methods
                // such as isOpen read it, and they must see the connection before the tracker or
                // the callbacks run.
                mDatabase = _db;
                // Prepares the invalidation tracker's state on this connection before the user
                // callbacks run. Writes made from a callback's onOpen are then tracked like any
                // other write.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before the first migration step. It removes Room's FTS content-sync triggers,
            // and the call does nothing when none exist. The shadow-table map in
            // createInvalidationTracker is empty, so the shown schema sets up no such link.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Nothing runs after migrations and the schema check. Any post-upgrade fix-up would go
            // here.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Checks the schema thirteen times, once per group of columns below. For each table it
            // builds the expected TableInfo, reads the real one from the file, and returns failure
            // at the first difference. Tables after a failing one are never examined. Room turns a
            // failed result into an IllegalStateException carrying the message, which stops the
            // open.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes, in order: the name, the declared type, the not-null
                // flag, the primary key position (0 means not part of the key, 1 means the first
                // key column), the default value and the origin marker. This map is sized 13 for
                // the thirteen columns put into it. Each key must be distinct, because a repeated
                // key would replace the earlier entry and shrink the expected table.
                final HashMap<String, TableInfo.Column> _columnsBooks = new HashMap<String, TableInfo.Column>(13);
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The only column in this group with a declared default value; every other column
                // here passes null. A default added to or removed from the entity must be mirrored
                // here.
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), TableInfo.CREATED_FROM_ENTITY));
                // Position 1 with no column at position 2 in this group makes this the table's
                // single-column primary key.
                _columnsBooks.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Both sets are empty, so the expected table has no foreign keys and no indices.
                // Adding either to the entity without listing it here makes the equals check below
                // fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysBooks = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBooks = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBooks = new TableInfo(StringDecoder.decode(""), _columnsBooks, _foreignKeysBooks, _indicesBooks);
                // Reads the table as it actually exists in the file from SQLite's own metadata. A
                // missing table comes back with no columns, so it fails the comparison like any
                // other mismatch.
                final TableInfo _existingBooks = TableInfo.read(_db, StringDecoder.decode(""));
                // The message joins a prefix, the expected info, a separator and the info found,
                // so a log shows both shapes side by side. Returning here leaves every later table
                // unchecked.
                if (!_infoBooks.equals(_existingBooks)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoBooks + StringDecoder.decode("") + _existingBooks);
                }
                // Sized 21 for twenty-one columns. Two of them carry default values, and the last
                // one put is the single primary-key column. For example, if a migration left this
                // table with 20 of the 21 columns, equals fails and the method returns before
                // reaching _columnsCategory.
                final HashMap<String, TableInfo.Column> _columnsBills = new HashMap<String, TableInfo.Column>(21);
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, StringDecoder.decode(""), TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, StringDecoder.decode(""), TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBills.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBills = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBills = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBills = new TableInfo(StringDecoder.decode(""), _columnsBills, _foreignKeysBills, _indicesBills);
                final TableInfo _existingBills = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoBills.equals(_existingBills)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoBills + StringDecoder.decode("") + _existingBills);
                }
                // Sized 9 for nine columns. Three of them are nullable and the last one put is the
                // primary key.
                final HashMap<String, TableInfo.Column> _columnsCategory = new HashMap<String, TableInfo.Column>(9);
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCategory.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCategory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCategory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCategory = new TableInfo(StringDecoder.decode(""), _columnsCategory, _foreignKeysCategory, _indicesCategory);
                final TableInfo _existingCategory = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoCategory.equals(_existingCategory)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoCategory + StringDecoder.decode("") + _existingCategory);
                }
                // Sized 10 for ten columns. Four are nullable, the rest are not-null, and the last
                // one put is the primary key.
                final HashMap<String, TableInfo.Column> _columnsUser = new HashMap<String, TableInfo.Column>(10);
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUser.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUser = new TableInfo(StringDecoder.decode(""), _columnsUser, _foreignKeysUser, _indicesUser);
                final TableInfo _existingUser = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoUser.equals(_existingUser)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoUser + StringDecoder.decode("") + _existingUser);
                }
                // Sized 14 for fourteen columns. The first two put are nullable, and the last is
                // the primary key.
                final HashMap<String, TableInfo.Column> _columnsEntity = new HashMap<String, TableInfo.Column>(14);
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsEntity.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoEntity = new TableInfo(StringDecoder.decode(""), _columnsEntity, _foreignKeysEntity, _indicesEntity);
                final TableInfo _existingEntity = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoEntity.equals(_existingEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoEntity + StringDecoder.decode("") + _existingEntity);
                }
                // Sized 8 for eight columns. Only the sixth and the eighth are not-null, and the
                // eighth is the primary key.
                final HashMap<String, TableInfo.Column> _columnsAsset = new HashMap<String, TableInfo.Column>(8);
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAsset.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAsset = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAsset = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAsset = new TableInfo(StringDecoder.decode(""), _columnsAsset, _foreignKeysAsset, _indicesAsset);
                final TableInfo _existingAsset = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoAsset.equals(_existingAsset)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoAsset + StringDecoder.decode("") + _existingAsset);
                }
                // Sized 5 for five columns. The third and the fifth are not-null, and the fifth is
                // the primary key.
                final HashMap<String, TableInfo.Column> _columnsAssetDetail = new HashMap<String, TableInfo.Column>(5);
                _columnsAssetDetail.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetDetail.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetDetail.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetDetail.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsAssetDetail.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysAssetDetail = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesAssetDetail = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoAssetDetail = new TableInfo(StringDecoder.decode(""), _columnsAssetDetail, _foreignKeysAssetDetail, _indicesAssetDetail);
                final TableInfo _existingAssetDetail = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoAssetDetail.equals(_existingAssetDetail)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoAssetDetail + StringDecoder.decode("") + _existingAssetDetail);
                }
                // Sized 9 for nine columns, all not-null, with the last one put as the primary
                // key. A nullable column added to this entity needs false as its third argument
                // here.
                final HashMap<String, TableInfo.Column> _columnsBudget = new HashMap<String, TableInfo.Column>(9);
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBudget.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBudget = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBudget = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBudget = new TableInfo(StringDecoder.decode(""), _columnsBudget, _foreignKeysBudget, _indicesBudget);
                final TableInfo _existingBudget = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoBudget.equals(_existingBudget)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoBudget + StringDecoder.decode("") + _existingBudget);
                }
                // Sized 14 for fourteen columns. Here the primary-key column is not the last one
                // put, which makes no difference because a HashMap keeps no order and the
                // comparison goes by key. The second column put carries a default value.
                final HashMap<String, TableInfo.Column> _columnsTemplate = new HashMap<String, TableInfo.Column>(14);
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, StringDecoder.decode(""), TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsTemplate.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTemplate = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTemplate = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTemplate = new TableInfo(StringDecoder.decode(""), _columnsTemplate, _foreignKeysTemplate, _indicesTemplate);
                final TableInfo _existingTemplate = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoTemplate.equals(_existingTemplate)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoTemplate + StringDecoder.decode("") + _existingTemplate);
                }
                // Sized 20 for twenty columns. Only three are nullable, and the last one put is
                // the primary key.
                final HashMap<String, TableInfo.Column> _columnsPeriodBill = new HashMap<String, TableInfo.Column>(20);
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPeriodBill.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPeriodBill = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPeriodBill = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPeriodBill = new TableInfo(StringDecoder.decode(""), _columnsPeriodBill, _foreignKeysPeriodBill, _indicesPeriodBill);
                final TableInfo _existingPeriodBill = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoPeriodBill.equals(_existingPeriodBill)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoPeriodBill + StringDecoder.decode("") + _existingPeriodBill);
                }
                // Sized 12 for twelve columns. Six are nullable, and the last one put is the
                // primary key.
                final HashMap<String, TableInfo.Column> _columnsRemind = new HashMap<String, TableInfo.Column>(12);
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRemind.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRemind = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRemind = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRemind = new TableInfo(StringDecoder.decode(""), _columnsRemind, _foreignKeysRemind, _indicesRemind);
                final TableInfo _existingRemind = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoRemind.equals(_existingRemind)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoRemind + StringDecoder.decode("") + _existingRemind);
                }
                // Sized 9 for nine columns. The third through the fifth are nullable, and the last
                // is the primary key.
                final HashMap<String, TableInfo.Column> _columnsLabel = new HashMap<String, TableInfo.Column>(9);
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabel.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabel = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabel = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoLabel = new TableInfo(StringDecoder.decode(""), _columnsLabel, _foreignKeysLabel, _indicesLabel);
                final TableInfo _existingLabel = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoLabel.equals(_existingLabel)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoLabel + StringDecoder.decode("") + _existingLabel);
                }
                // Sized 6 for six columns, all not-null, with the last as the primary key.
                final HashMap<String, TableInfo.Column> _columnsBackup = new HashMap<String, TableInfo.Column>(6);
                _columnsBackup.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackup.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackup.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackup.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackup.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBackup.put(StringDecoder.decode(""), new TableInfo.Column(StringDecoder.decode(""), StringDecoder.decode(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBackup = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesBackup = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoBackup = new TableInfo(StringDecoder.decode(""), _columnsBackup, _foreignKeysBackup, _indicesBackup);
                final TableInfo _existingBackup = TableInfo.read(_db, StringDecoder.decode(""));
                if (!_infoBackup.equals(_existingBackup)) {
                    return new RoomOpenHelper.ValidationResult(false, StringDecoder.decode("")
                            + _infoBackup + StringDecoder.decode("") + _existingBackup);
                }
                // Reached only when all thirteen tables matched. A valid result needs no message,
                // so null is passed.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, StringDecoder.decode(""), StringDecoder.decode(""));
        // The helper's configuration carries the context, the file name and the callback built
        // above. A null name gives an in-memory database that disappears when it is closed.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory is the one set on the builder, or the platform default. create only builds
        // the helper; the file is opened on the first request for a readable or writable database.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Returns seven migration objects, with new instances made on each call. Room adds them to the
     * builder's migrations during init, and a migration the builder already holds for the same
     * start and end version is kept instead.
     */
    @Override
    protected List<Migration> getAutoMigrations() {
        return Arrays.asList(new Migration1To2(), new Migration2To3(), new Migration3To4(), new Migration4To5(), new Migration5To6(), new Migration6To7(), new Migration7To8());
    }

    /**
     * Empty, so none of these migrations needs an AutoMigrationSpec instance from the builder.
     */
    @Override
    protected Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    /**
     * Room reads this map during init to check that the converter classes each DAO depends on were
     * supplied. A missing one that must be supplied by the builder stops init with an exception.
     */
    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // Each entry pairs a DAO interface with the converter list of the class its getter below
        // creates. There are thirteen entries, one per cached field. Swapping an implementation in
        // a getter means swapping it here too, or the check reads the wrong class's list.
        _typeConvertersMap.put(AssetDao.class, AssetDaoImpl.emptyClassList());
        _typeConvertersMap.put(BillDao.class, BillDetailDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(BooksDao.class, RecordDaoImpl.getDependencies());
        _typeConvertersMap.put(BudgetDao.class, RecordDaoImpl2.getRequiredConverters());
        _typeConvertersMap.put(CategoryDao.class, CategoryDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(UserDao.class, AdRecordDaoImpl.getEntityClasses());
        _typeConvertersMap.put(CalendarRemindDao.class, EntityDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(AccountDao.class, AccountDaoImpl.getRequiredConverters());
        _typeConvertersMap.put(TemplateDao.class, TemplateDetailRoomDao.getRequiredConverters());
        _typeConvertersMap.put(PeriodBillDao.class, PeriodDaoImpl.emptyList());
        _typeConvertersMap.put(LabelDao2.class, LabelDao.emptyClassList());
        _typeConvertersMap.put(WidgetDao.class, WidgetDaoImpl.emptyClassList());
        _typeConvertersMap.put(ImportDao.class, ImportDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }

    /**
     * Returns the same RecordDaoImpl2 on every call for the life of this database instance, built
     * on first use.
     */
    @Override
    public BudgetDao getCategoryDao() {
        // The fast path reads the volatile field without taking the lock. Once the field is set,
        // every later call returns here.
        if (categoryDao != null) {
            return categoryDao;
        } else {
            // The lock is this database instance, the same monitor every other getter and any
            // other code synchronizing on this object uses. A first call here can therefore wait
            // briefly while another first call builds a different DAO.
            synchronized(this) {
                // Checked again inside the lock because another thread may have built the DAO
                // between the unlocked read and acquiring the lock. Two threads that both saw null
                // end up with one instance: the first builds it, and the second finds it set here.
                if(categoryDao == null) {
                    // The DAO is given this database, so its queries run through this instance's
                    // connections and invalidation tracker.
                    categoryDao = new RecordDaoImpl2(this);
                }
                // Returning from inside the lock means the caller gets the value this thread just
                // wrote or found, never a null.
                return categoryDao;
            }
        }
    }

    /**
     * Same lazy pattern, building an AdRecordDaoImpl. The UserDao it returns is stored in
     * settingsDao, not in userDao.
     */
    @Override
    public UserDao getSettingsDao() {
        if (settingsDao != null) {
            return settingsDao;
        } else {
            synchronized(this) {
                if(settingsDao == null) {
                    settingsDao = new AdRecordDaoImpl(this);
                }
                return settingsDao;
            }
        }
    }

    /**
     * Builds an EntityDaoImpl once and keeps it in recordDao. The type it returns is
     * CalendarRemindDao, as getRequiredTypeConverters also records.
     */
    @Override
    public CalendarRemindDao getRecordDao() {
        if (recordDao != null) {
            return recordDao;
        } else {
            synchronized(this) {
                if(recordDao == null) {
                    recordDao = new EntityDaoImpl(this);
                }
                return recordDao;
            }
        }
    }

    /**
     * Builds a PeriodDaoImpl once under the shared lock and returns it as the PeriodBillDao kept
     * in tagDao.
     */
    @Override
    public PeriodBillDao getTagDao() {
        if (tagDao != null) {
            return tagDao;
        } else {
            synchronized(this) {
                if(tagDao == null) {
                    tagDao = new PeriodDaoImpl(this);
                }
                return tagDao;
            }
        }
    }

    /**
     * Builds a TemplateDetailRoomDao once and keeps it in assetDao. Despite the getter's name, the
     * result is a TemplateDao, not an AssetDao.
     */
    @Override
    public TemplateDao getAssetDao() {
        if (assetDao != null) {
            return assetDao;
        } else {
            synchronized(this) {
                if(assetDao == null) {
                    assetDao = new TemplateDetailRoomDao(this);
                }
                return assetDao;
            }
        }
    }

    /**
     * Builds an AccountDaoImpl once and keeps it in accountDao. This is the only getter whose
     * field, type and name all line up.
     */
    @Override
    public AccountDao getAccountDao() {
        if (accountDao != null) {
            return accountDao;
        } else {
            synchronized(this) {
                if(accountDao == null) {
                    accountDao = new AccountDaoImpl(this);
                }
                return accountDao;
            }
        }
    }

    /**
     * Builds a BillDetailDaoImpl once and returns it as the BillDao held in budgetDao.
     */
    @Override
    public BillDao getBudgetDao() {
        if (budgetDao != null) {
            return budgetDao;
        } else {
            synchronized(this) {
                if(budgetDao == null) {
                    budgetDao = new BillDetailDaoImpl(this);
                }
                return budgetDao;
            }
        }
    }

    /**
     * Builds a RecordDaoImpl once and returns it as the BooksDao held in billDao. Do not confuse
     * it with RecordDaoImpl2, which getCategoryDao creates.
     */
    @Override
    public BooksDao getBillDao() {
        if (billDao != null) {
            return billDao;
        } else {
            synchronized(this) {
                if(billDao == null) {
                    billDao = new RecordDaoImpl(this);
                }
                return billDao;
            }
        }
    }

    /**
     * Builds an AssetDaoImpl once and returns it as the AssetDao held in accountBookDao.
     */
    @Override
    public AssetDao getAccountBookDao() {
        if (accountBookDao != null) {
            return accountBookDao;
        } else {
            synchronized(this) {
                if(accountBookDao == null) {
                    accountBookDao = new AssetDaoImpl(this);
                }
                return accountBookDao;
            }
        }
    }

    /**
     * Builds a LabelDao once and returns it as the LabelDao2 interface held in backupDao.
     */
    @Override
    public LabelDao2 getBackupDao() {
        if (backupDao != null) {
            return backupDao;
        } else {
            synchronized(this) {
                if(backupDao == null) {
                    backupDao = new LabelDao(this);
                }
                return backupDao;
            }
        }
    }

    /**
     * Builds a CategoryDaoImpl once and returns it as the CategoryDao held in transactionDao.
     */
    @Override
    public CategoryDao getTransactionDao() {
        if (transactionDao != null) {
            return transactionDao;
        } else {
            synchronized(this) {
                if(transactionDao == null) {
                    transactionDao = new CategoryDaoImpl(this);
                }
                return transactionDao;
            }
        }
    }

    /**
     * Builds a WidgetDaoImpl once and returns it as the WidgetDao held in remindDao.
     */
    @Override
    public WidgetDao getRemindDao() {
        if (remindDao != null) {
            return remindDao;
        } else {
            synchronized(this) {
                if(remindDao == null) {
                    remindDao = new WidgetDaoImpl(this);
                }
                return remindDao;
            }
        }
    }

    /**
     * Builds an ImportDaoImpl once and returns it as the ImportDao held in userDao. The UserDao
     * type itself comes from getSettingsDao.
     */
    @Override
    public ImportDao getUserDao() {
        if (userDao != null) {
            return userDao;
        } else {
            synchronized(this) {
                if(userDao == null) {
                    userDao = new ImportDaoImpl(this);
                }
                return userDao;
            }
        }
    }
}
