package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.db.bean.BillDetailBean;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 账单 Dao 实现。
 */
public final class BillDetailDaoImpl implements BillDao {

    private final RoomDatabase __db;
    private final CentsAmountConverter converter = new CentsAmountConverter();

    @Override
    public List<BillDetailBean> listBillDetails(int dateType, long start, long end, long projectId, List<Integer> categoryIds) {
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
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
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
                _item_1 = new BillDetailBean(_tmpInt3, _tmpInt4, _tmpLong4, _tmpText8, _tmpLong5, _tmpInt5, _tmpLong9,
                        _tmpLong10, _tmpLong11, _tmpAmount6, _tmpText9, _tmpLong6, _tmpLong12, _tmpFlag1, _tmpFlag2,
                        _tmpText10, _tmpText12, _tmpText11, _tmpText13, _tmpText14, _tmpText15, _tmpInt6, _tmpText16,
                        _tmpInt7, _tmpAmount7, _tmpAmount8, _tmpText17, _tmpInt8, _tmpText18, _tmpText5, _tmpLong3,
                        _tmpText6, _tmpText7, _tmpAmount1, _tmpLong1, _tmpText1, _tmpInt1, _tmpAmount2, _tmpAmount3,
                        _tmpText2, _tmpLong2, _tmpText3, _tmpInt2, _tmpAmount4, _tmpAmount5, _tmpText4, _tmpLong7,
                        _tmpLong8);
                _result.add(_item_1);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}
