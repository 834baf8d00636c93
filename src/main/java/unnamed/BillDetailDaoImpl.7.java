package unnamed;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.quavafen.template.TemplateStrings;
import com.xm.bk.model.db.bean.CategoryAmountSum;
import com.xm.bookkeeping.model.db.entity.Bill2;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public final class BillDetailDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

  @Override
  public List<Bill2> listBillsByCategory(final int type, final long start, final long end) {
    TemplateStrings.decode("");
    final String _sql = TemplateStrings.decode("");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, start);
    _argIndex = 3;
    _statement.bindLong(_argIndex, end);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfClientBillId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfAmountInCents = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfBillAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfCreatedAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfUpdatedAtMs = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfServerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfServerVersion = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfDeleteVersion = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfSyncVersion = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfOriginalAmount = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfCurrencyId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfTransferToLedgerId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfTransferToAssetId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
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
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        final long _tmpAmountInCents;
        _tmpAmountInCents = _cursor.getLong(_cursorIndexOfAmountInCents);
        final Long _tmpBillAtMs;
        if (_cursor.isNull(_cursorIndexOfBillAtMs)) {
          _tmpBillAtMs = null;
        } else {
          _tmpBillAtMs = _cursor.getLong(_cursorIndexOfBillAtMs);
        }
        final long _tmpCreatedAtMs;
        _tmpCreatedAtMs = _cursor.getLong(_cursorIndexOfCreatedAtMs);
        final long _tmpUpdatedAtMs;
        _tmpUpdatedAtMs = _cursor.getLong(_cursorIndexOfUpdatedAtMs);
        final Long _tmpServerId;
        if (_cursor.isNull(_cursorIndexOfServerId)) {
          _tmpServerId = null;
        } else {
          _tmpServerId = _cursor.getLong(_cursorIndexOfServerId);
        }
        final Long _tmpServerVersion;
        if (_cursor.isNull(_cursorIndexOfServerVersion)) {
          _tmpServerVersion = null;
        } else {
          _tmpServerVersion = _cursor.getLong(_cursorIndexOfServerVersion);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmount)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmount);
        }
        final BigDecimal _tmpAmount;
        _tmpAmount = __centsAmountConverter.centsToDecimal(_tmp);
        final String _tmpNote;
        if (_cursor.isNull(_cursorIndexOfNote)) {
          _tmpNote = null;
        } else {
          _tmpNote = _cursor.getString(_cursorIndexOfNote);
        }
        final boolean _tmpIsDeleted;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        _tmpIsDeleted = _tmp_1 != 0;
        final Long _tmpDeleteVersion;
        if (_cursor.isNull(_cursorIndexOfDeleteVersion)) {
          _tmpDeleteVersion = null;
        } else {
          _tmpDeleteVersion = _cursor.getLong(_cursorIndexOfDeleteVersion);
        }
        final Long _tmpSyncVersion;
        if (_cursor.isNull(_cursorIndexOfSyncVersion)) {
          _tmpSyncVersion = null;
        } else {
          _tmpSyncVersion = _cursor.getLong(_cursorIndexOfSyncVersion);
        }
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfOriginalAmount)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfOriginalAmount);
        }
        final BigDecimal _tmpOriginalAmount;
        _tmpOriginalAmount = __centsAmountConverter.centsToDecimal(_tmp_2);
        final Long _tmpCurrencyId;
        if (_cursor.isNull(_cursorIndexOfCurrencyId)) {
          _tmpCurrencyId = null;
        } else {
          _tmpCurrencyId = _cursor.getLong(_cursorIndexOfCurrencyId);
        }
        final Long _tmpTransferToLedgerId;
        if (_cursor.isNull(_cursorIndexOfTransferToLedgerId)) {
          _tmpTransferToLedgerId = null;
        } else {
          _tmpTransferToLedgerId = _cursor.getLong(_cursorIndexOfTransferToLedgerId);
        }
        final Long _tmpTransferToAssetId;
        if (_cursor.isNull(_cursorIndexOfTransferToAssetId)) {
          _tmpTransferToAssetId = null;
        } else {
          _tmpTransferToAssetId = _cursor.getLong(_cursorIndexOfTransferToAssetId);
        }
        _item = new Bill2(_tmpId,_tmpUserId,_tmpClientBillId,_tmpLedgerId,_tmpCategoryId,_tmpAmountInCents,_tmpBillAtMs,_tmpCreatedAtMs,_tmpUpdatedAtMs,_tmpServerId,_tmpServerVersion,_tmpAmount,_tmpNote,_tmpIsDeleted,_tmpDeleteVersion,_tmpSyncVersion,_tmpOriginalAmount,_tmpCurrencyId,_tmpTransferToLedgerId,_tmpTransferToAssetId);
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CategoryAmountSum> sumAmountByCategory(final int type, final long userId, final long start,
      final long end, final List<Long> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    _stringBuilder.append(TemplateStrings.decode(""));
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(TemplateStrings.decode(""));
    // the same id list fills a second set of placeholders
    final int _inputSize_1 = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(TemplateStrings.decode(""));
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, type);
    _argIndex = 2;
    _statement.bindLong(_argIndex, userId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, start);
    _argIndex = 4;
    _statement.bindLong(_argIndex, end);
    _argIndex = 5;
    for (Long _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _argIndex = 5 + _inputSize;
    for (Long _item_1 : ids) {
      if (_item_1 == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item_1);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final int _cursorIndexOfAmountSum = CursorUtil.getColumnIndexOrThrow(_cursor, TemplateStrings.decode(""));
      final List<CategoryAmountSum> _result = new ArrayList<CategoryAmountSum>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CategoryAmountSum _item_2;
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        final Long _tmpParentId;
        if (_cursor.isNull(_cursorIndexOfParentId)) {
          _tmpParentId = null;
        } else {
          _tmpParentId = _cursor.getLong(_cursorIndexOfParentId);
        }
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAmountSum)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAmountSum);
        }
        final BigDecimal _tmpAmountSum;
        _tmpAmountSum = __centsAmountConverter.centsToDecimal(_tmp);
        _item_2 = new CategoryAmountSum(_tmpCategoryId,_tmpParentId,_tmpAmountSum);
        _result.add(_item_2);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
