package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.db.bean.BillDetailBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BillDetailDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfClearBills;

  private final SharedSQLiteStatement __secondPreparedStmt;

  private final com.xm.bookkeeping.model.db.entity.CentsAmountConverter __centsAmountConverter = new com.xm.bookkeeping.model.db.entity.CentsAmountConverter();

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
    _argIndex = 5;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[]{StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BillDetailBean>>() {
      @Override
      public List<BillDetailBean> call() throws Exception {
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
        _statement.release();
      }
    });
  }
}
