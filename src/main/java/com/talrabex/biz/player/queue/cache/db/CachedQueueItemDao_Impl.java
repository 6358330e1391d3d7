package com.talrabex.biz.player.queue.cache.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * DAO for the cached_queue_item table, in the form Room generates (the build runs no annotation
 * processor). Writes run in their own transaction; reads release their statement in finally.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedQueueItemDao_Impl extends CachedQueueItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CachedQueueItem> __insertionAdapterOfCachedQueueItem;

  private final SharedSQLiteStatement __preparedStmtOfClearQueueItemByQueueId;

  public CachedQueueItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedQueueItem = new EntityInsertionAdapter<CachedQueueItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `cached_queue_item` (`id`,`queue_id`,`queue_item_type`,`queue_item_json`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedQueueItem value) {
        stmt.bindString(1, value.getId());
        stmt.bindString(2, value.getQueueId());
        if (value.getQueueItemType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getQueueItemType());
        }
        if (value.getQueueItemJson() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getQueueItemJson());
        }
      }
    };
    this.__preparedStmtOfClearQueueItemByQueueId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cached_queue_item WHERE queue_id = ?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insert(final Collection<CachedQueueItem> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final List<Long> _result = __insertionAdapterOfCachedQueueItem.insertAndReturnIdsList(items);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int clearQueueItemByQueueId(final String queueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearQueueItemByQueueId.acquire();
    int _argIndex = 1;
    if (queueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, queueId);
    }
    __db.beginTransaction();
    try {
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearQueueItemByQueueId.release(_stmt);
    }
  }

  @Override
  public List<CachedQueueItem> getAllQueueItemByQueueId(final String queueId) {
    final String _sql = "SELECT * FROM cached_queue_item WHERE queue_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
      final int _cursorIndexOfQueueItemType = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_item_type");
      final int _cursorIndexOfQueueItemJson = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_item_json");
      final List<CachedQueueItem> _result = new ArrayList<CachedQueueItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CachedQueueItem _item;
        _item = new CachedQueueItem();
        _item.setId(_cursor.getString(_cursorIndexOfId));
        _item.setQueueId(_cursor.getString(_cursorIndexOfQueueId));
        final String _tmpQueueItemType;
        if (_cursor.isNull(_cursorIndexOfQueueItemType)) {
          _tmpQueueItemType = null;
        } else {
          _tmpQueueItemType = _cursor.getString(_cursorIndexOfQueueItemType);
        }
        _item.setQueueItemType(_tmpQueueItemType);
        final String _tmpQueueItemJson;
        if (_cursor.isNull(_cursorIndexOfQueueItemJson)) {
          _tmpQueueItemJson = null;
        } else {
          _tmpQueueItemJson = _cursor.getString(_cursorIndexOfQueueItemJson);
        }
        _item.setQueueItemJson(_tmpQueueItemJson);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
