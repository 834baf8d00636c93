/*
 * Stores and reads bill templates through Room. Bill rows are written through an insertion adapter
 * and an update adapter that bind the same fourteen entity values. Row changes keyed by ints go
 * through two reusable shared statements. Reads either count rows for a user or stream lists of
 * TemplateDetailBean as a Flow. All SQL text, column names and observed table names come from
 * StringDecoder.decode. Each blocking write asserts it is not inside a suspending transaction,
 * then wraps its statement in beginTransaction, setTransactionSuccessful and endTransaction.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.db.bean.TemplateDetailBean;
import com.xm.bookkeeping.model.db.entity.Bill;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Room implementation of TemplateDao. All instance state is built once in the constructor against
 * the given RoomDatabase, and one instance then serves every call.
 */
public final class TemplateDetailRoomDao implements TemplateDao {

    /**
     * Provides the transactions, the statement pool and the invalidation tracking used by every
     * method. The adapters and shared statements are all created against this same instance.
     */
    private final RoomDatabase database;
    
    /**
     * One converter instance is shared by two paths. Writes call decimalToCents on Bill amounts,
     * and the query mapping calls centsToDecimal on three Long columns. A null it returns is
     * stored as SQL NULL.
     */
    private final CentsAmountConverter decimalConverter = new CentsAmountConverter();

    /**
     * Binds fourteen Bill values to positional parameters 1 to 14. Only insertTemplate uses it.
     */
    private final EntityInsertionAdapter<Bill> insertionAdapter;

    /**
     * Binds the same fourteen values plus the bill id again as parameter 15. Only updateTemplate
     * uses it, through handle.
     */
    private final EntityDeletionOrUpdateAdapter<Bill> updateAdapter;

    /**
     * Reusable compiled statement with one parameter, the id passed to deleteTemplate.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Reusable compiled statement with two parameters, sort first and then id, driven by
     * updateSort.
     */
    private final SharedSQLiteStatement updateStatement;

    /**
     * Builds all four statement holders up front. Room calls each createQuery lazily, when that
     * holder first compiles its statement, not during construction.
     */
    public TemplateDetailRoomDao(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<Bill>(database) {
            @Override
            public String createQuery() {
                // The statement text comes from the decoder. Its placeholder count must match the
                // fourteen positions bound in bind below.
                return StringDecoder.decode("");
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Bill entity) {
                // Positions 1 to 4 and 6 are bound with bindLong without a null check.
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getBookId());
                statement.bindLong(3, entity.getCategoryType());
                statement.bindLong(4, entity.getCategoryId());
                // Nullable wrapper values get an explicit bindNull, because passing a null Long to
                // bindLong would throw while unboxing.
                if (entity.getCategoryPid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCategoryPid());
                }
                statement.bindLong(6, entity.getAssetId());
                if (entity.getLabelId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getLabelId());
                }
                if (entity.getCreateTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getCreateTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getUpdateTime());
                }
                // The amount is converted first, and the converted Long, not the BigDecimal,
                // decides between NULL and a number. Whatever the converter returns for a given
                // amount is what gets stored.
                final Long _tmp = decimalConverter.decimalToCents(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescription());
                }
                // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for
                // false. The reading side treats any non-zero value as true.
                final int _tmp_1 = entity.isAutoGenerateBill() ? 1 : 0;
                statement.bindLong(12, _tmp_1);
                // Bill id and reserved value fill positions 13 and 14, again without null checks.
                statement.bindLong(13, entity.getBillId());
                statement.bindLong(14, entity.getReserved());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<Bill>(database) {
            @Override
            public String createQuery() {
                // This text must declare fifteen placeholders, one more than the insertion text,
                // to receive the repeated bill id.
                return StringDecoder.decode("");
            }

            @Override
            public void bind(final SupportSQLiteStatement statement, final Bill entity) {
                // Positions 1 to 14 use the same order and null handling as the insertion binder.
                // Keep each binder in step with its own query text when columns change.
                statement.bindLong(1, entity.getUserId());
                statement.bindLong(2, entity.getBookId());
                statement.bindLong(3, entity.getCategoryType());
                statement.bindLong(4, entity.getCategoryId());
                if (entity.getCategoryPid() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindLong(5, entity.getCategoryPid());
                }
                statement.bindLong(6, entity.getAssetId());
                if (entity.getLabelId() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindLong(7, entity.getLabelId());
                }
                if (entity.getCreateTime() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindLong(8, entity.getCreateTime());
                }
                if (entity.getUpdateTime() == null) {
                    statement.bindNull(9);
                } else {
                    statement.bindLong(9, entity.getUpdateTime());
                }
                final Long _tmp = decimalConverter.decimalToCents(entity.getAmount());
                if (_tmp == null) {
                    statement.bindNull(10);
                } else {
                    statement.bindLong(10, _tmp);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, entity.getDescription());
                }
                final int _tmp_1 = entity.isAutoGenerateBill() ? 1 : 0;
                statement.bindLong(12, _tmp_1);
                statement.bindLong(13, entity.getBillId());
                statement.bindLong(14, entity.getReserved());
                // The bill id is bound a second time after the fourteen column values, so the same
                // Bill supplies both the stored values and parameter 15.
                statement.bindLong(15, entity.getBillId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                // Text of the one-parameter statement that deleteTemplate executes.
                final String _query = StringDecoder.decode("");
                return _query;
            }
        };
        this.updateStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                // Text of the two-parameter statement that updateSort executes.
                final String _query = StringDecoder.decode("");
                return _query;
            }
        };
    }

    /**
     * Runs the insertion adapter inside its own transaction. If insert throws,
     * setTransactionSuccessful is skipped and endTransaction rolls the write back.
     */
    @Override
    public void insertTemplate(final Bill bill) {
        // Room check that rejects this blocking call when it is made from a coroutine transaction
        // context it cannot join.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertionAdapter.insert(bill);
            database.setTransactionSuccessful();
        } finally {
            // The transaction always ends here, and it commits only when setTransactionSuccessful
            // was reached.
            database.endTransaction();
        }
    }

    /**
     * Returns a cold Flow. The query runs when the Flow is collected and again whenever Room
     * reports a change to any of the five observed tables. Each emission is a new list built from
     * a fresh cursor.
     */
    @Override
    public Flow<List<TemplateDetailBean>> queryTemplateDetails(
            final int userId) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // Pooled query object with one argument slot, with userId bound at position 1. It stays
        // bound for the Flow's whole lifetime instead of being released after one read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // Passing false means the callable is not wrapped in a transaction. The string array names
        // the tables whose invalidation triggers a new emission.
        return CoroutinesRoom.createFlow(database, false, new String[]{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<TemplateDetailBean>>() {
            @Override
            protected void finalize() {
                // Release waits until the callable is garbage collected. The flow may call it many
                // times, so the bound query must stay usable until no collector can reach it.
                _statement.release();
            }

            @Override
            public List<TemplateDetailBean> call() throws Exception {
                // Queried without copying the cursor and with no cancellation signal. The cursor
                // is closed in finally, but the statement is kept for later emissions.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column indexes are resolved once per emission, before iterating.
                    // getColumnIndexOrThrow throws if a name is absent, so the result must contain
                    // all thirty-one requested columns.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreateRole = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfIsDefaultCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfIsAutoGenerateBill = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfIsDelete = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBookCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBookName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreateId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfAbEnable = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfContentIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBookTotal = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfContentKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfContentVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    // Capacity is presized to the row count. An empty result yields an empty list,
                    // never null.
                    final List<TemplateDetailBean> _result = new ArrayList<TemplateDetailBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final TemplateDetailBean _item;
                        final long _tmpId;
                        // Columns bound to primitive locals (this long, and the int and flag
                        // columns below) are read directly without an isNull check.
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        final String _tmpSharedCategoryId;
                        // Each nullable column is tested with isNull first, because getLong and
                        // getInt return primitives and could never produce null for a wrapper
                        // local. Each value is stored in the local declared just above it.
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpSharedCategoryId = null;
                        } else {
                            _tmpSharedCategoryId = _cursor.getString(_cursorIndexOfIcon);
                        }
                        final Long _tmpUpdateTime;
                        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                            _tmpUpdateTime = null;
                        } else {
                            _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
                        }
                        final String _tmpCategoryRemark;
                        if (_cursor.isNull(_cursorIndexOfCategoryRemark)) {
                            _tmpCategoryRemark = null;
                        } else {
                            _tmpCategoryRemark = _cursor.getString(_cursorIndexOfCategoryRemark);
                        }
                        final String _tmpLogoutTime;
                        if (_cursor.isNull(_cursorIndexOfCreateRole)) {
                            _tmpLogoutTime = null;
                        } else {
                            _tmpLogoutTime = _cursor.getString(_cursorIndexOfCreateRole);
                        }
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final int _tmpCategoryType;
                        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                        final int _tmpCategorySort;
                        // The index looked up under the category id name feeds _tmpCategorySort.
                        // The constructor takes that value as its ninth argument.
                        _tmpCategorySort = _cursor.getInt(_cursorIndexOfCategoryId);
                        final boolean _tmpIsDefaultCategory;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsDefaultCategory);
                        // Integer flag converted to a boolean: 0 gives false, and 1 or any other
                        // non-zero value gives true.
                        _tmpIsDefaultCategory = _tmp != 0;
                        final int _tmpAccountBookId;
                        _tmpAccountBookId = _cursor.getInt(_cursorIndexOfSort);
                        final long _tmpAdditionalCategoryId;
                        _tmpAdditionalCategoryId = _cursor.getLong(_cursorIndexOfCategoryCreateTime);
                        final int _tmpAuthorId;
                        _tmpAuthorId = _cursor.getInt(_cursorIndexOfCategoryVersion);
                        final Long _tmpAdditionalCategoryId_1;
                        if (_cursor.isNull(_cursorIndexOfCategoryAssetId)) {
                            _tmpAdditionalCategoryId_1 = null;
                        } else {
                            _tmpAdditionalCategoryId_1 = _cursor.getLong(_cursorIndexOfCategoryAssetId);
                        }
                        final Long _tmpBillDate;
                        if (_cursor.isNull(_cursorIndexOfAmount)) {
                            _tmpBillDate = null;
                        } else {
                            _tmpBillDate = _cursor.getLong(_cursorIndexOfAmount);
                        }
                        final BigDecimal _tmpAmount;
                        // The possibly null Long read just above goes through centsToDecimal. The
                        // result becomes the BigDecimal passed as the sixth constructor argument.
                        _tmpAmount = decimalConverter.centsToDecimal(_tmpBillDate);
                        final String _tmpBillDescription;
                        if (_cursor.isNull(_cursorIndexOfDescription)) {
                            _tmpBillDescription = null;
                        } else {
                            _tmpBillDescription = _cursor.getString(_cursorIndexOfDescription);
                        }
                        final Long _tmpOriginalPrice;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpOriginalPrice = null;
                        } else {
                            _tmpOriginalPrice = _cursor.getLong(_cursorIndexOfCreateTime);
                        }
                        final boolean _tmpIsDelete;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAutoGenerateBill);
                        // Two more integer flags, read from the indexes named for auto-generate
                        // and delete, follow the same non-zero rule.
                        _tmpIsDelete = _tmp_1 != 0;
                        final boolean _tmpIsMember;
                        final int _tmp_2;
                        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDelete);
                        _tmpIsMember = _tmp_2 != 0;
                        final String _tmpDeadlineTime;
                        if (_cursor.isNull(_cursorIndexOfBookCode)) {
                            _tmpDeadlineTime = null;
                        } else {
                            _tmpDeadlineTime = _cursor.getString(_cursorIndexOfBookCode);
                        }
                        final String _tmpAdditionalCategoryId_2;
                        if (_cursor.isNull(_cursorIndexOfBookName)) {
                            _tmpAdditionalCategoryId_2 = null;
                        } else {
                            _tmpAdditionalCategoryId_2 = _cursor.getString(_cursorIndexOfBookName);
                        }
                        final String _tmpEndTime;
                        if (_cursor.isNull(_cursorIndexOfCreateId)) {
                            _tmpEndTime = null;
                        } else {
                            _tmpEndTime = _cursor.getString(_cursorIndexOfCreateId);
                        }
                        final Integer _tmpValidDays;
                        // Integer columns that may be NULL are read into Integer wrappers, so an
                        // absent value reaches the bean as null instead of 0.
                        if (_cursor.isNull(_cursorIndexOfAbEnable)) {
                            _tmpValidDays = null;
                        } else {
                            _tmpValidDays = _cursor.getInt(_cursorIndexOfAbEnable);
                        }
                        final String _tmpAdditionalCategoryName;
                        if (_cursor.isNull(_cursorIndexOfContentIds)) {
                            _tmpAdditionalCategoryName = null;
                        } else {
                            _tmpAdditionalCategoryName = _cursor.getString(_cursorIndexOfContentIds);
                        }
                        final String _tmpAdditionalCategoryPid;
                        if (_cursor.isNull(_cursorIndexOfBookTotal)) {
                            _tmpAdditionalCategoryPid = null;
                        } else {
                            _tmpAdditionalCategoryPid = _cursor.getString(_cursorIndexOfBookTotal);
                        }
                        final String _tmpAdditionalCategoryIcon;
                        if (_cursor.isNull(_cursorIndexOfContentKey)) {
                            _tmpAdditionalCategoryIcon = null;
                        } else {
                            _tmpAdditionalCategoryIcon = _cursor.getString(_cursorIndexOfContentKey);
                        }
                        final String _tmpAdditionalCategoryColor;
                        if (_cursor.isNull(_cursorIndexOfContentVersion)) {
                            _tmpAdditionalCategoryColor = null;
                        } else {
                            _tmpAdditionalCategoryColor = _cursor.getString(_cursorIndexOfContentVersion);
                        }
                        final Integer _tmpBudgetAmount;
                        if (_cursor.isNull(_cursorIndexOfBookId)) {
                            _tmpBudgetAmount = null;
                        } else {
                            _tmpBudgetAmount = _cursor.getInt(_cursorIndexOfBookId);
                        }
                        final Long _tmpBudgetStartDate;
                        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
                            _tmpBudgetStartDate = null;
                        } else {
                            _tmpBudgetStartDate = _cursor.getLong(_cursorIndexOfCategoryName);
                        }
                        final BigDecimal _tmpBudgetAmount_1;
                        // Two more Long columns pass through the same converter. In total, three
                        // of the bean's values come back through centsToDecimal.
                        _tmpBudgetAmount_1 = decimalConverter.centsToDecimal(_tmpBudgetStartDate);
                        final Long _tmpSharedId;
                        if (_cursor.isNull(_cursorIndexOfCategoryPid)) {
                            _tmpSharedId = null;
                        } else {
                            _tmpSharedId = _cursor.getLong(_cursorIndexOfCategoryPid);
                        }
                        final BigDecimal _tmpBudgetAmount_2;
                        _tmpBudgetAmount_2 = decimalConverter.centsToDecimal(_tmpSharedId);
                        final String _tmpBudgetUsed;
                        if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
                            _tmpBudgetUsed = null;
                        } else {
                            _tmpBudgetUsed = _cursor.getString(_cursorIndexOfCategoryIcon);
                        }
                        final Integer _tmpBudgetCycle;
                        if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
                            _tmpBudgetCycle = null;
                        } else {
                            _tmpBudgetCycle = _cursor.getInt(_cursorIndexOfCategoryColor);
                        }
                        // The constructor takes thirty-one positional arguments. Their order here,
                        // not the local names, decides which bean property each column fills.
                        _item = new TemplateDetailBean(_tmpCategoryType,_tmpAccountBookId,_tmpAuthorId,_tmpAdditionalCategoryId,_tmpAdditionalCategoryId_1,_tmpAmount,_tmpBillDescription,_tmpIsDefaultCategory,_tmpCategorySort,_tmpOriginalPrice,_tmpIsDelete,_tmpIsMember,_tmpDeadlineTime,_tmpEndTime,_tmpAdditionalCategoryId_2,_tmpAdditionalCategoryName,_tmpAdditionalCategoryPid,_tmpAdditionalCategoryIcon,_tmpValidDays,_tmpAdditionalCategoryColor,_tmpBudgetAmount,_tmpBudgetAmount_1,_tmpBudgetAmount_2,_tmpBudgetUsed,_tmpBudgetCycle,_tmpCategoryRemark,_tmpUpdateTime,_tmpLogoutTime,_tmpName,_tmpSharedCategoryId,_tmpId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed on every path, including when a column is missing,
                    // while the query object stays bound for the next emission.
                    _cursor.close();
                }
            }
        });
    }

    /**
     * Blocking one-shot read that returns the integer in column 0 of the first row. If the query
     * yields a single row holding 3, the result is 3; if it yields no rows, the result is 0.
     */
    @Override
    public int countTemplates(final int userId) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // Acquired with one argument slot and released in finally. This differs from the Flow
        // query because the read happens exactly once.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, userId);
        // The assertion runs after binding but before any database access.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            final int _result;
            // When moveToFirst returns false there are no rows. Returning 0 then avoids reading
            // from a cursor that has no current row.
            if (_cursor.moveToFirst()) {
                _result = _cursor.getInt(0);
            } else {
                _result = 0;
            }
            return _result;
        } finally {
            _cursor.close();
            // The cursor is closed first, so the query object goes back to Room's pool only after
            // the result has been read.
            _statement.release();
        }
    }

    /**
     * Binds sort as parameter 1 and id as parameter 2, so the statement's placeholders must come
     * in that order. For example, updateSort(7, 2) binds 2 and then 7.
     */
    @Override
    public void updateSort(final int id, final int sort) {
        database.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement, or a new one if the shared one is in
        // use. It is released in finally so the next call can reuse it.
        final SupportSQLiteStatement _stmt = updateStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, sort);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        database.beginTransaction();
        try {
            // The affected-row count is discarded, so a call that changes no rows still completes
            // normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The statement is released after endTransaction on every path, including when
            // executeUpdateDelete throws.
            updateStatement.release(_stmt);
        }
    }

    /**
     * Follows the same acquire, bind, transaction and release pattern as updateSort, with billId
     * as the only parameter. The row count is ignored here too.
     */
    @Override
    public void deleteTemplate(final int billId) {
        database.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, billId);
        database.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteStatement.release(_stmt);
        }
    }

    /**
     * handle acquires the update adapter's statement, binds all fifteen parameters from bill and
     * executes it. The returned row count is not used.
     */
    @Override
    public void updateTemplate(final Bill bill) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            updateAdapter.handle(bill);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Room hook that lists the type converter classes this DAO requires. The returned list is
     * empty and immutable, because amount conversion uses the converter instance held in a field.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
