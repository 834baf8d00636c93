/*
 * Stores and reads budget rows through Room. BudgetEntity objects go in through an insertion
 * adapter and an update adapter, which bind their fields to positional SQL parameters. They come
 * back out of cursors that are turned, field by field, into BudgetEntity or BudgetDetail objects.
 * Each SQL string and column name is obtained from StringDecoder.decode at the point of use.
 * Amounts cross the boundary as nullable longs through one shared CentsAmountConverter, which both
 * binders and readers use. Blocking methods query on the calling thread and free their cursor and
 * statement before returning; the two observe methods hand a Callable to
 * CoroutinesRoom.createFlow, which reruns it whenever the watched tables change.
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
import com.xm.bk.model.db.bean.BudgetDetail;
import com.xm.bookkeeping.model.db.entity.BudgetEntity;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements BudgetDao on top of one RoomDatabase; every field is set in the constructor and never
 * reassigned, so one instance can serve all calls.
 */
public final class RecordDaoImpl2 implements BudgetDao {
  /**
   * Database that every statement, query and transaction in this DAO runs against.
   */
  private final RoomDatabase __db;

  /**
   * Binds ten parameters from a BudgetEntity and runs the insert SQL; built once in the
   * constructor and reused by each insert call.
   */
  private final EntityInsertionAdapter<BudgetEntity> __insertionAdapterOfBudgetEntity;

  /**
   * Binds eleven parameters, the last being the local id a second time, and is driven by update
   * through handle.
   */
  private final EntityDeletionOrUpdateAdapter<BudgetEntity> __updateAdapterOfBudgetEntity;

  /**
   * Compiled statement reused across deleteById calls; each use must follow acquire, bind,
   * execute, release in that order.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Separate shared statement for deleteByPid, so the two deletes never hand out each other's
   * compiled SQL.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByPid;

  /**
   * One converter instance shared by every binder and cursor reader, so amounts are written and
   * read back by the same rule.
   */
  private final CentsAmountConverter __decimalConverter = new CentsAmountConverter();

  /**
   * Builds every adapter and shared statement up front; Room calls createQuery lazily, when a
   * statement is first acquired, so no SQL is compiled here.
   */
  public RecordDaoImpl2(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBudgetEntity = new EntityInsertionAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        // The returned SQL must contain ten placeholders in the order the bind method below fills
        // them.
        return StringDecoder.decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BudgetEntity entity) {
        // Positions 1 and 2 are bound without a null check, unlike the nullable ids that follow.
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        // Nullable ids are bound as SQL NULL rather than skipped, so each of the ten positions is
        // always filled before execution.
        if (entity.getBudgetParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBudgetParentId());
        }
        if (entity.getBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBudgetId());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers in this class
        // turn it back into true for any non-zero value.
        final int _tmp = entity.isLevelFirst() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        // The budget date is the only text column written; null binds NULL at position 8.
        if (entity.getBudgetDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBudgetDate());
        }
        // The amount passes through the shared converter to a Long; when that Long is null,
        // position 9 gets NULL instead of a number.
        final Long _tmp_1 = __decimalConverter.decimalToCents(entity.getAmount());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        // The local id fills the last placeholder, position 10.
        statement.bindLong(10, entity.getLocalId());
      }
    };
    // The delete adapter is built but never kept.
    new EntityDeletionOrUpdateAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BudgetEntity entity) {
        statement.bindLong(1, entity.getLocalId());
      }
    };
    // Positions 1 through 10 mirror the insertion adapter exactly, so a change to the column order
    // must be made in both binders.
    this.__updateAdapterOfBudgetEntity = new EntityDeletionOrUpdateAdapter<BudgetEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final BudgetEntity entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getBudgetParentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getBudgetParentId());
        }
        if (entity.getBudgetId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getBudgetId());
        }
        final int _tmp = entity.isLevelFirst() ? 1 : 0;
        statement.bindLong(5, _tmp);
        if (entity.getCategoryId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getCategoryId());
        }
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        if (entity.getBudgetDate() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBudgetDate());
        }
        final Long _tmp_1 = __decimalConverter.decimalToCents(entity.getAmount());
        if (_tmp_1 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_1);
        }
        statement.bindLong(10, entity.getLocalId());
        // Position 11 repeats the local id, so the update SQL must carry eleven placeholders with
        // the local id last.
        statement.bindLong(11, entity.getLocalId());
      }
    };
    // Holds the one-parameter statement that deleteById binds with the id.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    // Holds the one-parameter statement that deleteByPid binds with the pid.
    this.__preparedStmtOfDeleteByPid = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }

  /**
   * Reports no converter classes that Room must supply; CentsAmountConverter is created directly
   * by this DAO instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final BudgetEntity root) {
    // Checks that this blocking call is not made inside a suspending Room transaction before it
    // opens a transaction of its own.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its shared statement, binds the entity, executes and releases it; if
      // it throws, setTransactionSuccessful is skipped and endTransaction rolls the insert back.
      __insertionAdapterOfBudgetEntity.insert(root);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared compiled statement; the finally block must release it after the
    // transaction ends, or later calls cannot reuse it and compile a fresh one each time.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    // Binding happens before beginTransaction; only the execution runs inside the transaction.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of affected rows, which this method discards, so
      // deleting an id with no row is silent.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void deleteByPid(final long pid) {
    // Same shape as deleteById, on its own shared statement, with pid as the single parameter.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByPid.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, pid);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByPid.release(_stmt);
    }
  }

  /**
   * Runs one three-parameter query and maps every row to a BudgetDetail; an empty result gives an
   * empty list, never null.
   */
  @Override
  public List<BudgetDetail> queryBudgetDetails(final int bookModel, final long bookId,
      final String userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 3;
    // RoomSQLiteQuery.acquire takes a pooled query object sized for three arguments; the finally
    // block releases it after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Arguments are bound by position: book model at 1, book id at 2, user id at 3, matching the
    // placeholder order in the SQL.
    _statement.bindLong(_argIndex, bookModel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    // A null userId binds SQL NULL at position 3 instead of throwing.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs synchronously on the calling thread; false leaves the cursor uncopied and the null
    // passes no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are resolved once by name before the loop; getColumnIndexOrThrow throws
      // if the result lacks a column, so the SQL's column list and these lookups must change
      // together.
      final int _cursorIndexOfBookModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelSFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryNamej = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmounti = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefaultCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryIconBackGroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfParentCId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelSId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // getCount presizes the list to the row count, so adding rows never grows it.
      final List<BudgetDetail> _result = new ArrayList<BudgetDetail>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once, the first
      // included, and stops after the last.
      while (_cursor.moveToNext()) {
        final BudgetDetail _item;
        final int _tmpBookModel;
        // Primitive fields are read with no null check, while the boxed fields below map a NULL
        // column to null.
        _tmpBookModel = _cursor.getInt(_cursorIndexOfBookModel);
        final long _tmpRecordDate;
        _tmpRecordDate = _cursor.getLong(_cursorIndexOfRecordDate);
        final Long _tmpId;
        // isNull is checked first because getLong has no null result; only this check lets the
        // Long stay null.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBudgetParentId;
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final boolean _tmpLevelSFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelSFirst);
        // Any non-zero value counts as true: stored 1 or 2 both give true, and only 0 gives false.
        _tmpLevelSFirst = _tmp != 0;
        final long _tmpBookId;
        _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
        final Long _tmpCategoryIds;
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _tmpCategoryIds = null;
        } else {
          _tmpCategoryIds = _cursor.getLong(_cursorIndexOfCategoryIds);
        }
        final String _tmpCategoryNamej;
        if (_cursor.isNull(_cursorIndexOfCategoryNamej)) {
          _tmpCategoryNamej = null;
        } else {
          _tmpCategoryNamej = _cursor.getString(_cursorIndexOfCategoryNamej);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmounti)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmounti);
        }
        // A NULL amount column hands null to the converter, and whatever it returns for null
        // becomes the item's amount.
        final BigDecimal _tmpAmounti = __decimalConverter.centsToDecimal(_tmp_1);
        final boolean _tmpIsDefaultCategory;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultCategory);
        // Both flags below follow the same rule as the one above: non-zero is true, zero is false.
        _tmpIsDefaultCategory = _tmp_2 != 0;
        final boolean _tmpIsFirst;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsFirst);
        _tmpIsFirst = _tmp_3 != 0;
        final String _tmpCategoryIconPath;
        if (_cursor.isNull(_cursorIndexOfCategoryIconPath)) {
          _tmpCategoryIconPath = null;
        } else {
          _tmpCategoryIconPath = _cursor.getString(_cursorIndexOfCategoryIconPath);
        }
        final String _tmpCategoryIconBackGroundColor;
        if (_cursor.isNull(_cursorIndexOfCategoryIconBackGroundColor)) {
          _tmpCategoryIconBackGroundColor = null;
        } else {
          _tmpCategoryIconBackGroundColor = _cursor.getString(_cursorIndexOfCategoryIconBackGroundColor);
        }
        final String _tmpCategoryLevel;
        if (_cursor.isNull(_cursorIndexOfCategoryLevel)) {
          _tmpCategoryLevel = null;
        } else {
          _tmpCategoryLevel = _cursor.getString(_cursorIndexOfCategoryLevel);
        }
        // Here the parent category id is read as an Integer through getInt, while the entity
        // readers further down read their parent category id as a Long.
        final Integer _tmpParentCId;
        if (_cursor.isNull(_cursorIndexOfParentCId)) {
          _tmpParentCId = null;
        } else {
          _tmpParentCId = _cursor.getInt(_cursorIndexOfParentCId);
        }
        // Read but not passed on to the result.
        if (!_cursor.isNull(_cursorIndexOfLevelSId)) {
          _cursor.getLong(_cursorIndexOfLevelSId);
        }
        // Arguments are positional and must follow BudgetDetail's constructor order exactly;
        // swapping two Long fields would still compile.
        _item = new BudgetDetail(_tmpBookModel,_tmpRecordDate,_tmpId,_tmpBudgetParentId,_tmpLevelSFirst,_tmpBookId,_tmpCategoryIds,_tmpCategoryNamej,_tmpAmounti,_tmpIsDefaultCategory,_tmpIsFirst,_tmpCategoryIconPath,_tmpCategoryIconBackGroundColor,_tmpCategoryLevel,_tmpParentCId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on success and on
      // exception alike.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the first matching row as a BudgetEntity, or null when nothing matches; any further
   * rows are ignored.
   */
  @Override
  public BudgetEntity getBudgetById(final long id) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The id is the single parameter, at position 1.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelSFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // This reader's column set differs from the detail query's: no book id or icon columns, but
      // a local id.
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfParentCId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryNamej = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmounti = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final BudgetEntity _result;
      // moveToFirst returns false on an empty result, which is the only path to a null return.
      if (_cursor.moveToFirst()) {
        final int _tmpBookModel;
        _tmpBookModel = _cursor.getInt(_cursorIndexOfBookModel);
        final long _tmpRecordDate;
        _tmpRecordDate = _cursor.getLong(_cursorIndexOfRecordDate);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBudgetParentId;
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final boolean _tmpLevelSFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelSFirst);
        _tmpLevelSFirst = _tmp != 0;
        final Long _tmpCategoryIds;
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _tmpCategoryIds = null;
        } else {
          _tmpCategoryIds = _cursor.getLong(_cursorIndexOfCategoryIds);
        }
        final Long _tmpParentCId;
        if (_cursor.isNull(_cursorIndexOfParentCId)) {
          _tmpParentCId = null;
        } else {
          _tmpParentCId = _cursor.getLong(_cursorIndexOfParentCId);
        }
        final String _tmpCategoryNamej;
        if (_cursor.isNull(_cursorIndexOfCategoryNamej)) {
          _tmpCategoryNamej = null;
        } else {
          _tmpCategoryNamej = _cursor.getString(_cursorIndexOfCategoryNamej);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmounti)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmounti);
        }
        final BigDecimal _tmpAmounti = __decimalConverter.centsToDecimal(_tmp_1);
        // The nine-argument constructor has no slot for the local id, so it is set on the object
        // right after construction.
        _result = new BudgetEntity(_tmpBookModel,_tmpRecordDate,_tmpId,_tmpBudgetParentId,_tmpLevelSFirst,_tmpCategoryIds,_tmpParentCId,_tmpCategoryNamej,_tmpAmounti);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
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
  public int countByPid(final long pid) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is read from column 0 by position, with no name lookup.
        _result = _cursor.getInt(0);
      } else {
        // An empty cursor yields 0 rather than an exception.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns null when the cursor has no row; otherwise column 0 goes through the converter, with a
   * NULL column passed as null.
   */
  @Override
  public BigDecimal sumAmountByPid(final long pid) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, pid);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final BigDecimal _result;
      if (_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
        // The summed value is read as cents and turned back into a BigDecimal by the same
        // converter used on insert.
        _result = __decimalConverter.centsToDecimal(_tmp);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Maps rows exactly as getBudgetById does, but filters by book model, book id and user id; only
   * the first row is used.
   */
  @Override
  public BudgetEntity getMainBudget(final int bookModel, final long bookId,
      final String userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding order is book model, book id, then user id, matching the three placeholders in the
    // SQL.
    _statement.bindLong(_argIndex, bookModel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelSFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfParentCId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryNamej = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmounti = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final BudgetEntity _result;
      // No matching row gives null, so callers must handle a missing main budget.
      if (_cursor.moveToFirst()) {
        final int _tmpBookModel;
        _tmpBookModel = _cursor.getInt(_cursorIndexOfBookModel);
        final long _tmpRecordDate;
        _tmpRecordDate = _cursor.getLong(_cursorIndexOfRecordDate);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBudgetParentId;
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final boolean _tmpLevelSFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelSFirst);
        _tmpLevelSFirst = _tmp != 0;
        final Long _tmpCategoryIds;
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _tmpCategoryIds = null;
        } else {
          _tmpCategoryIds = _cursor.getLong(_cursorIndexOfCategoryIds);
        }
        final Long _tmpParentCId;
        if (_cursor.isNull(_cursorIndexOfParentCId)) {
          _tmpParentCId = null;
        } else {
          _tmpParentCId = _cursor.getLong(_cursorIndexOfParentCId);
        }
        final String _tmpCategoryNamej;
        if (_cursor.isNull(_cursorIndexOfCategoryNamej)) {
          _tmpCategoryNamej = null;
        } else {
          _tmpCategoryNamej = _cursor.getString(_cursorIndexOfCategoryNamej);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmounti)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmounti);
        }
        final BigDecimal _tmpAmounti = __decimalConverter.centsToDecimal(_tmp_1);
        _result = new BudgetEntity(_tmpBookModel,_tmpRecordDate,_tmpId,_tmpBudgetParentId,_tmpLevelSFirst,_tmpCategoryIds,_tmpParentCId,_tmpCategoryNamej,_tmpAmounti);
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Takes four parameters, with the category id last at position 4; returns the first matching row
   * or null.
   */
  @Override
  public BudgetEntity getCategoryBudget(final int bookModel, final long bookId,
      final String userId, final long categoryId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 4;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookModel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    _argIndex = 4;
    // The category id comes after the user id, so the SQL's fourth placeholder must be the
    // category filter.
    _statement.bindLong(_argIndex, categoryId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelSFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfParentCId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryNamej = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmounti = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final BudgetEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpBookModel;
        _tmpBookModel = _cursor.getInt(_cursorIndexOfBookModel);
        final long _tmpRecordDate;
        _tmpRecordDate = _cursor.getLong(_cursorIndexOfRecordDate);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpBudgetParentId;
        if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
          _tmpBudgetParentId = null;
        } else {
          _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
        }
        final boolean _tmpLevelSFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelSFirst);
        _tmpLevelSFirst = _tmp != 0;
        final Long _tmpCategoryIds;
        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
          _tmpCategoryIds = null;
        } else {
          _tmpCategoryIds = _cursor.getLong(_cursorIndexOfCategoryIds);
        }
        final Long _tmpParentCId;
        if (_cursor.isNull(_cursorIndexOfParentCId)) {
          _tmpParentCId = null;
        } else {
          _tmpParentCId = _cursor.getLong(_cursorIndexOfParentCId);
        }
        final String _tmpCategoryNamej;
        if (_cursor.isNull(_cursorIndexOfCategoryNamej)) {
          _tmpCategoryNamej = null;
        } else {
          _tmpCategoryNamej = _cursor.getString(_cursorIndexOfCategoryNamej);
        }
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAmounti)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfAmounti);
        }
        final BigDecimal _tmpAmounti = __decimalConverter.centsToDecimal(_tmp_1);
        _result = new BudgetEntity(_tmpBookModel,_tmpRecordDate,_tmpId,_tmpBudgetParentId,_tmpLevelSFirst,_tmpCategoryIds,_tmpParentCId,_tmpCategoryNamej,_tmpAmounti);
        // The local id is applied after construction, the same as in the other entity readers.
        _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * The query object is built and bound once here and reused by every run of the Callable, so the
   * arguments stay fixed for the life of the Flow.
   */
  @Override
  public Flow<List<BudgetDetail>> observeBudgetDetails(final int bookModel, final long bookId,
      final String userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookModel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // createFlow reruns the Callable whenever either of the two listed tables is invalidated and
    // emits the new list; false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BudgetDetail>>() {
      @Override
      public List<BudgetDetail> call() throws Exception {
        // Runs on the dispatcher Room uses for the flow, once per emission, not on the thread that
        // called observeBudgetDetails.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLevelSFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryNamej = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAmounti = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsDefaultCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryIconPath = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryIconBackGroundColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryLevel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfParentCId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLevelSId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // A fresh list is built on every run, so each emission is a separate object from the
          // last.
          final List<BudgetDetail> _result = new ArrayList<BudgetDetail>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BudgetDetail _item;
            final int _tmpBookModel;
            _tmpBookModel = _cursor.getInt(_cursorIndexOfBookModel);
            final long _tmpRecordDate;
            _tmpRecordDate = _cursor.getLong(_cursorIndexOfRecordDate);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpBudgetParentId;
            if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
              _tmpBudgetParentId = null;
            } else {
              _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
            }
            final boolean _tmpLevelSFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelSFirst);
            _tmpLevelSFirst = _tmp != 0;
            final long _tmpBookId;
            _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final Long _tmpCategoryIds;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmpCategoryIds = null;
            } else {
              _tmpCategoryIds = _cursor.getLong(_cursorIndexOfCategoryIds);
            }
            final String _tmpCategoryNamej;
            if (_cursor.isNull(_cursorIndexOfCategoryNamej)) {
              _tmpCategoryNamej = null;
            } else {
              _tmpCategoryNamej = _cursor.getString(_cursorIndexOfCategoryNamej);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmounti)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfAmounti);
            }
            final BigDecimal _tmpAmounti = __decimalConverter.centsToDecimal(_tmp_1);
            final boolean _tmpIsDefaultCategory;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefaultCategory);
            _tmpIsDefaultCategory = _tmp_2 != 0;
            final boolean _tmpIsFirst;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsFirst);
            _tmpIsFirst = _tmp_3 != 0;
            final String _tmpCategoryIconPath;
            if (_cursor.isNull(_cursorIndexOfCategoryIconPath)) {
              _tmpCategoryIconPath = null;
            } else {
              _tmpCategoryIconPath = _cursor.getString(_cursorIndexOfCategoryIconPath);
            }
            final String _tmpCategoryIconBackGroundColor;
            if (_cursor.isNull(_cursorIndexOfCategoryIconBackGroundColor)) {
              _tmpCategoryIconBackGroundColor = null;
            } else {
              _tmpCategoryIconBackGroundColor = _cursor.getString(_cursorIndexOfCategoryIconBackGroundColor);
            }
            final String _tmpCategoryLevel;
            if (_cursor.isNull(_cursorIndexOfCategoryLevel)) {
              _tmpCategoryLevel = null;
            } else {
              _tmpCategoryLevel = _cursor.getString(_cursorIndexOfCategoryLevel);
            }
            final Integer _tmpParentCId;
            if (_cursor.isNull(_cursorIndexOfParentCId)) {
              _tmpParentCId = null;
            } else {
              _tmpParentCId = _cursor.getInt(_cursorIndexOfParentCId);
            }
            // Read but not passed on to the result.
            if (!_cursor.isNull(_cursorIndexOfLevelSId)) {
              _cursor.getLong(_cursorIndexOfLevelSId);
            }
            // Same positional mapping as queryBudgetDetails; the two readers must be kept in step
            // when BudgetDetail changes.
            _item = new BudgetDetail(_tmpBookModel,_tmpRecordDate,_tmpId,_tmpBudgetParentId,_tmpLevelSFirst,_tmpBookId,_tmpCategoryIds,_tmpCategoryNamej,_tmpAmounti,_tmpIsDefaultCategory,_tmpIsFirst,_tmpCategoryIconPath,_tmpCategoryIconBackGroundColor,_tmpCategoryLevel,_tmpParentCId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the query object must survive for the next
          // emission.
          _cursor.close();
        }
      }

      // The pooled query object goes back only when the Callable is garbage-collected, since every
      // emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Emits the first matching row, or null, each time the single watched table changes.
   */
  @Override
  public Flow<BudgetEntity> observeMainBudget(final int bookModel, final long bookId,
      final String userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final int _argCount = 3;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, bookModel);
    _argIndex = 2;
    _statement.bindLong(_argIndex, bookId);
    _argIndex = 3;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Only one table name is watched, so changes elsewhere do not trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("")}, new Callable<BudgetEntity>() {
      @Override
      public BudgetEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookModel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRecordDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBudgetParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLevelSFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryIds = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfParentCId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryNamej = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAmounti = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final BudgetEntity _result;
          // An empty result emits null rather than ending the flow.
          if (_cursor.moveToFirst()) {
            final int _tmpBookModel;
            _tmpBookModel = _cursor.getInt(_cursorIndexOfBookModel);
            final long _tmpRecordDate;
            _tmpRecordDate = _cursor.getLong(_cursorIndexOfRecordDate);
            final Long _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getLong(_cursorIndexOfId);
            }
            final Long _tmpBudgetParentId;
            if (_cursor.isNull(_cursorIndexOfBudgetParentId)) {
              _tmpBudgetParentId = null;
            } else {
              _tmpBudgetParentId = _cursor.getLong(_cursorIndexOfBudgetParentId);
            }
            final boolean _tmpLevelSFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelSFirst);
            _tmpLevelSFirst = _tmp != 0;
            final Long _tmpCategoryIds;
            if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
              _tmpCategoryIds = null;
            } else {
              _tmpCategoryIds = _cursor.getLong(_cursorIndexOfCategoryIds);
            }
            final Long _tmpParentCId;
            if (_cursor.isNull(_cursorIndexOfParentCId)) {
              _tmpParentCId = null;
            } else {
              _tmpParentCId = _cursor.getLong(_cursorIndexOfParentCId);
            }
            final String _tmpCategoryNamej;
            if (_cursor.isNull(_cursorIndexOfCategoryNamej)) {
              _tmpCategoryNamej = null;
            } else {
              _tmpCategoryNamej = _cursor.getString(_cursorIndexOfCategoryNamej);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAmounti)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfAmounti);
            }
            final BigDecimal _tmpAmounti = __decimalConverter.centsToDecimal(_tmp_1);
            _result = new BudgetEntity(_tmpBookModel,_tmpRecordDate,_tmpId,_tmpBudgetParentId,_tmpLevelSFirst,_tmpCategoryIds,_tmpParentCId,_tmpCategoryNamej,_tmpAmounti);
            _result.setLocalId(_cursor.getInt(_cursorIndexOfLocalId));
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing only the cursor keeps the bound query ready for the next invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * handle binds the eleven parameters and runs the update SQL inside this transaction; if it
   * throws, the transaction rolls back.
   */
  @Override
  public void update(final BudgetEntity root) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The row to change is picked by the local id bound at position 11, so an entity whose local
      // id matches no row changes nothing.
      __updateAdapterOfBudgetEntity.handle(root);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
