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
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class BillDetailDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfInsertBill;

  private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

  @Override
  public kotlinx.coroutines.flow.Flow<List<BillDetailBean>> observeBillDetailsByAsset(final long assetId,
      final List<Integer> categoryIds) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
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
    final int _argCount = 1 + _inputSize + 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // The same id fills the first three placeholders; the list follows them.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, assetId);
    _argIndex = 4;
    for (Integer _item : categoryIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    return CoroutinesRoom.createFlow(__db, false, new String[] {StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),StringDecoder.decode(""),StringDecoder.decode("")}, new Callable<List<BillDetailBean>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<BillDetailBean> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAssetBalance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetInitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetCreditLimit = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetInitAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTargetAssetIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryIcon = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCategoryColor = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBillCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBillAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBillTargetAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTradeTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAmountCent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfAutoTransfer = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTradeItemName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfCashflow = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfProject = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfImportSource = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfImportFileName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRemittanceNo = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSourceType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfTransferFeeCent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfOtherAssetAmountCent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfOtherAssetCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfSyncState = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final int _cursorIndexOfRecordUuid = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
          final List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BillDetailBean _item;
            final Long _tmpAssetBalanceCent;
            if (_cursor.isNull(_cursorIndexOfAssetBalance)) {
              _tmpAssetBalanceCent = null;
            } else {
              _tmpAssetBalanceCent = _cursor.getLong(_cursorIndexOfAssetBalance);
            }
            final BigDecimal _tmpAssetBalance = __centsAmountConverter.centsToDecimal(_tmpAssetBalanceCent);
            final Long _tmpAssetId;
            if (_cursor.isNull(_cursorIndexOfAssetId)) {
              _tmpAssetId = null;
            } else {
              _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
            }
            final Long _tmpTargetAssetId;
            if (_cursor.isNull(_cursorIndexOfTargetAssetId)) {
              _tmpTargetAssetId = null;
            } else {
              _tmpTargetAssetId = _cursor.getLong(_cursorIndexOfTargetAssetId);
            }
            final String _tmpAssetName;
            if (_cursor.isNull(_cursorIndexOfAssetName)) {
              _tmpAssetName = null;
            } else {
              _tmpAssetName = _cursor.getString(_cursorIndexOfAssetName);
            }
            final Integer _tmpAssetType;
            if (_cursor.isNull(_cursorIndexOfAssetType)) {
              _tmpAssetType = null;
            } else {
              _tmpAssetType = _cursor.getInt(_cursorIndexOfAssetType);
            }
            final Long _tmpAssetCreditLimitCent;
            if (_cursor.isNull(_cursorIndexOfAssetCreditLimit)) {
              _tmpAssetCreditLimitCent = null;
            } else {
              _tmpAssetCreditLimitCent = _cursor.getLong(_cursorIndexOfAssetCreditLimit);
            }
            final BigDecimal _tmpAssetCreditLimit = __centsAmountConverter.centsToDecimal(_tmpAssetCreditLimitCent);
            final Long _tmpAssetInitAmountCent;
            if (_cursor.isNull(_cursorIndexOfAssetInitAmount)) {
              _tmpAssetInitAmountCent = null;
            } else {
              _tmpAssetInitAmountCent = _cursor.getLong(_cursorIndexOfAssetInitAmount);
            }
            final BigDecimal _tmpAssetInitAmount = __centsAmountConverter.centsToDecimal(_tmpAssetInitAmountCent);
            final String _tmpAssetIcon;
            if (_cursor.isNull(_cursorIndexOfAssetIcon)) {
              _tmpAssetIcon = null;
            } else {
              _tmpAssetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
            }
            final String _tmpTargetAssetName;
            if (_cursor.isNull(_cursorIndexOfTargetAssetName)) {
              _tmpTargetAssetName = null;
            } else {
              _tmpTargetAssetName = _cursor.getString(_cursorIndexOfTargetAssetName);
            }
            final Integer _tmpTargetAssetType;
            if (_cursor.isNull(_cursorIndexOfTargetAssetType)) {
              _tmpTargetAssetType = null;
            } else {
              _tmpTargetAssetType = _cursor.getInt(_cursorIndexOfTargetAssetType);
            }
            final Long _tmpTargetAssetCreditLimitCent;
            if (_cursor.isNull(_cursorIndexOfTargetAssetCreditLimit)) {
              _tmpTargetAssetCreditLimitCent = null;
            } else {
              _tmpTargetAssetCreditLimitCent = _cursor.getLong(_cursorIndexOfTargetAssetCreditLimit);
            }
            final BigDecimal _tmpTargetAssetCreditLimit = __centsAmountConverter.centsToDecimal(_tmpTargetAssetCreditLimitCent);
            final Long _tmpTargetAssetInitAmountCent;
            if (_cursor.isNull(_cursorIndexOfTargetAssetInitAmount)) {
              _tmpTargetAssetInitAmountCent = null;
            } else {
              _tmpTargetAssetInitAmountCent = _cursor.getLong(_cursorIndexOfTargetAssetInitAmount);
            }
            final BigDecimal _tmpTargetAssetInitAmount = __centsAmountConverter.centsToDecimal(_tmpTargetAssetInitAmountCent);
            final String _tmpTargetAssetIcon;
            if (_cursor.isNull(_cursorIndexOfTargetAssetIcon)) {
              _tmpTargetAssetIcon = null;
            } else {
              _tmpTargetAssetIcon = _cursor.getString(_cursorIndexOfTargetAssetIcon);
            }
            final Long _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
            }
            final String _tmpCategoryName;
            if (_cursor.isNull(_cursorIndexOfCategoryName)) {
              _tmpCategoryName = null;
            } else {
              _tmpCategoryName = _cursor.getString(_cursorIndexOfCategoryName);
            }
            final String _tmpCategoryIcon;
            if (_cursor.isNull(_cursorIndexOfCategoryIcon)) {
              _tmpCategoryIcon = null;
            } else {
              _tmpCategoryIcon = _cursor.getString(_cursorIndexOfCategoryIcon);
            }
            final String _tmpCategoryColor;
            if (_cursor.isNull(_cursorIndexOfCategoryColor)) {
              _tmpCategoryColor = null;
            } else {
              _tmpCategoryColor = _cursor.getString(_cursorIndexOfCategoryColor);
            }
            final int _tmpType = _cursor.getInt(_cursorIndexOfType);
            final int _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
            final long _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpRemark;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
            }
            final Long _tmpBillCategoryId;
            if (_cursor.isNull(_cursorIndexOfBillCategoryId)) {
              _tmpBillCategoryId = null;
            } else {
              _tmpBillCategoryId = _cursor.getLong(_cursorIndexOfBillCategoryId);
            }
            final long _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
            final Long _tmpBillAssetId;
            if (_cursor.isNull(_cursorIndexOfBillAssetId)) {
              _tmpBillAssetId = null;
            } else {
              _tmpBillAssetId = _cursor.getLong(_cursorIndexOfBillAssetId);
            }
            final Long _tmpBillTargetAssetId;
            if (_cursor.isNull(_cursorIndexOfBillTargetAssetId)) {
              _tmpBillTargetAssetId = null;
            } else {
              _tmpBillTargetAssetId = _cursor.getLong(_cursorIndexOfBillTargetAssetId);
            }
            final long _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
            final int _tmpSource = _cursor.getInt(_cursorIndexOfSource);
            final Long _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getLong(_cursorIndexOfUserId);
            }
            final long _tmpTradeTime = _cursor.getLong(_cursorIndexOfTradeTime);
            final Long _tmpAmountCent;
            if (_cursor.isNull(_cursorIndexOfAmountCent)) {
              _tmpAmountCent = null;
            } else {
              _tmpAmountCent = _cursor.getLong(_cursorIndexOfAmountCent);
            }
            final BigDecimal _tmpAmount = __centsAmountConverter.centsToDecimal(_tmpAmountCent);
            final String _tmpNote;
            if (_cursor.isNull(_cursorIndexOfNote)) {
              _tmpNote = null;
            } else {
              _tmpNote = _cursor.getString(_cursorIndexOfNote);
            }
            final Long _tmpUpdateTime;
            if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
              _tmpUpdateTime = null;
            } else {
              _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
            }
            final boolean _tmpAutoTransfer;
            if (_cursor.getInt(_cursorIndexOfAutoTransfer) != 0) {
              _tmpAutoTransfer = true;
            } else {
              _tmpAutoTransfer = false;
            }
            final boolean _tmpDeleted;
            if (_cursor.getInt(_cursorIndexOfDeleted) != 0) {
              _tmpDeleted = true;
            } else {
              _tmpDeleted = false;
            }
            final String _tmpTags;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmpTags = null;
            } else {
              _tmpTags = _cursor.getString(_cursorIndexOfTags);
            }
            final String _tmpTradeItemName;
            if (_cursor.isNull(_cursorIndexOfTradeItemName)) {
              _tmpTradeItemName = null;
            } else {
              _tmpTradeItemName = _cursor.getString(_cursorIndexOfTradeItemName);
            }
            final String _tmpCounterparty;
            if (_cursor.isNull(_cursorIndexOfCounterparty)) {
              _tmpCounterparty = null;
            } else {
              _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
            }
            final Integer _tmpCashflow;
            if (_cursor.isNull(_cursorIndexOfCashflow)) {
              _tmpCashflow = null;
            } else {
              _tmpCashflow = _cursor.getInt(_cursorIndexOfCashflow);
            }
            final String _tmpProject;
            if (_cursor.isNull(_cursorIndexOfProject)) {
              _tmpProject = null;
            } else {
              _tmpProject = _cursor.getString(_cursorIndexOfProject);
            }
            final String _tmpImportSource;
            if (_cursor.isNull(_cursorIndexOfImportSource)) {
              _tmpImportSource = null;
            } else {
              _tmpImportSource = _cursor.getString(_cursorIndexOfImportSource);
            }
            final String _tmpImportFileName;
            if (_cursor.isNull(_cursorIndexOfImportFileName)) {
              _tmpImportFileName = null;
            } else {
              _tmpImportFileName = _cursor.getString(_cursorIndexOfImportFileName);
            }
            final String _tmpRemittanceNo;
            if (_cursor.isNull(_cursorIndexOfRemittanceNo)) {
              _tmpRemittanceNo = null;
            } else {
              _tmpRemittanceNo = _cursor.getString(_cursorIndexOfRemittanceNo);
            }
            final Integer _tmpSourceType;
            if (_cursor.isNull(_cursorIndexOfSourceType)) {
              _tmpSourceType = null;
            } else {
              _tmpSourceType = _cursor.getInt(_cursorIndexOfSourceType);
            }
            final Long _tmpTransferFeeCent;
            if (_cursor.isNull(_cursorIndexOfTransferFeeCent)) {
              _tmpTransferFeeCent = null;
            } else {
              _tmpTransferFeeCent = _cursor.getLong(_cursorIndexOfTransferFeeCent);
            }
            final BigDecimal _tmpTransferFee = __centsAmountConverter.centsToDecimal(_tmpTransferFeeCent);
            final Long _tmpOtherAssetAmountCent;
            if (_cursor.isNull(_cursorIndexOfOtherAssetAmountCent)) {
              _tmpOtherAssetAmountCent = null;
            } else {
              _tmpOtherAssetAmountCent = _cursor.getLong(_cursorIndexOfOtherAssetAmountCent);
            }
            final BigDecimal _tmpOtherAssetAmount = __centsAmountConverter.centsToDecimal(_tmpOtherAssetAmountCent);
            final String _tmpOtherAssetCurrency;
            if (_cursor.isNull(_cursorIndexOfOtherAssetCurrency)) {
              _tmpOtherAssetCurrency = null;
            } else {
              _tmpOtherAssetCurrency = _cursor.getString(_cursorIndexOfOtherAssetCurrency);
            }
            final Integer _tmpSyncState;
            if (_cursor.isNull(_cursorIndexOfSyncState)) {
              _tmpSyncState = null;
            } else {
              _tmpSyncState = _cursor.getInt(_cursorIndexOfSyncState);
            }
            final String _tmpRecordUuid;
            if (_cursor.isNull(_cursorIndexOfRecordUuid)) {
              _tmpRecordUuid = null;
            } else {
              _tmpRecordUuid = _cursor.getString(_cursorIndexOfRecordUuid);
            }
            _item = new BillDetailBean(_tmpType,_tmpStatus,_tmpId,_tmpRemark,_tmpBillCategoryId,_tmpSource,_tmpBookId,_tmpUserId,_tmpTradeTime,_tmpAmount,_tmpNote,_tmpCreateTime,_tmpUpdateTime,_tmpAutoTransfer,_tmpDeleted,_tmpTags,_tmpCounterparty,_tmpTradeItemName,_tmpProject,_tmpImportSource,_tmpImportFileName,_tmpCashflow,_tmpRemittanceNo,_tmpSourceType,_tmpTransferFee,_tmpOtherAssetAmount,_tmpOtherAssetCurrency,_tmpSyncState,_tmpRecordUuid,_tmpCategoryName,_tmpCategoryId,_tmpCategoryIcon,_tmpCategoryColor,_tmpAssetBalance,_tmpAssetId,_tmpAssetName,_tmpAssetType,_tmpAssetCreditLimit,_tmpAssetInitAmount,_tmpAssetIcon,_tmpTargetAssetId,_tmpTargetAssetName,_tmpTargetAssetType,_tmpTargetAssetCreditLimit,_tmpTargetAssetInitAmount,_tmpTargetAssetIcon,_tmpBillAssetId,_tmpBillTargetAssetId);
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
