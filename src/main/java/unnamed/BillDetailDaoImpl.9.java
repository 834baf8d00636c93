package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quavafen.template.StringCodec;
import com.xm.bk.model.db.bean.BillDetailBean;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

public final class BillDetailDaoImpl implements BillDao {

  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfUpsert;

  private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

  @Override
  public Flow<List<BillDetailBean>> observeBillDetailsByImport(final long importBatch) {
    StringCodec.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringCodec.decode(""), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, importBatch);
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringCodec.decode(""),
        StringCodec.decode(""),StringCodec.decode(""),StringCodec.decode(""),StringCodec.decode(""),StringCodec.decode("")}, new Callable<List<BillDetailBean>>() {
      @Override
      public List<BillDetailBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSourceAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCategoryType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfDiscountCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTaxCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTipCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTagName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRelatedAccountId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfLedgerName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSourceAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTargetAccountName = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTradeType = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfImportBatch = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfClientId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSourceId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSyncFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfVersion = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSyncedAt = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBalanceCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfMemo = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfLedgerOwnerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfIsLocked = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfChannel = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRefundStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRawPayload = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfTradeNo = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRefundCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfRewardCents = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfThirdPartyTxnId = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfBookFlag = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final int _cursorIndexOfExtraInfo = CursorUtil.getColumnIndexOrThrow(_cursor, StringCodec.decode(""));
          final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillDetailBean _item;
            final Long _tmpAmountCents;
            if (_cursor.isNull(_cursorIndexOfAmountCents)) {
              _tmpAmountCents = null;
            } else {
              _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
            }
            final BigDecimal _tmpAmount = __centsAmountConverter.centsToDecimal(_tmpAmountCents);
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final Long _tmpAccountId;
            if (_cursor.isNull(_cursorIndexOfSourceAccountId)) {
              _tmpAccountId = null;
            } else {
              _tmpAccountId = _cursor.getLong(_cursorIndexOfSourceAccountId);
            }
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final Integer _tmpCategoryType;
            if (_cursor.isNull(_cursorIndexOfCategoryType)) {
              _tmpCategoryType = null;
            } else {
              _tmpCategoryType = _cursor.getInt(_cursorIndexOfCategoryType);
            }
            final Long _tmpFeeCents;
            if (_cursor.isNull(_cursorIndexOfFeeCents)) {
              _tmpFeeCents = null;
            } else {
              _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
            }
            final BigDecimal _tmpFeeAmount = __centsAmountConverter.centsToDecimal(_tmpFeeCents);
            final Long _tmpDiscountCents;
            if (_cursor.isNull(_cursorIndexOfDiscountCents)) {
              _tmpDiscountCents = null;
            } else {
              _tmpDiscountCents = _cursor.getLong(_cursorIndexOfDiscountCents);
            }
            final BigDecimal _tmpDiscountAmount = __centsAmountConverter.centsToDecimal(_tmpDiscountCents);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final Integer _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            }
            final Long _tmpTaxCents;
            if (_cursor.isNull(_cursorIndexOfTaxCents)) {
              _tmpTaxCents = null;
            } else {
              _tmpTaxCents = _cursor.getLong(_cursorIndexOfTaxCents);
            }
            final BigDecimal _tmpTaxAmount = __centsAmountConverter.centsToDecimal(_tmpTaxCents);
            final Long _tmpTipCents;
            if (_cursor.isNull(_cursorIndexOfTipCents)) {
              _tmpTipCents = null;
            } else {
              _tmpTipCents = _cursor.getLong(_cursorIndexOfTipCents);
            }
            final BigDecimal _tmpTipAmount = __centsAmountConverter.centsToDecimal(_tmpTipCents);
            final String _tmpTagName;
            if (_cursor.isNull(_cursorIndexOfTagName)) {
              _tmpTagName = null;
            } else {
              _tmpTagName = _cursor.getString(_cursorIndexOfTagName);
            }
            final Long _tmpRelatedAccountId;
            if (_cursor.isNull(_cursorIndexOfRelatedAccountId)) {
              _tmpRelatedAccountId = null;
            } else {
              _tmpRelatedAccountId = _cursor.getLong(_cursorIndexOfRelatedAccountId);
            }
            final String _tmpLedgerName;
            if (_cursor.isNull(_cursorIndexOfLedgerName)) {
              _tmpLedgerName = null;
            } else {
              _tmpLedgerName = _cursor.getString(_cursorIndexOfLedgerName);
            }
            final String _tmpSourceAccountName;
            if (_cursor.isNull(_cursorIndexOfSourceAccountName)) {
              _tmpSourceAccountName = null;
            } else {
              _tmpSourceAccountName = _cursor.getString(_cursorIndexOfSourceAccountName);
            }
            final String _tmpTargetAccountName;
            if (_cursor.isNull(_cursorIndexOfTargetAccountName)) {
              _tmpTargetAccountName = null;
            } else {
              _tmpTargetAccountName = _cursor.getString(_cursorIndexOfTargetAccountName);
            }
            final int _tmpBillType;
            _tmpBillType = _cursor.getInt(_cursorIndexOfBillType);
            final int _tmpTradeType;
            _tmpTradeType = _cursor.getInt(_cursorIndexOfTradeType);
            final long _tmpBillDate;
            _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
            final String _tmpImportBatch;
            if (_cursor.isNull(_cursorIndexOfImportBatch)) {
              _tmpImportBatch = null;
            } else {
              _tmpImportBatch = _cursor.getString(_cursorIndexOfImportBatch);
            }
            final Long _tmpClientId;
            if (_cursor.isNull(_cursorIndexOfClientId)) {
              _tmpClientId = null;
            } else {
              _tmpClientId = _cursor.getLong(_cursorIndexOfClientId);
            }
            final long _tmpUserId;
            _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            final Long _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
            }
            final Long _tmpSourceId;
            if (_cursor.isNull(_cursorIndexOfSourceId)) {
              _tmpSourceId = null;
            } else {
              _tmpSourceId = _cursor.getLong(_cursorIndexOfSourceId);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final int _tmpSyncFlag;
            _tmpSyncFlag = _cursor.getInt(_cursorIndexOfSyncFlag);
            final Long _tmpVersion;
            if (_cursor.isNull(_cursorIndexOfVersion)) {
              _tmpVersion = null;
            } else {
              _tmpVersion = _cursor.getLong(_cursorIndexOfVersion);
            }
            final long _tmpSyncedAt;
            _tmpSyncedAt = _cursor.getLong(_cursorIndexOfSyncedAt);
            final Long _tmpBalanceCents;
            if (_cursor.isNull(_cursorIndexOfBalanceCents)) {
              _tmpBalanceCents = null;
            } else {
              _tmpBalanceCents = _cursor.getLong(_cursorIndexOfBalanceCents);
            }
            final BigDecimal _tmpBalanceAmount = __centsAmountConverter.centsToDecimal(_tmpBalanceCents);
            final String _tmpMemo;
            if (_cursor.isNull(_cursorIndexOfMemo)) {
              _tmpMemo = null;
            } else {
              _tmpMemo = _cursor.getString(_cursorIndexOfMemo);
            }
            final Long _tmpLedgerOwnerId;
            if (_cursor.isNull(_cursorIndexOfLedgerOwnerId)) {
              _tmpLedgerOwnerId = null;
            } else {
              _tmpLedgerOwnerId = _cursor.getLong(_cursorIndexOfLedgerOwnerId);
            }
            final boolean _tmpIsDeleted;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDeleted);
            _tmpIsDeleted = _tmp != 0;
            final boolean _tmpIsLocked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsLocked);
            _tmpIsLocked = _tmp_1 != 0;
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChannel;
            if (_cursor.isNull(_cursorIndexOfChannel)) {
              _tmpChannel = null;
            } else {
              _tmpChannel = _cursor.getString(_cursorIndexOfChannel);
            }
            final Integer _tmpRefundStatus;
            if (_cursor.isNull(_cursorIndexOfRefundStatus)) {
              _tmpRefundStatus = null;
            } else {
              _tmpRefundStatus = _cursor.getInt(_cursorIndexOfRefundStatus);
            }
            final String _tmpRawPayload;
            if (_cursor.isNull(_cursorIndexOfRawPayload)) {
              _tmpRawPayload = null;
            } else {
              _tmpRawPayload = _cursor.getString(_cursorIndexOfRawPayload);
            }
            final String _tmpSource;
            if (_cursor.isNull(_cursorIndexOfSource)) {
              _tmpSource = null;
            } else {
              _tmpSource = _cursor.getString(_cursorIndexOfSource);
            }
            final String _tmpTradeNo;
            if (_cursor.isNull(_cursorIndexOfTradeNo)) {
              _tmpTradeNo = null;
            } else {
              _tmpTradeNo = _cursor.getString(_cursorIndexOfTradeNo);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final Long _tmpRefundCents;
            if (_cursor.isNull(_cursorIndexOfRefundCents)) {
              _tmpRefundCents = null;
            } else {
              _tmpRefundCents = _cursor.getLong(_cursorIndexOfRefundCents);
            }
            final BigDecimal _tmpRefundAmount = __centsAmountConverter.centsToDecimal(_tmpRefundCents);
            final Long _tmpRewardCents;
            if (_cursor.isNull(_cursorIndexOfRewardCents)) {
              _tmpRewardCents = null;
            } else {
              _tmpRewardCents = _cursor.getLong(_cursorIndexOfRewardCents);
            }
            final BigDecimal _tmpRewardAmount = __centsAmountConverter.centsToDecimal(_tmpRewardCents);
            final String _tmpThirdPartyTxnId;
            if (_cursor.isNull(_cursorIndexOfThirdPartyTxnId)) {
              _tmpThirdPartyTxnId = null;
            } else {
              _tmpThirdPartyTxnId = _cursor.getString(_cursorIndexOfThirdPartyTxnId);
            }
            final Integer _tmpBookFlag;
            if (_cursor.isNull(_cursorIndexOfBookFlag)) {
              _tmpBookFlag = null;
            } else {
              _tmpBookFlag = _cursor.getInt(_cursorIndexOfBookFlag);
            }
            final String _tmpExtraInfo;
            if (_cursor.isNull(_cursorIndexOfExtraInfo)) {
              _tmpExtraInfo = null;
            } else {
              _tmpExtraInfo = _cursor.getString(_cursorIndexOfExtraInfo);
            }
            _item = new BillDetailBean(_tmpBillType,_tmpTradeType,_tmpBillDate,_tmpImportBatch,_tmpClientId,_tmpSyncFlag,_tmpCreatedAt,_tmpVersion,_tmpSyncedAt,_tmpBalanceAmount,_tmpMemo,_tmpUserId,_tmpLedgerOwnerId,_tmpIsDeleted,_tmpIsLocked,_tmpCurrency,_tmpChannel,_tmpSubject,_tmpRawPayload,_tmpSource,_tmpTradeNo,_tmpRefundStatus,_tmpDescription,_tmpPriority,_tmpRefundAmount,_tmpRewardAmount,_tmpThirdPartyTxnId,_tmpBookFlag,_tmpExtraInfo,_tmpLedgerName,_tmpRelatedAccountId,_tmpSourceAccountName,_tmpTargetAccountName,_tmpAmount,_tmpCategoryId,_tmpRemark,_tmpCategoryType,_tmpFeeAmount,_tmpDiscountAmount,_tmpImageUrl,_tmpAccountId,_tmpLocation,_tmpStatus,_tmpTaxAmount,_tmpTipAmount,_tmpTagName,_tmpParentId,_tmpSourceId);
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
