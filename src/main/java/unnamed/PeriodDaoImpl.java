/*
 * Stores and loads recurring bill rows through Room statement helpers and query cursors. The
 * constructor builds three reusable helpers on the given database: one for insert, one for update
 * and one for delete. insertPeriodBill, updatePeriodBill and deleteByPeriodId each run that helper
 * inside a transaction of their own. observePeriodDetails and getPeriodBills bind one period id to
 * a query and map each cursor row into an object, either once or again whenever the watched tables
 * change. The insert and update bind methods and both readers share one CentsAmountConverter, so
 * amounts are turned into a Long the same way on write and turned back into a BigDecimal the same
 * way on read.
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
import com.xm.bk.model.db.bean.PeriodDetailBean;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;
import com.xm.bookkeeping.model.db.entity.RecurringBill;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Every field is final and set in the constructor, so one instance can serve any number of calls.
 * Each call gets its statement from a helper or from the RoomSQLiteQuery pool, not from per-call
 * fields.
 */
public final class PeriodDaoImpl implements PeriodBillDao {
    /**
     * The database every helper and query is tied to. Its beginTransaction,
     * setTransactionSuccessful and endTransaction calls wrap each write method.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused for every insertPeriodBill call. Its bind method fills 20 parameter
     * slots, so the statement text from createQuery must declare exactly those slots in that
     * order.
     */
    private final EntityInsertionAdapter<RecurringBill> insertAdapter;

    /**
     * Same column bindings as the insert adapter, plus a 21st slot that binds the recurring id a
     * second time after the 20 column values.
     */
    private final EntityDeletionOrUpdateAdapter<RecurringBill> updateAdapter;

    /**
     * One compiled delete statement shared across calls. deleteByPeriodId acquires it, binds one
     * long, and releases it when done so the next call can reuse it.
     */
    private final SharedSQLiteStatement deleteStatement;

    /**
     * Shared by both bind methods and both readers, so a value written through decimalToCents
     * comes back through centsToDecimal with the same conversion rules.
     */
    private final CentsAmountConverter decimalConverter = new CentsAmountConverter();

    /**
     * Only builds the helper objects. Each helper asks its createQuery for statement text when it
     * prepares the statement, so nothing is compiled or run here.
     */
    public PeriodDaoImpl(RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<RecurringBill>(database) {
            @Override
            public String createQuery() {
                // The text returned here must hold 20 parameter slots, matching the bind method
                // below position for position.
                return StringDecoder.decode(
            "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, RecurringBill entity) {
                // Each reference-typed field is checked for null and bound with bindNull, so a
                // missing value is stored as SQL NULL rather than passed to bindString.
                if (entity.getFrequency() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFrequency());
                }
                // Primitive getters cannot return null, so they are bound directly with no check.
                statement.bindLong(2, entity.getFrequencyNum());
                if (entity.getByDay() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getByDay());
                }
                if (entity.getTimeDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTimeDesc());
                }
                // Booleans are stored as 1 or 0. Both readers map any non-zero integer back to
                // true, so only 0 reads back as false.
                final int openFlag = entity.isOpen() ? 1 : 0;
                statement.bindLong(5, openFlag);
                final int customPeriodFlag = entity.isCustomPeriod() ? 1 : 0;
                statement.bindLong(6, customPeriodFlag);
                statement.bindLong(7, entity.getStartDate());
                statement.bindLong(8, entity.getEndDate());
                statement.bindLong(9, entity.getUserId());
                statement.bindLong(10, entity.getBookId());
                statement.bindLong(11, entity.getCategoryType());
                statement.bindLong(12, entity.getCategoryId());
                // The null check comes before the else branch because bindLong takes a primitive,
                // and unboxing a null Long would throw.
                if (entity.getCategoryPid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCategoryPid());
                }
                statement.bindLong(14, entity.getAssetId());
                // The amount goes through the shared converter before binding. When the converter
                // returns null, the column receives NULL; otherwise it receives the converted
                // long.
                final Long amountCents = decimalConverter.decimalToCents(entity.getAmount());
                if (amountCents == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, amountCents);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDescription());
                }
                if (entity.getLabelId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getLabelId());
                }
                // The reimbursement value is narrowed with intValue and then widened again by
                // bindLong, so only its int value is stored.
                if (entity.getReimbursement() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getReimbursement().intValue());
                }
                statement.bindLong(19, entity.getLastBillTime());
                // The recurring id is the last insert parameter. insertAndReturnId reports the row
                // id that SQLite assigns to the inserted row.
                statement.bindLong(20, entity.getRecurringId());
            }
        };
        updateAdapter = new EntityDeletionOrUpdateAdapter<RecurringBill>(database) {
            @Override
            public String createQuery() {
                return StringDecoder.decode(
            "");
            }

            // Binds the same 20 fields, in the same order and with the same null handling, as the
            // insert adapter. When a column is added or reordered, both bind methods and the
            // statement texts must change together.
            @Override
            public void bind(SupportSQLiteStatement statement, RecurringBill entity) {
                if (entity.getFrequency() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.getFrequency());
                }
                statement.bindLong(2, entity.getFrequencyNum());
                if (entity.getByDay() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getByDay());
                }
                if (entity.getTimeDesc() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.getTimeDesc());
                }
                final int openFlag = entity.isOpen() ? 1 : 0;
                statement.bindLong(5, openFlag);
                final int customPeriodFlag = entity.isCustomPeriod() ? 1 : 0;
                statement.bindLong(6, customPeriodFlag);
                statement.bindLong(7, entity.getStartDate());
                statement.bindLong(8, entity.getEndDate());
                statement.bindLong(9, entity.getUserId());
                statement.bindLong(10, entity.getBookId());
                statement.bindLong(11, entity.getCategoryType());
                statement.bindLong(12, entity.getCategoryId());
                if (entity.getCategoryPid() == null) {
                    statement.bindNull(13);
                } else {
                    statement.bindLong(13, entity.getCategoryPid());
                }
                statement.bindLong(14, entity.getAssetId());
                final Long amountCents = decimalConverter.decimalToCents(entity.getAmount());
                if (amountCents == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindLong(15, amountCents);
                }
                if (entity.getDescription() == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, entity.getDescription());
                }
                if (entity.getLabelId() == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindLong(17, entity.getLabelId());
                }
                if (entity.getReimbursement() == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindLong(18, entity.getReimbursement().intValue());
                }
                statement.bindLong(19, entity.getLastBillTime());
                statement.bindLong(20, entity.getRecurringId());
                // Slot 21 repeats the recurring id after the 20 column values, so the update
                // statement text has one more parameter than the insert text.
                statement.bindLong(21, entity.getRecurringId());
            }
        };
        // A statement helper with a single parameter, which deleteByPeriodId fills with the period
        // id.
        deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                StringDecoder.decode(
        "");
                return StringDecoder.decode(
        "");
            }
        };
    }

    /**
     * Returns the immutable shared empty list from Collections. Calling add on the result throws
     * UnsupportedOperationException.
     */
    public static List<Class<?>> emptyList() {
        return Collections.emptyList();
    }

    @Override
    public void deleteByPeriodId(final long periodId) {
        // Room check that fails when this blocking call is made from within a suspending
        // transaction, before any statement is acquired or any transaction is opened.
        database.assertNotSuspendingTransaction();
        // Acquiring hands out the shared compiled statement when it is free. The finally block
        // must release it, or later callers would each compile a new statement.
        final SupportSQLiteStatement stmt = deleteStatement.acquire();
        int _argIndex = 1;
        stmt.bindLong(_argIndex, periodId);
        // The parameter is bound before the transaction starts. If executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
        database.beginTransaction();
        try {
            stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            // endTransaction runs before release, so the statement is returned to the helper only
            // after the transaction has been committed or rolled back.
            database.endTransaction();
            deleteStatement.release(stmt);
        }
    }

    @Override
    public long insertPeriodBill(final RecurringBill bill) {
        // Same guard as the delete path. The insert is then wrapped in its own transaction so that
        // a failure leaves no partial row.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // The id is read before the transaction is marked successful. It is returned only
            // after endTransaction commits, so callers never see an id for a write that was rolled
            // back.
            long _result = insertAdapter.insertAndReturnId(bill);
            database.setTransactionSuccessful();
            return _result;
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public void updatePeriodBill(final RecurringBill bill) {
        // Follows the same guard-then-transaction order as the insert and delete methods, with no
        // value returned to the caller.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // handle binds all 21 slots from the given bill and runs the statement. The count of
            // affected rows is not returned to the caller.
            updateAdapter.handle(bill);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override
    public Flow<List<PeriodDetailBean>> observePeriodDetails(
            final int periodId) {
        StringDecoder.decode(
    "");
        final String _sql = StringDecoder.decode(
    "");
        // Takes a pooled query with room for one argument. The period id is bound into slot 1 once
        // and reused by every re-run of the Callable below.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        // With inTransaction false, the Callable runs without a wrapping transaction. The five
        // names passed here are the tables Room watches, and any change to them re-runs the
        // Callable and emits a new list.
        return CoroutinesRoom.createFlow(database, false, new String[]{StringDecoder.decode(
    ""),StringDecoder.decode(
    ""),StringDecoder.decode(
    ""),StringDecoder.decode(
    ""),StringDecoder.decode(
    "")}, new Callable<List<PeriodDetailBean>>() {
            @Override
            public List<PeriodDetailBean> call() throws Exception {
                // Passing false and null runs the query directly, with no copy of the cursor and
                // no cancellation signal.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Each of the 41 column positions is looked up by name once per emission.
                    // getColumnIndexOrThrow throws if a name is missing from the result set, so
                    // the query text and these names must stay in agreement.
                    final int columnIndex0 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex13 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex14 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex15 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex16 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex17 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex18 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex19 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex20 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex21 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex22 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex23 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex24 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex25 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex26 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex27 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex28 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex29 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex30 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex31 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex32 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex33 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex34 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex35 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex36 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex37 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex38 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex39 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    final int columnIndex40 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
                    // The list is sized from the cursor's row count, so an empty result gives an
                    // empty list rather than null.
                    final List<PeriodDetailBean> _result = new ArrayList<PeriodDetailBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Nullable columns are checked with isNull first. Columns read straight
                        // into primitives, such as value4, come back as 0 when the stored value is
                        // NULL.
                        Long value0 = _cursor.isNull(columnIndex0) ? null
                                : Long.valueOf(_cursor.getLong(columnIndex0));
                        String value1 = _cursor.isNull(columnIndex1) ? null : _cursor.getString(columnIndex1);
                        String value2 = _cursor.isNull(columnIndex2) ? null : _cursor.getString(columnIndex2);
                        String value3 = _cursor.isNull(columnIndex3) ? null : _cursor.getString(columnIndex3);
                        long value4 = _cursor.getLong(columnIndex4);
                        String value5 = _cursor.isNull(columnIndex5) ? null : _cursor.getString(columnIndex5);
                        int value6 = _cursor.getInt(columnIndex6);
                        String value7 = _cursor.isNull(columnIndex7) ? null : _cursor.getString(columnIndex7);
                        Long value8 = _cursor.isNull(columnIndex8) ? null
                                : Long.valueOf(_cursor.getLong(columnIndex8));
                        String value9 = _cursor.isNull(columnIndex9) ? null : _cursor.getString(columnIndex9);
                        // The raw int is kept only to derive value10 on the next lines; any
                        // non-zero value, for example 2, gives true.
                        int rawValue10 = _cursor.getInt(columnIndex10);
                        // reused for the nullable flag in the last column; cleared only when that column holds 0
                        boolean nonZero = true;
                        boolean value10 = rawValue10 != 0;
                        long value11 = _cursor.getLong(columnIndex11);
                        long value12 = _cursor.getLong(columnIndex12);
                        long value13 = _cursor.getLong(columnIndex13);
                        boolean value14;
                        // Same non-zero rule as value10, written as a branch: a stored 1 gives
                        // true and a stored 0 gives false.
                        if (_cursor.getInt(columnIndex14) != 0) {
                            value14 = true;
                        } else {
                            value14 = false;
                        }
                        int value15 = _cursor.getInt(columnIndex15);
                        Long value16;
                        if (_cursor.isNull(columnIndex16)) {
                            value16 = null;
                        } else {
                            value16 = _cursor.getLong(columnIndex16);
                        }
                        Integer value17;
                        if (_cursor.isNull(columnIndex17)) {
                            value17 = null;
                        } else {
                            value17 = _cursor.getInt(columnIndex17);
                        }
                        Long value18;
                        if (_cursor.isNull(columnIndex18)) {
                            value18 = null;
                        } else {
                            value18 = _cursor.getLong(columnIndex18);
                        }
                        Long value19;
                        if (_cursor.isNull(columnIndex19)) {
                            value19 = null;
                        } else {
                            value19 = _cursor.getLong(columnIndex19);
                        }
                        // Cents-to-decimal conversion runs only for columns 19, 33 and 34. The
                        // other Long columns are passed on unchanged.
                        BigDecimal decimal19 = decimalConverter.centsToDecimal(value19);
                        String value20;
                        if (_cursor.isNull(columnIndex20)) {
                            value20 = null;
                        } else {
                            value20 = _cursor.getString(columnIndex20);
                        }
                        Long value21;
                        if (_cursor.isNull(columnIndex21)) {
                            value21 = null;
                        } else {
                            value21 = _cursor.getLong(columnIndex21);
                        }
                        boolean value22 = _cursor.getInt(columnIndex22) != 0;
                        boolean value23 = _cursor.getInt(columnIndex23) != 0;
                        String value24;
                        if (_cursor.isNull(columnIndex24)) {
                            value24 = null;
                        } else {
                            value24 = _cursor.getString(columnIndex24);
                        }
                        String value25;
                        if (_cursor.isNull(columnIndex25)) {
                            value25 = null;
                        } else {
                            value25 = _cursor.getString(columnIndex25);
                        }
                        String value26;
                        if (_cursor.isNull(columnIndex26)) {
                            value26 = null;
                        } else {
                            value26 = _cursor.getString(columnIndex26);
                        }
                        Integer value27;
                        if (_cursor.isNull(columnIndex27)) {
                            value27 = null;
                        } else {
                            value27 = _cursor.getInt(columnIndex27);
                        }
                        String value28;
                        if (_cursor.isNull(columnIndex28)) {
                            value28 = null;
                        } else {
                            value28 = _cursor.getString(columnIndex28);
                        }
                        String value29;
                        if (_cursor.isNull(columnIndex29)) {
                            value29 = null;
                        } else {
                            value29 = _cursor.getString(columnIndex29);
                        }
                        String value30;
                        if (_cursor.isNull(columnIndex30)) {
                            value30 = null;
                        } else {
                            value30 = _cursor.getString(columnIndex30);
                        }
                        String value31;
                        if (_cursor.isNull(columnIndex31)) {
                            value31 = null;
                        } else {
                            value31 = _cursor.getString(columnIndex31);
                        }
                        Integer value32;
                        if (_cursor.isNull(columnIndex32)) {
                            value32 = null;
                        } else {
                            value32 = _cursor.getInt(columnIndex32);
                        }
                        Long value33;
                        if (_cursor.isNull(columnIndex33)) {
                            value33 = null;
                        } else {
                            value33 = _cursor.getLong(columnIndex33);
                        }
                        // Columns 33 and 34 go through the same converter as column 19, so all
                        // three amounts reach the bean as BigDecimal.
                        BigDecimal decimal33 = decimalConverter.centsToDecimal(value33);
                        Long value34;
                        if (_cursor.isNull(columnIndex34)) {
                            value34 = null;
                        } else {
                            value34 = _cursor.getLong(columnIndex34);
                        }
                        BigDecimal decimal34 = decimalConverter.centsToDecimal(value34);
                        String value35;
                        if (_cursor.isNull(columnIndex35)) {
                            value35 = null;
                        } else {
                            value35 = _cursor.getString(columnIndex35);
                        }
                        Integer value36;
                        if (_cursor.isNull(columnIndex36)) {
                            value36 = null;
                        } else {
                            value36 = _cursor.getInt(columnIndex36);
                        }
                        String value37;
                        if (_cursor.isNull(columnIndex37)) {
                            value37 = null;
                        } else {
                            value37 = _cursor.getString(columnIndex37);
                        }
                        String value38;
                        if (_cursor.isNull(columnIndex38)) {
                            value38 = null;
                        } else {
                            value38 = _cursor.getString(columnIndex38);
                        }
                        String value39;
                        if (_cursor.isNull(columnIndex39)) {
                            value39 = null;
                        } else {
                            value39 = _cursor.getString(columnIndex39);
                        }
                        Integer value40;
                        if (_cursor.isNull(columnIndex40)) {
                            value40 = null;
                        } else {
                            value40 = _cursor.getInt(columnIndex40);
                        }
                        // Produces a three-way result: a NULL column gives null, 0 gives false,
                        // and any other value, for example 7, gives true, because nonZero starts
                        // true and is only cleared for 0.
                        Boolean flag40;
                        if (value40 == null) {
                            flag40 = null;
                        } else {
                            if (value40.intValue() == 0) {
                                nonZero = false;
                            }
                            flag40 = nonZero;
                        }
                        // The constructor arguments are not in column order. For example, value4
                        // comes first and value0 comes second to last, so a change to the query
                        // columns must be mirrored here position for position.
                        _result.add(new PeriodDetailBean(value4, value15, value8, value17, value16, value18, decimal19,
                                value20, value14, value5, value6, value7, value9, value10, value11, value12, value13,
                                value21, value22, value23, value24, value26, value25, value28, value29, value30,
                                value27, value31, value32, decimal33, decimal34, value35, value36, value37, value38,
                                value39, flag40, value1, value0, value2, value3));
                    }
                    // Each emission returns a new list built from a fresh cursor. Earlier emitted
                    // lists are never changed.
                    return _result;
                } finally {
                    // Only the cursor is closed per emission. The bound query stays open because
                    // the next table change re-runs this Callable with the same statement.
                    _cursor.close();
                }
            }

            // The query is released only when this Callable is finalized, since the flow can
            // re-run it any number of times and no single pass can know it is the last.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * One-shot, blocking read of RecurringBill rows for a single period id. The query is released
     * before the method returns.
     */
    @Override
    public List<RecurringBill> getPeriodBills(final int periodId) {
        StringDecoder.decode(
        "");
        final String _sql = StringDecoder.decode(
        "");
        // Same binding as the flow query: one slot, filled with the period id widened to long.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        // The guard runs after binding but before the query executes, so a failed check leaves the
        // acquired statement unreleased.
        database.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
            // The 20 column names must match the entity's columns. A missing name throws from
            // getColumnIndexOrThrow before any row is read.
            final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfFrequencyNum = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfByDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfTimeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfOpen = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfCustomPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfCategoryPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfReimbursement = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfLastBillTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final int _cursorIndexOfRecurringId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(
        ""));
            final List<RecurringBill> _result = new ArrayList<RecurringBill>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final RecurringBill _item;
                final String _tmpFrequency;
                if (_cursor.isNull(_cursorIndexOfFrequency)) {
                    _tmpFrequency = null;
                } else {
                    _tmpFrequency = _cursor.getString(_cursorIndexOfFrequency);
                }
                final int _tmpFrequencyNum;
                // Read as an int here, although the bind methods write it with bindLong. Stored
                // values outside the int range would therefore not round-trip.
                _tmpFrequencyNum = _cursor.getInt(_cursorIndexOfFrequencyNum);
                final String _tmpByDay;
                if (_cursor.isNull(_cursorIndexOfByDay)) {
                    _tmpByDay = null;
                } else {
                    _tmpByDay = _cursor.getString(_cursorIndexOfByDay);
                }
                final String _tmpTimeDesc;
                if (_cursor.isNull(_cursorIndexOfTimeDesc)) {
                    _tmpTimeDesc = null;
                } else {
                    _tmpTimeDesc = _cursor.getString(_cursorIndexOfTimeDesc);
                }
                final boolean _tmpOpen;
                final int openValue;
                // A stored 0 gives false and any other integer gives true, which mirrors the 1 or
                // 0 written by the bind methods.
                openValue = _cursor.getInt(_cursorIndexOfOpen);
                _tmpOpen = openValue != 0;
                final boolean _tmpCustomPeriod;
                final int customPeriodValue;
                customPeriodValue = _cursor.getInt(_cursorIndexOfCustomPeriod);
                _tmpCustomPeriod = customPeriodValue != 0;
                final long _tmpStartDate;
                _tmpStartDate = _cursor.getLong(_cursorIndexOfStartDate);
                final long _tmpEndDate;
                _tmpEndDate = _cursor.getLong(_cursorIndexOfEndDate);
                final int _tmpUserId;
                // The user id is read back as an int, while the book id and category id on the
                // following lines are read as long.
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final long _tmpBookId;
                _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                final int _tmpCategoryType;
                _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
                final long _tmpCategoryId;
                _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                final Long _tmpCategoryPid;
                if (_cursor.isNull(_cursorIndexOfCategoryPid)) {
                    _tmpCategoryPid = null;
                } else {
                    _tmpCategoryPid = _cursor.getLong(_cursorIndexOfCategoryPid);
                }
                final long _tmpAssetId;
                _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                final java.math.BigDecimal _tmpAmount;
                final Long amountCents;
                // A NULL amount passes null into centsToDecimal. What comes back for null is
                // whatever the shared converter returns for it.
                if (_cursor.isNull(_cursorIndexOfAmount)) {
                    amountCents = null;
                } else {
                    amountCents = _cursor.getLong(_cursorIndexOfAmount);
                }
                _tmpAmount = decimalConverter.centsToDecimal(amountCents);
                final String _tmpDescription;
                if (_cursor.isNull(_cursorIndexOfDescription)) {
                    _tmpDescription = null;
                } else {
                    _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                }
                final Long _tmpLabelId;
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _tmpLabelId = null;
                } else {
                    _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                }
                final Integer _tmpReimbursement;
                if (_cursor.isNull(_cursorIndexOfReimbursement)) {
                    _tmpReimbursement = null;
                } else {
                    _tmpReimbursement = _cursor.getInt(_cursorIndexOfReimbursement);
                }
                final long _tmpLastBillTime;
                _tmpLastBillTime = _cursor.getLong(_cursorIndexOfLastBillTime);
                // The constructor takes 19 values and leaves out the recurring id. That id is set
                // on the object afterwards, so every returned item carries the stored id, not a
                // default.
                _item = new RecurringBill(_tmpFrequency,_tmpFrequencyNum,_tmpByDay,_tmpTimeDesc,_tmpOpen,_tmpCustomPeriod,_tmpStartDate,_tmpEndDate,_tmpUserId,_tmpBookId,_tmpCategoryType,_tmpCategoryId,_tmpCategoryPid,_tmpAssetId,_tmpAmount,_tmpDescription,_tmpLabelId,_tmpReimbursement,_tmpLastBillTime);
                final long _tmpRecurringId;
                _tmpRecurringId = _cursor.getLong(_cursorIndexOfRecurringId);
                _item.setRecurringId(_tmpRecurringId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            // Unlike the flow query, this statement is released in the finally block, so it goes
            // back to the pool even when reading a row throws.
            _statement.release();
        }
    }
}
