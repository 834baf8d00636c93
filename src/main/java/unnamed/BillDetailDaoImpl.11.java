package unnamed;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.Bill2;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/*
 * Room DAO implementation that reads and updates bill records.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDetailDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<Bill2> __updateAdapterOfBill2;

  private final CentsAmountConverter converter = new CentsAmountConverter();

  @Override
  public List<Bill2> listUnsyncedBills(final int bookId, final long userId) {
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
        _item = new Bill2(_tmpBillId,_tmpBillUserId,_tmpBillClientId,_tmpBillServerId,_tmpBillBookId,_tmpBillAssetId,_tmpBillCategoryId,_tmpBillDatetime,_tmpBillCreateTime,_tmpBillUpdateTime,_tmpBillDeleteTime,_tmpBillAmount,_tmpBillRemark,_tmpBillSync,_tmpBillAccountId,_tmpBillToAccountId,_tmpPoundage,_tmpBillTagId,_tmpBillOwnerId,_tmpCloudBillId);
        final int _tmpRowid;
        _tmpRowid = _cursor.getInt(_cursorIndexOfRowid);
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
}
