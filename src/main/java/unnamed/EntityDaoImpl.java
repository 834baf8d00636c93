/*
 * Room data-access implementation that stores and reads ReminderEvent rows. The constructor builds
 * three statement adapters over one RoomDatabase. The write methods run those adapters inside a
 * transaction, while the read methods run pooled RoomSQLiteQuery statements and map cursor columns
 * back into ReminderEvent objects. Every SQL text and column name comes from StringDecoder.decode,
 * so the bind positions below must match the placeholder and column order of that decoded text.
 * getAllReminders differs from the blocking reads: it returns a Flow whose query reruns each time
 * its observed table is invalidated.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.ReminderEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Holds no state besides the database and the three adapters, all fixed at construction.
 */
@SuppressWarnings("all")
public final class EntityDaoImpl implements CalendarRemindDao {
  /**
   * Shared by every adapter and query here; the transactions the write methods open on it make
   * each adapter call atomic.
   */
  private final RoomDatabase __db;

  /**
   * Insert statement with nine parameters, reused by every insertReminder call.
   */
  private final EntityInsertionAdapter<ReminderEvent> __insertionAdapterOfReminderEvent;

  /**
   * Delete statement that binds only rowId, at parameter 1.
   */
  private final EntityDeletionOrUpdateAdapter<ReminderEvent> __deletionAdapterOfReminderEvent;

  /**
   * Update statement that binds all nine fields and then rowId a second time, at parameter 10.
   */
  private final EntityDeletionOrUpdateAdapter<ReminderEvent> __updateAdapterOfReminderEvent;

  /**
   * All three adapters are created here and share __db, so each one keeps its own reusable
   * statement for the DAO's lifetime.
   */
  public EntityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderEvent = new EntityInsertionAdapter<ReminderEvent>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReminderEvent value) {
        statement.bindLong(1, value.getEventId());
        // bindString rejects null, so each nullable text field goes through bindNull instead;
        // eventId and rowId are primitives and need no check.
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getRemindTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRemindTime());
        }
        if (value.getFreq() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFreq());
        }
        if (value.getByDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getByDay());
        }
        if (value.getTimeDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTimeDesc());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the readers below treat any nonzero value as true.
        _tmp = value.isOpen() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCustomPeriod() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getRowId());
      }
    };
    this.__deletionAdapterOfReminderEvent = new EntityDeletionOrUpdateAdapter<ReminderEvent>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReminderEvent value) {
        statement.bindLong(1, value.getRowId());
      }
    };
    this.__updateAdapterOfReminderEvent = new EntityDeletionOrUpdateAdapter<ReminderEvent>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ReminderEvent value) {
        statement.bindLong(1, value.getEventId());
        if (value.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getTitle());
        }
        if (value.getRemindTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getRemindTime());
        }
        if (value.getFreq() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFreq());
        }
        if (value.getByDay() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getByDay());
        }
        if (value.getTimeDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getTimeDesc());
        }
        final int _tmp;
        _tmp = value.isOpen() ? 1 : 0;
        statement.bindLong(7, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isCustomPeriod() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        statement.bindLong(9, value.getRowId());
        // rowId is bound once as a column value at 9 and again at 10, so the decoded update text
        // needs exactly ten placeholders in this order.
        statement.bindLong(10, value.getRowId());
      }
    };
  }

  /**
   * Empty because every field is bound and read directly as a long, a string or an int.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteReminder(final ReminderEvent reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReminderEvent.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int countOpenReminders() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // acquire takes the placeholder count, here zero; the pooled query goes back to the pool
    // through release in the finally block, after the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied into memory first, so it must stay open until the value
    // has been read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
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
  public ReminderEvent getReminderById(final long eventId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, eventId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // getColumnIndexOrThrow throws if the decoded query does not return the named column, so all
      // nine columns must be selected.
      final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFreq = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfByDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTimeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsCustomPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final ReminderEvent _result;
      // Only the first row is mapped; any further rows are ignored.
      if (_cursor.moveToFirst()) {
        final long _tmpEventId;
        _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
        final String _tmpTitle;
        // SQL NULL in a text column becomes a Java null.
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final String _tmpRemindTime;
        if (_cursor.isNull(_cursorIndexOfRemindTime)) {
          _tmpRemindTime = null;
        } else {
          _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
        }
        final String _tmpFreq;
        if (_cursor.isNull(_cursorIndexOfFreq)) {
          _tmpFreq = null;
        } else {
          _tmpFreq = _cursor.getString(_cursorIndexOfFreq);
        }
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
        final boolean _tmpIsOpen;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
        // Example: a stored 2 also reads as true, because only 0 maps to false.
        _tmpIsOpen = _tmp != 0;
        final boolean _tmpIsCustomPeriod;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustomPeriod);
        _tmpIsCustomPeriod = _tmp_1 != 0;
        _result = new ReminderEvent(_tmpEventId,_tmpTitle,_tmpRemindTime,_tmpFreq,_tmpByDay,_tmpTimeDesc,_tmpIsOpen,_tmpIsCustomPeriod);
        // rowId is not a constructor argument, so it is set after construction; without this,
        // later updateReminder or deleteReminder calls with this object would bind a rowId not
        // read from this row.
        final long _tmpRowId;
        _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
        _result.setRowId(_tmpRowId);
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
  public long insertReminder(final ReminderEvent reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfReminderEvent.insertAndReturnId(reminder);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateReminder(final ReminderEvent reminder) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReminderEvent.handle(reminder);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<List<ReminderEvent>> getAllReminders() {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // This one statement is shared by every rerun of the Callable, so it is released only in
    // finalize, not after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false argument means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode("")}, new Callable<List<ReminderEvent>>() {
      @Override
      public List<ReminderEvent> call() throws Exception {
        // The cursor is closed after each run while the statement stays acquired for the next one.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRemindTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfFreq = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfByDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTimeDesc = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsOpen = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsCustomPeriod = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // getCount presizes the list; an empty result yields an empty list, never null.
          final List<ReminderEvent> _result = new ArrayList<ReminderEvent>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits every row exactly once.
          while(_cursor.moveToNext()) {
            final ReminderEvent _item;
            final long _tmpEventId;
            _tmpEventId = _cursor.getLong(_cursorIndexOfEventId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpRemindTime;
            if (_cursor.isNull(_cursorIndexOfRemindTime)) {
              _tmpRemindTime = null;
            } else {
              _tmpRemindTime = _cursor.getString(_cursorIndexOfRemindTime);
            }
            final String _tmpFreq;
            if (_cursor.isNull(_cursorIndexOfFreq)) {
              _tmpFreq = null;
            } else {
              _tmpFreq = _cursor.getString(_cursorIndexOfFreq);
            }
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
            final boolean _tmpIsOpen;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsOpen);
            _tmpIsOpen = _tmp != 0;
            final boolean _tmpIsCustomPeriod;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsCustomPeriod);
            _tmpIsCustomPeriod = _tmp_1 != 0;
            _item = new ReminderEvent(_tmpEventId,_tmpTitle,_tmpRemindTime,_tmpFreq,_tmpByDay,_tmpTimeDesc,_tmpIsOpen,_tmpIsCustomPeriod);
            final long _tmpRowId;
            _tmpRowId = _cursor.getLong(_cursorIndexOfRowId);
            _item.setRowId(_tmpRowId);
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
}
