package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.quavafen.template.TemplateStrings;
import com.xm.bookkeeping.model.db.entity.Bill2;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class BillDetailDaoImpl implements BillDao {
    private final RoomDatabase __db;
    private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

    @Override
    public List<Bill2> listBillsByImport(int billType, long userId) {
        TemplateStrings.decode("");
        final String _sql = TemplateStrings.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, billType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, userId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTransferToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final List<Bill2> _result = new ArrayList<Bill2>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final Bill2 _item;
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
                final Long _tmpLedgerId;
                if (_cursor.isNull(_cursorIndexOfLedgerId)) {
                    _tmpLedgerId = null;
                } else {
                    _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpFee;
                _tmpFee = _cursor.getLong(_cursorIndexOfFee);
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Long _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmpAssetId = null;
                } else {
                    _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                }
                final Long _tmpAmountCents;
                if (_cursor.isNull(_cursorIndexOfAmountCents)) {
                    _tmpAmountCents = null;
                } else {
                    _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
                }
                final BigDecimal _tmpAmountYuan = __centsAmountConverter.centsToDecimal(_tmpAmountCents);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_4 != 0;
                final Long _tmpLabelId;
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _tmpLabelId = null;
                } else {
                    _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                }
                final Long _tmpTransferToAssetId;
                if (_cursor.isNull(_cursorIndexOfTransferToAssetId)) {
                    _tmpTransferToAssetId = null;
                } else {
                    _tmpTransferToAssetId = _cursor.getLong(_cursorIndexOfTransferToAssetId);
                }
                final Long _tmpFeeCents;
                if (_cursor.isNull(_cursorIndexOfFeeCents)) {
                    _tmpFeeCents = null;
                } else {
                    _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
                }
                final BigDecimal _tmpFeeYuan = __centsAmountConverter.centsToDecimal(_tmpFeeCents);
                final Long _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }
                final Long _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                }
                final Long _tmpShopId;
                if (_cursor.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null;
                } else {
                    _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
                }
                _item = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpLedgerId,_tmpType,_tmpFee,_tmpCategoryId,_tmpBillDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpAssetId,_tmpAmountYuan,_tmpRemark,_tmpIsDeleted,_tmpLabelId,_tmpTransferToAssetId,_tmpFeeYuan,_tmpTagId,_tmpProjectId,_tmpShopId);
                _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Bill2 query(String filter) {
        TemplateStrings.decode("");
        final String _sql = TemplateStrings.decode("");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (filter == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, filter);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFee = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfBillDate = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfAmountCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTransferToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfFeeCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfTagId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfProjectId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfShopId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final int _cursorIndexOfRowId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
            final Bill2 _result;
            if (_cursor.moveToFirst()) {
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
                final Long _tmpLedgerId;
                if (_cursor.isNull(_cursorIndexOfLedgerId)) {
                    _tmpLedgerId = null;
                } else {
                    _tmpLedgerId = _cursor.getLong(_cursorIndexOfLedgerId);
                }
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                final long _tmpFee;
                _tmpFee = _cursor.getLong(_cursorIndexOfFee);
                final Long _tmpCategoryId;
                if (_cursor.isNull(_cursorIndexOfCategoryId)) {
                    _tmpCategoryId = null;
                } else {
                    _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
                }
                final long _tmpBillDate;
                _tmpBillDate = _cursor.getLong(_cursorIndexOfBillDate);
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final Long _tmpUpdatedAt;
                if (_cursor.isNull(_cursorIndexOfUpdatedAt)) {
                    _tmpUpdatedAt = null;
                } else {
                    _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                }
                final Long _tmpAssetId;
                if (_cursor.isNull(_cursorIndexOfAssetId)) {
                    _tmpAssetId = null;
                } else {
                    _tmpAssetId = _cursor.getLong(_cursorIndexOfAssetId);
                }
                final Long _tmpAmountCents;
                if (_cursor.isNull(_cursorIndexOfAmountCents)) {
                    _tmpAmountCents = null;
                } else {
                    _tmpAmountCents = _cursor.getLong(_cursorIndexOfAmountCents);
                }
                final BigDecimal _tmpAmountYuan = __centsAmountConverter.centsToDecimal(_tmpAmountCents);
                final String _tmpRemark;
                if (_cursor.isNull(_cursorIndexOfRemark)) {
                    _tmpRemark = null;
                } else {
                    _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
                }
                final boolean _tmpIsDeleted;
                final int _tmp_4;
                _tmp_4 = _cursor.getInt(_cursorIndexOfIsDeleted);
                _tmpIsDeleted = _tmp_4 != 0;
                final Long _tmpLabelId;
                if (_cursor.isNull(_cursorIndexOfLabelId)) {
                    _tmpLabelId = null;
                } else {
                    _tmpLabelId = _cursor.getLong(_cursorIndexOfLabelId);
                }
                final Long _tmpTransferToAssetId;
                if (_cursor.isNull(_cursorIndexOfTransferToAssetId)) {
                    _tmpTransferToAssetId = null;
                } else {
                    _tmpTransferToAssetId = _cursor.getLong(_cursorIndexOfTransferToAssetId);
                }
                final Long _tmpFeeCents;
                if (_cursor.isNull(_cursorIndexOfFeeCents)) {
                    _tmpFeeCents = null;
                } else {
                    _tmpFeeCents = _cursor.getLong(_cursorIndexOfFeeCents);
                }
                final BigDecimal _tmpFeeYuan = __centsAmountConverter.centsToDecimal(_tmpFeeCents);
                final Long _tmpTagId;
                if (_cursor.isNull(_cursorIndexOfTagId)) {
                    _tmpTagId = null;
                } else {
                    _tmpTagId = _cursor.getLong(_cursorIndexOfTagId);
                }
                final Long _tmpProjectId;
                if (_cursor.isNull(_cursorIndexOfProjectId)) {
                    _tmpProjectId = null;
                } else {
                    _tmpProjectId = _cursor.getLong(_cursorIndexOfProjectId);
                }
                final Long _tmpShopId;
                if (_cursor.isNull(_cursorIndexOfShopId)) {
                    _tmpShopId = null;
                } else {
                    _tmpShopId = _cursor.getLong(_cursorIndexOfShopId);
                }
                _result = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpLedgerId,_tmpType,_tmpFee,_tmpCategoryId,_tmpBillDate,_tmpCreatedAt,_tmpUpdatedAt,_tmpAssetId,_tmpAmountYuan,_tmpRemark,_tmpIsDeleted,_tmpLabelId,_tmpTransferToAssetId,_tmpFeeYuan,_tmpTagId,_tmpProjectId,_tmpShopId);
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

}
