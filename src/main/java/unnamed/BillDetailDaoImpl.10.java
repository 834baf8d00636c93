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

// Room DAO implementation for bill records.
public final class BillDetailDaoImpl implements BillDao {
    private final RoomDatabase database;
    private final CentsAmountConverter converter = new CentsAmountConverter();
    private final SharedSQLiteStatement statement;

    // Emits the mapped rows again whenever one of the observed tables changes.
    @Override
    public Flow<List<BillDetailBean>> searchBillDetails(java.math.BigDecimal amount, String searchText, long ledgerId) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, ledgerId);
        _argIndex = 2;
        final Long decimalToCentsResult = converter.decimalToCents(amount);
        if (decimalToCentsResult == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindLong(_argIndex, decimalToCentsResult);
        }
        _argIndex = 3;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 4;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        _argIndex = 5;
        if (searchText == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, searchText);
        }
        return CoroutinesRoom.createFlow(database, false, new String[] {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
        }, new Callable<List<BillDetailBean>>() {
            @Override
            public List<BillDetailBean> call() throws Exception {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBalance = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfFeeMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfDiscountMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBillType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTransactionClass = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTransactionType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfRealAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBillChannel = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportToken = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportLocalId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTagList = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfTypeRaw = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPayment = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfSubCategory = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfBillId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportBillYear = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfImportBillTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPayTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfMoneyType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfServiceAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfUpdatedTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfInternal = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPendingDeletion = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfLastError = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfVersionTag = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfAreaCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCounterparty = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfMerchant = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfDetailJson = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfExtraJson = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfItemCount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfPayMoney = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfFeeAmount = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final int _cursorIndexOfServiceCurrencyCode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
                    final java.util.List<BillDetailBean> _result = new ArrayList<BillDetailBean>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final java.math.BigDecimal _tmpMoney;
                        final Long _tmpMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfMoney)) {
                            _tmpMoney_sealed_unbox_result = null;
                        } else {
                            _tmpMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfMoney);
                        }
                        _tmpMoney = converter.centsToDecimal(_tmpMoney_sealed_unbox_result);
                        final Long _tmpBalance;
                        if (_cursor.isNull(_cursorIndexOfBalance)) {
                            _tmpBalance = null;
                        } else {
                            _tmpBalance = _cursor.getLong(_cursorIndexOfBalance);
                        }
                        final Long _tmpCategoryId;
                        if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                            _tmpCategoryId = null;
                        } else {
                            _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                        }
                        final String _tmpContent;
                        if (_cursor.isNull(_cursorIndexOfContent)) {
                            _tmpContent = null;
                        } else {
                            _tmpContent = _cursor.getString(_cursorIndexOfContent);
                        }
                        final Integer _tmpType;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmpType = null;
                        } else {
                            _tmpType = _cursor.getInt(_cursorIndexOfType);
                        }
                        final java.math.BigDecimal _tmpFeeMoney;
                        final Long _tmpFeeMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfFeeMoney)) {
                            _tmpFeeMoney_sealed_unbox_result = null;
                        } else {
                            _tmpFeeMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfFeeMoney);
                        }
                        _tmpFeeMoney = converter.centsToDecimal(_tmpFeeMoney_sealed_unbox_result);
                        final java.math.BigDecimal _tmpDiscountMoney;
                        final Long _tmpDiscountMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfDiscountMoney)) {
                            _tmpDiscountMoney_sealed_unbox_result = null;
                        } else {
                            _tmpDiscountMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfDiscountMoney);
                        }
                        _tmpDiscountMoney = converter.centsToDecimal(_tmpDiscountMoney_sealed_unbox_result);
                        final String _tmpBillType;
                        if (_cursor.isNull(_cursorIndexOfBillType)) {
                            _tmpBillType = null;
                        } else {
                            _tmpBillType = _cursor.getString(_cursorIndexOfBillType);
                        }
                        final String _tmpTransactionClass;
                        if (_cursor.isNull(_cursorIndexOfTransactionClass)) {
                            _tmpTransactionClass = null;
                        } else {
                            _tmpTransactionClass = _cursor.getString(_cursorIndexOfTransactionClass);
                        }
                        final Integer _tmpTransactionType;
                        if (_cursor.isNull(_cursorIndexOfTransactionType)) {
                            _tmpTransactionType = null;
                        } else {
                            _tmpTransactionType = _cursor.getInt(_cursorIndexOfTransactionType);
                        }
                        final java.math.BigDecimal _tmpFee;
                        final Long _tmpFee_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfFee)) {
                            _tmpFee_sealed_unbox_result = null;
                        } else {
                            _tmpFee_sealed_unbox_result = _cursor.getLong(_cursorIndexOfFee);
                        }
                        _tmpFee = converter.centsToDecimal(_tmpFee_sealed_unbox_result);
                        final java.math.BigDecimal _tmpRealAmount;
                        final Long _tmpRealAmount_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfRealAmount)) {
                            _tmpRealAmount_sealed_unbox_result = null;
                        } else {
                            _tmpRealAmount_sealed_unbox_result = _cursor.getLong(_cursorIndexOfRealAmount);
                        }
                        _tmpRealAmount = converter.centsToDecimal(_tmpRealAmount_sealed_unbox_result);
                        final String _tmpBillChannel;
                        if (_cursor.isNull(_cursorIndexOfBillChannel)) {
                            _tmpBillChannel = null;
                        } else {
                            _tmpBillChannel = _cursor.getString(_cursorIndexOfBillChannel);
                        }
                        final Long _tmpCreatedTime;
                        if (_cursor.isNull(_cursorIndexOfCreatedTime)) {
                            _tmpCreatedTime = null;
                        } else {
                            _tmpCreatedTime = _cursor.getLong(_cursorIndexOfCreatedTime);
                        }
                        final String _tmpImportToken;
                        if (_cursor.isNull(_cursorIndexOfImportToken)) {
                            _tmpImportToken = null;
                        } else {
                            _tmpImportToken = _cursor.getString(_cursorIndexOfImportToken);
                        }
                        final String _tmpImportLocalId;
                        if (_cursor.isNull(_cursorIndexOfImportLocalId)) {
                            _tmpImportLocalId = null;
                        } else {
                            _tmpImportLocalId = _cursor.getString(_cursorIndexOfImportLocalId);
                        }
                        final String _tmpTagList;
                        if (_cursor.isNull(_cursorIndexOfTagList)) {
                            _tmpTagList = null;
                        } else {
                            _tmpTagList = _cursor.getString(_cursorIndexOfTagList);
                        }
                        final int _tmpTypeRaw;
                        _tmpTypeRaw = _cursor.getInt(_cursorIndexOfTypeRaw);
                        final int _tmpCategory;
                        _tmpCategory = _cursor.getInt(_cursorIndexOfCategory);
                        final long _tmpPayment;
                        _tmpPayment = _cursor.getLong(_cursorIndexOfPayment);
                        final String _tmpSubCategory;
                        if (_cursor.isNull(_cursorIndexOfSubCategory)) {
                            _tmpSubCategory = null;
                        } else {
                            _tmpSubCategory = _cursor.getString(_cursorIndexOfSubCategory);
                        }
                        final java.lang.Long _tmpBillId;
                        if (_cursor.isNull(_cursorIndexOfBillId)) {
                            _tmpBillId = null;
                        } else {
                            _tmpBillId = _cursor.getLong(_cursorIndexOfBillId);
                        }
                        final long _tmpAccount;
                        _tmpAccount = _cursor.getLong(_cursorIndexOfAccount);
                        final java.lang.Long _tmpImportBillYear;
                        if (_cursor.isNull(_cursorIndexOfImportBillYear)) {
                            _tmpImportBillYear = null;
                        } else {
                            _tmpImportBillYear = _cursor.getLong(_cursorIndexOfImportBillYear);
                        }
                        final java.lang.Long _tmpImportBillTime;
                        if (_cursor.isNull(_cursorIndexOfImportBillTime)) {
                            _tmpImportBillTime = null;
                        } else {
                            _tmpImportBillTime = _cursor.getLong(_cursorIndexOfImportBillTime);
                        }
                        final long _tmpPayTime;
                        _tmpPayTime = _cursor.getLong(_cursorIndexOfPayTime);
                        final int _tmpMoneyType;
                        _tmpMoneyType = _cursor.getInt(_cursorIndexOfMoneyType);
                        final java.lang.Long _tmpCreateTime;
                        if (_cursor.isNull(_cursorIndexOfCreateTime)) {
                            _tmpCreateTime = null;
                        } else {
                            _tmpCreateTime = _cursor.getLong(_cursorIndexOfCreateTime);
                        }
                        final long _tmpLedgerId;
                        _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
                        final java.math.BigDecimal _tmpServiceAmount;
                        final Long _tmpServiceAmount_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfServiceAmount)) {
                            _tmpServiceAmount_sealed_unbox_result = null;
                        } else {
                            _tmpServiceAmount_sealed_unbox_result = _cursor.getLong(_cursorIndexOfServiceAmount);
                        }
                        _tmpServiceAmount = converter.centsToDecimal(_tmpServiceAmount_sealed_unbox_result);
                        final String _tmpReason;
                        if (_cursor.isNull(_cursorIndexOfReason)) {
                            _tmpReason = null;
                        } else {
                            _tmpReason = _cursor.getString(_cursorIndexOfReason);
                        }
                        final Long _tmpUpdatedTime;
                        if (_cursor.isNull(_cursorIndexOfUpdatedTime)) {
                            _tmpUpdatedTime = null;
                        } else {
                            _tmpUpdatedTime = _cursor.getLong(_cursorIndexOfUpdatedTime);
                        }
                        final boolean _tmpInternal;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfInternal);
                        _tmpInternal = _tmp != 0;
                        final boolean _tmpPendingDeletion;
                        final int _tmp_1;
                        _tmp_1 = _cursor.getInt(_cursorIndexOfPendingDeletion);
                        _tmpPendingDeletion = _tmp_1 != 0;
                        final String _tmpLastError;
                        if (_cursor.isNull(_cursorIndexOfLastError)) {
                            _tmpLastError = null;
                        } else {
                            _tmpLastError = _cursor.getString(_cursorIndexOfLastError);
                        }
                        final String _tmpVersionTag;
                        if (_cursor.isNull(_cursorIndexOfVersionTag)) {
                            _tmpVersionTag = null;
                        } else {
                            _tmpVersionTag = _cursor.getString(_cursorIndexOfVersionTag);
                        }
                        final String _tmpRemark;
                        if (_cursor.isNull(_cursorIndexOfRemark)) {
                            _tmpRemark = null;
                        } else {
                            _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                        }
                        final Integer _tmpAreaCount;
                        if (_cursor.isNull(_cursorIndexOfAreaCount)) {
                            _tmpAreaCount = null;
                        } else {
                            _tmpAreaCount = _cursor.getInt(_cursorIndexOfAreaCount);
                        }
                        final String _tmpCounterparty;
                        if (_cursor.isNull(_cursorIndexOfCounterparty)) {
                            _tmpCounterparty = null;
                        } else {
                            _tmpCounterparty = _cursor.getString(_cursorIndexOfCounterparty);
                        }
                        final String _tmpMerchant;
                        if (_cursor.isNull(_cursorIndexOfMerchant)) {
                            _tmpMerchant = null;
                        } else {
                            _tmpMerchant = _cursor.getString(_cursorIndexOfMerchant);
                        }
                        final String _tmpDetailJson;
                        if (_cursor.isNull(_cursorIndexOfDetailJson)) {
                            _tmpDetailJson = null;
                        } else {
                            _tmpDetailJson = _cursor.getString(_cursorIndexOfDetailJson);
                        }
                        final String _tmpExtraJson;
                        if (_cursor.isNull(_cursorIndexOfExtraJson)) {
                            _tmpExtraJson = null;
                        } else {
                            _tmpExtraJson = _cursor.getString(_cursorIndexOfExtraJson);
                        }
                        final Integer _tmpItemCount;
                        if (_cursor.isNull(_cursorIndexOfItemCount)) {
                            _tmpItemCount = null;
                        } else {
                            _tmpItemCount = _cursor.getInt(_cursorIndexOfItemCount);
                        }
                        final java.math.BigDecimal _tmpPayMoney;
                        final Long _tmpPayMoney_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfPayMoney)) {
                            _tmpPayMoney_sealed_unbox_result = null;
                        } else {
                            _tmpPayMoney_sealed_unbox_result = _cursor.getLong(_cursorIndexOfPayMoney);
                        }
                        _tmpPayMoney = converter.centsToDecimal(_tmpPayMoney_sealed_unbox_result);
                        final java.math.BigDecimal _tmpFeeAmount;
                        final Long _tmpFeeAmount_sealed_unbox_result;
                        if (_cursor.isNull(_cursorIndexOfFeeAmount)) {
                            _tmpFeeAmount_sealed_unbox_result = null;
                        } else {
                            _tmpFeeAmount_sealed_unbox_result = _cursor.getLong(_cursorIndexOfFeeAmount);
                        }
                        _tmpFeeAmount = converter.centsToDecimal(_tmpFeeAmount_sealed_unbox_result);
                        final String _tmpCurrencyCode;
                        if (_cursor.isNull(_cursorIndexOfCurrencyCode)) {
                            _tmpCurrencyCode = null;
                        } else {
                            _tmpCurrencyCode = _cursor.getString(_cursorIndexOfCurrencyCode);
                        }
                        final Integer _tmpSortOrder;
                        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
                            _tmpSortOrder = null;
                        } else {
                            _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
                        }
                        final String _tmpServiceCurrencyCode;
                        if (_cursor.isNull(_cursorIndexOfServiceCurrencyCode)) {
                            _tmpServiceCurrencyCode = null;
                        } else {
                            _tmpServiceCurrencyCode = _cursor.getString(_cursorIndexOfServiceCurrencyCode);
                        }
                        final BillDetailBean _item = new BillDetailBean(_tmpTypeRaw,_tmpCategory,_tmpPayment,_tmpSubCategory,_tmpBillId,_tmpMoneyType,_tmpPayTime,_tmpCreateTime,_tmpLedgerId,_tmpServiceAmount,_tmpReason,_tmpAccount,_tmpUpdatedTime,_tmpInternal,_tmpPendingDeletion,_tmpLastError,_tmpRemark,_tmpVersionTag,_tmpCounterparty,_tmpMerchant,_tmpDetailJson,_tmpAreaCount,_tmpExtraJson,_tmpItemCount,_tmpPayMoney,_tmpFeeAmount,_tmpCurrencyCode,_tmpSortOrder,_tmpServiceCurrencyCode,_tmpImportToken,_tmpCreatedTime,_tmpImportLocalId,_tmpTagList,_tmpMoney,_tmpBalance,_tmpContent,_tmpType,_tmpFeeMoney,_tmpDiscountMoney,_tmpBillType,_tmpCategoryId,_tmpTransactionClass,_tmpTransactionType,_tmpFee,_tmpRealAmount,_tmpBillChannel,_tmpImportBillYear,_tmpImportBillTime);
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
