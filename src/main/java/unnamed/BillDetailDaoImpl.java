/*
 * Maps bill data between Room entities and SQLite for a bookkeeping store. Write methods bind a
 * Bill2's fields into prepared statements inside a transaction. Read methods bind arguments into a
 * pooled RoomSQLiteQuery, walk the cursor and build Bill2, Bill, BillDetailBean or
 * CategoryAmountSum objects. Money columns travel as Long values that a CentsAmountConverter turns
 * into or out of BigDecimal. Blocking methods assert they are not in a suspending transaction,
 * then close the cursor and release the query in finally. Flow methods pass a Callable to
 * CoroutinesRoom.createFlow, which reruns it when a listed table changes; the query is released
 * only in the Callable's finalize.
 */
package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.Bill2;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;
import java.util.Collections;
import java.util.List;
import android.database.Cursor;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import kotlinx.coroutines.flow.Flow;
import androidx.room.util.StringUtil;
import com.xm.bk.model.db.bean.BillDetailBean;
import com.quavafen.template.TemplateStrings;
import com.xm.bk.model.db.bean.CategoryAmountSum;
import com.quavafen.template.StringCodec;
import com.xm.bookkeeping.model.db.entity.Bill;

/**
 * Implements BillDao over a RoomDatabase. All fields are final and set either by field
 * initializers or in the constructor, and per-call state such as cursors, pooled queries and
 * argument indexes lives in locals. Methods therefore depend only on their arguments and the
 * current table contents. The write paths share prebuilt adapters and statements, which Room
 * guards internally when two threads acquire them at once.
 */
public final class BillDetailDaoImpl implements BillDao {
  /**
   * Database passed to the constructor. The __db-based methods run against it: it supplies
   * beginTransaction and endTransaction, the suspending-transaction assertion, and the connection
   * DBUtil.query reads from. The adapters and shared statements built in the constructor are bound
   * to this same instance, so their statements compile against this database.
   */
  private final RoomDatabase __db;

  /**
   * Insertion adapter for Bill2 built in the constructor. Its bind fills positions 1 to 21 in one
   * fixed column order, so the SQL returned by its createQuery has to list exactly those columns,
   * in that order, with 21 placeholders.
   */
  private final EntityInsertionAdapter<Bill2> __insertionAdapterOfBill;

  /**
   * Update adapter for Bill2 built in the constructor. It binds the same 21 values as the
   * insertion adapter, then binds the row id a second time at position 22, after all the written
   * columns.
   */
  private final EntityDeletionOrUpdateAdapter<Bill2> __updateAdapterOfBill;

  /**
   * Shared delete statement used by deleteByClientBillId. The method acquires it, binds one
   * argument, runs it inside a transaction, and hands it back through release in a finally block,
   * so the next caller can reuse the compiled statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientBillId;

  private final SharedSQLiteStatement __preparedStmtOfClearBills;

  /**
   * Converter used by the adapters' bind methods and by the read methods that reference
   * __centsAmountConverter. Amounts go in through decimalToCents, which yields a nullable Long
   * column value, and come back out through centsToDecimal.
   */
  private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

  /**
   * Second CentsAmountConverter instance, created with the same no-argument constructor. Several
   * read methods use it instead of __centsAmountConverter, for example listBillsByCategoryOrPid,
   * listBillDetails, searchBillDetails and listUnsyncedBills. Both instances feed the same two
   * conversion calls.
   */
  private final CentsAmountConverter converter = new CentsAmountConverter();
  private final SharedSQLiteStatement __preparedStatement;
  private final EntityInsertionAdapter<Bill2> __insertionAdapterOfBill2;
  private final SharedSQLiteStatement __secondPreparedStmt;
  private final SharedSQLiteStatement __preparedStmtOfInsertBill;
  private final SharedSQLiteStatement __sharedStatement;
  private final SharedSQLiteStatement __preparedStmtOfUpsert;
  /**
   * Database handle that searchBillDetails, findBillDetailByClientId, deleteBillsByCategory,
   * countBillsByPeriod, observeBillsInRange and observeCostSum use in place of __db. It serves
   * both for the assertion and transaction calls and for DBUtil.query or createFlow in those
   * methods.
   */
  private final RoomDatabase database;
  private final SharedSQLiteStatement statement;
  private final EntityDeletionOrUpdateAdapter<Bill2> __updateAdapterOfBill2;
  private final EntityDeletionOrUpdateAdapter<Bill> billUpdateAdapter;
  private final SharedSQLiteStatement sharedStatement;
  /**
   * Shared statement behind deleteBillsByCategory. The method binds four positions on it: the same
   * id at 1 and 2, the category at 3 and the book at 4. It is acquired and released per call like
   * the other shared statements.
   */
  private final SharedSQLiteStatement deleteBillsByCategoryStatement;

  /**
   * Builds the adapters and shared statements once, against the given database. No SQL is compiled
   * here: Room's adapters and SharedSQLiteStatement call createQuery and prepare the statement
   * lazily on first acquire, then reuse it. A mistake in a query string therefore shows up on
   * first use, not at construction.
   */
  public BillDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter. Room calls createQuery to get the INSERT text once per compiled
    // statement, and calls bind once per entity before executing, so the two methods must agree on
    // placeholder count and order.
    this.__insertionAdapterOfBill = new EntityInsertionAdapter<Bill2>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bill2 entity) {
        // Positions 1 to 21 follow one fixed column order. For an array insert the same compiled
        // statement is rebound and executed once per element, so each call to bind must set every
        // position.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        // Nullable fields are bound to SQL NULL explicitly rather than skipped. Bindings on a
        // reused statement persist between executions, so a skipped position would keep the value
        // from the previous entity in a multi-entity insert.
        if (entity.getClientBillId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientBillId());
        }
        if (entity.getServerBillId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getServerBillId());
        }
        statement.bindLong(5, entity.getCategoryType());
        statement.bindLong(6, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        statement.bindLong(8, entity.getAssetId());
        statement.bindLong(9, entity.getBillDate());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdateTime());
        }
        // The amount is stored as the converter's Long form, not as the BigDecimal itself. That is
        // why every read of this column passes it back through centsToDecimal. A null from
        // decimalToCents, for example for a null amount, becomes SQL NULL at position 12.
        final Long _tmp = __centsAmountConverter.decimalToCents(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDescription());
        }
        // The boolean is stored as 1 or 0. The reads in this class treat any non-zero integer as
        // true, so the values written here read back unchanged.
        final int _tmp_1 = entity.isSync() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getPeriodId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPeriodId());
        }
        if (entity.getLabelId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLabelId());
        }
        // Poundage follows the same converter path as the amount, so both money columns share one
        // storage form and one read-back rule.
        final Long _tmp_2 = __centsAmountConverter.decimalToCents(entity.getPoundage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        if (entity.getTransferIn() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTransferIn());
        }
        if (entity.getTransferOut() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTransferOut());
        }
        if (entity.getImportId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getImportId());
        }
        // The row id closes the list at position 21. The update adapter binds the same value again
        // at 22, so this is the last position the insert statement needs.
        statement.bindLong(21, entity.getRowId());
      }
    };
    // The deletion adapter is built but never stored.
    new EntityDeletionOrUpdateAdapter<Bill2>(__db) {
      // Deletion adapter. Its bind supplies only the row id, at position 1, so its statement has
      // one placeholder.
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bill2 entity) {
        statement.bindLong(1, entity.getRowId());
      }
    };
    // Update adapter. Its bind repeats the insertion layout for positions 1 to 21, so adding,
    // removing or reordering a column means editing both binds and both queries together, or
    // values land in the wrong columns.
    this.__updateAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill2>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bill2 entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getClientBillId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientBillId());
        }
        if (entity.getServerBillId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getServerBillId());
        }
        statement.bindLong(5, entity.getCategoryType());
        statement.bindLong(6, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        statement.bindLong(8, entity.getAssetId());
        statement.bindLong(9, entity.getBillDate());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdateTime());
        }
        final Long _tmp = __centsAmountConverter.decimalToCents(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDescription());
        }
        final int _tmp_1 = entity.isSync() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getPeriodId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPeriodId());
        }
        if (entity.getLabelId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLabelId());
        }
        final Long _tmp_2 = __centsAmountConverter.decimalToCents(entity.getPoundage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        if (entity.getTransferIn() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTransferIn());
        }
        if (entity.getTransferOut() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTransferOut());
        }
        if (entity.getImportId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getImportId());
        }
        statement.bindLong(21, entity.getRowId());
        // Position 22 repeats the row id after the 21 written values. The update query must
        // therefore carry a 22nd placeholder after all the written columns; otherwise the bind
        // targets an index the statement does not have.
        statement.bindLong(22, entity.getRowId());
      }
    };
    // SharedSQLiteStatement gives out its compiled statement when the statement is free and
    // creates a new one when another caller holds it. Release returns it, so acquire and release
    // must be paired, as deleteByClientBillId does in finally.
    this.__preparedStmtOfDeleteByClientBillId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    // Another shared statement built the same way. Its createQuery supplies the SQL on first
    // acquire, and the compiled form is kept for reuse.
    this.__preparedStmtOfClearBills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }

  /**
   * Room asks the DAO which type converters it needs supplied from outside. Returning an empty
   * list means none are needed, since both converter instances are created by this class's own
   * field initializers.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByClientBillId(final String clientBillId) {
    // Room's guard for blocking calls. It throws instead of running when the current thread
    // carries a context inherited from a suspending transaction without being inside that
    // transaction, where a blocking write would use the wrong connection state.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientBillId.acquire();
    // A null client bill id is bound as SQL NULL rather than rejected, so the statement keeps its
    // single placeholder. What a NULL argument matches is left to the SQL.
    int _argIndex = 1;
    if (clientBillId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientBillId);
    }
    // The delete runs in its own transaction. setTransactionSuccessful is reached only after
    // executeUpdateDelete returns, so an exception leaves the transaction unmarked and
    // endTransaction rolls it back. The affected-row count that executeUpdateDelete returns is not
    // passed to the caller.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before the statement is released, and both sit in finally, so the
      // statement goes back to the shared holder even when the delete throws.
      __db.endTransaction();
      __preparedStmtOfDeleteByClientBillId.release(_stmt);
    }
  }

  @Override
  public List<Bill2> listBillsByCategoryOrPid(final int categoryType, final long categoryId,
      final long parentCategoryId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // The pooled query is sized for four arguments. parentCategoryId fills both positions 3 and 4,
    // so the SQL refers to that value through two placeholders; a call with parentCategoryId 12
    // binds 12 twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, parentCategoryId);
    _argIndex = 4;
    _statement.bindLong(_argIndex, parentCategoryId);
    // Asserted after binding and just before the blocking read, so a call from the wrong coroutine
    // context fails before a cursor is opened.
    __db.assertNotSuspendingTransaction();
    // DBUtil.query with copy false and no cancellation signal returns a live cursor over the
    // result. It must be closed, which the finally block does together with releasing the pooled
    // query back to Room.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException when a name is missing from the result, so a renamed column fails
      // here rather than yielding a wrong value.
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryItemId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSyncFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // A second row-id index is resolved on its own. Its value is applied through setRowId after
      // the Bill2 is constructed, so the object ends up with this column's value as its row id.
      final int _cursorIndexOfRowId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // Capacity is taken from getCount, so the list does not regrow while rows are added. A
      // result with zero rows yields an empty list.
      final List<Bill2> _result = new ArrayList<Bill2>(_cursor.getCount());
      // moveToNext starts before the first row on a fresh cursor and returns false after the last,
      // so the loop sees every row exactly once and builds one Bill2 per row from the same index
      // set.
      while (_cursor.moveToNext()) {
        final Bill2 _item;
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpClientBillId;
        // Object-typed fields check isNull first, because getLong on a NULL column returns 0 and
        // getString returns null. The boxed Long fields must carry null, not 0, to keep the absent
        // and zero cases apart.
        if (_cursor.isNull(_cursorIndexOfClientBillId)) {
          _tmpClientBillId = null;
        } else {
          _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
        }
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final int _tmpType;
        // Type, date, category item and parent ids are read as primitives with no isNull check, so
        // a NULL in those columns reaches Bill2 as 0.
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final long _tmpCategoryItemId;
        _tmpCategoryItemId = _cursor.getLong(_cursorIndexOfCategoryItemId);
        final long _tmpCategoryParentId;
        _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        final Long _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final BigDecimal _tmpAmount;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        // The amount column's Long, possibly null, goes through converter.centsToDecimal, and
        // Bill2 receives whatever BigDecimal that returns. The asset amount column below takes the
        // same path.
        _tmpAmount = this.converter.centsToDecimal(_tmp);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        // Any non-zero integer counts as true, matching the 1 or 0 the adapters write for the sync
        // flag.
        _tmpIsDeleted = _tmp_1 != 0;
        final Long _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        final Long _tmpSyncFlag;
        if (_cursor.isNull(_cursorIndexOfSyncFlag)) {
          _tmpSyncFlag = null;
        } else {
          _tmpSyncFlag = _cursor.getLong(_cursorIndexOfSyncFlag);
        }
        final BigDecimal _tmpAssetAmount;
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAssetAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfAssetAmount);
        }
        _tmpAssetAmount = this.converter.centsToDecimal(_tmp_2);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        // The Bill2 constructor is positional, and its twenty arguments follow the read order
        // above. Swapping two reads of the same Java type would still compile and would silently
        // put data in the wrong field.
        _item = new Bill2(_tmpRowId,_tmpUserId,_tmpClientBillId,_tmpLabelId,_tmpType,_tmpDate,_tmpCategoryId,_tmpCategoryItemId,_tmpCategoryParentId,_tmpAssetId,_tmpServerId,_tmpAmount,_tmpRemark,_tmpIsDeleted,_tmpPid,_tmpSyncFlag,_tmpAssetAmount,_tmpCreateTime,_tmpUpdateTime,_tmpSyncTime);
        final int _tmpRowId_1;
        _tmpRowId_1 = _cursor.getInt(_cursorIndexOfRowId_1);
        _item.setRowId(_tmpRowId_1);
        _result.add(_item);
      }
      // The return value is fixed first; the finally block then closes the cursor and releases the
      // query before control reaches the caller. An exception thrown while reading rows skips the
      // return but not the cleanup.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }


  @Override
  public Flow<Integer> observeBillCount(final int type) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // The query is acquired outside the Callable and stays acquired for as long as the Flow can
    // rerun it. It is not released after each run, because every rerun reuses the same bound
    // arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // createFlow with inTransaction false reruns call whenever the listed table is invalidated in
    // this database. The Flow emits the fresh count each time; with no further changes it emits
    // nothing more after the first value.
    return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode("")}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each emission opens and closes its own cursor; only the query object is shared across
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An empty result maps to null rather than 0, so collectors must handle null as "no
          // row".
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Release is tied to garbage collection of the Callable, since the Flow may rerun the
        // query at any time while the Callable is still referenced. Releasing it after one run
        // would break later emissions.
        _statement.release();
      }
    });
  }


  @Override
  public Bill2 findLatestBill(final int type) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    // Checked after binding and before the blocking read, the same guard as the other synchronous
    // queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryItemId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSyncFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSyncTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRowId_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final Bill2 _result;
      // Only the first row is read; any further rows are ignored, and the cursor is closed in
      // finally regardless.
      if (_cursor.moveToFirst()) {
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpClientBillId;
        if (_cursor.isNull(_cursorIndexOfClientBillId)) {
          _tmpClientBillId = null;
        } else {
          _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
        }
        final Long _tmpLabelId;
        if (_cursor.isNull(_cursorIndexOfLabelId)) {
          _tmpLabelId = null;
        } else {
          _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
        }
        final int _tmpType;
        _tmpType = _cursor.getInt(_cursorIndexOfType);
        final long _tmpDate;
        _tmpDate = _cursor.getLong(_cursorIndexOfDate);
        final Long _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        }
        final long _tmpCategoryItemId;
        _tmpCategoryItemId = _cursor.getLong(_cursorIndexOfCategoryItemId);
        final long _tmpCategoryParentId;
        _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        final Long _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount_1;
        // Amount and asset amount go through converter.centsToDecimal before construction; the
        // other Long columns pass through as raw boxed values.
        _tmpAmount_1 = this.converter.centsToDecimal(_tmpAmount);
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final boolean _tmpIsDeleted;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp != 0;
        final Long _tmpPid;
        if (_cursor.isNull(_cursorIndexOfPid)) {
          _tmpPid = null;
        } else {
          _tmpPid = _cursor.getLong(_cursorIndexOfPid);
        }
        final Long _tmpSyncFlag;
        if (_cursor.isNull(_cursorIndexOfSyncFlag)) {
          _tmpSyncFlag = null;
        } else {
          _tmpSyncFlag = _cursor.getLong(_cursorIndexOfSyncFlag);
        }
        final Long _tmpAssetAmount;
        if (_cursor.isNull(_cursorIndexOfAssetAmount)) {
          _tmpAssetAmount = null;
        } else {
          _tmpAssetAmount = _cursor.getLong(_cursorIndexOfAssetAmount);
        }
        final BigDecimal _tmpAssetAmount_1;
        _tmpAssetAmount_1 = this.converter.centsToDecimal(_tmpAssetAmount);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final Long _tmpUpdateTime;
        if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
          _tmpUpdateTime = null;
        } else {
          _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        }
        final Long _tmpSyncTime;
        if (_cursor.isNull(_cursorIndexOfSyncTime)) {
          _tmpSyncTime = null;
        } else {
          _tmpSyncTime = _cursor.getLong(_cursorIndexOfSyncTime);
        }
        _result = new Bill2(_tmpRowId,_tmpUserId,_tmpClientBillId,_tmpLabelId,_tmpType,_tmpDate,_tmpCategoryId,_tmpCategoryItemId,_tmpCategoryParentId,_tmpAssetId,_tmpServerId,_tmpAmount_1,_tmpRemark,_tmpIsDeleted,_tmpPid,_tmpSyncFlag,_tmpAssetAmount_1,_tmpCreateTime,_tmpUpdateTime,_tmpSyncTime);
        final int _tmpRowId_1;
        _tmpRowId_1 = _cursor.getInt(_cursorIndexOfRowId_1);
        // The row id comes from its own column and is set after construction, as in the list
        // variant.
        _result.setRowId(_tmpRowId_1);
      } else {
        // No row gives null, so callers must handle a missing result.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

@SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public void insertBills(final Bill2... bills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The array form binds and executes the adapter's compiled statement once per element. An
      // empty varargs array inserts nothing but still opens and commits an empty transaction.
      __insertionAdapterOfBill2.insert(bills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Bill2 findEarliestBill(final int ledgerId) {
    StringDecoder.decode("");
    // The SQL is passed straight to acquire with one argument slot, which the ledger id fills at
    // position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ledgerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Twenty-one columns are resolved by name: twenty feed the constructor and the last supplies
      // the row id afterwards.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAccountBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfConsumeDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSubcategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsVisible = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final Bill2 _result;
      if(_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpClientBillId;
        if (_cursor.isNull(_cursorIndexOfClientBillId)) {
          _tmpClientBillId = null;
        } else {
          _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
        }
        final Long _tmpAccountBookId;
        if (_cursor.isNull(_cursorIndexOfAccountBookId)) {
          _tmpAccountBookId = null;
        } else {
          _tmpAccountBookId = _cursor.getLong(_cursorIndexOfAccountBookId);
        }
        // The ledger id is read as int, widened to long and cast back to int. For any int the
        // round trip is lossless: 42 becomes 42L and then 42 again.
        final int _tmpLedgerId;
        final int _tmpLedgerId1;
        _tmpLedgerId1 = _cursor.getInt(_cursorIndexOfLedgerId);
        final long _tmpLedgerId2;
        _tmpLedgerId2 = _tmpLedgerId1;
        _tmpLedgerId = (int) _tmpLedgerId2;
        final long _tmpConsumeDate;
        _tmpConsumeDate = _cursor.getLong(_cursorIndexOfConsumeDate);
        final Long _tmpSubcategoryId;
        if (_cursor.isNull(_cursorIndexOfSubcategoryId)) {
          _tmpSubcategoryId = null;
        } else {
          _tmpSubcategoryId = _cursor.getLong(_cursorIndexOfSubcategoryId);
        }
        final long _tmpBillType;
        // Bill type and source are read as primitive longs, so NULL in either becomes 0.
        _tmpBillType = _cursor.getLong(_cursorIndexOfBillType);
        final long _tmpSource;
        _tmpSource = _cursor.getLong(_cursorIndexOfSource);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        // This first amount column stays a raw Long in the constructor. Only the second and fifth
        // amount columns go through the converter before construction.
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        final Long _tmpAmount1;
        if (_cursor.isNull(_cursorIndexOfAmount2)) {
          _tmpAmount1 = null;
        } else {
          _tmpAmount1 = _cursor.getLong(_cursorIndexOfAmount2);
        }
        final BigDecimal _tmpAmount2;
        // Uses __centsAmountConverter, unlike findLatestBill, which uses converter.
        _tmpAmount2 = __centsAmountConverter.centsToDecimal(_tmpAmount1);
        final String _tmpBillName;
        if (_cursor.isNull(_cursorIndexOfBillName)) {
          _tmpBillName = null;
        } else {
          _tmpBillName = _cursor.getString(_cursorIndexOfBillName);
        }
        final boolean _tmpIsVisible;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsVisible);
        _tmpIsVisible = _tmp != 0;
        // The third and fourth amount columns are also passed raw, as Long.
        final Long _tmpAmount3;
        if (_cursor.isNull(_cursorIndexOfAmount3)) {
          _tmpAmount3 = null;
        } else {
          _tmpAmount3 = _cursor.getLong(_cursorIndexOfAmount3);
        }
        final Long _tmpAmount4;
        if (_cursor.isNull(_cursorIndexOfAmount4)) {
          _tmpAmount4 = null;
        } else {
          _tmpAmount4 = _cursor.getLong(_cursorIndexOfAmount4);
        }
        final Long _tmpAmount5;
        if (_cursor.isNull(_cursorIndexOfAmount5)) {
          _tmpAmount5 = null;
        } else {
          _tmpAmount5 = _cursor.getLong(_cursorIndexOfAmount5);
        }
        final BigDecimal _tmpAmount6;
        _tmpAmount6 = __centsAmountConverter.centsToDecimal(_tmpAmount5);
        final Long _tmpLevel;
        if (_cursor.isNull(_cursorIndexOfLevel)) {
          _tmpLevel = null;
        } else {
          _tmpLevel = _cursor.getLong(_cursorIndexOfLevel);
        }
        final Long _tmpVersion;
        if (_cursor.isNull(_cursorIndexOfVersion)) {
          _tmpVersion = null;
        } else {
          _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        // Twenty constructor arguments in read order. _tmpAmount, _tmpAmount3 and _tmpAmount4 are
        // raw Longs, and _tmpAmount2 and _tmpAmount6 are converted BigDecimals; _tmpAmount1 and
        // _tmpAmount5 exist only as converter inputs.
        _result = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpAccountBookId,_tmpLedgerId,_tmpConsumeDate,_tmpSubcategoryId,_tmpBillType,_tmpSource,_tmpCreateTime,_tmpAmount,_tmpAmount2,_tmpBillName,_tmpIsVisible,_tmpAmount3,_tmpAmount4,_tmpAmount6,_tmpLevel,_tmpVersion,_tmpServerId);
        // The row id is read from its own column and set after construction.
        _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BigDecimal sumCostByCategoryTypes(final int ledgerId, final long billType, final long startTime,
      final long endTime, final List<Integer> types) {
    // newStringBuilder gives a fresh builder. The fixed fragments are appended in order, then one
    // placeholder per list element, then the closing fragment, so the list placeholders sit
    // between the fixed text and its tail.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    final int _inputSize = types.size();
    // appendPlaceholders writes n comma-separated question marks: with three types it adds ?,?,?
    // and _argCount becomes 4 + 3 = 7.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // The four fixed arguments take positions 1 to 4, so the list starts at index 5. A list of
    // size 0 leaves _argCount at 4 and no placeholders in the list slot.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ledgerId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, billType);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, endTime);
    // Worked example: types [2, null, 9] binds 2 at 5, NULL at 6 and 9 at 7. A null element is
    // bound as SQL NULL rather than dropped, which keeps the count aligned with the placeholders.
    int _argIndex_1 = 5;
    for (Integer _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex_1);
      } else {
        _statement.bindLong(_argIndex_1, _item);
      }
      _argIndex_1++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BigDecimal _result;
      // Reads only column 0 of the first row. A NULL there reaches the converter as null, while no
      // row at all returns null without calling the converter.
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        // The result is whatever centsToDecimal returns for that Long, including the null case.
        _result = __centsAmountConverter.centsToDecimal(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<BillDetailBean>> observeBillDetails(int timeType, long startTime,
      long endTime, long extraArg, List<Integer> categoryIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    // _argCount is 4 + n. With two category ids the query holds six arguments and the ids land at
    // 5 and 6.
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, timeType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTime);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTime);
    _argIndex = 4;
    _statement.bindLong(_argIndex, extraArg);
    // _argIndex continues from 5 and advances after every element, null or not, so the ids fill
    // consecutive slots in list order.
    _argIndex = 5;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Five table names are watched, so a change in any of them, not just one table, triggers a new
    // list.
    return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BillDetailBean>>() {
      @Override
      public List<BillDetailBean> call() throws Exception {
        // Each emission opens a fresh cursor. The query itself stays acquired for later reruns and
        // is released in finalize.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Result columns are read by position and handed to the bean constructor in its own order.
          final int _cursorIndexOfColumn0 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn18 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn19 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn20 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn30 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn31 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn32 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn33 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn34 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn35 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn36 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn37 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn38 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn39 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn40 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn41 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn42 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn43 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn44 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn45 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn46 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfColumn47 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // Capacity comes from getCount; an empty result emits an empty list, not null.
          final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BillDetailBean _item;
            final Long _tmpColumn0;
            if (_cursor.isNull(_cursorIndexOfColumn0)) {
              _tmpColumn0 = null;
            } else {
              _tmpColumn0 = _cursor.getLong(_cursorIndexOfColumn0);
            }
            final BigDecimal _tmpColumn0Decimal;
            // Columns 0, 5, 6, 10, 11, 29, 43 and 44 hold amounts and go through
            // __centsAmountConverter. The remaining columns pass through as read.
            _tmpColumn0Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn0);
            final Long _tmpColumn1;
            if (_cursor.isNull(_cursorIndexOfColumn1)) {
              _tmpColumn1 = null;
            } else {
              _tmpColumn1 = _cursor.getLong(_cursorIndexOfColumn1);
            }
            final Long _tmpColumn2;
            if (_cursor.isNull(_cursorIndexOfColumn2)) {
              _tmpColumn2 = null;
            } else {
              _tmpColumn2 = _cursor.getLong(_cursorIndexOfColumn2);
            }
            final String _tmpColumn3;
            if (_cursor.isNull(_cursorIndexOfColumn3)) {
              _tmpColumn3 = null;
            } else {
              _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
            }
            final Integer _tmpColumn4;
            if (_cursor.isNull(_cursorIndexOfColumn4)) {
              _tmpColumn4 = null;
            } else {
              _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
            }
            final Long _tmpColumn5;
            if (_cursor.isNull(_cursorIndexOfColumn5)) {
              _tmpColumn5 = null;
            } else {
              _tmpColumn5 = _cursor.getLong(_cursorIndexOfColumn5);
            }
            final BigDecimal _tmpColumn5Decimal;
            _tmpColumn5Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn5);
            final Long _tmpColumn6;
            if (_cursor.isNull(_cursorIndexOfColumn6)) {
              _tmpColumn6 = null;
            } else {
              _tmpColumn6 = _cursor.getLong(_cursorIndexOfColumn6);
            }
            final BigDecimal _tmpColumn6Decimal;
            _tmpColumn6Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn6);
            final String _tmpColumn7;
            if (_cursor.isNull(_cursorIndexOfColumn7)) {
              _tmpColumn7 = null;
            } else {
              _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
            }
            final String _tmpColumn8;
            if (_cursor.isNull(_cursorIndexOfColumn8)) {
              _tmpColumn8 = null;
            } else {
              _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
            }
            final Integer _tmpColumn9;
            if (_cursor.isNull(_cursorIndexOfColumn9)) {
              _tmpColumn9 = null;
            } else {
              _tmpColumn9 = _cursor.getInt(_cursorIndexOfColumn9);
            }
            final Long _tmpColumn10;
            if (_cursor.isNull(_cursorIndexOfColumn10)) {
              _tmpColumn10 = null;
            } else {
              _tmpColumn10 = _cursor.getLong(_cursorIndexOfColumn10);
            }
            final BigDecimal _tmpColumn10Decimal;
            _tmpColumn10Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn10);
            final Long _tmpColumn11;
            if (_cursor.isNull(_cursorIndexOfColumn11)) {
              _tmpColumn11 = null;
            } else {
              _tmpColumn11 = _cursor.getLong(_cursorIndexOfColumn11);
            }
            final BigDecimal _tmpColumn11Decimal;
            _tmpColumn11Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn11);
            final String _tmpColumn12;
            if (_cursor.isNull(_cursorIndexOfColumn12)) {
              _tmpColumn12 = null;
            } else {
              _tmpColumn12 = _cursor.getString(_cursorIndexOfColumn12);
            }
            final Long _tmpColumn13;
            if (_cursor.isNull(_cursorIndexOfColumn13)) {
              _tmpColumn13 = null;
            } else {
              _tmpColumn13 = _cursor.getLong(_cursorIndexOfColumn13);
            }
            final String _tmpColumn14;
            if (_cursor.isNull(_cursorIndexOfColumn14)) {
              _tmpColumn14 = null;
            } else {
              _tmpColumn14 = _cursor.getString(_cursorIndexOfColumn14);
            }
            final String _tmpColumn15;
            if (_cursor.isNull(_cursorIndexOfColumn15)) {
              _tmpColumn15 = null;
            } else {
              _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
            }
            final String _tmpColumn16;
            if (_cursor.isNull(_cursorIndexOfColumn16)) {
              _tmpColumn16 = null;
            } else {
              _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
            }
            final int _tmpColumn17;
            // Columns 17, 18, 19, 22, 25, 26 and 28 are read as primitives without isNull, so NULL
            // in any of them becomes 0.
            _tmpColumn17 = _cursor.getInt(_cursorIndexOfColumn17);
            final int _tmpColumn18;
            _tmpColumn18 = _cursor.getInt(_cursorIndexOfColumn18);
            final long _tmpColumn19;
            _tmpColumn19 = _cursor.getLong(_cursorIndexOfColumn19);
            final String _tmpColumn20;
            if (_cursor.isNull(_cursorIndexOfColumn20)) {
              _tmpColumn20 = null;
            } else {
              _tmpColumn20 = _cursor.getString(_cursorIndexOfColumn20);
            }
            final Long _tmpColumn21;
            if (_cursor.isNull(_cursorIndexOfColumn21)) {
              _tmpColumn21 = null;
            } else {
              _tmpColumn21 = _cursor.getLong(_cursorIndexOfColumn21);
            }
            final long _tmpColumn22;
            _tmpColumn22 = _cursor.getLong(_cursorIndexOfColumn22);
            final Long _tmpColumn23;
            if (_cursor.isNull(_cursorIndexOfColumn23)) {
              _tmpColumn23 = null;
            } else {
              _tmpColumn23 = _cursor.getLong(_cursorIndexOfColumn23);
            }
            final Long _tmpColumn24;
            if (_cursor.isNull(_cursorIndexOfColumn24)) {
              _tmpColumn24 = null;
            } else {
              _tmpColumn24 = _cursor.getLong(_cursorIndexOfColumn24);
            }
            final long _tmpColumn25;
            _tmpColumn25 = _cursor.getLong(_cursorIndexOfColumn25);
            final int _tmpColumn26;
            _tmpColumn26 = _cursor.getInt(_cursorIndexOfColumn26);
            final Long _tmpColumn27;
            if (_cursor.isNull(_cursorIndexOfColumn27)) {
              _tmpColumn27 = null;
            } else {
              _tmpColumn27 = _cursor.getLong(_cursorIndexOfColumn27);
            }
            final long _tmpColumn28;
            _tmpColumn28 = _cursor.getLong(_cursorIndexOfColumn28);
            final Long _tmpColumn29;
            if (_cursor.isNull(_cursorIndexOfColumn29)) {
              _tmpColumn29 = null;
            } else {
              _tmpColumn29 = _cursor.getLong(_cursorIndexOfColumn29);
            }
            final BigDecimal _tmpColumn29Decimal;
            _tmpColumn29Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn29);
            final String _tmpColumn30;
            if (_cursor.isNull(_cursorIndexOfColumn30)) {
              _tmpColumn30 = null;
            } else {
              _tmpColumn30 = _cursor.getString(_cursorIndexOfColumn30);
            }
            final Long _tmpColumn31;
            if (_cursor.isNull(_cursorIndexOfColumn31)) {
              _tmpColumn31 = null;
            } else {
              _tmpColumn31 = _cursor.getLong(_cursorIndexOfColumn31);
            }
            final boolean _tmpColumn32;
            // Columns 32 and 33 become booleans; any non-zero value is true.
            _tmpColumn32 = _cursor.getInt(_cursorIndexOfColumn32) != 0;
            final boolean _tmpColumn33;
            _tmpColumn33 = _cursor.getInt(_cursorIndexOfColumn33) != 0;
            final String _tmpColumn34;
            if (_cursor.isNull(_cursorIndexOfColumn34)) {
              _tmpColumn34 = null;
            } else {
              _tmpColumn34 = _cursor.getString(_cursorIndexOfColumn34);
            }
            final String _tmpColumn35;
            if (_cursor.isNull(_cursorIndexOfColumn35)) {
              _tmpColumn35 = null;
            } else {
              _tmpColumn35 = _cursor.getString(_cursorIndexOfColumn35);
            }
            final String _tmpColumn36;
            if (_cursor.isNull(_cursorIndexOfColumn36)) {
              _tmpColumn36 = null;
            } else {
              _tmpColumn36 = _cursor.getString(_cursorIndexOfColumn36);
            }
            final Integer _tmpColumn37;
            if (_cursor.isNull(_cursorIndexOfColumn37)) {
              _tmpColumn37 = null;
            } else {
              _tmpColumn37 = _cursor.getInt(_cursorIndexOfColumn37);
            }
            final String _tmpColumn38;
            if (_cursor.isNull(_cursorIndexOfColumn38)) {
              _tmpColumn38 = null;
            } else {
              _tmpColumn38 = _cursor.getString(_cursorIndexOfColumn38);
            }
            final String _tmpColumn39;
            if (_cursor.isNull(_cursorIndexOfColumn39)) {
              _tmpColumn39 = null;
            } else {
              _tmpColumn39 = _cursor.getString(_cursorIndexOfColumn39);
            }
            final String _tmpColumn40;
            if (_cursor.isNull(_cursorIndexOfColumn40)) {
              _tmpColumn40 = null;
            } else {
              _tmpColumn40 = _cursor.getString(_cursorIndexOfColumn40);
            }
            final String _tmpColumn41;
            if (_cursor.isNull(_cursorIndexOfColumn41)) {
              _tmpColumn41 = null;
            } else {
              _tmpColumn41 = _cursor.getString(_cursorIndexOfColumn41);
            }
            final Integer _tmpColumn42;
            if (_cursor.isNull(_cursorIndexOfColumn42)) {
              _tmpColumn42 = null;
            } else {
              _tmpColumn42 = _cursor.getInt(_cursorIndexOfColumn42);
            }
            final Long _tmpColumn43;
            if (_cursor.isNull(_cursorIndexOfColumn43)) {
              _tmpColumn43 = null;
            } else {
              _tmpColumn43 = _cursor.getLong(_cursorIndexOfColumn43);
            }
            final BigDecimal _tmpColumn43Decimal;
            _tmpColumn43Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn43);
            final Long _tmpColumn44;
            if (_cursor.isNull(_cursorIndexOfColumn44)) {
              _tmpColumn44 = null;
            } else {
              _tmpColumn44 = _cursor.getLong(_cursorIndexOfColumn44);
            }
            final BigDecimal _tmpColumn44Decimal;
            _tmpColumn44Decimal = __centsAmountConverter.centsToDecimal(_tmpColumn44);
            final String _tmpColumn45;
            if (_cursor.isNull(_cursorIndexOfColumn45)) {
              _tmpColumn45 = null;
            } else {
              _tmpColumn45 = _cursor.getString(_cursorIndexOfColumn45);
            }
            final Integer _tmpColumn46;
            if (_cursor.isNull(_cursorIndexOfColumn46)) {
              _tmpColumn46 = null;
            } else {
              _tmpColumn46 = _cursor.getInt(_cursorIndexOfColumn46);
            }
            final String _tmpColumn47;
            if (_cursor.isNull(_cursorIndexOfColumn47)) {
              _tmpColumn47 = null;
            } else {
              _tmpColumn47 = _cursor.getString(_cursorIndexOfColumn47);
            }
            // The constructor takes columns 17 to 47 first, with 22 moved after 30 and the pairs
            // 25/26, 35/36 and 37 rearranged, then 14, 13, 15, 16, then 0 to 12 with 2 after 7,
            // then 23 and 24. The compiler checks only types, so a change in the column reads must
            // keep this permutation.
            _item = new BillDetailBean(_tmpColumn17,_tmpColumn18,_tmpColumn19,_tmpColumn20,_tmpColumn21,_tmpColumn26,_tmpColumn25,_tmpColumn27,_tmpColumn28,_tmpColumn29Decimal,_tmpColumn30,_tmpColumn22,_tmpColumn31,_tmpColumn32,_tmpColumn33,_tmpColumn34,_tmpColumn36,_tmpColumn35,_tmpColumn38,_tmpColumn39,_tmpColumn40,_tmpColumn37,_tmpColumn41,_tmpColumn42,_tmpColumn43Decimal,_tmpColumn44Decimal,_tmpColumn45,_tmpColumn46,_tmpColumn47,_tmpColumn14,_tmpColumn13,_tmpColumn15,_tmpColumn16,_tmpColumn0Decimal,_tmpColumn1,_tmpColumn3,_tmpColumn4,_tmpColumn5Decimal,_tmpColumn6Decimal,_tmpColumn7,_tmpColumn2,_tmpColumn8,_tmpColumn9,_tmpColumn10Decimal,_tmpColumn11Decimal,_tmpColumn12,_tmpColumn23,_tmpColumn24);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Same lifecycle as the other Flow methods: the query outlives each run and is returned to
        // the pool when the Callable is collected.
        _statement.release();
      }
    });
  }

/**
 * 账单 Dao 实现。
 */
    @Override
    public List<BillDetailBean> listBillDetails(int dateType, long start, long end, long projectId, List<Integer> categoryIds) {
        // Blocking counterpart of observeBillDetails. It uses the same argument layout (dateType,
        // start, end, projectId, then categoryIds from index 5) and the same 48-column result,
        // returned once as a list rather than as a Flow.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        _stringBuilder.append(StringDecoder.decode(""));
        final int _inputSize = categoryIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        // Example: three category ids give _argCount 7 and occupy 5, 6 and 7; an empty list gives
        // 4.
        final int _argCount = 4 + _inputSize;
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, dateType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, start);
        _argIndex = 3;
        _statement.bindLong(_argIndex, end);
        _argIndex = 4;
        _statement.bindLong(_argIndex, projectId);
        _argIndex = 5;
        for (Integer _item : categoryIds) {
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        // The assertion comes after all bindings and right before the blocking read.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // The local names group columns by how they are read. Amount columns are converted
            // through converter; Long, Int, Text and Flag columns pass through with their Java
            // type.
            final int _cursorIndexOfAmount1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfLong12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfFlag2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText13 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText14 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText15 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText16 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAmount8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText17 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfInt8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfText18 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final BillDetailBean _item_1;
                final Long _tmpAmountCents1;
                if (_cursor.isNull(_cursorIndexOfAmount1)) {
                    _tmpAmountCents1 = null;
                } else {
                    _tmpAmountCents1 = _cursor.getLong(_cursorIndexOfAmount1);
                }
                final BigDecimal _tmpAmount1 = converter.centsToDecimal(_tmpAmountCents1);
                // The ternary form works the same as the if/else blocks further down: isNull
                // yields null, otherwise the boxed value.
                final Long _tmpLong1 = _cursor.isNull(_cursorIndexOfLong1) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLong1));
                final Long _tmpLong2 = _cursor.isNull(_cursorIndexOfLong2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfLong2));
                final String _tmpText1 = _cursor.isNull(_cursorIndexOfText1) ? null : _cursor.getString(_cursorIndexOfText1);
                final Integer _tmpInt1 = _cursor.isNull(_cursorIndexOfInt1) ? null
                        : Integer.valueOf(_cursor.getInt(_cursorIndexOfInt1));
                final Long _tmpAmountCents2 = _cursor.isNull(_cursorIndexOfAmount2) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAmount2));
                final BigDecimal _tmpAmount2 = converter.centsToDecimal(_tmpAmountCents2);
                final Long _tmpAmountCents3 = _cursor.isNull(_cursorIndexOfAmount3) ? null : Long.valueOf(_cursor.getLong(_cursorIndexOfAmount3));
                final BigDecimal _tmpAmount3 = converter.centsToDecimal(_tmpAmountCents3);
                final String _tmpText2 = _cursor.isNull(_cursorIndexOfText2) ? null : _cursor.getString(_cursorIndexOfText2);
                final String _tmpText3 = _cursor.isNull(_cursorIndexOfText3) ? null : _cursor.getString(_cursorIndexOfText3);
                final Integer _tmpInt2 = _cursor.isNull(_cursorIndexOfInt2) ? null
                        : Integer.valueOf(_cursor.getInt(_cursorIndexOfInt2));
                final Long _tmpAmountCents4 = _cursor.isNull(_cursorIndexOfAmount4) ? null
                        : Long.valueOf(_cursor.getLong(_cursorIndexOfAmount4));
                final BigDecimal _tmpAmount4 = converter.centsToDecimal(_tmpAmountCents4);
                final Long _tmpAmountCents5 = _cursor.isNull(_cursorIndexOfAmount5) ? null
                        : Long.valueOf(_cursor.getLong(_cursorIndexOfAmount5));
                final BigDecimal _tmpAmount5 = converter.centsToDecimal(_tmpAmountCents5);
                final String _tmpText4;
                if (_cursor.isNull(_cursorIndexOfText4)) {
                    _tmpText4 = null;
                } else {
                    _tmpText4 = _cursor.getString(_cursorIndexOfText4);
                }
                final Long _tmpLong3;
                if (_cursor.isNull(_cursorIndexOfLong3)) {
                    _tmpLong3 = null;
                } else {
                    _tmpLong3 = _cursor.getLong(_cursorIndexOfLong3);
                }
                final String _tmpText5;
                if (_cursor.isNull(_cursorIndexOfText5)) {
                    _tmpText5 = null;
                } else {
                    _tmpText5 = _cursor.getString(_cursorIndexOfText5);
                }
                final String _tmpText6;
                if (_cursor.isNull(_cursorIndexOfText6)) {
                    _tmpText6 = null;
                } else {
                    _tmpText6 = _cursor.getString(_cursorIndexOfText6);
                }
                final String _tmpText7;
                if (_cursor.isNull(_cursorIndexOfText7)) {
                    _tmpText7 = null;
                } else {
                    _tmpText7 = _cursor.getString(_cursorIndexOfText7);
                }
                // _tmpInt3, _tmpInt4, _tmpLong4, _tmpLong6, _tmpLong9, _tmpInt5 and _tmpLong11 are
                // primitives read without isNull, so NULL in those columns becomes 0.
                final int _tmpInt3 = _cursor.getInt(_cursorIndexOfInt3);
                final int _tmpInt4 = _cursor.getInt(_cursorIndexOfInt4);
                final long _tmpLong4 = _cursor.getLong(_cursorIndexOfLong4);
                final String _tmpText8;
                if (_cursor.isNull(_cursorIndexOfText8)) {
                    _tmpText8 = null;
                } else {
                    _tmpText8 = _cursor.getString(_cursorIndexOfText8);
                }
                final Long _tmpLong5;
                if (_cursor.isNull(_cursorIndexOfLong5)) {
                    _tmpLong5 = null;
                } else {
                    _tmpLong5 = _cursor.getLong(_cursorIndexOfLong5);
                }
                final long _tmpLong6 = _cursor.getLong(_cursorIndexOfLong6);
                final Long _tmpLong7;
                if (_cursor.isNull(_cursorIndexOfLong7)) {
                    _tmpLong7 = null;
                } else {
                    _tmpLong7 = _cursor.getLong(_cursorIndexOfLong7);
                }
                final Long _tmpLong8;
                if (_cursor.isNull(_cursorIndexOfLong8)) {
                    _tmpLong8 = null;
                } else {
                    _tmpLong8 = _cursor.getLong(_cursorIndexOfLong8);
                }
                final long _tmpLong9 = _cursor.getLong(_cursorIndexOfLong9);
                final int _tmpInt5 = _cursor.getInt(_cursorIndexOfInt5);
                final Long _tmpLong10;
                if (_cursor.isNull(_cursorIndexOfLong10)) {
                    _tmpLong10 = null;
                } else {
                    _tmpLong10 = _cursor.getLong(_cursorIndexOfLong10);
                }
                final long _tmpLong11 = _cursor.getLong(_cursorIndexOfLong11);
                final Long _tmpAmountCents6;
                if (_cursor.isNull(_cursorIndexOfAmount6)) {
                    _tmpAmountCents6 = null;
                } else {
                    _tmpAmountCents6 = _cursor.getLong(_cursorIndexOfAmount6);
                }
                final BigDecimal _tmpAmount6 = converter.centsToDecimal(_tmpAmountCents6);
                final String _tmpText9;
                if (_cursor.isNull(_cursorIndexOfText9)) {
                    _tmpText9 = null;
                } else {
                    _tmpText9 = _cursor.getString(_cursorIndexOfText9);
                }
                final Long _tmpLong12;
                if (_cursor.isNull(_cursorIndexOfLong12)) {
                    _tmpLong12 = null;
                } else {
                    _tmpLong12 = _cursor.getLong(_cursorIndexOfLong12);
                }
                // Flag columns become booleans; any non-zero value is true.
                final boolean _tmpFlag1 = _cursor.getInt(_cursorIndexOfFlag1) != 0;
                final boolean _tmpFlag2 = _cursor.getInt(_cursorIndexOfFlag2) != 0;
                final String _tmpText10;
                if (_cursor.isNull(_cursorIndexOfText10)) {
                    _tmpText10 = null;
                } else {
                    _tmpText10 = _cursor.getString(_cursorIndexOfText10);
                }
                final String _tmpText11;
                if (_cursor.isNull(_cursorIndexOfText11)) {
                    _tmpText11 = null;
                } else {
                    _tmpText11 = _cursor.getString(_cursorIndexOfText11);
                }
                final String _tmpText12;
                if (_cursor.isNull(_cursorIndexOfText12)) {
                    _tmpText12 = null;
                } else {
                    _tmpText12 = _cursor.getString(_cursorIndexOfText12);
                }
                final Integer _tmpInt6;
                if (_cursor.isNull(_cursorIndexOfInt6)) {
                    _tmpInt6 = null;
                } else {
                    _tmpInt6 = _cursor.getInt(_cursorIndexOfInt6);
                }
                final String _tmpText13;
                if (_cursor.isNull(_cursorIndexOfText13)) {
                    _tmpText13 = null;
                } else {
                    _tmpText13 = _cursor.getString(_cursorIndexOfText13);
                }
                final String _tmpText14;
                if (_cursor.isNull(_cursorIndexOfText14)) {
                    _tmpText14 = null;
                } else {
                    _tmpText14 = _cursor.getString(_cursorIndexOfText14);
                }
                final String _tmpText15;
                if (_cursor.isNull(_cursorIndexOfText15)) {
                    _tmpText15 = null;
                } else {
                    _tmpText15 = _cursor.getString(_cursorIndexOfText15);
                }
                final String _tmpText16;
                if (_cursor.isNull(_cursorIndexOfText16)) {
                    _tmpText16 = null;
                } else {
                    _tmpText16 = _cursor.getString(_cursorIndexOfText16);
                }
                final Integer _tmpInt7;
                if (_cursor.isNull(_cursorIndexOfInt7)) {
                    _tmpInt7 = null;
                } else {
                    _tmpInt7 = _cursor.getInt(_cursorIndexOfInt7);
                }
                final Long _tmpAmountCents7;
                if (_cursor.isNull(_cursorIndexOfAmount7)) {
                    _tmpAmountCents7 = null;
                } else {
                    _tmpAmountCents7 = _cursor.getLong(_cursorIndexOfAmount7);
                }
                final BigDecimal _tmpAmount7 = converter.centsToDecimal(_tmpAmountCents7);
                final Long _tmpAmountCents8;
                if (_cursor.isNull(_cursorIndexOfAmount8)) {
                    _tmpAmountCents8 = null;
                } else {
                    _tmpAmountCents8 = _cursor.getLong(_cursorIndexOfAmount8);
                }
                final BigDecimal _tmpAmount8 = converter.centsToDecimal(_tmpAmountCents8);
                final String _tmpText17;
                if (_cursor.isNull(_cursorIndexOfText17)) {
                    _tmpText17 = null;
                } else {
                    _tmpText17 = _cursor.getString(_cursorIndexOfText17);
                }
                final Integer _tmpInt8;
                if (_cursor.isNull(_cursorIndexOfInt8)) {
                    _tmpInt8 = null;
                } else {
                    _tmpInt8 = _cursor.getInt(_cursorIndexOfInt8);
                }
                final String _tmpText18;
                if (_cursor.isNull(_cursorIndexOfText18)) {
                    _tmpText18 = null;
                } else {
                    _tmpText18 = _cursor.getString(_cursorIndexOfText18);
                }
                // The 48 values go to the constructor in the same permutation observeBillDetails
                // uses: column positions 17 onward first, then 14, 13, 15, 16, then 0 to 12, then
                // 23 and 24. A change to either method's columns must keep the two in step.
                _item_1 = new BillDetailBean(_tmpInt3, _tmpInt4, _tmpLong4, _tmpText8, _tmpLong5, _tmpInt5, _tmpLong9,
                        _tmpLong10, _tmpLong11, _tmpAmount6, _tmpText9, _tmpLong6, _tmpLong12, _tmpFlag1, _tmpFlag2,
                        _tmpText10, _tmpText12, _tmpText11, _tmpText13, _tmpText14, _tmpText15, _tmpInt6, _tmpText16,
                        _tmpInt7, _tmpAmount7, _tmpAmount8, _tmpText17, _tmpInt8, _tmpText18, _tmpText5, _tmpLong3,
                        _tmpText6, _tmpText7, _tmpAmount1, _tmpLong1, _tmpText1, _tmpInt1, _tmpAmount2, _tmpAmount3,
                        _tmpText2, _tmpLong2, _tmpText3, _tmpInt2, _tmpAmount4, _tmpAmount5, _tmpText4, _tmpLong7,
                        _tmpLong8);
                _result.add(_item_1);
            }
            // The finally block closes the cursor and releases the pooled query before the list
            // reaches the caller.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

@SuppressWarnings("unchecked")
  @Override
  public kotlinx.coroutines.flow.Flow<List<BillDetailBean>> observeBillDetailsByAsset(final long assetId,
      final List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    // The list size is read once and used both for the placeholders and for the argument count, so
    // a list changed after this line would not match the statement.
    final int _inputSize = categoryIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // _argCount = 1 + n + 2 is the three asset-id slots plus n list slots. For two category ids it
    // is 5, and the ids sit at 4 and 5.
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The same id fills the first three placeholders; the list follows them.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 4;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Five table names are watched; a change to any of them reruns the query with the same bound
    // arguments.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BillDetailBean>>() {
      @Override
      protected void finalize() {
        // Declared before call, which makes no difference. It returns the query to Room's pool
        // once the Callable is garbage collected.
        _statement.release();
      }

      @Override
      public List<BillDetailBean> call() throws Exception {
        // A fresh cursor per emission, closed in finally; the query object is reused.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns 0 to 16 carry asset, target-asset and category data, and 17 to 47 the bill's
          // own fields. Both groups are resolved by name before the loop.
          final int _cursorIndexOfAssetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetInitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetInitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBillAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBillTargetAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTradeTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAmountCent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAutoTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTradeItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCashflow = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfImportSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfImportFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRemittanceNo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTransferFeeCent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfOtherAssetAmountCent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfOtherAssetCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRecordUuid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillDetailBean _item;
            final Long _tmpAssetBalanceCent;
            if (_cursor.isNull(_cursorIndexOfAssetBalance)) {
              _tmpAssetBalanceCent = null;
            } else {
              _tmpAssetBalanceCent = _cursor.getLong(_cursorIndexOfAssetBalance);
            }
            // Asset balance, both credit limits and both initial amounts, the bill amount, the
            // transfer fee and the other-asset amount go through __centsAmountConverter. The rest
            // pass through.
            final BigDecimal _tmpAssetBalance = __centsAmountConverter.centsToDecimal(_tmpAssetBalanceCent);
            final Long _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            }
            final Long _tmpTargetAssetId;
            if (_cursor.isNull(_cursorIndexOfTargetAssetId)) {
              _tmpTargetAssetId = null;
            } else {
              _tmpTargetAssetId = _cursor.getLong(_cursorIndexOfTargetAssetId);
            }
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final Integer _tmpAssetType;
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _tmpAssetType = null;
            } else {
              _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
            }
            final Long _tmpAssetCreditLimitCent;
            if (_cursor.isNull(_cursorIndexOfAssetCreditLimit)) {
              _tmpAssetCreditLimitCent = null;
            } else {
              _tmpAssetCreditLimitCent = _cursor.getLong(_cursorIndexOfAssetCreditLimit);
            }
            final BigDecimal _tmpAssetCreditLimit = __centsAmountConverter.centsToDecimal(_tmpAssetCreditLimitCent);
            final Long _tmpAssetInitAmountCent;
            if (_cursor.isNull(_cursorIndexOfAssetInitAmount)) {
              _tmpAssetInitAmountCent = null;
            } else {
              _tmpAssetInitAmountCent = _cursor.getLong(_cursorIndexOfAssetInitAmount);
            }
            final BigDecimal _tmpAssetInitAmount = __centsAmountConverter.centsToDecimal(_tmpAssetInitAmountCent);
            final String _tmpAssetIcon;
            if (_cursor.isNull(_cursorIndexOfAssetIcon)) {
              _tmpAssetIcon = null;
            } else {
              _tmpAssetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
            }
            final String _tmpTargetAssetName;
            if (_cursor.isNull(_cursorIndexOfTargetAssetName)) {
              _tmpTargetAssetName = null;
            } else {
              _tmpTargetAssetName = _cursor.getString(_cursorIndexOfTargetAssetName);
            }
            final Integer _tmpTargetAssetType;
            if (_cursor.isNull(_cursorIndexOfTargetAssetType)) {
              _tmpTargetAssetType = null;
            } else {
              _tmpTargetAssetType = _cursor.getInt(_cursorIndexOfTargetAssetType);
            }
            final Long _tmpTargetAssetCreditLimitCent;
            if (_cursor.isNull(_cursorIndexOfTargetAssetCreditLimit)) {
              _tmpTargetAssetCreditLimitCent = null;
            } else {
              _tmpTargetAssetCreditLimitCent = _cursor.getLong(_cursorIndexOfTargetAssetCreditLimit);
            }
            final BigDecimal _tmpTargetAssetCreditLimit = __centsAmountConverter.centsToDecimal(_tmpTargetAssetCreditLimitCent);
            final Long _tmpTargetAssetInitAmountCent;
            if (_cursor.isNull(_cursorIndexOfTargetAssetInitAmount)) {
              _tmpTargetAssetInitAmountCent = null;
            } else {
              _tmpTargetAssetInitAmountCent = _cursor.getLong(_cursorIndexOfTargetAssetInitAmount);
            }
            final BigDecimal _tmpTargetAssetInitAmount = __centsAmountConverter.centsToDecimal(_tmpTargetAssetInitAmountCent);
            final String _tmpTargetAssetIcon;
            if (_cursor.isNull(_cursorIndexOfTargetAssetIcon)) {
              _tmpTargetAssetIcon = null;
            } else {
              _tmpTargetAssetIcon = _cursor.getString(_cursorIndexOfTargetAssetIcon);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryIcon;
            if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
              _tmpCategoryIcon = null;
            } else {
              _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
            }
            final String _tmpCategoryColor;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategoryColor = null;
            } else {
              _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            // Type, status, id, create time, book id, source and trade time are primitives read
            // without isNull, so NULL becomes 0.
            final int _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final Long _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getLong(_cursorIndexOfBillCategoryId);
            }
            final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final Long _tmpBillAssetId;
            if (_cursor.isNull(_cursorIndexOfBillAssetId)) {
              _tmpBillAssetId = null;
            } else {
              _tmpBillAssetId = _cursor.getLong(_cursorIndexOfBillAssetId);
            }
            final Long _tmpBillTargetAssetId;
            if (_cursor.isNull(_cursorIndexOfBillTargetAssetId)) {
              _tmpBillTargetAssetId = null;
            } else {
              _tmpBillTargetAssetId = _cursor.getLong(_cursorIndexOfBillTargetAssetId);
            }
            final long _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final long _tmpTradeTime = _cursor.getLong(_cursorIndexOfTradeTime);
            final Long _tmpAmountCent;
            if (_cursor.isNull(_cursorIndexOfAmountCent)) {
              _tmpAmountCent = null;
            } else {
              _tmpAmountCent = _cursor.getLong(_cursorIndexOfAmountCent);
            }
            final BigDecimal _tmpAmount = __centsAmountConverter.centsToDecimal(_tmpAmountCent);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            // The booleans are written out as if/else but follow the same non-zero-is-true rule.
            final boolean _tmpAutoTransfer;
            if (_cursor.getInt(_cursorIndexOfAutoTransfer) != 0) {
              _tmpAutoTransfer = true;
            } else {
              _tmpAutoTransfer = false;
            }
            final boolean _tmpDeleted;
            if (_cursor.getInt(_cursorIndexOfDeleted) != 0) {
              _tmpDeleted = true;
            } else {
              _tmpDeleted = false;
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpTradeItemName;
            if (_cursor.isNull(_cursorIndexOfTradeItemName)) {
              _tmpTradeItemName = null;
            } else {
              _tmpTradeItemName = _cursor.getString(_cursorIndexOfTradeItemName);
            }
            final String _tmpCounterparty;
            if (_cursor.isNull(_cursorIndexOfCounterparty)) {
              _tmpCounterparty = null;
            } else {
              _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
            }
            final Integer _tmpCashflow;
            if (_cursor.isNull(_cursorIndexOfCashflow)) {
              _tmpCashflow = null;
            } else {
              _tmpCashflow = _cursor.getInt(_cursorIndexOfCashflow);
            }
            final String _tmpProject;
            if (_cursor.isNull(_cursorIndexOfProject)) {
              _tmpProject = null;
            } else {
              _tmpProject = _cursor.getString(_cursorIndexOfProject);
            }
            final String _tmpImportSource;
            if (_cursor.isNull(_cursorIndexOfImportSource)) {
              _tmpImportSource = null;
            } else {
              _tmpImportSource = _cursor.getString(_cursorIndexOfImportSource);
            }
            final String _tmpImportFileName;
            if (_cursor.isNull(_cursorIndexOfImportFileName)) {
              _tmpImportFileName = null;
            } else {
              _tmpImportFileName = _cursor.getString(_cursorIndexOfImportFileName);
            }
            final String _tmpRemittanceNo;
            if (_cursor.isNull(_cursorIndexOfRemittanceNo)) {
              _tmpRemittanceNo = null;
            } else {
              _tmpRemittanceNo = _cursor.getString(_cursorIndexOfRemittanceNo);
            }
            final Integer _tmpSourceType;
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmpSourceType = null;
            } else {
              _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            }
            final Long _tmpTransferFeeCent;
            if (_cursor.isNull(_cursorIndexOfTransferFeeCent)) {
              _tmpTransferFeeCent = null;
            } else {
              _tmpTransferFeeCent = _cursor.getLong(_cursorIndexOfTransferFeeCent);
            }
            final BigDecimal _tmpTransferFee = __centsAmountConverter.centsToDecimal(_tmpTransferFeeCent);
            final Long _tmpOtherAssetAmountCent;
            if (_cursor.isNull(_cursorIndexOfOtherAssetAmountCent)) {
              _tmpOtherAssetAmountCent = null;
            } else {
              _tmpOtherAssetAmountCent = _cursor.getLong(_cursorIndexOfOtherAssetAmountCent);
            }
            final BigDecimal _tmpOtherAssetAmount = __centsAmountConverter.centsToDecimal(_tmpOtherAssetAmountCent);
            final String _tmpOtherAssetCurrency;
            if (_cursor.isNull(_cursorIndexOfOtherAssetCurrency)) {
              _tmpOtherAssetCurrency = null;
            } else {
              _tmpOtherAssetCurrency = _cursor.getString(_cursorIndexOfOtherAssetCurrency);
            }
            final Integer _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            }
            final String _tmpRecordUuid;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmpRecordUuid = null;
            } else {
              _tmpRecordUuid = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            // The constructor follows the same column permutation as observeBillDetails: bill
            // fields from column 17 onward first, then the category block, then the asset and
            // target-asset block, then the bill's asset and target asset ids last.
            _item = new BillDetailBean(_tmpType,_tmpStatus,_tmpId,_tmpRemark,_tmpBillCategoryId,_tmpSource,_tmpBookId,_tmpUserId,_tmpTradeTime,_tmpAmount,_tmpNote,_tmpCreateTime,_tmpUpdateTime,_tmpAutoTransfer,_tmpDeleted,_tmpTags,_tmpCounterparty,_tmpTradeItemName,_tmpProject,_tmpImportSource,_tmpImportFileName,_tmpCashflow,_tmpRemittanceNo,_tmpSourceType,_tmpTransferFee,_tmpOtherAssetAmount,_tmpOtherAssetCurrency,_tmpSyncState,_tmpRecordUuid,_tmpCategoryName,_tmpCategoryId,_tmpCategoryIcon,_tmpCategoryColor,_tmpAssetBalance,_tmpAssetId,_tmpAssetName,_tmpAssetType,_tmpAssetCreditLimit,_tmpAssetInitAmount,_tmpAssetIcon,_tmpTargetAssetId,_tmpTargetAssetName,_tmpTargetAssetType,_tmpTargetAssetCreditLimit,_tmpTargetAssetInitAmount,_tmpTargetAssetIcon,_tmpBillAssetId,_tmpBillTargetAssetId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public List<Bill2> listBillsByCategory(final int type, final long start, final long end) {
    TemplateStrings.decode("");
    final String _sql = TemplateStrings.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    // Guard placed after binding and before the blocking read, as in the other synchronous
    // queries.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Twenty-one columns are resolved: twenty feed the constructor and the last gives the row
      // id.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfAmountInCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfBillAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfCreatedAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfUpdatedAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfDeleteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfSyncVersion = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfOriginalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfTransferToLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfTransferToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final List<Bill2> _result = new ArrayList<Bill2>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Bill2 _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final long _tmpUserId;
        _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
        final String _tmpClientBillId;
        if (_cursor.isNull(_cursorIndexOfClientBillId)) {
          _tmpClientBillId = null;
        } else {
          _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
        }
        final Long _tmpLedgerId;
        if (_cursor.isNull(_cursorIndexOfLedgerId)) {
          _tmpLedgerId = null;
        } else {
          _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
        }
        // The category id is read as int and amount-in-cents as a raw long, both without isNull.
        // The separate amount and original-amount columns are the ones converted to BigDecimal.
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final long _tmpAmountInCents;
        _tmpAmountInCents = _cursor.getLong(_cursorIndexOfAmountInCents);
        final Long _tmpBillAtMs;
        if (_cursor.isNull(_cursorIndexOfBillAtMs)) {
          _tmpBillAtMs = null;
        } else {
          _tmpBillAtMs = _cursor.getLong(_cursorIndexOfBillAtMs);
        }
        final long _tmpCreatedAtMs;
        // Created and updated times are primitive longs, so NULL becomes 0; the bill time is boxed
        // and keeps null.
        _tmpCreatedAtMs = _cursor.getLong(_cursorIndexOfCreatedAtMs);
        final long _tmpUpdatedAtMs;
        _tmpUpdatedAtMs = _cursor.getLong(_cursorIndexOfUpdatedAtMs);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Long _tmpServerVersion;
        if (_cursor.isNull(_cursorIndexOfServerVersion)) {
          _tmpServerVersion = null;
        } else {
          _tmpServerVersion = _cursor.getLong(_cursorIndexOfServerVersion);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount;
        _tmpAmount = __centsAmountConverter.centsToDecimal(_tmp);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        final Long _tmpDeleteVersion;
        if (_cursor.isNull(_cursorIndexOfDeleteVersion)) {
          _tmpDeleteVersion = null;
        } else {
          _tmpDeleteVersion = _cursor.getLong(_cursorIndexOfDeleteVersion);
        }
        final Long _tmpSyncVersion;
        if (_cursor.isNull(_cursorIndexOfSyncVersion)) {
          _tmpSyncVersion = null;
        } else {
          _tmpSyncVersion = _cursor.getLong(_cursorIndexOfSyncVersion);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOriginalAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfOriginalAmount);
        }
        final BigDecimal _tmpOriginalAmount;
        _tmpOriginalAmount = __centsAmountConverter.centsToDecimal(_tmp_2);
        final Long _tmpCurrencyId;
        if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
          _tmpCurrencyId = null;
        } else {
          _tmpCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);
        }
        final Long _tmpTransferToLedgerId;
        if (_cursor.isNull(_cursorIndexOfTransferToLedgerId)) {
          _tmpTransferToLedgerId = null;
        } else {
          _tmpTransferToLedgerId = _cursor.getLong(_cursorIndexOfTransferToLedgerId);
        }
        final Long _tmpTransferToAssetId;
        if (_cursor.isNull(_cursorIndexOfTransferToAssetId)) {
          _tmpTransferToAssetId = null;
        } else {
          _tmpTransferToAssetId = _cursor.getLong(_cursorIndexOfTransferToAssetId);
        }
        // Twenty arguments in read order. _tmpAmountInCents is passed as the raw long, while
        // _tmpAmount and _tmpOriginalAmount are converter outputs.
        _item = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpLedgerId,_tmpCategoryId,_tmpAmountInCents,_tmpBillAtMs,_tmpCreatedAtMs,_tmpUpdatedAtMs,_tmpServerId,_tmpServerVersion,_tmpAmount,_tmpNote,_tmpIsDeleted,_tmpDeleteVersion,_tmpSyncVersion,_tmpOriginalAmount,_tmpCurrencyId,_tmpTransferToLedgerId,_tmpTransferToAssetId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        // The row id comes from its own column after construction, as in the other Bill2 readers.
        _item.setRowId(_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryAmountSum> sumAmountByCategory(final int type, final long userId, final long start,
      final long end, final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(TemplateStrings.decode(""));
    // the same id list fills a second set of placeholders
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(TemplateStrings.decode(""));
    final String _sql = _stringBuilder.toString();
    // Example: ids [10, 20] gives _argCount 4 + 2 + 2 = 8. The first copy occupies 5 and 6 and the
    // second 7 and 8.
    final int _argCount = 4 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    _argIndex = 5;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // _argIndex is reset to 5 + n rather than left as is. That equals the value the first loop
    // stops at: with two ids both give 7, so the second copy starts directly after the first.
    _argIndex = 5 + _inputSize;
    for (Long _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Three columns are resolved: category id, parent id and the summed amount.
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfAmountSum = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final List<CategoryAmountSum> _result = new ArrayList<CategoryAmountSum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryAmountSum _item_2;
        final long _tmpCategoryId;
        // The category id is a primitive long, so NULL becomes 0. The parent id is boxed and keeps
        // null.
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmountSum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmountSum);
        }
        final BigDecimal _tmpAmountSum;
        // The summed column goes through __centsAmountConverter; a NULL sum reaches the converter
        // as null.
        _tmpAmountSum = __centsAmountConverter.centsToDecimal(_tmp);
        _item_2 = new CategoryAmountSum(_tmpCategoryId,_tmpParentId,_tmpAmountSum);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

    @Override
    public Flow<List<BillDetailBean>> observeBillDetailsByPeriod(final long periodId) {
        StringDecoder.decode("");
        // The query text goes straight to acquire with one slot; the query stays acquired until
        // finalize runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BillDetailBean>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BillDetailBean> call() throws Exception {
                // A fresh cursor per emission; the bound query is reused.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_13 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_14 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_15 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_16 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_17 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_18 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_19 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_20 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_21 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_22 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_23 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_24 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_25 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_26 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_27 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_28 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_29 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_30 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_31 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_32 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_33 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_34 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_35 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_36 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_37 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_38 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_39 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_40 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_41 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_42 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_43 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_44 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_45 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_46 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_47 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final List<BillDetailBean> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BillDetailBean _item;
                        final Long _tmpColumn;
                        if (_cursor.isNull(_cursorIndexOfColumn)) {
                            _tmpColumn = null;
                        } else {
                            _tmpColumn = _cursor.getLong(_cursorIndexOfColumn);
                        }
                        // Uses converter rather than __centsAmountConverter. The converted columns
                        // are the same eight as in observeBillDetails: 0, 5, 6, 10, 11, 29, 43 and
                        // 44.
                        final BigDecimal _tmpDecimal = converter.centsToDecimal(_tmpColumn);
                        final Long _tmpColumn_1;
                        if (_cursor.isNull(_cursorIndexOfColumn_1)) {
                            _tmpColumn_1 = null;
                        } else {
                            _tmpColumn_1 = _cursor.getLong(_cursorIndexOfColumn_1);
                        }
                        final Long _tmpColumn_2;
                        if (_cursor.isNull(_cursorIndexOfColumn_2)) {
                            _tmpColumn_2 = null;
                        } else {
                            _tmpColumn_2 = _cursor.getLong(_cursorIndexOfColumn_2);
                        }
                        final String _tmpColumn_3;
                        if (_cursor.isNull(_cursorIndexOfColumn_3)) {
                            _tmpColumn_3 = null;
                        } else {
                            _tmpColumn_3 = _cursor.getString(_cursorIndexOfColumn_3);
                        }
                        final Integer _tmpColumn_4;
                        if (_cursor.isNull(_cursorIndexOfColumn_4)) {
                            _tmpColumn_4 = null;
                        } else {
                            _tmpColumn_4 = _cursor.getInt(_cursorIndexOfColumn_4);
                        }
                        final Long _tmpColumn_5;
                        if (_cursor.isNull(_cursorIndexOfColumn_5)) {
                            _tmpColumn_5 = null;
                        } else {
                            _tmpColumn_5 = _cursor.getLong(_cursorIndexOfColumn_5);
                        }
                        final BigDecimal _tmpDecimal_5 = converter.centsToDecimal(_tmpColumn_5);
                        final Long _tmpColumn_6;
                        if (_cursor.isNull(_cursorIndexOfColumn_6)) {
                            _tmpColumn_6 = null;
                        } else {
                            _tmpColumn_6 = _cursor.getLong(_cursorIndexOfColumn_6);
                        }
                        final BigDecimal _tmpDecimal_6 = converter.centsToDecimal(_tmpColumn_6);
                        final String _tmpColumn_7;
                        if (_cursor.isNull(_cursorIndexOfColumn_7)) {
                            _tmpColumn_7 = null;
                        } else {
                            _tmpColumn_7 = _cursor.getString(_cursorIndexOfColumn_7);
                        }
                        final String _tmpColumn_8;
                        if (_cursor.isNull(_cursorIndexOfColumn_8)) {
                            _tmpColumn_8 = null;
                        } else {
                            _tmpColumn_8 = _cursor.getString(_cursorIndexOfColumn_8);
                        }
                        final Integer _tmpColumn_9;
                        if (_cursor.isNull(_cursorIndexOfColumn_9)) {
                            _tmpColumn_9 = null;
                        } else {
                            _tmpColumn_9 = _cursor.getInt(_cursorIndexOfColumn_9);
                        }
                        final Long _tmpColumn_10;
                        if (_cursor.isNull(_cursorIndexOfColumn_10)) {
                            _tmpColumn_10 = null;
                        } else {
                            _tmpColumn_10 = _cursor.getLong(_cursorIndexOfColumn_10);
                        }
                        final BigDecimal _tmpDecimal_10 = converter.centsToDecimal(_tmpColumn_10);
                        final Long _tmpColumn_11;
                        if (_cursor.isNull(_cursorIndexOfColumn_11)) {
                            _tmpColumn_11 = null;
                        } else {
                            _tmpColumn_11 = _cursor.getLong(_cursorIndexOfColumn_11);
                        }
                        final BigDecimal _tmpDecimal_11 = converter.centsToDecimal(_tmpColumn_11);
                        final String _tmpColumn_12;
                        if (_cursor.isNull(_cursorIndexOfColumn_12)) {
                            _tmpColumn_12 = null;
                        } else {
                            _tmpColumn_12 = _cursor.getString(_cursorIndexOfColumn_12);
                        }
                        final Long _tmpColumn_13;
                        if (_cursor.isNull(_cursorIndexOfColumn_13)) {
                            _tmpColumn_13 = null;
                        } else {
                            _tmpColumn_13 = _cursor.getLong(_cursorIndexOfColumn_13);
                        }
                        final String _tmpColumn_14;
                        if (_cursor.isNull(_cursorIndexOfColumn_14)) {
                            _tmpColumn_14 = null;
                        } else {
                            _tmpColumn_14 = _cursor.getString(_cursorIndexOfColumn_14);
                        }
                        final String _tmpColumn_15;
                        if (_cursor.isNull(_cursorIndexOfColumn_15)) {
                            _tmpColumn_15 = null;
                        } else {
                            _tmpColumn_15 = _cursor.getString(_cursorIndexOfColumn_15);
                        }
                        final String _tmpColumn_16;
                        if (_cursor.isNull(_cursorIndexOfColumn_16)) {
                            _tmpColumn_16 = null;
                        } else {
                            _tmpColumn_16 = _cursor.getString(_cursorIndexOfColumn_16);
                        }
                        final int _tmpColumn_17;
                        // Columns 17, 18, 19, 22, 25, 26 and 28 are primitives without isNull, so
                        // NULL becomes 0.
                        _tmpColumn_17 = _cursor.getInt(_cursorIndexOfColumn_17);
                        final int _tmpColumn_18;
                        _tmpColumn_18 = _cursor.getInt(_cursorIndexOfColumn_18);
                        final long _tmpColumn_19;
                        _tmpColumn_19 = _cursor.getLong(_cursorIndexOfColumn_19);
                        final String _tmpColumn_20;
                        if (_cursor.isNull(_cursorIndexOfColumn_20)) {
                            _tmpColumn_20 = null;
                        } else {
                            _tmpColumn_20 = _cursor.getString(_cursorIndexOfColumn_20);
                        }
                        final Long _tmpColumn_21;
                        if (_cursor.isNull(_cursorIndexOfColumn_21)) {
                            _tmpColumn_21 = null;
                        } else {
                            _tmpColumn_21 = _cursor.getLong(_cursorIndexOfColumn_21);
                        }
                        final long _tmpColumn_22;
                        _tmpColumn_22 = _cursor.getLong(_cursorIndexOfColumn_22);
                        final Long _tmpColumn_23;
                        if (_cursor.isNull(_cursorIndexOfColumn_23)) {
                            _tmpColumn_23 = null;
                        } else {
                            _tmpColumn_23 = _cursor.getLong(_cursorIndexOfColumn_23);
                        }
                        final Long _tmpColumn_24;
                        if (_cursor.isNull(_cursorIndexOfColumn_24)) {
                            _tmpColumn_24 = null;
                        } else {
                            _tmpColumn_24 = _cursor.getLong(_cursorIndexOfColumn_24);
                        }
                        final long _tmpColumn_25;
                        _tmpColumn_25 = _cursor.getLong(_cursorIndexOfColumn_25);
                        final int _tmpColumn_26;
                        _tmpColumn_26 = _cursor.getInt(_cursorIndexOfColumn_26);
                        final Long _tmpColumn_27;
                        if (_cursor.isNull(_cursorIndexOfColumn_27)) {
                            _tmpColumn_27 = null;
                        } else {
                            _tmpColumn_27 = _cursor.getLong(_cursorIndexOfColumn_27);
                        }
                        final long _tmpColumn_28;
                        _tmpColumn_28 = _cursor.getLong(_cursorIndexOfColumn_28);
                        final Long _tmpColumn_29;
                        if (_cursor.isNull(_cursorIndexOfColumn_29)) {
                            _tmpColumn_29 = null;
                        } else {
                            _tmpColumn_29 = _cursor.getLong(_cursorIndexOfColumn_29);
                        }
                        final BigDecimal _tmpDecimal_29 = converter.centsToDecimal(_tmpColumn_29);
                        final String _tmpColumn_30;
                        if (_cursor.isNull(_cursorIndexOfColumn_30)) {
                            _tmpColumn_30 = null;
                        } else {
                            _tmpColumn_30 = _cursor.getString(_cursorIndexOfColumn_30);
                        }
                        final Long _tmpColumn_31;
                        if (_cursor.isNull(_cursorIndexOfColumn_31)) {
                            _tmpColumn_31 = null;
                        } else {
                            _tmpColumn_31 = _cursor.getLong(_cursorIndexOfColumn_31);
                        }
                        final boolean _tmpColumn_32;
                        _tmpColumn_32 = _cursor.getInt(_cursorIndexOfColumn_32) != 0;
                        final boolean _tmpColumn_33;
                        _tmpColumn_33 = _cursor.getInt(_cursorIndexOfColumn_33) != 0;
                        final String _tmpColumn_34;
                        if (_cursor.isNull(_cursorIndexOfColumn_34)) {
                            _tmpColumn_34 = null;
                        } else {
                            _tmpColumn_34 = _cursor.getString(_cursorIndexOfColumn_34);
                        }
                        final String _tmpColumn_35;
                        if (_cursor.isNull(_cursorIndexOfColumn_35)) {
                            _tmpColumn_35 = null;
                        } else {
                            _tmpColumn_35 = _cursor.getString(_cursorIndexOfColumn_35);
                        }
                        final String _tmpColumn_36;
                        if (_cursor.isNull(_cursorIndexOfColumn_36)) {
                            _tmpColumn_36 = null;
                        } else {
                            _tmpColumn_36 = _cursor.getString(_cursorIndexOfColumn_36);
                        }
                        final Integer _tmpColumn_37;
                        if (_cursor.isNull(_cursorIndexOfColumn_37)) {
                            _tmpColumn_37 = null;
                        } else {
                            _tmpColumn_37 = _cursor.getInt(_cursorIndexOfColumn_37);
                        }
                        final String _tmpColumn_38;
                        if (_cursor.isNull(_cursorIndexOfColumn_38)) {
                            _tmpColumn_38 = null;
                        } else {
                            _tmpColumn_38 = _cursor.getString(_cursorIndexOfColumn_38);
                        }
                        final String _tmpColumn_39;
                        if (_cursor.isNull(_cursorIndexOfColumn_39)) {
                            _tmpColumn_39 = null;
                        } else {
                            _tmpColumn_39 = _cursor.getString(_cursorIndexOfColumn_39);
                        }
                        final String _tmpColumn_40;
                        if (_cursor.isNull(_cursorIndexOfColumn_40)) {
                            _tmpColumn_40 = null;
                        } else {
                            _tmpColumn_40 = _cursor.getString(_cursorIndexOfColumn_40);
                        }
                        final String _tmpColumn_41;
                        if (_cursor.isNull(_cursorIndexOfColumn_41)) {
                            _tmpColumn_41 = null;
                        } else {
                            _tmpColumn_41 = _cursor.getString(_cursorIndexOfColumn_41);
                        }
                        final Integer _tmpColumn_42;
                        if (_cursor.isNull(_cursorIndexOfColumn_42)) {
                            _tmpColumn_42 = null;
                        } else {
                            _tmpColumn_42 = _cursor.getInt(_cursorIndexOfColumn_42);
                        }
                        final Long _tmpColumn_43;
                        if (_cursor.isNull(_cursorIndexOfColumn_43)) {
                            _tmpColumn_43 = null;
                        } else {
                            _tmpColumn_43 = _cursor.getLong(_cursorIndexOfColumn_43);
                        }
                        final BigDecimal _tmpDecimal_43 = converter.centsToDecimal(_tmpColumn_43);
                        final Long _tmpColumn_44;
                        if (_cursor.isNull(_cursorIndexOfColumn_44)) {
                            _tmpColumn_44 = null;
                        } else {
                            _tmpColumn_44 = _cursor.getLong(_cursorIndexOfColumn_44);
                        }
                        final BigDecimal _tmpDecimal_44 = converter.centsToDecimal(_tmpColumn_44);
                        final String _tmpColumn_45;
                        if (_cursor.isNull(_cursorIndexOfColumn_45)) {
                            _tmpColumn_45 = null;
                        } else {
                            _tmpColumn_45 = _cursor.getString(_cursorIndexOfColumn_45);
                        }
                        final Integer _tmpColumn_46;
                        if (_cursor.isNull(_cursorIndexOfColumn_46)) {
                            _tmpColumn_46 = null;
                        } else {
                            _tmpColumn_46 = _cursor.getInt(_cursorIndexOfColumn_46);
                        }
                        final String _tmpColumn_47;
                        if (_cursor.isNull(_cursorIndexOfColumn_47)) {
                            _tmpColumn_47 = null;
                        } else {
                            _tmpColumn_47 = _cursor.getString(_cursorIndexOfColumn_47);
                        }
                        // Same constructor permutation as observeBillDetails and listBillDetails.
                        // All of these builders must change together if BillDetailBean's parameter
                        // order changes.
                        _item = new BillDetailBean(_tmpColumn_17,_tmpColumn_18,_tmpColumn_19,_tmpColumn_20,_tmpColumn_21,_tmpColumn_26,_tmpColumn_25,_tmpColumn_27,_tmpColumn_28,_tmpDecimal_29,_tmpColumn_30,_tmpColumn_22,_tmpColumn_31,_tmpColumn_32,_tmpColumn_33,_tmpColumn_34,_tmpColumn_36,_tmpColumn_35,_tmpColumn_38,_tmpColumn_39,_tmpColumn_40,_tmpColumn_37,_tmpColumn_41,_tmpColumn_42,_tmpDecimal_43,_tmpDecimal_44,_tmpColumn_45,_tmpColumn_46,_tmpColumn_47,_tmpColumn_14,_tmpColumn_13,_tmpColumn_15,_tmpColumn_16,_tmpDecimal,_tmpColumn_1,_tmpColumn_3,_tmpColumn_4,_tmpDecimal_5,_tmpDecimal_6,_tmpColumn_7,_tmpColumn_2,_tmpColumn_8,_tmpColumn_9,_tmpDecimal_10,_tmpDecimal_11,_tmpColumn_12,_tmpColumn_23,_tmpColumn_24);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

  @Override
  public Flow<List<BillDetailBean>> observeBillDetailsByImport(final long importBatch) {
    StringCodec.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringCodec.decode(""), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, importBatch);
    // Six table names are listed, one more than the other detail flows, so changes in that extra
    // table also trigger a rerun.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCodec.decode(""),
        StringCodec.decode(""),StringCodec.decode(""),StringCodec.decode(""),StringCodec.decode(""),StringCodec.decode("")}, new Callable<List<BillDetailBean>>() {
      @Override
      public List<BillDetailBean> call() throws Exception {
        // Each emission opens and closes its own cursor over the same bound query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSourceAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTipCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRelatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfLedgerName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSourceAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTargetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTradeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfImportBatch = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSyncFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBalanceCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfLedgerOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRawPayload = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRefundCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRewardCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfThirdPartyTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBookFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillDetailBean _item;
            final Long _tmpAmountCents;
            if (_cursor.isNull(_cursorIndexOfAmountCents)) {
              _tmpAmountCents = null;
            } else {
              _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
            }
            // The amount, fee, discount, tax, tip, balance, refund and reward columns go through
            // __centsAmountConverter. The rest pass through.
            final BigDecimal _tmpAmount = __centsAmountConverter.centsToDecimal(_tmpAmountCents);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Long _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfSourceAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getLong(_cursorIndexOfSourceAccountId);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final Integer _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            }
            final Long _tmpFeeCents;
            if (_cursor.isNull(_cursorIndexOfFeeCents)) {
              _tmpFeeCents = null;
            } else {
              _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
            }
            final BigDecimal _tmpFeeAmount = __centsAmountConverter.centsToDecimal(_tmpFeeCents);
            final Long _tmpDiscountCents;
            if (_cursor.isNull(_cursorIndexOfDiscountCents)) {
              _tmpDiscountCents = null;
            } else {
              _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
            }
            final BigDecimal _tmpDiscountAmount = __centsAmountConverter.centsToDecimal(_tmpDiscountCents);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Long _tmpTaxCents;
            if (_cursor.isNull(_cursorIndexOfTaxCents)) {
              _tmpTaxCents = null;
            } else {
              _tmpTaxCents = _cursor.getLong(_cursorIndexOfTaxCents);
            }
            final BigDecimal _tmpTaxAmount = __centsAmountConverter.centsToDecimal(_tmpTaxCents);
            final Long _tmpTipCents;
            if (_cursor.isNull(_cursorIndexOfTipCents)) {
              _tmpTipCents = null;
            } else {
              _tmpTipCents = _cursor.getLong(_cursorIndexOfTipCents);
            }
            final BigDecimal _tmpTipAmount = __centsAmountConverter.centsToDecimal(_tmpTipCents);
            final String _tmpTagName;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTagName = null;
            } else {
              _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            }
            final Long _tmpRelatedAccountId;
            if (_cursor.isNull(_cursorIndexOfRelatedAccountId)) {
              _tmpRelatedAccountId = null;
            } else {
              _tmpRelatedAccountId = _cursor.getLong(_cursorIndexOfRelatedAccountId);
            }
            final String _tmpLedgerName;
            if (_cursor.isNull(_cursorIndexOfLedgerName)) {
              _tmpLedgerName = null;
            } else {
              _tmpLedgerName = _cursor.getString(_cursorIndexOfLedgerName);
            }
            final String _tmpSourceAccountName;
            if (_cursor.isNull(_cursorIndexOfSourceAccountName)) {
              _tmpSourceAccountName = null;
            } else {
              _tmpSourceAccountName = _cursor.getString(_cursorIndexOfSourceAccountName);
            }
            final String _tmpTargetAccountName;
            if (_cursor.isNull(_cursorIndexOfTargetAccountName)) {
              _tmpTargetAccountName = null;
            } else {
              _tmpTargetAccountName = _cursor.getString(_cursorIndexOfTargetAccountName);
            }
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final int _tmpTradeType;
            _tmpTradeType = _cursor.getInt(_cursorIndexOfTradeType);
            final long _tmpBillDate;
            _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
            // The import batch column is read as a String here although the method's argument is
            // bound as a long. SQLite's type affinity handles the comparison inside the query.
            final String _tmpImportBatch;
            if (_cursor.isNull(_cursorIndexOfImportBatch)) {
              _tmpImportBatch = null;
            } else {
              _tmpImportBatch = _cursor.getString(_cursorIndexOfImportBatch);
            }
            final Long _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            }
            final long _tmpUserId;
            // User id, created-at, sync flag and synced-at are primitives read without isNull, so
            // NULL becomes 0.
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final Long _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpSyncFlag;
            _tmpSyncFlag = _cursor.getInt(_cursorIndexOfSyncFlag);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final long _tmpSyncedAt;
            _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            final Long _tmpBalanceCents;
            if (_cursor.isNull(_cursorIndexOfBalanceCents)) {
              _tmpBalanceCents = null;
            } else {
              _tmpBalanceCents = _cursor.getLong(_cursorIndexOfBalanceCents);
            }
            final BigDecimal _tmpBalanceAmount = __centsAmountConverter.centsToDecimal(_tmpBalanceCents);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final Long _tmpLedgerOwnerId;
            if (_cursor.isNull(_cursorIndexOfLedgerOwnerId)) {
              _tmpLedgerOwnerId = null;
            } else {
              _tmpLedgerOwnerId = _cursor.getLong(_cursorIndexOfLedgerOwnerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_1 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final Integer _tmpRefundStatus;
            if (_cursor.isNull(_cursorIndexOfRefundStatus)) {
              _tmpRefundStatus = null;
            } else {
              _tmpRefundStatus = _cursor.getInt(_cursorIndexOfRefundStatus);
            }
            final String _tmpRawPayload;
            if (_cursor.isNull(_cursorIndexOfRawPayload)) {
              _tmpRawPayload = null;
            } else {
              _tmpRawPayload = _cursor.getString(_cursorIndexOfRawPayload);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTradeNo;
            if (_cursor.isNull(_cursorIndexOfTradeNo)) {
              _tmpTradeNo = null;
            } else {
              _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final Long _tmpRefundCents;
            if (_cursor.isNull(_cursorIndexOfRefundCents)) {
              _tmpRefundCents = null;
            } else {
              _tmpRefundCents = _cursor.getLong(_cursorIndexOfRefundCents);
            }
            final BigDecimal _tmpRefundAmount = __centsAmountConverter.centsToDecimal(_tmpRefundCents);
            final Long _tmpRewardCents;
            if (_cursor.isNull(_cursorIndexOfRewardCents)) {
              _tmpRewardCents = null;
            } else {
              _tmpRewardCents = _cursor.getLong(_cursorIndexOfRewardCents);
            }
            final BigDecimal _tmpRewardAmount = __centsAmountConverter.centsToDecimal(_tmpRewardCents);
            final String _tmpThirdPartyTxnId;
            if (_cursor.isNull(_cursorIndexOfThirdPartyTxnId)) {
              _tmpThirdPartyTxnId = null;
            } else {
              _tmpThirdPartyTxnId = _cursor.getString(_cursorIndexOfThirdPartyTxnId);
            }
            final Integer _tmpBookFlag;
            if (_cursor.isNull(_cursorIndexOfBookFlag)) {
              _tmpBookFlag = null;
            } else {
              _tmpBookFlag = _cursor.getInt(_cursorIndexOfBookFlag);
            }
            final String _tmpExtraInfo;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmpExtraInfo = null;
            } else {
              _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            // Same column permutation into BillDetailBean as the other detail readers: bill type,
            // trade type and bill date lead, and parent id and source id close the list.
            _item = new BillDetailBean(_tmpBillType,_tmpTradeType,_tmpBillDate,_tmpImportBatch,_tmpClientId,_tmpSyncFlag,_tmpCreatedAt,_tmpVersion,_tmpSyncedAt,_tmpBalanceAmount,_tmpMemo,_tmpUserId,_tmpLedgerOwnerId,_tmpIsDeleted,_tmpIsLocked,_tmpCurrency,_tmpChannel,_tmpSubject,_tmpRawPayload,_tmpSource,_tmpTradeNo,_tmpRefundStatus,_tmpDescription,_tmpPriority,_tmpRefundAmount,_tmpRewardAmount,_tmpThirdPartyTxnId,_tmpBookFlag,_tmpExtraInfo,_tmpLedgerName,_tmpRelatedAccountId,_tmpSourceAccountName,_tmpTargetAccountName,_tmpAmount,_tmpCategoryId,_tmpRemark,_tmpCategoryType,_tmpFeeAmount,_tmpDiscountAmount,_tmpImageUrl,_tmpAccountId,_tmpLocation,_tmpStatus,_tmpTaxAmount,_tmpTipAmount,_tmpTagName,_tmpParentId,_tmpSourceId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the query once the Callable is collected, ending its reuse.
        _statement.release();
      }
    });
  }

// Room DAO implementation for bill records.
    // Emits the mapped rows again whenever one of the observed tables changes.
    @Override
    public Flow<List<BillDetailBean>> searchBillDetails(java.math.BigDecimal amount, String searchText, long ledgerId) {
        // The query has five slots: ledger id, the amount as the converter's Long, and the search
        // text three times.
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ledgerId);
        _argIndex = 2;
        // A null amount, or any amount that decimalToCents turns into null, is bound as SQL NULL
        // at position 2, so the placeholder count stays at five.
        final Long decimalToCentsResult = converter.decimalToCents(amount);
        if (decimalToCentsResult == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, decimalToCentsResult);
        }
        _argIndex = 3;
        // The search text fills positions 3, 4 and 5 identically, so the SQL compares it against
        // three places. A null text binds NULL in all three.
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 4;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 5;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        // Runs against database rather than __db and watches six tables; any change in them reruns
        // the search with the same arguments.
        return CoroutinesRoom.createFlow(database, false, new String[] {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        }, new Callable<List<BillDetailBean>>() {
            @Override
            public List<BillDetailBean> call() throws Exception {
                // The cursor is opened on database, the same handle the Flow observes.
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfFeeMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTransactionClass = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfRealAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBillChannel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportToken = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTypeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportBillYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportBillTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfServiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPendingDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfLastError = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfAreaCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfDetailJson = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPayMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfServiceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final java.util.List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final java.math.BigDecimal _tmpMoney;
                        final Long _tmpMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfMoney)) {
                            _tmpMoney_sealed_unbox_result = null;
                        } else {
                            _tmpMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfMoney);
                        }
                        // The money, fee-money, discount, fee, real amount, service amount, pay
                        // money and fee amount columns go through converter. The balance column
                        // stays a raw Long.
                        _tmpMoney = converter.centsToDecimal(_tmpMoney_sealed_unbox_result);
                        final Long _tmpBalance;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmpBalance = null;
                        } else {
                            _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        final Long _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        final java.math.BigDecimal _tmpFeeMoney;
                        final Long _tmpFeeMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfFeeMoney)) {
                            _tmpFeeMoney_sealed_unbox_result = null;
                        } else {
                            _tmpFeeMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfFeeMoney);
                        }
                        _tmpFeeMoney = converter.centsToDecimal(_tmpFeeMoney_sealed_unbox_result);
                        final java.math.BigDecimal _tmpDiscountMoney;
                        final Long _tmpDiscountMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfDiscountMoney)) {
                            _tmpDiscountMoney_sealed_unbox_result = null;
                        } else {
                            _tmpDiscountMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfDiscountMoney);
                        }
                        _tmpDiscountMoney = converter.centsToDecimal(_tmpDiscountMoney_sealed_unbox_result);
                        final String _tmpBillType;
                        if (_cursor.isNull(_cursorIndexOfBillType)) {
                            _tmpBillType = null;
                        } else {
                            _tmpBillType = _cursor.getString(_cursorIndexOfBillType);
                        }
                        final String _tmpTransactionClass;
                        if (_cursor.isNull(_cursorIndexOfTransactionClass)) {
                            _tmpTransactionClass = null;
                        } else {
                            _tmpTransactionClass = _cursor.getString(_cursorIndexOfTransactionClass);
                        }
                        final Integer _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getInt(_cursorIndexOfTransactionType);
                        }
                        final java.math.BigDecimal _tmpFee;
                        final Long _tmpFee_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfFee)) {
                            _tmpFee_sealed_unbox_result = null;
                        } else {
                            _tmpFee_sealed_unbox_result = _cursor.getLong(_cursorIndexOfFee);
                        }
                        _tmpFee = converter.centsToDecimal(_tmpFee_sealed_unbox_result);
                        final java.math.BigDecimal _tmpRealAmount;
                        final Long _tmpRealAmount_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfRealAmount)) {
                            _tmpRealAmount_sealed_unbox_result = null;
                        } else {
                            _tmpRealAmount_sealed_unbox_result = _cursor.getLong(_cursorIndexOfRealAmount);
                        }
                        _tmpRealAmount = converter.centsToDecimal(_tmpRealAmount_sealed_unbox_result);
                        final String _tmpBillChannel;
                        if (_cursor.isNull(_cursorIndexOfBillChannel)) {
                            _tmpBillChannel = null;
                        } else {
                            _tmpBillChannel = _cursor.getString(_cursorIndexOfBillChannel);
                        }
                        final Long _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        }
                        final String _tmpImportToken;
                        if (_cursor.isNull(_cursorIndexOfImportToken)) {
                            _tmpImportToken = null;
                        } else {
                            _tmpImportToken = _cursor.getString(_cursorIndexOfImportToken);
                        }
                        final String _tmpImportLocalId;
                        if (_cursor.isNull(_cursorIndexOfImportLocalId)) {
                            _tmpImportLocalId = null;
                        } else {
                            _tmpImportLocalId = _cursor.getString(_cursorIndexOfImportLocalId);
                        }
                        final String _tmpTagList;
                        if (_cursor.isNull(_cursorIndexOfTagList)) {
                            _tmpTagList = null;
                        } else {
                            _tmpTagList = _cursor.getString(_cursorIndexOfTagList);
                        }
                        final int _tmpTypeRaw;
                        // Type raw, category, payment, account, pay time, money type and ledger id
                        // are primitives, so NULL becomes 0.
                        _tmpTypeRaw = _cursor.getInt(_cursorIndexOfTypeRaw);
                        final int _tmpCategory;
                        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        final long _tmpPayment;
                        _tmpPayment = _cursor.getLong(_cursorIndexOfPayment);
                        final String _tmpSubCategory;
                        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                            _tmpSubCategory = null;
                        } else {
                            _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                        }
                        final java.lang.Long _tmpBillId;
                        if (_cursor.isNull(_cursorIndexOfBillId)) {
                            _tmpBillId = null;
                        } else {
                            _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
                        }
                        final long _tmpAccount;
                        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                        final java.lang.Long _tmpImportBillYear;
                        if (_cursor.isNull(_cursorIndexOfImportBillYear)) {
                            _tmpImportBillYear = null;
                        } else {
                            _tmpImportBillYear = _cursor.getLong(_cursorIndexOfImportBillYear);
                        }
                        final java.lang.Long _tmpImportBillTime;
                        if (_cursor.isNull(_cursorIndexOfImportBillTime)) {
                            _tmpImportBillTime = null;
                        } else {
                            _tmpImportBillTime = _cursor.getLong(_cursorIndexOfImportBillTime);
                        }
                        final long _tmpPayTime;
                        _tmpPayTime = _cursor.getLong(_cursorIndexOfPayTime);
                        final int _tmpMoneyType;
                        _tmpMoneyType = _cursor.getInt(_cursorIndexOfMoneyType);
                        final java.lang.Long _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        }
                        final long _tmpLedgerId;
                        _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
                        final java.math.BigDecimal _tmpServiceAmount;
                        final Long _tmpServiceAmount_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfServiceAmount)) {
                            _tmpServiceAmount_sealed_unbox_result = null;
                        } else {
                            _tmpServiceAmount_sealed_unbox_result = _cursor.getLong(_cursorIndexOfServiceAmount);
                        }
                        _tmpServiceAmount = converter.centsToDecimal(_tmpServiceAmount_sealed_unbox_result);
                        final String _tmpReason;
                        if (_cursor.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _cursor.getString(_cursorIndexOfReason);
                        }
                        final Long _tmpUpdatedTime;
                        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                            _tmpUpdatedTime = null;
                        } else {
                            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                        }
                        final boolean _tmpInternal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfInternal);
                        _tmpInternal = _tmp != 0;
                        final boolean _tmpPendingDeletion;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPendingDeletion);
                        _tmpPendingDeletion = _tmp_1 != 0;
                        final String _tmpLastError;
                        if (_cursor.isNull(_cursorIndexOfLastError)) {
                            _tmpLastError = null;
                        } else {
                            _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
                        }
                        final String _tmpVersionTag;
                        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
                            _tmpVersionTag = null;
                        } else {
                            _tmpVersionTag = _cursor.getString(_cursorIndexOfVersionTag);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final Integer _tmpAreaCount;
                        if (_cursor.isNull(_cursorIndexOfAreaCount)) {
                            _tmpAreaCount = null;
                        } else {
                            _tmpAreaCount = _cursor.getInt(_cursorIndexOfAreaCount);
                        }
                        final String _tmpCounterparty;
                        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
                            _tmpCounterparty = null;
                        } else {
                            _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
                        }
                        final String _tmpMerchant;
                        if (_cursor.isNull(_cursorIndexOfMerchant)) {
                            _tmpMerchant = null;
                        } else {
                            _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
                        }
                        final String _tmpDetailJson;
                        if (_cursor.isNull(_cursorIndexOfDetailJson)) {
                            _tmpDetailJson = null;
                        } else {
                            _tmpDetailJson = _cursor.getString(_cursorIndexOfDetailJson);
                        }
                        final String _tmpExtraJson;
                        if (_cursor.isNull(_cursorIndexOfExtraJson)) {
                            _tmpExtraJson = null;
                        } else {
                            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
                        }
                        final Integer _tmpItemCount;
                        if (_cursor.isNull(_cursorIndexOfItemCount)) {
                            _tmpItemCount = null;
                        } else {
                            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                        }
                        final java.math.BigDecimal _tmpPayMoney;
                        final Long _tmpPayMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfPayMoney)) {
                            _tmpPayMoney_sealed_unbox_result = null;
                        } else {
                            _tmpPayMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfPayMoney);
                        }
                        _tmpPayMoney = converter.centsToDecimal(_tmpPayMoney_sealed_unbox_result);
                        final java.math.BigDecimal _tmpFeeAmount;
                        final Long _tmpFeeAmount_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfFeeAmount)) {
                            _tmpFeeAmount_sealed_unbox_result = null;
                        } else {
                            _tmpFeeAmount_sealed_unbox_result = _cursor.getLong(_cursorIndexOfFeeAmount);
                        }
                        _tmpFeeAmount = converter.centsToDecimal(_tmpFeeAmount_sealed_unbox_result);
                        final String _tmpCurrencyCode;
                        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                            _tmpCurrencyCode = null;
                        } else {
                            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                        }
                        final Integer _tmpSortOrder;
                        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                            _tmpSortOrder = null;
                        } else {
                            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        }
                        final String _tmpServiceCurrencyCode;
                        if (_cursor.isNull(_cursorIndexOfServiceCurrencyCode)) {
                            _tmpServiceCurrencyCode = null;
                        } else {
                            _tmpServiceCurrencyCode = _cursor.getString(_cursorIndexOfServiceCurrencyCode);
                        }
                        // Same 48-column permutation into BillDetailBean as the other detail
                        // readers, so the bean's field order is shared with them.
                        final BillDetailBean _item = new BillDetailBean(_tmpTypeRaw,_tmpCategory,_tmpPayment,_tmpSubCategory,_tmpBillId,_tmpMoneyType,_tmpPayTime,_tmpCreateTime,_tmpLedgerId,_tmpServiceAmount,_tmpReason,_tmpAccount,_tmpUpdatedTime,_tmpInternal,_tmpPendingDeletion,_tmpLastError,_tmpRemark,_tmpVersionTag,_tmpCounterparty,_tmpMerchant,_tmpDetailJson,_tmpAreaCount,_tmpExtraJson,_tmpItemCount,_tmpPayMoney,_tmpFeeAmount,_tmpCurrencyCode,_tmpSortOrder,_tmpServiceCurrencyCode,_tmpImportToken,_tmpCreatedTime,_tmpImportLocalId,_tmpTagList,_tmpMoney,_tmpBalance,_tmpContent,_tmpType,_tmpFeeMoney,_tmpDiscountMoney,_tmpBillType,_tmpCategoryId,_tmpTransactionClass,_tmpTransactionType,_tmpFee,_tmpRealAmount,_tmpBillChannel,_tmpImportBillYear,_tmpImportBillTime);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

/*
 * Room DAO implementation that reads and updates bill records.
 */
@SuppressWarnings({"unchecked", "deprecation"})
  @Override
  public List<Bill2> listUnsyncedBills(final int bookId, final long userId) {
    // Two slots, book id then user id, bound before the blocking read.
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Twenty-one columns are resolved: twenty feed the constructor and the last gives the row
      // id.
      final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillClientId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillServerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillDeleteTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillToAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillPoundageCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillTagId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCloudBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRowid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final List<Bill2> _result = new ArrayList<Bill2>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Bill2 _item;
        final int _tmpBillId;
        _tmpBillId = _cursor.getInt(_cursorIndexOfBillId);
        final long _tmpBillUserId;
        _tmpBillUserId = _cursor.getLong(_cursorIndexOfBillUserId);
        final String _tmpBillClientId;
        if (_cursor.isNull(_cursorIndexOfBillClientId)) {
          _tmpBillClientId = null;
        } else {
          _tmpBillClientId = _cursor.getString(_cursorIndexOfBillClientId);
        }
        final Long _tmpBillServerId;
        if (_cursor.isNull(_cursorIndexOfBillServerId)) {
          _tmpBillServerId = null;
        } else {
          _tmpBillServerId = _cursor.getLong(_cursorIndexOfBillServerId);
        }
        final int _tmpBillBookId;
        // The book id is read as int, and the asset id, datetime and create time as primitive
        // longs, so NULL in those becomes 0.
        _tmpBillBookId = _cursor.getInt(_cursorIndexOfBillBookId);
        final long _tmpBillAssetId;
        _tmpBillAssetId = _cursor.getLong(_cursorIndexOfBillAssetId);
        final Long _tmpBillCategoryId;
        if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
          _tmpBillCategoryId = null;
        } else {
          _tmpBillCategoryId = _cursor.getLong(_cursorIndexOfBillCategoryId);
        }
        final long _tmpBillDatetime;
        _tmpBillDatetime = _cursor.getLong(_cursorIndexOfBillDatetime);
        final long _tmpBillCreateTime;
        _tmpBillCreateTime = _cursor.getLong(_cursorIndexOfBillCreateTime);
        final Long _tmpBillUpdateTime;
        if (_cursor.isNull(_cursorIndexOfBillUpdateTime)) {
          _tmpBillUpdateTime = null;
        } else {
          _tmpBillUpdateTime = _cursor.getLong(_cursorIndexOfBillUpdateTime);
        }
        final Long _tmpBillDeleteTime;
        if (_cursor.isNull(_cursorIndexOfBillDeleteTime)) {
          _tmpBillDeleteTime = null;
        } else {
          _tmpBillDeleteTime = _cursor.getLong(_cursorIndexOfBillDeleteTime);
        }
        final Long _converterTmpValue;
        if (_cursor.isNull(_cursorIndexOfBillAmountCents)) {
          _converterTmpValue = null;
        } else {
          _converterTmpValue = _cursor.getLong(_cursorIndexOfBillAmountCents);
        }
        // The amount and poundage columns go through converter. The column positions match the
        // 12th and 17th values the adapters write.
        final BigDecimal _tmpBillAmount = this.converter.centsToDecimal(_converterTmpValue);
        final String _tmpBillRemark;
        if (_cursor.isNull(_cursorIndexOfBillRemark)) {
          _tmpBillRemark = null;
        } else {
          _tmpBillRemark = _cursor.getString(_cursorIndexOfBillRemark);
        }
        final boolean _tmpBillSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfBillSync);
        _tmpBillSync = _tmp != 0;
        final Long _tmpBillAccountId;
        if (_cursor.isNull(_cursorIndexOfBillAccountId)) {
          _tmpBillAccountId = null;
        } else {
          _tmpBillAccountId = _cursor.getLong(_cursorIndexOfBillAccountId);
        }
        final Long _tmpBillToAccountId;
        if (_cursor.isNull(_cursorIndexOfBillToAccountId)) {
          _tmpBillToAccountId = null;
        } else {
          _tmpBillToAccountId = _cursor.getLong(_cursorIndexOfBillToAccountId);
        }
        final Long _converterTmpValue_1;
        if (_cursor.isNull(_cursorIndexOfBillPoundageCents)) {
          _converterTmpValue_1 = null;
        } else {
          _converterTmpValue_1 = _cursor.getLong(_cursorIndexOfBillPoundageCents);
        }
        final BigDecimal _tmpPoundage = this.converter.centsToDecimal(_converterTmpValue_1);
        final Long _tmpBillTagId;
        if (_cursor.isNull(_cursorIndexOfBillTagId)) {
          _tmpBillTagId = null;
        } else {
          _tmpBillTagId = _cursor.getLong(_cursorIndexOfBillTagId);
        }
        final Long _tmpBillOwnerId;
        if (_cursor.isNull(_cursorIndexOfBillOwnerId)) {
          _tmpBillOwnerId = null;
        } else {
          _tmpBillOwnerId = _cursor.getLong(_cursorIndexOfBillOwnerId);
        }
        final Long _tmpCloudBillId;
        if (_cursor.isNull(_cursorIndexOfCloudBillId)) {
          _tmpCloudBillId = null;
        } else {
          _tmpCloudBillId = _cursor.getLong(_cursorIndexOfCloudBillId);
        }
        // Twenty arguments in read order; _tmpBillAmount and _tmpPoundage are the converted
        // values.
        _item = new Bill2(_tmpBillId,_tmpBillUserId,_tmpBillClientId,_tmpBillServerId,_tmpBillBookId,_tmpBillAssetId,_tmpBillCategoryId,_tmpBillDatetime,_tmpBillCreateTime,_tmpBillUpdateTime,_tmpBillDeleteTime,_tmpBillAmount,_tmpBillRemark,_tmpBillSync,_tmpBillAccountId,_tmpBillToAccountId,_tmpPoundage,_tmpBillTagId,_tmpBillOwnerId,_tmpCloudBillId);
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
        // The row id is set after construction from its own column.
        _item.setRowId(_tmpRowid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void updateBills(final Bill2... bills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBill2.handleMultiple(bills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countBillsInRange(final int bookId, final long startTs, final long endTs,
      final long userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startTs);
    _argIndex = 3;
    _statement.bindLong(_argIndex, endTs);
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // With no row the result is 0. getInt on a NULL value also returns 0, so both cases look the
      // same to the caller.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BillDetailBean findBillDetailByClientId(final String clientId) {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
    int _argIndex = 1;
    // A null client id is bound as SQL NULL, keeping the single placeholder.
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIncomeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfOutcomeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDescam = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLocalBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBalanceCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFreeze = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFatherUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraInt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraField = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final BillDetailBean _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpFeeCents;
        if (_cursor.isNull(_cursorIndexOfFeeCents)) {
          _tmpFeeCents = null;
        } else {
          _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
        }
        // Fee, price, amount, income, outcome, balance, discount and tax columns go through
        // converter. The second fee column stays a raw Long.
        final BigDecimal _tmpFeeAmt = this.converter.centsToDecimal(_tmpFeeCents);
        final Long _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getLong(_cursorIndexOfFee);
        }
        final Long _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final Long _tmpPriceCents;
        if (_cursor.isNull(_cursorIndexOfPriceCents)) {
          _tmpPriceCents = null;
        } else {
          _tmpPriceCents = _cursor.getLong(_cursorIndexOfPriceCents);
        }
        final BigDecimal _tmpAmount = this.converter.centsToDecimal(_tmpPriceCents);
        final Long _tmpAmountCents;
        if (_cursor.isNull(_cursorIndexOfAmountCents)) {
          _tmpAmountCents = null;
        } else {
          _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
        }
        final BigDecimal _tmpAmount1 = this.converter.centsToDecimal(_tmpAmountCents);
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpIconRes;
        if (_cursor.isNull(_cursorIndexOfIconRes)) {
          _tmpIconRes = null;
        } else {
          _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Long _tmpIncomeCents;
        if (_cursor.isNull(_cursorIndexOfIncomeCents)) {
          _tmpIncomeCents = null;
        } else {
          _tmpIncomeCents = _cursor.getLong(_cursorIndexOfIncomeCents);
        }
        final BigDecimal _tmpIncome = this.converter.centsToDecimal(_tmpIncomeCents);
        final Long _tmpOutcomeCents;
        if (_cursor.isNull(_cursorIndexOfOutcomeCents)) {
          _tmpOutcomeCents = null;
        } else {
          _tmpOutcomeCents = _cursor.getLong(_cursorIndexOfOutcomeCents);
        }
        final BigDecimal _tmpOutcome = this.converter.centsToDecimal(_tmpOutcomeCents);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final Long _tmpCategoryId1;
        if (_cursor.isNull(_cursorIndexOfCategoryId1)) {
          _tmpCategoryId1 = null;
        } else {
          _tmpCategoryId1 = _cursor.getLong(_cursorIndexOfCategoryId1);
        }
        final String _tmpDescam;
        if (_cursor.isNull(_cursorIndexOfDescam)) {
          _tmpDescam = null;
        } else {
          _tmpDescam = _cursor.getString(_cursorIndexOfDescam);
        }
        final String _tmpExtraString5;
        if (_cursor.isNull(_cursorIndexOfExtraString5)) {
          _tmpExtraString5 = null;
        } else {
          _tmpExtraString5 = _cursor.getString(_cursorIndexOfExtraString5);
        }
        final String _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        }
        final int _tmpYear;
        // Year, month, day, update time, local book id, sync state and version are primitives, so
        // NULL becomes 0.
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final long _tmpDay;
        _tmpDay = _cursor.getLong(_cursorIndexOfDay);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final long _tmpUpdateTimeMillis;
        _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final long _tmpLocalBookId;
        _tmpLocalBookId = _cursor.getLong(_cursorIndexOfLocalBookId);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final Long _tmpBalanceCents;
        if (_cursor.isNull(_cursorIndexOfBalanceCents)) {
          _tmpBalanceCents = null;
        } else {
          _tmpBalanceCents = _cursor.getLong(_cursorIndexOfBalanceCents);
        }
        final BigDecimal _tmpBalance = this.converter.centsToDecimal(_tmpBalanceCents);
        final String _tmpPathName;
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        final Long _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        final boolean _tmpFreeze;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFreeze);
        _tmpFreeze = _tmp != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        final String _tmpFatherUid;
        if (_cursor.isNull(_cursorIndexOfFatherUid)) {
          _tmpFatherUid = null;
        } else {
          _tmpFatherUid = _cursor.getString(_cursorIndexOfFatherUid);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpUniqueKey;
        if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
          _tmpUniqueKey = null;
        } else {
          _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
        }
        final Integer _tmpExtraInt;
        if (_cursor.isNull(_cursorIndexOfExtraInt)) {
          _tmpExtraInt = null;
        } else {
          _tmpExtraInt = _cursor.getInt(_cursorIndexOfExtraInt);
        }
        final String _tmpExtraString1;
        if (_cursor.isNull(_cursorIndexOfExtraString1)) {
          _tmpExtraString1 = null;
        } else {
          _tmpExtraString1 = _cursor.getString(_cursorIndexOfExtraString1);
        }
        final String _tmpExtraString2;
        if (_cursor.isNull(_cursorIndexOfExtraString2)) {
          _tmpExtraString2 = null;
        } else {
          _tmpExtraString2 = _cursor.getString(_cursorIndexOfExtraString2);
        }
        final String _tmpExtraString3;
        if (_cursor.isNull(_cursorIndexOfExtraString3)) {
          _tmpExtraString3 = null;
        } else {
          _tmpExtraString3 = _cursor.getString(_cursorIndexOfExtraString3);
        }
        final String _tmpExtraString4;
        if (_cursor.isNull(_cursorIndexOfExtraString4)) {
          _tmpExtraString4 = null;
        } else {
          _tmpExtraString4 = _cursor.getString(_cursorIndexOfExtraString4);
        }
        final Integer _tmpExtraInt1;
        if (_cursor.isNull(_cursorIndexOfExtraInt1)) {
          _tmpExtraInt1 = null;
        } else {
          _tmpExtraInt1 = _cursor.getInt(_cursorIndexOfExtraInt1);
        }
        final Long _tmpDiscountCents;
        if (_cursor.isNull(_cursorIndexOfDiscountCents)) {
          _tmpDiscountCents = null;
        } else {
          _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
        }
        final BigDecimal _tmpDiscountAmount = this.converter.centsToDecimal(_tmpDiscountCents);
        final Long _tmpTaxCents;
        if (_cursor.isNull(_cursorIndexOfTaxCents)) {
          _tmpTaxCents = null;
        } else {
          _tmpTaxCents = _cursor.getLong(_cursorIndexOfTaxCents);
        }
        final BigDecimal _tmpTaxAmount = this.converter.centsToDecimal(_tmpTaxCents);
        final String _tmpExtraField;
        if (_cursor.isNull(_cursorIndexOfExtraField)) {
          _tmpExtraField = null;
        } else {
          _tmpExtraField = _cursor.getString(_cursorIndexOfExtraField);
        }
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        final String _tmpExtendInfo;
        if (_cursor.isNull(_cursorIndexOfExtendInfo)) {
          _tmpExtendInfo = null;
        } else {
          _tmpExtendInfo = _cursor.getString(_cursorIndexOfExtendInfo);
        }
        // Same 48-column permutation into BillDetailBean as the Flow readers: year, month and day
        // lead, and id and server id close the list.
        _result = new BillDetailBean(_tmpYear, _tmpMonth, _tmpDay, _tmpTime, _tmpCreateTime, _tmpSyncState, _tmpLocalBookId, _tmpParentId, _tmpVersion, _tmpBalance, _tmpPathName, _tmpUpdateTimeMillis, _tmpSequence, _tmpFreeze, _tmpIsDeleted, _tmpFatherUid, _tmpUniqueKey, _tmpClientId, _tmpExtraString1, _tmpExtraString2, _tmpExtraString3, _tmpExtraInt, _tmpExtraString4, _tmpExtraInt1, _tmpDiscountAmount, _tmpTaxAmount, _tmpExtraField, _tmpFlag, _tmpExtendInfo, _tmpDescam, _tmpCategoryId1, _tmpExtraString5, _tmpWeek, _tmpFeeAmt, _tmpFee, _tmpRemark, _tmpCategoryId, _tmpAmount, _tmpAmount1, _tmpColumnName, _tmpBillId, _tmpIconRes, _tmpType, _tmpIncome, _tmpOutcome, _tmpCategoryName, _tmpId, _tmpServerId);
      } else {
        // No matching row gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

/**
 * 账单 DAO 的 Room 实现。
 */
    @Override
    public void deleteBillsByCategory(int categoryId, long id, long bookId) {
        // Same context guard as the other blocking writes, checked before the statement is
        // acquired.
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteBillsByCategoryStatement.acquire();
        // 第一个参数在语句中出现两次
        statement.bindLong(1, id);
        statement.bindLong(2, id);
        statement.bindLong(3, categoryId);
        statement.bindLong(4, bookId);
        // The delete commits only if executeUpdateDelete returns. On an exception the transaction
        // is rolled back and the statement is still released in finally.
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBillsByCategoryStatement.release(statement);
        }
    }

    @Override
    public int countBillsByPeriod(long userId) {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        query.bindLong(1, userId);
        database.assertNotSuspendingTransaction();
        // The cursor is opened on database and closed with the query released in finally, even
        // though the value is returned from inside the try.
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<Bill>> observeBillsInRange(int accountId, long bookId, long fromTime, long toTime) {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4);
        query.bindLong(1, accountId);
        query.bindLong(2, bookId);
        query.bindLong(3, fromTime);
        query.bindLong(4, toTime);
        // A single table is watched, so changes elsewhere do not trigger a rerun even if the SQL
        // reads them.
        return CoroutinesRoom.createFlow(
            database,
            false,
            new String[] { StringDecoder.decode("") },
            new Callable<List<Bill>>() {
                @Override
                protected void finalize() {
                    // The query stays acquired across reruns and returns to the pool when the
                    // Callable is collected.
                    query.release();
                }

                @Override
                public List<Bill> call() throws Exception {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // Twenty-one columns are resolved: twenty go to the Bill constructor and
                        // the last gives the row id.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int autoImportTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int autoImportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int categoryPrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int categoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int ledgerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int cnyIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int linkedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int remarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int synchronizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int originalAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int amountFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int reimburseIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int extraTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        List<Bill> result = new ArrayList<Bill>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int idValue = cursor.getInt(idIndex);
                            long accountValue = cursor.getLong(accountIdIndex);
                            String autoImportTime = cursor.isNull(autoImportTimeIndex) ? null : cursor.getString(autoImportTimeIndex);
                            Long autoImportId = cursor.isNull(autoImportIdIndex) ? null : cursor.getLong(autoImportIdIndex);
                            // The category id, primary category, ledger, currency value and
                            // account are primitives, so NULL becomes 0.
                            int categoryId = cursor.getInt(categoryIdIndex);
                            long categoryPrimary = cursor.getLong(categoryPrimaryIndex);
                            Long categoryParent = cursor.isNull(categoryParentIdIndex) ? null : cursor.getLong(categoryParentIdIndex);
                            long ledgerValue = cursor.getLong(ledgerIdIndex);
                            long cnyValue = cursor.getLong(cnyIndex);
                            Long balanceValue = cursor.isNull(balanceIndex) ? null : cursor.getLong(balanceIndex);
                            Long linkedId = cursor.isNull(linkedIdIndex) ? null : cursor.getLong(linkedIdIndex);
                            Long amountCents = cursor.isNull(amountIndex) ? null : cursor.getLong(amountIndex);
                            // Only the amount and original amount go through converter. Balance,
                            // linked id, amount file, refund and extra time stay raw Longs.
                            BigDecimal amount = converter.centsToDecimal(amountCents);
                            String remarkValue = cursor.isNull(remarksIndex) ? null : cursor.getString(remarksIndex);
                            boolean synced = cursor.getInt(synchronizationIndex) != 0;
                            Long updateTime = cursor.isNull(updateTimeIndex) ? null : cursor.getLong(updateTimeIndex);
                            Long createTime = cursor.isNull(createTimeIndex) ? null : cursor.getLong(createTimeIndex);
                            Long originalCents = cursor.isNull(originalAmountIndex) ? null : cursor.getLong(originalAmountIndex);
                            BigDecimal originalAmount = converter.centsToDecimal(originalCents);
                            Long amountFile = cursor.isNull(amountFileIndex) ? null : cursor.getLong(amountFileIndex);
                            Long refund = cursor.isNull(reimburseIndex) ? null : cursor.getLong(reimburseIndex);
                            Long extraTime = cursor.isNull(extraTimeIndex) ? null : cursor.getLong(extraTimeIndex);
                            // Bill's constructor is positional, and its twenty arguments follow
                            // the read order. Same-typed swaps would compile unnoticed.
                            Bill bill = new Bill(idValue, accountValue, autoImportTime, autoImportId,
                                categoryId, categoryPrimary, categoryParent, ledgerValue, cnyValue,
                                balanceValue, linkedId, amount, remarkValue, synced, updateTime, createTime,
                                originalAmount, amountFile, refund, extraTime);
                            // The row id is set after construction from the last resolved column.
                            bill.setRowId(cursor.getInt(rowIdIndex));
                            result.add(bill);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
            });
    }

    @Override
    public Flow<BigDecimal> observeCostSum(
        int accountId,
        long bookId,
        long fromTime,
        long toTime,
        List<Integer> types
    ) {
        StringBuilder sqlBuilder = StringUtil.newStringBuilder();
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        // The list size drives both the placeholder count and the slot count: two types give size
        // + 4 = 6 slots, with the types at 5 and 6.
        int size = types.size();
        StringUtil.appendPlaceholders(sqlBuilder, size);
        sqlBuilder.append(StringDecoder.decode(""));
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sqlBuilder.toString(), size + 4);
        query.bindLong(1, accountId);
        query.bindLong(2, bookId);
        query.bindLong(3, fromTime);
        query.bindLong(4, toTime);
        int argIndex = 5;
        // A null type is bound as SQL NULL and still consumes its slot, keeping the list aligned
        // with the placeholders.
        for (Integer type : types) {
            if (type == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, type.intValue());
            }
            argIndex++;
        }
        return CoroutinesRoom.createFlow(
            database,
            false,
            new String[] { StringDecoder.decode("") },
            new Callable<BigDecimal>() {
                @Override
                protected void finalize() {
                    // Released only when the Callable is garbage collected, since each rerun
                    // reuses the bound query.
                    query.release();
                }

                @Override
                public BigDecimal call() throws Exception {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        // total stays null when the cursor has no row. A NULL column reaches the
                        // converter as null.
                        BigDecimal total = null;
                        if (cursor.moveToFirst()) {
                            Long cents = cursor.isNull(0) ? null : cursor.getLong(0);
                            total = converter.centsToDecimal(cents);
                        }
                        return total;
                    } finally {
                        cursor.close();
                    }
                }
            });
    }

    @Override
    public List<Bill2> listBillsByImport(int billType, long userId) {
        TemplateStrings.decode("");
        final String _sql = TemplateStrings.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, billType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Twenty-one columns are resolved: twenty for the constructor and the last for the row
            // id.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTransferToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final List<Bill2> _result = new ArrayList<Bill2>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bill2 _item;
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpLedgerId;
                if (_cursor.isNull(_cursorIndexOfLedgerId)) {
                    _tmpLedgerId = null;
                } else {
                    _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpFee;
                // The first fee column is read as a primitive long and passed raw. The later
                // fee-cents column is the one converted to BigDecimal.
                _tmpFee = _cursor.getLong(_cursorIndexOfFee);
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Long _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmpAssetId = null;
                } else {
                    _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                }
                final Long _tmpAmountCents;
                if (_cursor.isNull(_cursorIndexOfAmountCents)) {
                    _tmpAmountCents = null;
                } else {
                    _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
                }
                // The amount and fee-cents columns go through __centsAmountConverter; the
                // remaining Long columns stay boxed and nullable.
                final BigDecimal _tmpAmountYuan = __centsAmountConverter.centsToDecimal(_tmpAmountCents);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_4 != 0;
                final Long _tmpLabelId;
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _tmpLabelId = null;
                } else {
                    _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                }
                final Long _tmpTransferToAssetId;
                if (_cursor.isNull(_cursorIndexOfTransferToAssetId)) {
                    _tmpTransferToAssetId = null;
                } else {
                    _tmpTransferToAssetId = _cursor.getLong(_cursorIndexOfTransferToAssetId);
                }
                final Long _tmpFeeCents;
                if (_cursor.isNull(_cursorIndexOfFeeCents)) {
                    _tmpFeeCents = null;
                } else {
                    _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
                }
                final BigDecimal _tmpFeeYuan = __centsAmountConverter.centsToDecimal(_tmpFeeCents);
                final Long _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }
                final Long _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                }
                final Long _tmpShopId;
                if (_cursor.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null;
                } else {
                    _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
                }
                // Twenty arguments in read order, with _tmpAmountYuan and _tmpFeeYuan as the
                // converted money values; the row id follows via setRowId.
                _item = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpLedgerId,_tmpType,_tmpFee,_tmpCategoryId,_tmpBillDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpAssetId,_tmpAmountYuan,_tmpRemark,_tmpIsDeleted,_tmpLabelId,_tmpTransferToAssetId,_tmpFeeYuan,_tmpTagId,_tmpProjectId,_tmpShopId);
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Bill2 query(String filter) {
        TemplateStrings.decode("");
        final String _sql = TemplateStrings.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null filter is bound as SQL NULL, so the single placeholder is always filled.
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTransferToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final Bill2 _result;
            // Only the first row is read; additional rows are ignored.
            if (_cursor.moveToFirst()) {
                final int _tmpId;
                _tmpId = _cursor.getInt(_cursorIndexOfId);
                final long _tmpUserId;
                _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
                final String _tmpClientBillId;
                if (_cursor.isNull(_cursorIndexOfClientBillId)) {
                    _tmpClientBillId = null;
                } else {
                    _tmpClientBillId = _cursor.getString(_cursorIndexOfClientBillId);
                }
                final Long _tmpLedgerId;
                if (_cursor.isNull(_cursorIndexOfLedgerId)) {
                    _tmpLedgerId = null;
                } else {
                    _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpFee;
                _tmpFee = _cursor.getLong(_cursorIndexOfFee);
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Long _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmpAssetId = null;
                } else {
                    _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                }
                final Long _tmpAmountCents;
                if (_cursor.isNull(_cursorIndexOfAmountCents)) {
                    _tmpAmountCents = null;
                } else {
                    _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
                }
                final BigDecimal _tmpAmountYuan = __centsAmountConverter.centsToDecimal(_tmpAmountCents);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_4 != 0;
                final Long _tmpLabelId;
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _tmpLabelId = null;
                } else {
                    _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                }
                final Long _tmpTransferToAssetId;
                if (_cursor.isNull(_cursorIndexOfTransferToAssetId)) {
                    _tmpTransferToAssetId = null;
                } else {
                    _tmpTransferToAssetId = _cursor.getLong(_cursorIndexOfTransferToAssetId);
                }
                final Long _tmpFeeCents;
                if (_cursor.isNull(_cursorIndexOfFeeCents)) {
                    _tmpFeeCents = null;
                } else {
                    _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
                }
                final BigDecimal _tmpFeeYuan = __centsAmountConverter.centsToDecimal(_tmpFeeCents);
                final Long _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }
                final Long _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                }
                final Long _tmpShopId;
                if (_cursor.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null;
                } else {
                    _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
                }
                // Same constructor order as listBillsByImport: amount and fee are converted, and
                // the row id is set afterwards.
                _result = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpLedgerId,_tmpType,_tmpFee,_tmpCategoryId,_tmpBillDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpAssetId,_tmpAmountYuan,_tmpRemark,_tmpIsDeleted,_tmpLabelId,_tmpTransferToAssetId,_tmpFeeYuan,_tmpTagId,_tmpProjectId,_tmpShopId);
                _result.setRowId(_cursor.getInt(_cursorIndexOfRowId));
            } else {
                // An empty cursor returns null; the finally block still closes the cursor and
                // releases the query.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
