package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quavafen.template.StringDecoder;
import com.xm.bk.model.db.bean.BillDetailBean;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;

public final class BillDetailDaoImpl implements BillDao {

  private final CentsAmountConverter converter = new CentsAmountConverter();
  private final RoomDatabase database;

  @Override
  public BillDetailBean findBillDetailByClientId(final String clientId) {
    StringDecoder.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
    int _argIndex = 1;
    if (clientId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, clientId);
    }
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPriceCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfColumnName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIconRes = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIncomeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfOutcomeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCategoryId1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDescam = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString5 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfMonth = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUpdateTimeMillis = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfLocalBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfBalanceCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfPathName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFreeze = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFatherUid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfUniqueKey = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraInt = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString2 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString3 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraString4 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraInt1 = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtraField = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final int _cursorIndexOfExtendInfo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
      final BillDetailBean _result;
      if (_cursor.moveToFirst()) {
        final Long _tmpFeeCents;
        if (_cursor.isNull(_cursorIndexOfFeeCents)) {
          _tmpFeeCents = null;
        } else {
          _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
        }
        final BigDecimal _tmpFeeAmt = this.converter.centsToDecimal(_tmpFeeCents);
        final Long _tmpFee;
        if (_cursor.isNull(_cursorIndexOfFee)) {
          _tmpFee = null;
        } else {
          _tmpFee = _cursor.getLong(_cursorIndexOfFee);
        }
        final Long _tmpBillId;
        if (_cursor.isNull(_cursorIndexOfBillId)) {
          _tmpBillId = null;
        } else {
          _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
        }
        final String _tmpRemark;
        if (_cursor.isNull(_cursorIndexOfRemark)) {
          _tmpRemark = null;
        } else {
          _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
        }
        final Integer _tmpCategoryId;
        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
          _tmpCategoryId = null;
        } else {
          _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        }
        final Long _tmpPriceCents;
        if (_cursor.isNull(_cursorIndexOfPriceCents)) {
          _tmpPriceCents = null;
        } else {
          _tmpPriceCents = _cursor.getLong(_cursorIndexOfPriceCents);
        }
        final BigDecimal _tmpAmount = this.converter.centsToDecimal(_tmpPriceCents);
        final Long _tmpAmountCents;
        if (_cursor.isNull(_cursorIndexOfAmountCents)) {
          _tmpAmountCents = null;
        } else {
          _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
        }
        final BigDecimal _tmpAmount1 = this.converter.centsToDecimal(_tmpAmountCents);
        final String _tmpColumnName;
        if (_cursor.isNull(_cursorIndexOfColumnName)) {
          _tmpColumnName = null;
        } else {
          _tmpColumnName = _cursor.getString(_cursorIndexOfColumnName);
        }
        final String _tmpIconRes;
        if (_cursor.isNull(_cursorIndexOfIconRes)) {
          _tmpIconRes = null;
        } else {
          _tmpIconRes = _cursor.getString(_cursorIndexOfIconRes);
        }
        final Integer _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getInt(_cursorIndexOfType);
        }
        final Long _tmpIncomeCents;
        if (_cursor.isNull(_cursorIndexOfIncomeCents)) {
          _tmpIncomeCents = null;
        } else {
          _tmpIncomeCents = _cursor.getLong(_cursorIndexOfIncomeCents);
        }
        final BigDecimal _tmpIncome = this.converter.centsToDecimal(_tmpIncomeCents);
        final Long _tmpOutcomeCents;
        if (_cursor.isNull(_cursorIndexOfOutcomeCents)) {
          _tmpOutcomeCents = null;
        } else {
          _tmpOutcomeCents = _cursor.getLong(_cursorIndexOfOutcomeCents);
        }
        final BigDecimal _tmpOutcome = this.converter.centsToDecimal(_tmpOutcomeCents);
        final String _tmpCategoryName;
        if (_cursor.isNull(_cursorIndexOfCategoryName)) {
          _tmpCategoryName = null;
        } else {
          _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
        }
        final Long _tmpCategoryId1;
        if (_cursor.isNull(_cursorIndexOfCategoryId1)) {
          _tmpCategoryId1 = null;
        } else {
          _tmpCategoryId1 = _cursor.getLong(_cursorIndexOfCategoryId1);
        }
        final String _tmpDescam;
        if (_cursor.isNull(_cursorIndexOfDescam)) {
          _tmpDescam = null;
        } else {
          _tmpDescam = _cursor.getString(_cursorIndexOfDescam);
        }
        final String _tmpExtraString5;
        if (_cursor.isNull(_cursorIndexOfExtraString5)) {
          _tmpExtraString5 = null;
        } else {
          _tmpExtraString5 = _cursor.getString(_cursorIndexOfExtraString5);
        }
        final String _tmpWeek;
        if (_cursor.isNull(_cursorIndexOfWeek)) {
          _tmpWeek = null;
        } else {
          _tmpWeek = _cursor.getString(_cursorIndexOfWeek);
        }
        final int _tmpYear;
        _tmpYear = _cursor.getInt(_cursorIndexOfYear);
        final int _tmpMonth;
        _tmpMonth = _cursor.getInt(_cursorIndexOfMonth);
        final long _tmpDay;
        _tmpDay = _cursor.getLong(_cursorIndexOfDay);
        final String _tmpTime;
        if (_cursor.isNull(_cursorIndexOfTime)) {
          _tmpTime = null;
        } else {
          _tmpTime = _cursor.getString(_cursorIndexOfTime);
        }
        final Long _tmpCreateTime;
        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
          _tmpCreateTime = null;
        } else {
          _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
        }
        final long _tmpUpdateTimeMillis;
        _tmpUpdateTimeMillis = _cursor.getLong(_cursorIndexOfUpdateTimeMillis);
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final long _tmpLocalBookId;
        _tmpLocalBookId = _cursor.getLong(_cursorIndexOfLocalBookId);
        final int _tmpSyncState;
        _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final long _tmpVersion;
        _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
        final Long _tmpBalanceCents;
        if (_cursor.isNull(_cursorIndexOfBalanceCents)) {
          _tmpBalanceCents = null;
        } else {
          _tmpBalanceCents = _cursor.getLong(_cursorIndexOfBalanceCents);
        }
        final BigDecimal _tmpBalance = this.converter.centsToDecimal(_tmpBalanceCents);
        final String _tmpPathName;
        if (_cursor.isNull(_cursorIndexOfPathName)) {
          _tmpPathName = null;
        } else {
          _tmpPathName = _cursor.getString(_cursorIndexOfPathName);
        }
        final Long _tmpSequence;
        if (_cursor.isNull(_cursorIndexOfSequence)) {
          _tmpSequence = null;
        } else {
          _tmpSequence = _cursor.getLong(_cursorIndexOfSequence);
        }
        final boolean _tmpFreeze;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFreeze);
        _tmpFreeze = _tmp != 0;
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        final String _tmpFatherUid;
        if (_cursor.isNull(_cursorIndexOfFatherUid)) {
          _tmpFatherUid = null;
        } else {
          _tmpFatherUid = _cursor.getString(_cursorIndexOfFatherUid);
        }
        final String _tmpClientId;
        if (_cursor.isNull(_cursorIndexOfClientId)) {
          _tmpClientId = null;
        } else {
          _tmpClientId = _cursor.getString(_cursorIndexOfClientId);
        }
        final String _tmpUniqueKey;
        if (_cursor.isNull(_cursorIndexOfUniqueKey)) {
          _tmpUniqueKey = null;
        } else {
          _tmpUniqueKey = _cursor.getString(_cursorIndexOfUniqueKey);
        }
        final Integer _tmpExtraInt;
        if (_cursor.isNull(_cursorIndexOfExtraInt)) {
          _tmpExtraInt = null;
        } else {
          _tmpExtraInt = _cursor.getInt(_cursorIndexOfExtraInt);
        }
        final String _tmpExtraString1;
        if (_cursor.isNull(_cursorIndexOfExtraString1)) {
          _tmpExtraString1 = null;
        } else {
          _tmpExtraString1 = _cursor.getString(_cursorIndexOfExtraString1);
        }
        final String _tmpExtraString2;
        if (_cursor.isNull(_cursorIndexOfExtraString2)) {
          _tmpExtraString2 = null;
        } else {
          _tmpExtraString2 = _cursor.getString(_cursorIndexOfExtraString2);
        }
        final String _tmpExtraString3;
        if (_cursor.isNull(_cursorIndexOfExtraString3)) {
          _tmpExtraString3 = null;
        } else {
          _tmpExtraString3 = _cursor.getString(_cursorIndexOfExtraString3);
        }
        final String _tmpExtraString4;
        if (_cursor.isNull(_cursorIndexOfExtraString4)) {
          _tmpExtraString4 = null;
        } else {
          _tmpExtraString4 = _cursor.getString(_cursorIndexOfExtraString4);
        }
        final Integer _tmpExtraInt1;
        if (_cursor.isNull(_cursorIndexOfExtraInt1)) {
          _tmpExtraInt1 = null;
        } else {
          _tmpExtraInt1 = _cursor.getInt(_cursorIndexOfExtraInt1);
        }
        final Long _tmpDiscountCents;
        if (_cursor.isNull(_cursorIndexOfDiscountCents)) {
          _tmpDiscountCents = null;
        } else {
          _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
        }
        final BigDecimal _tmpDiscountAmount = this.converter.centsToDecimal(_tmpDiscountCents);
        final Long _tmpTaxCents;
        if (_cursor.isNull(_cursorIndexOfTaxCents)) {
          _tmpTaxCents = null;
        } else {
          _tmpTaxCents = _cursor.getLong(_cursorIndexOfTaxCents);
        }
        final BigDecimal _tmpTaxAmount = this.converter.centsToDecimal(_tmpTaxCents);
        final String _tmpExtraField;
        if (_cursor.isNull(_cursorIndexOfExtraField)) {
          _tmpExtraField = null;
        } else {
          _tmpExtraField = _cursor.getString(_cursorIndexOfExtraField);
        }
        final Integer _tmpFlag;
        if (_cursor.isNull(_cursorIndexOfFlag)) {
          _tmpFlag = null;
        } else {
          _tmpFlag = _cursor.getInt(_cursorIndexOfFlag);
        }
        final String _tmpExtendInfo;
        if (_cursor.isNull(_cursorIndexOfExtendInfo)) {
          _tmpExtendInfo = null;
        } else {
          _tmpExtendInfo = _cursor.getString(_cursorIndexOfExtendInfo);
        }
        _result = new BillDetailBean(_tmpYear, _tmpMonth, _tmpDay, _tmpTime, _tmpCreateTime, _tmpSyncState, _tmpLocalBookId, _tmpParentId, _tmpVersion, _tmpBalance, _tmpPathName, _tmpUpdateTimeMillis, _tmpSequence, _tmpFreeze, _tmpIsDeleted, _tmpFatherUid, _tmpUniqueKey, _tmpClientId, _tmpExtraString1, _tmpExtraString2, _tmpExtraString3, _tmpExtraInt, _tmpExtraString4, _tmpExtraInt1, _tmpDiscountAmount, _tmpTaxAmount, _tmpExtraField, _tmpFlag, _tmpExtendInfo, _tmpDescam, _tmpCategoryId1, _tmpExtraString5, _tmpWeek, _tmpFeeAmt, _tmpFee, _tmpRemark, _tmpCategoryId, _tmpAmount, _tmpAmount1, _tmpColumnName, _tmpBillId, _tmpIconRes, _tmpType, _tmpIncome, _tmpOutcome, _tmpCategoryName, _tmpId, _tmpServerId);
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
