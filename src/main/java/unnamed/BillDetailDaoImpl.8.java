package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.db.bean.BillDetailBean;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BillDetailDaoImpl implements BillDao {

    private final CentsAmountConverter converter = new CentsAmountConverter();
    private final RoomDatabase __db;
    private final SharedSQLiteStatement __sharedStatement;

    @Override
    public Flow<List<BillDetailBean>> observeBillDetailsByPeriod(final long periodId) {
        StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, periodId);
        return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BillDetailBean>>() {
            @Override
            protected void finalize() {
                _statement.release();
            }

            @Override
            public List<BillDetailBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfColumn = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_6 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_7 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_8 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_9 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_10 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_11 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_12 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_13 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_14 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_15 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_16 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_17 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_18 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_19 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_20 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_21 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_22 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_23 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_24 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_25 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_26 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_27 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_28 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_29 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_30 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_31 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_32 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_33 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_34 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_35 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_36 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_37 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_38 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_39 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_40 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_41 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_42 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_43 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_44 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_45 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_46 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfColumn_47 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final List<BillDetailBean> _result = new ArrayList<>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BillDetailBean _item;
                        final Long _tmpColumn;
                        if (_cursor.isNull(_cursorIndexOfColumn)) {
                            _tmpColumn = null;
                        } else {
                            _tmpColumn = _cursor.getLong(_cursorIndexOfColumn);
                        }
                        final BigDecimal _tmpDecimal = converter.centsToDecimal(_tmpColumn);
                        final Long _tmpColumn_1;
                        if (_cursor.isNull(_cursorIndexOfColumn_1)) {
                            _tmpColumn_1 = null;
                        } else {
                            _tmpColumn_1 = _cursor.getLong(_cursorIndexOfColumn_1);
                        }
                        final Long _tmpColumn_2;
                        if (_cursor.isNull(_cursorIndexOfColumn_2)) {
                            _tmpColumn_2 = null;
                        } else {
                            _tmpColumn_2 = _cursor.getLong(_cursorIndexOfColumn_2);
                        }
                        final String _tmpColumn_3;
                        if (_cursor.isNull(_cursorIndexOfColumn_3)) {
                            _tmpColumn_3 = null;
                        } else {
                            _tmpColumn_3 = _cursor.getString(_cursorIndexOfColumn_3);
                        }
                        final Integer _tmpColumn_4;
                        if (_cursor.isNull(_cursorIndexOfColumn_4)) {
                            _tmpColumn_4 = null;
                        } else {
                            _tmpColumn_4 = _cursor.getInt(_cursorIndexOfColumn_4);
                        }
                        final Long _tmpColumn_5;
                        if (_cursor.isNull(_cursorIndexOfColumn_5)) {
                            _tmpColumn_5 = null;
                        } else {
                            _tmpColumn_5 = _cursor.getLong(_cursorIndexOfColumn_5);
                        }
                        final BigDecimal _tmpDecimal_5 = converter.centsToDecimal(_tmpColumn_5);
                        final Long _tmpColumn_6;
                        if (_cursor.isNull(_cursorIndexOfColumn_6)) {
                            _tmpColumn_6 = null;
                        } else {
                            _tmpColumn_6 = _cursor.getLong(_cursorIndexOfColumn_6);
                        }
                        final BigDecimal _tmpDecimal_6 = converter.centsToDecimal(_tmpColumn_6);
                        final String _tmpColumn_7;
                        if (_cursor.isNull(_cursorIndexOfColumn_7)) {
                            _tmpColumn_7 = null;
                        } else {
                            _tmpColumn_7 = _cursor.getString(_cursorIndexOfColumn_7);
                        }
                        final String _tmpColumn_8;
                        if (_cursor.isNull(_cursorIndexOfColumn_8)) {
                            _tmpColumn_8 = null;
                        } else {
                            _tmpColumn_8 = _cursor.getString(_cursorIndexOfColumn_8);
                        }
                        final Integer _tmpColumn_9;
                        if (_cursor.isNull(_cursorIndexOfColumn_9)) {
                            _tmpColumn_9 = null;
                        } else {
                            _tmpColumn_9 = _cursor.getInt(_cursorIndexOfColumn_9);
                        }
                        final Long _tmpColumn_10;
                        if (_cursor.isNull(_cursorIndexOfColumn_10)) {
                            _tmpColumn_10 = null;
                        } else {
                            _tmpColumn_10 = _cursor.getLong(_cursorIndexOfColumn_10);
                        }
                        final BigDecimal _tmpDecimal_10 = converter.centsToDecimal(_tmpColumn_10);
                        final Long _tmpColumn_11;
                        if (_cursor.isNull(_cursorIndexOfColumn_11)) {
                            _tmpColumn_11 = null;
                        } else {
                            _tmpColumn_11 = _cursor.getLong(_cursorIndexOfColumn_11);
                        }
                        final BigDecimal _tmpDecimal_11 = converter.centsToDecimal(_tmpColumn_11);
                        final String _tmpColumn_12;
                        if (_cursor.isNull(_cursorIndexOfColumn_12)) {
                            _tmpColumn_12 = null;
                        } else {
                            _tmpColumn_12 = _cursor.getString(_cursorIndexOfColumn_12);
                        }
                        final Long _tmpColumn_13;
                        if (_cursor.isNull(_cursorIndexOfColumn_13)) {
                            _tmpColumn_13 = null;
                        } else {
                            _tmpColumn_13 = _cursor.getLong(_cursorIndexOfColumn_13);
                        }
                        final String _tmpColumn_14;
                        if (_cursor.isNull(_cursorIndexOfColumn_14)) {
                            _tmpColumn_14 = null;
                        } else {
                            _tmpColumn_14 = _cursor.getString(_cursorIndexOfColumn_14);
                        }
                        final String _tmpColumn_15;
                        if (_cursor.isNull(_cursorIndexOfColumn_15)) {
                            _tmpColumn_15 = null;
                        } else {
                            _tmpColumn_15 = _cursor.getString(_cursorIndexOfColumn_15);
                        }
                        final String _tmpColumn_16;
                        if (_cursor.isNull(_cursorIndexOfColumn_16)) {
                            _tmpColumn_16 = null;
                        } else {
                            _tmpColumn_16 = _cursor.getString(_cursorIndexOfColumn_16);
                        }
                        final int _tmpColumn_17;
                        _tmpColumn_17 = _cursor.getInt(_cursorIndexOfColumn_17);
                        final int _tmpColumn_18;
                        _tmpColumn_18 = _cursor.getInt(_cursorIndexOfColumn_18);
                        final long _tmpColumn_19;
                        _tmpColumn_19 = _cursor.getLong(_cursorIndexOfColumn_19);
                        final String _tmpColumn_20;
                        if (_cursor.isNull(_cursorIndexOfColumn_20)) {
                            _tmpColumn_20 = null;
                        } else {
                            _tmpColumn_20 = _cursor.getString(_cursorIndexOfColumn_20);
                        }
                        final Long _tmpColumn_21;
                        if (_cursor.isNull(_cursorIndexOfColumn_21)) {
                            _tmpColumn_21 = null;
                        } else {
                            _tmpColumn_21 = _cursor.getLong(_cursorIndexOfColumn_21);
                        }
                        final long _tmpColumn_22;
                        _tmpColumn_22 = _cursor.getLong(_cursorIndexOfColumn_22);
                        final Long _tmpColumn_23;
                        if (_cursor.isNull(_cursorIndexOfColumn_23)) {
                            _tmpColumn_23 = null;
                        } else {
                            _tmpColumn_23 = _cursor.getLong(_cursorIndexOfColumn_23);
                        }
                        final Long _tmpColumn_24;
                        if (_cursor.isNull(_cursorIndexOfColumn_24)) {
                            _tmpColumn_24 = null;
                        } else {
                            _tmpColumn_24 = _cursor.getLong(_cursorIndexOfColumn_24);
                        }
                        final long _tmpColumn_25;
                        _tmpColumn_25 = _cursor.getLong(_cursorIndexOfColumn_25);
                        final int _tmpColumn_26;
                        _tmpColumn_26 = _cursor.getInt(_cursorIndexOfColumn_26);
                        final Long _tmpColumn_27;
                        if (_cursor.isNull(_cursorIndexOfColumn_27)) {
                            _tmpColumn_27 = null;
                        } else {
                            _tmpColumn_27 = _cursor.getLong(_cursorIndexOfColumn_27);
                        }
                        final long _tmpColumn_28;
                        _tmpColumn_28 = _cursor.getLong(_cursorIndexOfColumn_28);
                        final Long _tmpColumn_29;
                        if (_cursor.isNull(_cursorIndexOfColumn_29)) {
                            _tmpColumn_29 = null;
                        } else {
                            _tmpColumn_29 = _cursor.getLong(_cursorIndexOfColumn_29);
                        }
                        final BigDecimal _tmpDecimal_29 = converter.centsToDecimal(_tmpColumn_29);
                        final String _tmpColumn_30;
                        if (_cursor.isNull(_cursorIndexOfColumn_30)) {
                            _tmpColumn_30 = null;
                        } else {
                            _tmpColumn_30 = _cursor.getString(_cursorIndexOfColumn_30);
                        }
                        final Long _tmpColumn_31;
                        if (_cursor.isNull(_cursorIndexOfColumn_31)) {
                            _tmpColumn_31 = null;
                        } else {
                            _tmpColumn_31 = _cursor.getLong(_cursorIndexOfColumn_31);
                        }
                        final boolean _tmpColumn_32;
                        _tmpColumn_32 = _cursor.getInt(_cursorIndexOfColumn_32) != 0;
                        final boolean _tmpColumn_33;
                        _tmpColumn_33 = _cursor.getInt(_cursorIndexOfColumn_33) != 0;
                        final String _tmpColumn_34;
                        if (_cursor.isNull(_cursorIndexOfColumn_34)) {
                            _tmpColumn_34 = null;
                        } else {
                            _tmpColumn_34 = _cursor.getString(_cursorIndexOfColumn_34);
                        }
                        final String _tmpColumn_35;
                        if (_cursor.isNull(_cursorIndexOfColumn_35)) {
                            _tmpColumn_35 = null;
                        } else {
                            _tmpColumn_35 = _cursor.getString(_cursorIndexOfColumn_35);
                        }
                        final String _tmpColumn_36;
                        if (_cursor.isNull(_cursorIndexOfColumn_36)) {
                            _tmpColumn_36 = null;
                        } else {
                            _tmpColumn_36 = _cursor.getString(_cursorIndexOfColumn_36);
                        }
                        final Integer _tmpColumn_37;
                        if (_cursor.isNull(_cursorIndexOfColumn_37)) {
                            _tmpColumn_37 = null;
                        } else {
                            _tmpColumn_37 = _cursor.getInt(_cursorIndexOfColumn_37);
                        }
                        final String _tmpColumn_38;
                        if (_cursor.isNull(_cursorIndexOfColumn_38)) {
                            _tmpColumn_38 = null;
                        } else {
                            _tmpColumn_38 = _cursor.getString(_cursorIndexOfColumn_38);
                        }
                        final String _tmpColumn_39;
                        if (_cursor.isNull(_cursorIndexOfColumn_39)) {
                            _tmpColumn_39 = null;
                        } else {
                            _tmpColumn_39 = _cursor.getString(_cursorIndexOfColumn_39);
                        }
                        final String _tmpColumn_40;
                        if (_cursor.isNull(_cursorIndexOfColumn_40)) {
                            _tmpColumn_40 = null;
                        } else {
                            _tmpColumn_40 = _cursor.getString(_cursorIndexOfColumn_40);
                        }
                        final String _tmpColumn_41;
                        if (_cursor.isNull(_cursorIndexOfColumn_41)) {
                            _tmpColumn_41 = null;
                        } else {
                            _tmpColumn_41 = _cursor.getString(_cursorIndexOfColumn_41);
                        }
                        final Integer _tmpColumn_42;
                        if (_cursor.isNull(_cursorIndexOfColumn_42)) {
                            _tmpColumn_42 = null;
                        } else {
                            _tmpColumn_42 = _cursor.getInt(_cursorIndexOfColumn_42);
                        }
                        final Long _tmpColumn_43;
                        if (_cursor.isNull(_cursorIndexOfColumn_43)) {
                            _tmpColumn_43 = null;
                        } else {
                            _tmpColumn_43 = _cursor.getLong(_cursorIndexOfColumn_43);
                        }
                        final BigDecimal _tmpDecimal_43 = converter.centsToDecimal(_tmpColumn_43);
                        final Long _tmpColumn_44;
                        if (_cursor.isNull(_cursorIndexOfColumn_44)) {
                            _tmpColumn_44 = null;
                        } else {
                            _tmpColumn_44 = _cursor.getLong(_cursorIndexOfColumn_44);
                        }
                        final BigDecimal _tmpDecimal_44 = converter.centsToDecimal(_tmpColumn_44);
                        final String _tmpColumn_45;
                        if (_cursor.isNull(_cursorIndexOfColumn_45)) {
                            _tmpColumn_45 = null;
                        } else {
                            _tmpColumn_45 = _cursor.getString(_cursorIndexOfColumn_45);
                        }
                        final Integer _tmpColumn_46;
                        if (_cursor.isNull(_cursorIndexOfColumn_46)) {
                            _tmpColumn_46 = null;
                        } else {
                            _tmpColumn_46 = _cursor.getInt(_cursorIndexOfColumn_46);
                        }
                        final String _tmpColumn_47;
                        if (_cursor.isNull(_cursorIndexOfColumn_47)) {
                            _tmpColumn_47 = null;
                        } else {
                            _tmpColumn_47 = _cursor.getString(_cursorIndexOfColumn_47);
                        }
                        _item = new BillDetailBean(_tmpColumn_17,_tmpColumn_18,_tmpColumn_19,_tmpColumn_20,_tmpColumn_21,_tmpColumn_26,_tmpColumn_25,_tmpColumn_27,_tmpColumn_28,_tmpDecimal_29,_tmpColumn_30,_tmpColumn_22,_tmpColumn_31,_tmpColumn_32,_tmpColumn_33,_tmpColumn_34,_tmpColumn_36,_tmpColumn_35,_tmpColumn_38,_tmpColumn_39,_tmpColumn_40,_tmpColumn_37,_tmpColumn_41,_tmpColumn_42,_tmpDecimal_43,_tmpDecimal_44,_tmpColumn_45,_tmpColumn_46,_tmpColumn_47,_tmpColumn_14,_tmpColumn_13,_tmpColumn_15,_tmpColumn_16,_tmpDecimal,_tmpColumn_1,_tmpColumn_3,_tmpColumn_4,_tmpDecimal_5,_tmpDecimal_6,_tmpColumn_7,_tmpColumn_2,_tmpColumn_8,_tmpColumn_9,_tmpDecimal_10,_tmpDecimal_11,_tmpColumn_12,_tmpColumn_23,_tmpColumn_24);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }
}
