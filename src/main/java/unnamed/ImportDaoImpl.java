/*
 * Room data-access implementation that stores, updates, deletes and reads ImportEntity rows
 * through one RoomDatabase. All SQL text and column names come from StringDecoder.decode rather
 * than literals. The insert and update adapters bind the entity fields in one fixed order: userId,
 * filename, source, importTime, count, id. The delete statement is shared and reused between
 * calls. Writes run inside explicit transactions. Reads rebuild entities from cursor columns
 * looked up by name. observeImports returns a coroutine Flow that Room re-queries whenever the
 * watched table changes.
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
import com.xm.bookkeeping.model.db.entity.ImportEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class ImportDaoImpl implements ImportDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ImportEntity> __insertionAdapterOfImportEntity;

  private final EntityDeletionOrUpdateAdapter<ImportEntity> __updateAdapterOfImportEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteImport;

  public ImportDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImportEntity = new EntityInsertionAdapter<ImportEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImportEntity value) {
        // Placeholder positions 1 to 6 must follow this order; a null filename is bound as SQL
        // NULL rather than passing null to bindString.
        stmt.bindLong(1, value.getUserId());
        if (value.getFilename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilename());
        }
        stmt.bindLong(3, value.getSource());
        stmt.bindLong(4, value.getImportTime());
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getId());
      }
    };
    this.__updateAdapterOfImportEntity = new EntityDeletionOrUpdateAdapter<ImportEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImportEntity value) {
        stmt.bindLong(1, value.getUserId());
        if (value.getFilename() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilename());
        }
        stmt.bindLong(3, value.getSource());
        stmt.bindLong(4, value.getImportTime());
        stmt.bindLong(5, value.getCount());
        stmt.bindLong(6, value.getId());
        // The id is bound a second time at position 7, so the update statement's text must have
        // seven placeholders, with the last one keyed on the entity id.
        stmt.bindLong(7, value.getId());
      }
    };
    this.__preparedStmtOfDeleteImport = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = StringDecoder.decode("");
        return StringDecoder.decode("");
      }
    };
  }

  @Override
  public long insertImport(final ImportEntity importEntity) {
    // Room throws here if called from inside a suspending transaction, because this blocking call
    // would otherwise run on the wrong connection.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the new row id. If the insert throws, setTransactionSuccessful is skipped and
      // endTransaction rolls the change back.
      final long _result = __insertionAdapterOfImportEntity.insertAndReturnId(importEntity);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateImport(final ImportEntity importEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfImportEntity.handle(importEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteImport(final long id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired here and must be released in the finally block; otherwise
    // later deletes could not reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteImport.acquire();
    _stmt.bindLong(1, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteImport.release(_stmt);
    }
  }

  @Override
  public ImportEntity findLatestImport(final int userId, final String filename) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 2;
    // A null filename is bound as SQL NULL instead of a string.
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is found by name, and the lookup throws if the result set lacks that
      // column, before any row is read.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfImportTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final ImportEntity _result;
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final String _tmpFilename;
        if (_cursor.isNull(_cursorIndexOfFilename)) {
          _tmpFilename = null;
        } else {
          _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        }
        final int _tmpSource;
        _tmpSource = _cursor.getInt(_cursorIndexOfSource);
        final long _tmpImportTime;
        _tmpImportTime = _cursor.getLong(_cursorIndexOfImportTime);
        final int _tmpCount;
        _tmpCount = _cursor.getInt(_cursorIndexOfCount);
        // The constructor takes no id, so the row id is set afterwards with setId.
        _result = new ImportEntity(_tmpUserId,_tmpFilename,_tmpSource,_tmpImportTime,_tmpCount);
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _result.setId(_tmpId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a column throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Flow<List<ImportEntity>> observeImports(final int userId) {
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // Room re-runs the callable below each time the named table changes, and the flow emits a
    // freshly built list on every run.
    return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode("")}, new Callable<List<ImportEntity>>() {
      @Override
      public List<ImportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfImportTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // The list is pre-sized to the cursor's row count; no rows gives an empty list, never
          // null.
          final List<ImportEntity> _result = new ArrayList<ImportEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ImportEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final int _tmpSource;
            _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final long _tmpImportTime;
            _tmpImportTime = _cursor.getLong(_cursorIndexOfImportTime);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            _item = new ImportEntity(_tmpUserId,_tmpFilename,_tmpSource,_tmpImportTime,_tmpCount);
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setId(_tmpId);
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

  /**
   * This DAO needs no Room type converters, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
