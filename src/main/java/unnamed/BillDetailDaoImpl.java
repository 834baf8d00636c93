package unnamed;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.Bill2;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;
import java.util.Collections;
import java.util.List;

public final class BillDetailDaoImpl implements BillDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Bill2> __insertionAdapterOfBill;

  private final EntityDeletionOrUpdateAdapter<Bill2> __updateAdapterOfBill;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByClientBillId;

  private final SharedSQLiteStatement __preparedStmtOfClearBills;

  private final CentsAmountConverter __centsAmountConverter = new CentsAmountConverter();

  public BillDetailDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBill = new EntityInsertionAdapter<Bill2>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bill2 entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getClientBillId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientBillId());
        }
        if (entity.getServerBillId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getServerBillId());
        }
        statement.bindLong(5, entity.getCategoryType());
        statement.bindLong(6, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        statement.bindLong(8, entity.getAssetId());
        statement.bindLong(9, entity.getBillDate());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdateTime());
        }
        final Long _tmp = __centsAmountConverter.decimalToCents(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDescription());
        }
        final int _tmp_1 = entity.isSync() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getPeriodId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPeriodId());
        }
        if (entity.getLabelId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLabelId());
        }
        final Long _tmp_2 = __centsAmountConverter.decimalToCents(entity.getPoundage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        if (entity.getTransferIn() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTransferIn());
        }
        if (entity.getTransferOut() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTransferOut());
        }
        if (entity.getImportId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getImportId());
        }
        statement.bindLong(21, entity.getRowId());
      }
    };
    // The deletion adapter is built but never stored.
    new EntityDeletionOrUpdateAdapter<Bill2>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bill2 entity) {
        statement.bindLong(1, entity.getRowId());
      }
    };
    this.__updateAdapterOfBill = new EntityDeletionOrUpdateAdapter<Bill2>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("");
      }

      @Override
      public void bind(SupportSQLiteStatement statement, Bill2 entity) {
        statement.bindLong(1, entity.getUserId());
        statement.bindLong(2, entity.getBookId());
        if (entity.getClientBillId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getClientBillId());
        }
        if (entity.getServerBillId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getServerBillId());
        }
        statement.bindLong(5, entity.getCategoryType());
        statement.bindLong(6, entity.getCategoryId());
        if (entity.getCategoryParentId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getCategoryParentId());
        }
        statement.bindLong(8, entity.getAssetId());
        statement.bindLong(9, entity.getBillDate());
        if (entity.getCreateTime() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getCreateTime());
        }
        if (entity.getUpdateTime() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getUpdateTime());
        }
        final Long _tmp = __centsAmountConverter.decimalToCents(entity.getAmount());
        if (_tmp == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp);
        }
        if (entity.getDescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getDescription());
        }
        final int _tmp_1 = entity.isSync() ? 1 : 0;
        statement.bindLong(14, _tmp_1);
        if (entity.getPeriodId() == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, entity.getPeriodId());
        }
        if (entity.getLabelId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getLabelId());
        }
        final Long _tmp_2 = __centsAmountConverter.decimalToCents(entity.getPoundage());
        if (_tmp_2 == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, _tmp_2);
        }
        if (entity.getTransferIn() == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, entity.getTransferIn());
        }
        if (entity.getTransferOut() == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, entity.getTransferOut());
        }
        if (entity.getImportId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindLong(20, entity.getImportId());
        }
        statement.bindLong(21, entity.getRowId());
        statement.bindLong(22, entity.getRowId());
      }
    };
    this.__preparedStmtOfDeleteByClientBillId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
    this.__preparedStmtOfClearBills = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("");
        final String _query = StringDecoder.decode("");
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByClientBillId(final String clientBillId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByClientBillId.acquire();
    int _argIndex = 1;
    if (clientBillId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, clientBillId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByClientBillId.release(_stmt);
    }
  }

}
