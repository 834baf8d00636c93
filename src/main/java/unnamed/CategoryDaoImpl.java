/*
 * Reads and writes category rows for an Android SQLite database through Room, turning them into
 * CategoryEntity objects and back. The constructor builds the write adapters and shared delete
 * statements once. Each write runs inside a transaction that is committed only when the statement
 * finishes without throwing. Blocking reads bind a pooled RoomSQLiteQuery, walk the cursor and
 * copy each row column by column into a CategoryEntity, or into a CategoryChildCount for child
 * counts. The three observe methods wrap that same mapping in a Callable given to
 * CoroutinesRoom.createFlow, which runs it again whenever a watched table changes. All SQL text
 * and column names come from StringDecoder.decode, so every bind position must match the
 * placeholders of the text it returns.
 */
package unnamed;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.db.bean.CategoryChildCount;
import com.xm.bookkeeping.model.db.entity.CategoryEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Each blocking method runs on the caller's thread and checks the transaction state first. The
 * Flow-returning methods only bind their query when called and leave running it to the flow's
 * collector.
 */
public final class CategoryDaoImpl implements CategoryDao {
  /**
   * Passed to every adapter and shared statement in the constructor, so they all compile against
   * the same database and take part in the transactions that the write methods open on it.
   */
  private final RoomDatabase __db;

  /**
   * Built once and reused by insert. It compiles its statement the first time it is used and, for
   * each entity, rebinds positions 1 to 14 in a fixed order that must match the column order of
   * its query text.
   */
  private final EntityInsertionAdapter<CategoryEntity> __insertionAdapterOfCategoryEntity;

  /**
   * Reused by updateCategories. It binds the same 14 column values as the insertion adapter, then
   * binds the id again at position 15, so its query text needs 15 placeholders.
   */
  private final EntityDeletionOrUpdateAdapter<CategoryEntity> __updateAdapterOfCategoryEntity;

  /**
   * One compiled statement shared by every deleteDefaults call. The caller acquires it before use
   * and releases it afterwards, so that the next call can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteDefaults;

  /**
   * Shared statement for deleteChildren, which binds three arguments (parent id, user id, level)
   * into it before each run.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteChildren;

  /**
   * Shared statement for deleteById, which binds the single id argument at position 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  /**
   * Only builds objects and runs no SQL. A SharedSQLiteStatement calls createQuery when it first
   * compiles its statement, so text problems in these adapters surface on first use rather than
   * here.
   */
  public CategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCategoryEntity = new EntityInsertionAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        // Nullable entity fields are checked one by one: null binds SQL NULL, and anything else
        // binds its value. For example, an entity whose user id is null and whose books id is 7
        // binds NULL at 1 and 7 at 2.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserId());
        }
        if (entity.getBooksId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBooksId());
        }
        // The category id and category type are primitives, so they are bound directly with no
        // null branch.
        statement.bindLong(3, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryParentId());
        }
        statement.bindLong(5, entity.getCategoryType());
        // Booleans are stored as integers, true as 1 and false as 0. The readers below turn any
        // non-zero value back into true.
        final int _tmp = entity.getLevelFirst() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIcon());
        }
        if (entity.getIconBg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIconBg());
        }
        if (entity.getCtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCtime());
        }
        if (entity.getUtime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUtime());
        }
        if (entity.getSort() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSort());
        }
        // The row id goes last, at position 14, after all the mapped fields. Moving it, or any
        // other field, means changing the query text's column order to match.
        statement.bindLong(14, entity.getId());
      }
    };
    // The deletion adapter is created but never kept.
    new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        statement.bindLong(1, entity.getId());
      }
    };
    this.__updateAdapterOfCategoryEntity = new EntityDeletionOrUpdateAdapter<CategoryEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CategoryEntity entity) {
        // Positions 1 to 14 mirror the insertion adapter exactly, so a new column has to be added
        // to both binders in the same place.
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getUserId());
        }
        if (entity.getBooksId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getBooksId());
        }
        statement.bindLong(3, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getCategoryParentId());
        }
        statement.bindLong(5, entity.getCategoryType());
        final int _tmp = entity.getLevelFirst() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isDefault() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        if (entity.getName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getName());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getIcon());
        }
        if (entity.getIconBg() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getIconBg());
        }
        if (entity.getCtime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getCtime());
        }
        if (entity.getUtime() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getUtime());
        }
        if (entity.getSort() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getSort());
        }
        // The id is bound twice: once among the column values at 14 and again at 15, the
        // statement's last placeholder. For entity id 42, both 14 and 15 receive 42.
        statement.bindLong(14, entity.getId());
        statement.bindLong(15, entity.getId());
      }
    };
    // deleteDefaults binds nothing into this statement, so its query text must contain no
    // placeholders.
    this.__preparedStmtOfDeleteDefaults = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChildren = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }

  /**
   * No TypeConverter classes are needed, because booleans are converted to 1 and 0 inline and all
   * other fields map straight to SQLite integer or text types.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Inserts one entity inside its own transaction. A failure inside the adapter skips
   * setTransactionSuccessful, so endTransaction rolls the insert back.
   */
  @Override
  public void insert(@NonNull final CategoryEntity category) {
    // Room's check that this blocking call is not running on a coroutine context inherited from a
    // suspending transaction. It throws instead of touching the database from the wrong context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCategoryEntity.insert(category);
      // Marks the transaction for commit. This is reached only when the insert returned normally.
      __db.setTransactionSuccessful();
    } finally {
      // Commits if the transaction was marked successful and rolls back otherwise. It runs in
      // finally so the transaction is closed even when an exception propagates.
      __db.endTransaction();
    }
  }

  /**
   * Updates all given entities in one transaction, so either every row change is committed or none
   * is. An empty array still opens and commits an empty transaction.
   */
  @Override
  public void updateCategories(@NonNull final CategoryEntity... categories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes the update statement once per entity. Room returns the total count of
      // changed rows, which this void method discards.
      __updateAdapterOfCategoryEntity.handleMultiple(categories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Runs the argument-free delete statement inside a transaction. The number of deleted rows is
   * not returned.
   */
  @Override
  public void deleteDefaults() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released only in finally, after
    // endTransaction, so it is returned for reuse whether the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefaults.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete reports how many rows changed; that count is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDefaults.release(_stmt);
    }
  }

  /**
   * Deletes rows in one transaction using three bound values. The bind order differs from the
   * parameter order: parentId goes to 1, userId to 2 and level to 3, matching the placeholders of
   * the statement text.
   */
  @Override
  public void deleteChildren(final int level, final long parentId, final long userId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChildren.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, userId);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, level);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChildren.release(_stmt);
    }
  }

  /**
   * Deletes by id inside a transaction, with id bound at position 1. An id that matches no row
   * deletes nothing and raises no error.
   */
  @Override
  public void deleteById(final long id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  /**
   * Looks up one category by type, book, name and user, and returns null when no row matches. If
   * several rows match, only the first one the cursor yields is used.
   */
  @Override
  @Nullable
  public CategoryEntity findByName(final int categoryType, final long booksId, final long userId,
      @NonNull final String name) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Takes a query object sized for four arguments from Room's pool. It must be released in the
    // finally below so that it goes back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // The bind order is categoryType, booksId, name, userId. userId is bound last although it is
    // the third parameter, because positions follow the placeholders in the query text and not the
    // method signature.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 3;
    // A null name binds SQL NULL instead of throwing.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    // Runs the query with no copy of the cursor and no cancellation signal, so the cursor must be
    // closed here once mapping ends.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the row is read. CursorUtil throws if
      // any expected column is missing from the result.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CategoryEntity _result;
      // moveToFirst is false on an empty result, which leads to the null return below. Any rows
      // after the first are ignored.
      if (_cursor.moveToFirst()) {
        // The user id is read with getInt into an Integer because the entity constructor takes an
        // Integer, even though the query arguments for users are bound as long.
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        // The category id and category type are read without isNull checks, so these columns are
        // expected to hold values in every row.
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        // Any non-zero stored integer becomes true, which mirrors the 1 and 0 that the adapters
        // write.
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        // The constructor takes the 13 mapped fields but not the row id. The id is set separately
        // through setId right after construction.
        _result = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // No matching row gives null, as the Nullable return type allows.
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so neither
      // leaks on an error.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Fetches the category with the given id, bound at position 1, and returns null when none
   * exists. The row mapping matches findByName field for field.
   */
  @Override
  @Nullable
  public CategoryEntity findById(final long id) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // One placeholder; a missing id only yields an empty cursor, not an exception.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CategoryEntity _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
   * Returns a Flow that emits the list of matching categories and emits again after the watched
   * tables change. The three arguments are bound once here, so every emission re-runs the query
   * with these same values.
   */
  @Override
  @NonNull
  public Flow<List<CategoryEntity>> observeDefaultCategories(
      final int categoryType, final int booksId, final long userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // Pooled query with three arguments, bound in parameter order: categoryType, booksId, userId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, userId);
    // createFlow runs the Callable outside a transaction (the false argument) and re-runs it
    // whenever Room's invalidation tracker reports a change to either of the two table names given
    // here.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        // Called once per emission. It must not release the shared statement, because later
        // emissions run the same bound query again.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // Sizing the list to the row count avoids regrowth while rows are appended. An empty
          // result gives an empty list, never null.
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so this loop visits every row exactly once and
          // skips the body entirely for an empty cursor.
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Long _tmpBooksId;
            if (_cursor.isNull(_cursorIndexOfBooksId)) {
              _tmpBooksId = null;
            } else {
              _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconBg;
            if (_cursor.isNull(_cursorIndexOfIconBg)) {
              _tmpIconBg = null;
            } else {
              _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
            }
            final Long _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            }
            final Long _tmpUtime;
            if (_cursor.isNull(_cursorIndexOfUtime)) {
              _tmpUtime = null;
            } else {
              _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _item = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run. The query stays bound for the next emission.
          _cursor.close();
        }
      }

      // Returns the pooled query only when the Callable is finalized, that is after the flow and
      // its Callable are no longer referenced, since the statement must stay alive while re-runs
      // are possible.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * A Flow of categories keyed by parent, user and type. Its five placeholders take repeated
   * values, so the bound values stay fixed for the flow's lifetime.
   */
  @Override
  @NonNull
  public Flow<List<CategoryEntity>> observeChildren(final int categoryType,
      final long parentId, final long userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    // The binding runs parentId at 1, userId at 2, categoryType at 3 and 4, and userId again at 5.
    // For example, parentId 9, userId 3 and type 1 bind 9, 3, 1, 1, 3.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 4;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 5;
    _statement.bindLong(_argIndex, userId);
    // Re-queries when either watched table changes, with the same mapping loop as
    // observeDefaultCategories.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CategoryEntity _item;
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Long _tmpBooksId;
            if (_cursor.isNull(_cursorIndexOfBooksId)) {
              _tmpBooksId = null;
            } else {
              _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final boolean _tmpLevelFirst;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp != 0;
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconBg;
            if (_cursor.isNull(_cursorIndexOfIconBg)) {
              _tmpIconBg = null;
            } else {
              _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
            }
            final Long _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            }
            final Long _tmpUtime;
            if (_cursor.isNull(_cursorIndexOfUtime)) {
              _tmpUtime = null;
            } else {
              _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _item = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same deferred release as in the other flows: the pooled query is released on finalization
      // and not after each emission.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads all matching rows with no arguments (the query is acquired with zero). It returns an
   * empty list rather than null when there are none.
   */
  @Override
  @NonNull
  public List<CategoryEntity> getDefaultCategories() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // The list is presized to the row count and filled in cursor order, so any ordering comes
      // from the query text.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item;
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Counts rows for a type and book and returns the first column of the first result row. It falls
   * back to 0 when the cursor is empty.
   */
  @Override
  public int countNonDefault(final int categoryType, final long booksId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // booksId goes to position 1 and categoryType to 2, which is the reverse of the parameter
    // order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, categoryType);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // The count is read by position 0 rather than by column name, so the query's first selected
      // column must be the count.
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

  /**
   * Looks up one category by type, book, name and level flag, with no user argument, and returns
   * the first match or null.
   */
  @Override
  @Nullable
  public CategoryEntity findByNameAndLevel(final int categoryType, final long booksId,
      @NonNull final String name, final boolean levelFirst) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 3;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 4;
    // The flag is bound as 1 or 0 so that it compares equal to the stored integer form written by
    // the adapters.
    final int _tmp = levelFirst ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CategoryEntity _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        // These temporaries are named _tmp_1 and _tmp_2 here because _tmp already holds the bound
        // flag in this method.
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp_1 != 0;
        final boolean _tmpIsDefault;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_2 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
   * Returns one CategoryChildCount per result row, holding a parent id and a count. levelFirst is
   * an int here and is bound as a number, not converted like the boolean in findByNameAndLevel.
   */
  @Override
  @NonNull
  public List<CategoryChildCount> getChildCounts(final int levelFirst, final long booksId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    // Four placeholders take levelFirst, booksId, levelFirst, booksId. For example, levelFirst 1
    // and book 5 bind 1, 5, 1, 5.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, levelFirst);
    _argIndex = 2;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, levelFirst);
    _argIndex = 4;
    _statement.bindLong(_argIndex, booksId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Only two columns are looked up, and both are read without null checks into primitives.
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfChildCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final List<CategoryChildCount> _result = new ArrayList<CategoryChildCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryChildCount _item;
        final long _tmpParentId;
        _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        final int _tmpChildCount;
        _tmpChildCount = _cursor.getInt(_cursorIndexOfChildCount);
        _item = new CategoryChildCount(_tmpParentId,_tmpChildCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * A Flow of categories whose type is in the given list, for one book and user. The SQL is built
   * at call time because the number of list placeholders depends on the list size.
   */
  @Override
  @NonNull
  public Flow<List<CategoryEntity>> observeVisibleCategories(
      @NonNull final List<Integer> categoryTypes, final int booksId, final long userId) {
    // The query text is assembled from fixed pieces, with a run of placeholders inserted after the
    // first piece.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    final int _inputSize = categoryTypes.size();
    // Appends one placeholder per list element, separated by commas. An empty list appends none.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // Four fixed arguments plus one per list element. With three types the count is 7.
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // List elements fill positions 1 to n in iteration order, and a null element binds SQL NULL.
    for (Integer _item : categoryTypes) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The fixed arguments come after the list. With n types, booksId goes to n+1 and n+3 and
    // userId to n+2 and n+4; for n = 3 that is 4, 5, 6, 7.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3 + _inputSize;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 4 + _inputSize;
    _statement.bindLong(_argIndex, userId);
    // Watches two tables and re-runs the mapping below on each change. The query's text and
    // arguments are frozen at this call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<CategoryEntity>>() {
      @Override
      @NonNull
      public List<CategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // The row variable is _item_1 because _item is already the loop variable over
            // categoryTypes in the enclosing method.
            final CategoryEntity _item_1;
            final Integer _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            }
            final Long _tmpBooksId;
            if (_cursor.isNull(_cursorIndexOfBooksId)) {
              _tmpBooksId = null;
            } else {
              _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
            }
            final long _tmpCategoryId;
            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            final Long _tmpCategoryParentId;
            if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
              _tmpCategoryParentId = null;
            } else {
              _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
            }
            final int _tmpCategoryType;
            _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            final boolean _tmpLevelFirst;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfLevelFirst);
            _tmpLevelFirst = _tmp_1 != 0;
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpIconBg;
            if (_cursor.isNull(_cursorIndexOfIconBg)) {
              _tmpIconBg = null;
            } else {
              _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
            }
            final Long _tmpCtime;
            if (_cursor.isNull(_cursorIndexOfCtime)) {
              _tmpCtime = null;
            } else {
              _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
            }
            final Long _tmpUtime;
            if (_cursor.isNull(_cursorIndexOfUtime)) {
              _tmpUtime = null;
            } else {
              _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
            }
            final Integer _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            }
            _item_1 = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
            _item_1.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query when the Callable is finalized, as in the other flows.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Finds one category by type, book and name, with three placeholders and no user argument. It
   * returns the first row or null.
   */
  @Override
  @Nullable
  public CategoryEntity findDefaultOrUserByName(final int categoryType, final long booksId,
      @NonNull final String name) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 2;
    _statement.bindLong(_argIndex, booksId);
    _argIndex = 3;
    // A null name binds SQL NULL, as in findByName.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final CategoryEntity _result;
      if (_cursor.moveToFirst()) {
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _result = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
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
   * Fetches categories whose ids are in the list, for one type and book. The result has one entity
   * per returned row, in the order the cursor yields them, not in list order.
   */
  @Override
  @NonNull
  public List<CategoryEntity> findByIds(final int categoryType, final long booksId,
      @NonNull final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    final int _inputSize = ids.size();
    // One placeholder per id; an empty list appends none, which leaves the argument count at 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // With two ids the query takes four arguments: ids at 1 and 2, categoryType at 3, booksId at
    // 4.
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Null ids bind SQL NULL, and the others are bound in list order starting at position 1.
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The fixed arguments follow the ids: categoryType at n+1 and booksId at n+2.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, categoryType);
    _argIndex = 2 + _inputSize;
    _statement.bindLong(_argIndex, booksId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBooksId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLevelFirst = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconBg = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // The list is presized to the row count, and duplicate ids in the input do not add rows
      // beyond what the query returns.
      final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CategoryEntity _item_1;
        final Integer _tmpUserId;
        if (_cursor.isNull(_cursorIndexOfUserId)) {
          _tmpUserId = null;
        } else {
          _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        }
        final Long _tmpBooksId;
        if (_cursor.isNull(_cursorIndexOfBooksId)) {
          _tmpBooksId = null;
        } else {
          _tmpBooksId = _cursor.getLong(_cursorIndexOfBooksId);
        }
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpCategoryParentId;
        if (_cursor.isNull(_cursorIndexOfCategoryParentId)) {
          _tmpCategoryParentId = null;
        } else {
          _tmpCategoryParentId = _cursor.getLong(_cursorIndexOfCategoryParentId);
        }
        final int _tmpCategoryType;
        _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
        final boolean _tmpLevelFirst;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfLevelFirst);
        _tmpLevelFirst = _tmp != 0;
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
        }
        final String _tmpIconBg;
        if (_cursor.isNull(_cursorIndexOfIconBg)) {
          _tmpIconBg = null;
        } else {
          _tmpIconBg = _cursor.getString(_cursorIndexOfIconBg);
        }
        final Long _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getLong(_cursorIndexOfCtime);
        }
        final Long _tmpUtime;
        if (_cursor.isNull(_cursorIndexOfUtime)) {
          _tmpUtime = null;
        } else {
          _tmpUtime = _cursor.getLong(_cursorIndexOfUtime);
        }
        final Integer _tmpSort;
        if (_cursor.isNull(_cursorIndexOfSort)) {
          _tmpSort = null;
        } else {
          _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        }
        _item_1 = new CategoryEntity(_tmpUserId,_tmpBooksId,_tmpCategoryId,_tmpCategoryParentId,_tmpCategoryType,_tmpLevelFirst,_tmpIsDefault,_tmpName,_tmpIcon,_tmpIconBg,_tmpCtime,_tmpUtime,_tmpSort);
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor is closed and the query returned to the pool even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }
}
