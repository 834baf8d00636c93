/*
 * Room-style data access for WidgetEntity rows over a RoomDatabase, with SQL text supplied by
 * StringDecoder. A prebuilt insertion adapter and a reusable update statement are created once in
 * the constructor. Each method that touches the database first checks it is not inside a
 * suspending transaction. Reads resolve column indexes by name and map rows into WidgetEntity,
 * converting the two list columns through StringListConverter, then always close the cursor and
 * release the query. Writes run in a transaction that is marked successful only if the statement
 * completes, so an exception rolls it back.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quavafen.template.StringDecoder;
import com.xm.bookkeeping.model.db.entity.StringListConverter;
import com.xm.bookkeeping.model.db.entity.WidgetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class WidgetDaoImpl implements WidgetDao {
    private final RoomDatabase __db;

    /**
     * Binds a WidgetEntity into the insert statement; it is created once and reused for every
     * insert.
     */
    private final EntityInsertionAdapter<WidgetEntity> __insertionAdapterOfWidgetEntity;

    /**
     * Turns the asset and category id lists into single string columns and back; the same instance
     * serves the insert binding and both read methods.
     */
    private final StringListConverter converter = new StringListConverter();

    /**
     * Compiled once and handed out by acquire; each use must release it so later calls can reuse
     * it.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateWidgetId;

    public WidgetDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfWidgetEntity = new EntityInsertionAdapter<WidgetEntity>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("");
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, WidgetEntity value) {
                stmt.bindLong(1, value.getWidgetId());
                stmt.bindLong(2, value.getUserId());
                final String _tmp = converter.joinList(value.getAssetIdList());
                if (_tmp == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, _tmp);
                }
                if (value.getBookId() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, value.getBookId());
                }
                final String _tmp_1 = converter.joinList(value.getCategoryIdList());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, _tmp_1);
                }
                if (value.getBackground() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, value.getBackground());
                }
                // Alpha is a float widened to double for binding and read back with getFloat, so
                // it round-trips at float precision.
                stmt.bindDouble(7, (double)value.getAlpha());
                stmt.bindLong(8, value.getType());
                stmt.bindLong(9, value.getId());
            }
        };
        this.__preparedStmtOfUpdateWidgetId = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                StringDecoder.decode("");
                final String _query = StringDecoder.decode("");
                return _query;
            }
        };
    }

    /**
     * Returns a shared immutable empty list, so callers cannot add to it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    @Override
    public List<WidgetEntity> getAll() {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // The query takes no arguments, so it is acquired with zero bind slots; the release in
        // finally returns it to Room's pool.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        // false means the cursor is not copied into memory, so it must stay open while rows are
        // read and is closed in finally.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Indexes are looked up by name once, before the loop; a missing column throws
            // IllegalArgumentException rather than reading the wrong field.
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAssetIdList = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategoryIdList = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            // Sized to the row count so the list does not grow while it fills.
            final List<WidgetEntity> _result = new ArrayList<WidgetEntity>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final WidgetEntity _item;
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmp;
                // A NULL column is passed to parseList as null, matching the NULL the insert
                // binding writes for a null joined list.
                if (_cursor.isNull(_cursorIndexOfAssetIdList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAssetIdList);
                }
                final List<String> _tmpAssetIdList;
                _tmpAssetIdList = converter.parseList(_tmp);
                final Long _tmpBookId;
                // bookId is a Long, so a NULL column stays null instead of reading as 0 through
                // getLong.
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCategoryIdList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIdList);
                }
                final List<String> _tmpCategoryIdList;
                _tmpCategoryIdList = converter.parseList(_tmp_1);
                final String _tmpBackground;
                if (_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null;
                } else {
                    _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                }
                final float _tmpAlpha;
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                // The constructor does not take the id, so it is set afterwards from its own
                // column.
                _item = new WidgetEntity(_tmpWidgetId,_tmpUserId,_tmpAssetIdList,_tmpBookId,_tmpCategoryIdList,_tmpBackground,_tmpAlpha,_tmpType);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public long insert(final WidgetEntity widget) {
        // Returns the row id from insertAndReturnId. setTransactionSuccessful runs only if the
        // insert did not throw, and endTransaction in finally then commits or rolls back.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            long _result = __insertionAdapterOfWidgetEntity.insertAndReturnId(widget);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateWidgetId(final long widgetId, final int id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateWidgetId.acquire();
        // widgetId goes to parameter 1 and id to parameter 2, so this order must match the
        // placeholders in the update SQL.
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, widgetId);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Released in finally so the shared statement is freed even when the update throws.
            __preparedStmtOfUpdateWidgetId.release(_stmt);
        }
    }

    @Override
    public WidgetEntity findByWidgetId(final int widgetId) {
        StringDecoder.decode("");
        final String _sql = StringDecoder.decode("");
        // One bind slot, for the widget id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, widgetId);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final int _cursorIndexOfWidgetId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAssetIdList = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfCategoryIdList = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfBackground = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfAlpha = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode(""));
            final WidgetEntity _result;
            // Only the first row is mapped; further matches are ignored, and no match gives null.
            if(_cursor.moveToFirst()) {
                final int _tmpWidgetId;
                _tmpWidgetId = _cursor.getInt(_cursorIndexOfWidgetId);
                final int _tmpUserId;
                _tmpUserId = _cursor.getInt(_cursorIndexOfUserId);
                final String _tmp;
                if (_cursor.isNull(_cursorIndexOfAssetIdList)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getString(_cursorIndexOfAssetIdList);
                }
                final List<String> _tmpAssetIdList;
                _tmpAssetIdList = converter.parseList(_tmp);
                final Long _tmpBookId;
                if (_cursor.isNull(_cursorIndexOfBookId)) {
                    _tmpBookId = null;
                } else {
                    _tmpBookId = _cursor.getLong(_cursorIndexOfBookId);
                }
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfCategoryIdList)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfCategoryIdList);
                }
                final List<String> _tmpCategoryIdList;
                _tmpCategoryIdList = converter.parseList(_tmp_1);
                final String _tmpBackground;
                if (_cursor.isNull(_cursorIndexOfBackground)) {
                    _tmpBackground = null;
                } else {
                    _tmpBackground = _cursor.getString(_cursorIndexOfBackground);
                }
                final float _tmpAlpha;
                _tmpAlpha = _cursor.getFloat(_cursorIndexOfAlpha);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result = new WidgetEntity(_tmpWidgetId,_tmpUserId,_tmpAssetIdList,_tmpBookId,_tmpCategoryIdList,_tmpBackground,_tmpAlpha,_tmpType);
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _result.setId(_tmpId);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public void deleteByWidgetIds(final List<Integer> widgetIds) {
        __db.assertNotSuspendingTransaction();
        // The SQL is rebuilt on each call because the placeholder count follows the list size. For
        // example, three ids give "?,?,?" between the decoded prefix and suffix, bound at
        // positions 1 to 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(StringDecoder.decode(""));
        StringUtil.appendPlaceholders(_stringBuilder, widgetIds.size());
        _stringBuilder.append(StringDecoder.decode(""));
        final String _sql = _stringBuilder.toString();
        // Compiled per call and not shared, since its text changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : widgetIds) {
            // A null element is bound as NULL so later ids keep their positions.
            if (_item == null) {
                _stmt.bindNull(_argIndex);
            } else {
                _stmt.bindLong(_argIndex, _item);
            }
            _argIndex ++;
        }
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }
}
