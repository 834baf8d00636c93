/*
 * Implements the AssetDao interface on a Room database, converting AssetEntity objects to and from
 * SQL statements. Writes go through three adapters built once in the constructor; each binds
 * entity fields to numbered statement parameters. Reads follow one pattern: acquire a
 * RoomSQLiteQuery, bind the arguments, run it with DBUtil.query, map each cursor row back into an
 * AssetEntity, then close the cursor and release the statement. All of them share the RoomDatabase
 * and one amountConverter, which turns the BigDecimal amount and card limit into Long column
 * values and back.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.AssetEntity;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * All SQL text and column names here come from StringDecoder.decode calls, so the numbered
 * parameters and the column lookups must stay in step with whatever those strings produce.
 */
public final class AssetDaoImpl implements AssetDao {
  /**
   * Database every adapter and query runs against; it also supplies the transaction and thread
   * checks used by the blocking methods.
   */
  private final RoomDatabase __db;

  /**
   * Adapter used by insert; its statement takes thirteen parameters bound by the bind method
   * below.
   */
  private final EntityInsertionAdapter<AssetEntity> __insertionAdapterOfAssetEntity;

  /**
   * One converter instance shared by every bind and read path, so amounts are written and read
   * back through the same pair of methods.
   */
  private final CentsAmountConverter amountConverter = new CentsAmountConverter();

  /**
   * Adapter used by delete; it binds only the entity id.
   */
  private final EntityDeletionOrUpdateAdapter<AssetEntity> __deletionAdapterOfAssetEntity;

  /**
   * Adapter used by update; it binds all entity fields and then the id again.
   */
  private final EntityDeletionOrUpdateAdapter<AssetEntity> __updateAdapterOfAssetEntity;

  /**
   * Builds the three write adapters against the given database, so each one compiles its statement
   * through that same database.
   */
  public AssetDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Anonymous insertion adapter; Room calls createQuery for the statement text and bind once per
    // entity written.
    this.__insertionAdapterOfAssetEntity = new EntityInsertionAdapter<AssetEntity>(__db) {
      @Override
      public String createQuery() {
        // Statement text is taken from StringDecoder rather than written inline; bind assumes it
        // has thirteen placeholders in the order used below.
        return StringDecoder.decode("");
      }

      // Binds the entity to parameters 1 to 13 in a fixed order: userId, assetId, assetType, name,
      // amount, cardLimit, icon, ctime, utime, sync, sort, isDefault, id.
      @Override
      public void bind(SupportSQLiteStatement stmt, AssetEntity value) {
        // userId, assetType, sort and id are bound with no null check, so they are treated as
        // always present; the other columns may be written as NULL.
        stmt.bindLong(1, value.getUserId());
        // A null assetId is stored as SQL NULL instead of being replaced by a default number.
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAssetId());
        }
        stmt.bindLong(3, value.getAssetType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        // The amount is converted first and only the converted Long is checked for null, so a null
        // result from the converter becomes a NULL column.
        final Long _tmpAmount = amountConverter.decimalToCents(value.getAmount());
        if (_tmpAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpAmount);
        }
        final Long _tmpCardLimit = amountConverter.decimalToCents(value.getCardLimit());
        if (_tmpCardLimit == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCardLimit);
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getCtime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCtime());
        }
        if (value.getUtime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUtime());
        }
        // SQLite has no boolean type, so flags are stored as 1 for true and 0 for false; the read
        // paths turn any nonzero value back into true.
        final int _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getSort());
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        // The id goes last, at parameter 13, after all other columns.
        stmt.bindLong(13, value.getId());
      }
    };
    // Deletion adapter; handle binds one entity and runs the statement, so the statement is
    // expected to have a single placeholder.
    this.__deletionAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetEntity value) {
        // Only the id identifies the row to delete; the other fields of the entity are ignored
        // here.
        stmt.bindLong(1, value.getId());
      }
    };
    // Update adapter; its statement takes fourteen parameters, thirteen column values followed by
    // a key.
    this.__updateAdapterOfAssetEntity = new EntityDeletionOrUpdateAdapter<AssetEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AssetEntity value) {
        // Parameters 1 to 13 mirror the insertion adapter exactly, so a change to column order
        // must be made in both bind methods.
        stmt.bindLong(1, value.getUserId());
        if (value.getAssetId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAssetId());
        }
        stmt.bindLong(3, value.getAssetType());
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        final Long _tmpAmount = amountConverter.decimalToCents(value.getAmount());
        if (_tmpAmount == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmpAmount);
        }
        final Long _tmpCardLimit = amountConverter.decimalToCents(value.getCardLimit());
        if (_tmpCardLimit == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpCardLimit);
        }
        if (value.getIcon() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIcon());
        }
        if (value.getCtime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getCtime());
        }
        if (value.getUtime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getUtime());
        }
        final int _tmp = value.getSync() ? 1 : 0;
        stmt.bindLong(10, _tmp);
        stmt.bindLong(11, value.getSort());
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(12, _tmp_1);
        stmt.bindLong(13, value.getId());
        // The id is bound a second time at parameter 14, after the thirteen column values, so the
        // statement must reference the id twice and in this order.
        stmt.bindLong(14, value.getId());
      }
    };
  }

  /**
   * Returns an empty immutable list from Collections.emptyList; nothing else in this class uses
   * it.
   */
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  /**
   * Loads at most one asset for the given asset id and user, or returns null when the query yields
   * no row.
   */
  @Override
  public AssetEntity findByAssetIdAndUserId(final int userId, final long assetId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // The statement is acquired with room for two arguments, matching the two bindLong calls
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Arguments are bound in reverse of the method signature: assetId goes to parameter 1 and
    // userId to parameter 2, so the SQL placeholders must follow that order.
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    // Blocking query; Room raises an error if this runs while a suspending transaction is active
    // on the same database.
    __db.assertNotSuspendingTransaction();
    // The false argument asks for a cursor without copying it into memory first, and null means no
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once before reading the row; getColumnIndexOrThrow
      // fails with an exception if the result set lacks a column.
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final AssetEntity _result;
      // Only the first row is used; any further rows the query returns are ignored.
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpAssetId;
        // Nullable columns are checked with isNull before reading, because getLong and getString
        // cannot return null for a SQL NULL.
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        }
        final int _tmpAssetType;
        _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpAmount_1;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount_1 = null;
        } else {
          _tmpAmount_1 = _cursor.getLong(_cursorIndexOfAmount);
        }
        // The stored Long, or null, is turned back into a BigDecimal by the same converter used
        // when writing.
        final BigDecimal _tmpAmount_2 = amountConverter.centsToDecimal(_tmpAmount_1);
        final Long _tmpCardLimit;
        if (_cursor.isNull(_cursorIndexOfCardLimit)) {
          _tmpCardLimit = null;
        } else {
          _tmpCardLimit = _cursor.getLong(_cursorIndexOfCardLimit);
        }
        final BigDecimal _tmpCardLimit_1 = amountConverter.centsToDecimal(_tmpCardLimit);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        // Any nonzero stored value counts as true, so 1 and 2 both read back as true.
        _tmpSync = _tmp != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        // The constructor takes twelve values in the same order the bind methods write columns 1
        // to 12; the id is set separately on the next line.
        _result = new AssetEntity(_tmpUserId,_tmpAssetId,_tmpAssetType,_tmpName,_tmpAmount_2,_tmpCardLimit_1,_tmpIcon,_tmpCtime,_tmpUtime,_tmpSync,_tmpSort,_tmpIsDefault);
        // The id is read with getInt although the bind methods write it with bindLong, so ids must
        // fit in an int to survive a round trip.
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // No matching row gives null instead of an exception, so callers must check the result.
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally returns the pooled
      // RoomSQLiteQuery even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads at most one asset for the given user and name, or null when none is found.
   */
  @Override
  public AssetEntity findByNameAndUserId(final int userId, final String name) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null name is bound as SQL NULL instead of as text, so this method does not throw on a null
    // name.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex = 2;
    // userId is bound second, after name, in reverse of the parameter order of the method.
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final AssetEntity _result;
      // As in the asset id lookup, only the first row counts when several rows match.
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        }
        final int _tmpAssetType;
        _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount_1 = amountConverter.centsToDecimal(_tmpAmount);
        final Long _tmpCardLimit;
        if (_cursor.isNull(_cursorIndexOfCardLimit)) {
          _tmpCardLimit = null;
        } else {
          _tmpCardLimit = _cursor.getLong(_cursorIndexOfCardLimit);
        }
        final BigDecimal _tmpCardLimit_1 = amountConverter.centsToDecimal(_tmpCardLimit);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        // The row becomes an AssetEntity through the same twelve-argument constructor and separate
        // setId call as the other read methods.
        _result = new AssetEntity(_tmpUserId,_tmpAssetId,_tmpAssetType,_tmpName,_tmpAmount_1,_tmpCardLimit_1,_tmpIcon,_tmpCtime,_tmpUtime,_tmpSync,_tmpSort,_tmpIsDefault);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // Returns null when no row matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns a Flow that emits the user's list of assets and emits again after Room reports a
   * change in the observed table.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<List<AssetEntity>> observeAllByUserId(final int userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    // The statement is acquired and bound once here and reused for every emission, so it is not
    // released at the end of each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    // createFlow runs the callable for the first value and again on each invalidation of the named
    // table; false means each run is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode("")}, new Callable<List<AssetEntity>>() {
      // The statement has to outlive every query run by the flow, so it is released only when this
      // callable object is finalized by the garbage collector.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Runs the shared statement and maps every row into a new list on each emission.
      @Override
      public List<AssetEntity> call() throws Exception {
        // No assertNotSuspendingTransaction call here, unlike the blocking methods, because Room
        // runs this callable itself from the flow.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          // The list is presized to the cursor's row count; an empty result gives an empty list,
          // never null.
          final List<AssetEntity> _result = new ArrayList<AssetEntity>(_cursor.getCount());
          // moveToNext from the position before the first row visits every row once, in the order
          // the query returns them.
          while (_cursor.moveToNext()) {
            final AssetEntity _item;
            final int _tmpUserId;
            _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
            final Long _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            }
            final int _tmpAssetType;
            _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Long _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
            }
            final BigDecimal _tmpAmount_1 = amountConverter.centsToDecimal(_tmpAmount);
            final Long _tmpCardLimit;
            if (_cursor.isNull(_cursorIndexOfCardLimit)) {
              _tmpCardLimit = null;
            } else {
              _tmpCardLimit = _cursor.getLong(_cursorIndexOfCardLimit);
            }
            final BigDecimal _tmpCardLimit_1 = amountConverter.centsToDecimal(_tmpCardLimit);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
            final boolean _tmpSync;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfSync);
            _tmpSync = _tmp != 0;
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            final boolean _tmpIsDefault;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_1 != 0;
            _item = new AssetEntity(_tmpUserId,_tmpAssetId,_tmpAssetType,_tmpName,_tmpAmount_1,_tmpCardLimit_1,_tmpIcon,_tmpCtime,_tmpUtime,_tmpSync,_tmpSort,_tmpIsDefault);
            _item.setId(_cursor.getInt(_cursorIndexOfId));
            _result.add(_item);
          }
          // Each emission returns a fresh list, so a list received from an earlier emission is not
          // changed later.
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement stays open for the next emission.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Looks up one asset by asset id alone, with no user filter bound, and returns null when nothing
   * matches.
   */
  @Override
  public AssetEntity findByAssetId(final long assetId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final AssetEntity _result;
      // Only the first row is mapped, so if several rows share the asset id the rest are dropped.
      if (_cursor.moveToFirst()) {
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        }
        final int _tmpAssetType;
        _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount_1 = amountConverter.centsToDecimal(_tmpAmount);
        final Long _tmpCardLimit;
        if (_cursor.isNull(_cursorIndexOfCardLimit)) {
          _tmpCardLimit = null;
        } else {
          _tmpCardLimit = _cursor.getLong(_cursorIndexOfCardLimit);
        }
        final BigDecimal _tmpCardLimit_1 = amountConverter.centsToDecimal(_tmpCardLimit);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _result = new AssetEntity(_tmpUserId,_tmpAssetId,_tmpAssetType,_tmpName,_tmpAmount_1,_tmpCardLimit_1,_tmpIcon,_tmpCtime,_tmpUtime,_tmpSync,_tmpSort,_tmpIsDefault);
        _result.setId(_cursor.getInt(_cursorIndexOfId));
      } else {
        // Null signals a missing asset to the caller.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Inserts one entity inside its own transaction, so the insert either commits whole or not at
   * all.
   */
  @Override
  public void insert(final AssetEntity asset) {
    __db.assertNotSuspendingTransaction();
    // beginTransaction must come before the adapter call so the write runs inside the transaction
    // ended in finally.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAssetEntity.insert(asset);
      // Marking success before endTransaction makes the transaction commit; if the adapter throws,
      // this line is skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      // Always ends the transaction, whether the insert succeeded or threw, so the database is
      // never left inside an open transaction.
      __db.endTransaction();
    }
  }

  /**
   * Deletes the row whose id matches the entity's id, inside a transaction with the same
   * commit-or-rollback rule as insert.
   */
  @Override
  public void delete(final AssetEntity asset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the delete statement; an entity whose id matches no row
      // deletes nothing.
      __deletionAdapterOfAssetEntity.handle(asset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Rewrites the stored row for the entity's id from all of its fields, inside a transaction.
   */
  @Override
  public void update(final AssetEntity asset) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the fourteen parameters and runs the update once for this entity.
      __updateAdapterOfAssetEntity.handle(asset);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Returns a single count for the given user, taken from the first column of the first result
   * row.
   */
  @Override
  public int countByUserId(final int userId) {
    StringDecoder.decode("");
    final String _sql = StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, userId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // Reads only the first row; the query is expected to return one aggregate row.
      if (_cursor.moveToFirst()) {
        // Column index 0 is read directly instead of by name, since a count result has one column.
        _result = _cursor.getInt(0);
      } else {
        // If the query returns no row at all, the result is 0 instead of an error.
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Loads every asset whose id is in the given list, building the SQL with one placeholder per id
   * at call time.
   */
  @Override
  public List<AssetEntity> findByIds(final List<Long> assetIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(StringDecoder.decode(""));
    // assetIds must not be null, since size is called on it before anything else.
    final int _inputSize = assetIds.size();
    // appendPlaceholders writes one question mark per list element, separated by commas; for three
    // ids it adds three placeholders.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size, so three ids need three parameters; an empty list
    // gives zero placeholders and zero arguments.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids are bound in list order to parameters 1, 2, 3 and so on, one per element, duplicates
    // included.
    for (Long _item : assetIds) {
      // A null element is bound as SQL NULL instead of causing an exception when unboxed.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCardLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSync = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      // The result list holds one entity per returned row, in the order the query returns them,
      // which need not match the order of assetIds.
      final List<AssetEntity> _result = new ArrayList<AssetEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AssetEntity _item_1;
        final int _tmpUserId;
        _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
        final Long _tmpAssetId;
        if (_cursor.isNull(_cursorIndexOfAssetId)) {
          _tmpAssetId = null;
        } else {
          _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
        }
        final int _tmpAssetType;
        _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final Long _tmpAmount;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmpAmount = null;
        } else {
          _tmpAmount = _cursor.getLong(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount_1 = amountConverter.centsToDecimal(_tmpAmount);
        final Long _tmpCardLimit;
        if (_cursor.isNull(_cursorIndexOfCardLimit)) {
          _tmpCardLimit = null;
        } else {
          _tmpCardLimit = _cursor.getLong(_cursorIndexOfCardLimit);
        }
        final BigDecimal _tmpCardLimit_1 = amountConverter.centsToDecimal(_tmpCardLimit);
        final String _tmpIcon;
        if (_cursor.isNull(_cursorIndexOfIcon)) {
          _tmpIcon = null;
        } else {
          _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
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
        final boolean _tmpSync;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSync);
        _tmpSync = _tmp != 0;
        final int _tmpSort;
        _tmpSort = _cursor.getInt(_cursorIndexOfSort);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _item_1 = new AssetEntity(_tmpUserId,_tmpAssetId,_tmpAssetType,_tmpName,_tmpAmount_1,_tmpCardLimit_1,_tmpIcon,_tmpCtime,_tmpUtime,_tmpSync,_tmpSort,_tmpIsDefault);
        // As in the other readers, the id is set after construction because the constructor does
        // not take it.
        _item_1.setId(_cursor.getInt(_cursorIndexOfId));
        _result.add(_item_1);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
