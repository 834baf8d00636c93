package unnamed;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.Bill2;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BillDetailDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bill2> __insertionAdapterOfBill2;
  private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

  @Override
  public void insertBills(final Bill2... bills) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBill2.insert(bills);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Bill2 findEarliestBill(final int ledgerId) {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, ledgerId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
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
        _tmpBillType = _cursor.getLong(_cursorIndexOfBillType);
        final long _tmpSource;
        _tmpSource = _cursor.getLong(_cursorIndexOfSource);
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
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
        _result = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpAccountBookId,_tmpLedgerId,_tmpConsumeDate,_tmpSubcategoryId,_tmpBillType,_tmpSource,_tmpCreateTime,_tmpAmount,_tmpAmount2,_tmpBillName,_tmpIsVisible,_tmpAmount3,_tmpAmount4,_tmpAmount6,_tmpLevel,_tmpVersion,_tmpServerId);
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
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(StringDecoder.decode(""));
    final String _sql = _stringBuilder.toString();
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
      if(_cursor.moveToFirst()) {
        final Long _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(0);
        }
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

}
