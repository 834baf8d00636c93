package unnamed;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.Bill;
import com.xm.bookkeeping.model.db.entity.CentsAmountConverter;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * 账单 DAO 的 Room 实现。
 */
public final class BillDetailDaoImpl implements BillDetailDao {
    private final CentsAmountConverter converter = new CentsAmountConverter();
    private final RoomDatabase database;
    private final EntityDeletionOrUpdateAdapter<Bill> billUpdateAdapter;
    private final SharedSQLiteStatement sharedStatement;
    private final SharedSQLiteStatement deleteBillsByCategoryStatement;

    @Override
    public void deleteBillsByCategory(int categoryId, long id, long bookId) {
        database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteBillsByCategoryStatement.acquire();
        // 第一个参数在语句中出现两次
        statement.bindLong(1, id);
        statement.bindLong(2, id);
        statement.bindLong(3, categoryId);
        statement.bindLong(4, bookId);
        database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            deleteBillsByCategoryStatement.release(statement);
        }
    }

    @Override
    public int countBillsByPeriod(long userId) {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 1);
        query.bindLong(1, userId);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public Flow<List<Bill>> observeBillsInRange(int accountId, long bookId, long fromTime, long toTime) {
        StringDecoder.decode("");
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(StringDecoder.decode(""), 4);
        query.bindLong(1, accountId);
        query.bindLong(2, bookId);
        query.bindLong(3, fromTime);
        query.bindLong(4, toTime);
        return CoroutinesRoom.createFlow(
            database,
            false,
            new String[] { StringDecoder.decode("") },
            new Callable<List<Bill>>() {
                @Override
                protected void finalize() {
                    query.release();
                }

                @Override
                public List<Bill> call() throws Exception {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int accountIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int autoImportTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int autoImportIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int categoryIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int categoryPrimaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int categoryParentIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int ledgerIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int cnyIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int balanceIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int linkedIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int amountIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int remarksIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int synchronizationIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int originalAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int amountFileIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int reimburseIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int extraTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        int rowIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, StringDecoder.decode(""));
                        List<Bill> result = new ArrayList<Bill>(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int idValue = cursor.getInt(idIndex);
                            long accountValue = cursor.getLong(accountIdIndex);
                            String autoImportTime = cursor.isNull(autoImportTimeIndex) ? null : cursor.getString(autoImportTimeIndex);
                            Long autoImportId = cursor.isNull(autoImportIdIndex) ? null : cursor.getLong(autoImportIdIndex);
                            int categoryId = cursor.getInt(categoryIdIndex);
                            long categoryPrimary = cursor.getLong(categoryPrimaryIndex);
                            Long categoryParent = cursor.isNull(categoryParentIdIndex) ? null : cursor.getLong(categoryParentIdIndex);
                            long ledgerValue = cursor.getLong(ledgerIdIndex);
                            long cnyValue = cursor.getLong(cnyIndex);
                            Long balanceValue = cursor.isNull(balanceIndex) ? null : cursor.getLong(balanceIndex);
                            Long linkedId = cursor.isNull(linkedIdIndex) ? null : cursor.getLong(linkedIdIndex);
                            Long amountCents = cursor.isNull(amountIndex) ? null : cursor.getLong(amountIndex);
                            BigDecimal amount = converter.centsToDecimal(amountCents);
                            String remarkValue = cursor.isNull(remarksIndex) ? null : cursor.getString(remarksIndex);
                            boolean synced = cursor.getInt(synchronizationIndex) != 0;
                            Long updateTime = cursor.isNull(updateTimeIndex) ? null : cursor.getLong(updateTimeIndex);
                            Long createTime = cursor.isNull(createTimeIndex) ? null : cursor.getLong(createTimeIndex);
                            Long originalCents = cursor.isNull(originalAmountIndex) ? null : cursor.getLong(originalAmountIndex);
                            BigDecimal originalAmount = converter.centsToDecimal(originalCents);
                            Long amountFile = cursor.isNull(amountFileIndex) ? null : cursor.getLong(amountFileIndex);
                            Long refund = cursor.isNull(reimburseIndex) ? null : cursor.getLong(reimburseIndex);
                            Long extraTime = cursor.isNull(extraTimeIndex) ? null : cursor.getLong(extraTimeIndex);
                            Bill bill = new Bill(idValue, accountValue, autoImportTime, autoImportId,
                                categoryId, categoryPrimary, categoryParent, ledgerValue, cnyValue,
                                balanceValue, linkedId, amount, remarkValue, synced, updateTime, createTime,
                                originalAmount, amountFile, refund, extraTime);
                            bill.setRowId(cursor.getInt(rowIdIndex));
                            result.add(bill);
                        }
                        return result;
                    } finally {
                        cursor.close();
                    }
                }
            });
    }

    @Override
    public Flow<BigDecimal> observeCostSum(
        int accountId,
        long bookId,
        long fromTime,
        long toTime,
        List<Integer> types
    ) {
        StringBuilder sqlBuilder = StringUtil.newStringBuilder();
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        sqlBuilder.append(StringDecoder.decode(""));
        int size = types.size();
        StringUtil.appendPlaceholders(sqlBuilder, size);
        sqlBuilder.append(StringDecoder.decode(""));
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sqlBuilder.toString(), size + 4);
        query.bindLong(1, accountId);
        query.bindLong(2, bookId);
        query.bindLong(3, fromTime);
        query.bindLong(4, toTime);
        int argIndex = 5;
        for (Integer type : types) {
            if (type == null) {
                query.bindNull(argIndex);
            } else {
                query.bindLong(argIndex, type.intValue());
            }
            argIndex++;
        }
        return CoroutinesRoom.createFlow(
            database,
            false,
            new String[] { StringDecoder.decode("") },
            new Callable<BigDecimal>() {
                @Override
                protected void finalize() {
                    query.release();
                }

                @Override
                public BigDecimal call() throws Exception {
                    Cursor cursor = DBUtil.query(database, query, false, null);
                    try {
                        BigDecimal total = null;
                        if (cursor.moveToFirst()) {
                            Long cents = cursor.isNull(0) ? null : cursor.getLong(0);
                            total = converter.centsToDecimal(cents);
                        }
                        return total;
                    } finally {
                        cursor.close();
                    }
                }
            });
    }
}
