/*
 * Implements UserDao against a Room database for UserEntity rows. insert writes one entity inside
 * a transaction through a prepared insertion adapter. findByWechatId runs a one-argument query and
 * maps the first result row back to a UserEntity. Both methods use the RoomDatabase passed to the
 * constructor, and the SQL text and column names come from StringDecoder.decode. Nullable string
 * fields are written and read as SQL NULL, while sex and localId are always handled as integers.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.UserEntity;

import java.util.Collections;
import java.util.List;

public final class AdRecordDaoImpl implements UserDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insert; Room prepares its statement from
   * the text returned by createQuery.
   */
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  public AdRecordDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        // Binds eight parameters in order: wechatId, serverUserId, iconUrl, name, wxName, sex,
        // ctime and localId. Each nullable string goes through bindNull instead of passing null to
        // bindString.
        if (value.getWechatId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getWechatId());
        }
        if (value.getServerUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getServerUserId());
        }
        if (value.getIconUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIconUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getWxName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getWxName());
        }
        stmt.bindLong(6, value.getSex());
        if (value.getCtime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCtime());
        }
        stmt.bindLong(8, value.getLocalId());
      }
    };
    new EntityDeletionOrUpdateAdapter<UserEntity>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserEntity value) {
        stmt.bindLong(1, value.getLocalId());
      }
    };
  }

  @Override
  public void insert(final UserEntity user) {
    // This Room check fails fast if the call is made where a suspending transaction is active,
    // before any blocking work starts.
    __db.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped, and endTransaction in the finally
    // block rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserEntity.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public UserEntity findByWechatId(final String wechatId) {
    final String _sql = StringDecoder.decode("");
    // Acquires a pooled statement with one bind slot; release in the finally block returns it to
    // the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null wechatId is bound as NULL instead of being passed to bindString.
    if (wechatId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, wechatId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the result lacks that column, before any
      // row is read.
      final int _cursorIndexOfWechatId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfServerUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWxName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSex = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCtime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final UserEntity _result;
      // Only the first row is mapped and any further matches are ignored; an empty result makes
      // the method return null.
      if(_cursor.moveToFirst()) {
        final String _tmpWechatId;
        if (_cursor.isNull(_cursorIndexOfWechatId)) {
          _tmpWechatId = null;
        } else {
          _tmpWechatId = _cursor.getString(_cursorIndexOfWechatId);
        }
        final String _tmpServerUserId;
        if (_cursor.isNull(_cursorIndexOfServerUserId)) {
          _tmpServerUserId = null;
        } else {
          _tmpServerUserId = _cursor.getString(_cursorIndexOfServerUserId);
        }
        final String _tmpIconUrl;
        if (_cursor.isNull(_cursorIndexOfIconUrl)) {
          _tmpIconUrl = null;
        } else {
          _tmpIconUrl = _cursor.getString(_cursorIndexOfIconUrl);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpWxName;
        if (_cursor.isNull(_cursorIndexOfWxName)) {
          _tmpWxName = null;
        } else {
          _tmpWxName = _cursor.getString(_cursorIndexOfWxName);
        }
        final int _tmpSex;
        _tmpSex = _cursor.getInt(_cursorIndexOfSex);
        final String _tmpCtime;
        if (_cursor.isNull(_cursorIndexOfCtime)) {
          _tmpCtime = null;
        } else {
          _tmpCtime = _cursor.getString(_cursorIndexOfCtime);
        }
        // localId is not a constructor argument, so it is read from its own column and set after
        // construction.
        _result = new UserEntity(_tmpWechatId,_tmpServerUserId,_tmpIconUrl,_tmpName,_tmpWxName,_tmpSex,_tmpCtime);
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _result.setLocalId(_tmpLocalId);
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
   * Reports no entity classes; callers get an immutable empty list.
   */
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
