/*
 * Stores cached play-source records in the SQLite table cached_play_source, keyed by queue_id, and
 * maps each row to and from a CachedPlaySource object with twelve columns. Writes go through one
 * of two entity adapters or three reusable shared statements. Each write runs in its own
 * transaction that commits only after the statement returns, so an exception leaves the table as
 * it was. Reads build a pooled query, walk the cursor and convert each column back: the list
 * column is decoded by the shared ListStringConverter, and integer columns are turned back into
 * booleans. All instance methods block the calling thread and first assert that they are not
 * inside a suspending transaction.
 */
package com.talrabex.biz.player.queue.cache.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.talrabex.music.common.arch.db.converter.ListStringConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedPlaySourceDao_Impl extends CachedPlaySourceDao {
  // The adapters and shared statements are built on this database, every query runs against it,
  // and its transactions wrap every write.
  private final RoomDatabase __db;

  // Writes all twelve columns with INSERT OR REPLACE. A record that collides with an existing row
  // on a unique key replaces that row instead of making the insert fail.
  private final EntityInsertionAdapter<CachedPlaySource> __insertionAdapterOfCachedPlaySource;

  // Turns the queue item order list into a single text column on write and back into a list on
  // read. This one instance serves both adapters and both row readers.
  private final ListStringConverter __listStringConverter = new ListStringConverter();

  // Rewrites every column of the row whose queue_id equals the record's queue id. It never
  // inserts, so a record with no stored row changes nothing.
  private final EntityDeletionOrUpdateAdapter<CachedPlaySource> __updateAdapterOfCachedPlaySource;

  // Compiled delete-by-key statement that is acquired and released around each call, so repeated
  // deletes reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeletePlaySourceById;

  // Shared statement with no arguments that clears the whole table.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllPlaySource;

  // Shared statement that changes one column of one row. It binds the new value first and the key
  // second.
  private final SharedSQLiteStatement __preparedStmtOfUpdateCurrentQueueItemId;

  // The constructor only defines SQL text and bind order. No statement runs until a DAO method is
  // called.
  public CachedPlaySourceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCachedPlaySource = new EntityInsertionAdapter<CachedPlaySource>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 follow the column order listed here, and bind below must fill them
        // in exactly this order. Adding a column means changing both the list and bind together.
        return "INSERT OR REPLACE INTO `cached_play_source` (`queue_id`,`type`,`play_source_json`,`queue_item_order_list`,`current_queue_item_id`,`has_more`,`next_cursor`,`prev_has_more`,`prev_cursor`,`update_time`,`earliest_request_time`,`latest_request_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPlaySource value) {
        // Each nullable string goes to bindNull when absent and to bindString only when present,
        // so an absent value is stored as SQL NULL.
        if (value.getQueueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQueueId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getPlaySourceJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaySourceJson());
        }
        // The list is stored as the converter's text output. Whatever the converter returns for
        // the record's list, including null, decides whether column 4 holds text or NULL.
        final String _tmpQueueItemOrderList = __listStringConverter.toJson(value.getQueueItemOrderList());
        if (_tmpQueueItemOrderList == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpQueueItemOrderList);
        }
        if (value.getCurrentQueueItemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentQueueItemId());
        }
        // has_more is a nullable Boolean stored three ways: true binds 1, false binds 0 and null
        // binds SQL NULL. Readers can therefore tell an unset value from false.
        final Integer _tmpHasMore;
        if (value.getHasMore() == null) {
          _tmpHasMore = null;
        } else {
          _tmpHasMore = value.getHasMore() ? 1 : 0;
        }
        if (_tmpHasMore == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpHasMore);
        }
        if (value.getNextCursor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextCursor());
        }
        // prev_has_more is a primitive boolean, so it is always bound as 0 or 1 and never as NULL.
        final int _tmpPrevHasMore = value.getPrevHasMore() ? 1 : 0;
        stmt.bindLong(8, _tmpPrevHasMore);
        if (value.getPrevCursor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrevCursor());
        }
        // The three timestamps are primitive longs and are always bound as numbers, including
        // zero.
        stmt.bindLong(10, value.getUpdateTime());
        stmt.bindLong(11, value.getEarliestRequestTime());
        stmt.bindLong(12, value.getLatestRequestTime());
      }
    };
    this.__updateAdapterOfCachedPlaySource = new EntityDeletionOrUpdateAdapter<CachedPlaySource>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 12 carry the new values and placeholder 13 selects the row. Both come
        // from the same record, so the key column is written back with the value it was matched
        // on. OR ABORT turns a constraint violation into an exception, which ends the surrounding
        // transaction without a commit.
        return "UPDATE OR ABORT `cached_play_source` SET `queue_id` = ?,`type` = ?,`play_source_json` = ?,`queue_item_order_list` = ?,`current_queue_item_id` = ?,`has_more` = ?,`next_cursor` = ?,`prev_has_more` = ?,`prev_cursor` = ?,`update_time` = ?,`earliest_request_time` = ?,`latest_request_time` = ? WHERE `queue_id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CachedPlaySource value) {
        // Placeholders 1 to 12 are bound exactly as in the insert adapter, including the NULL and
        // 0/1 encodings. An updated row therefore reads back the same way as an inserted one.
        if (value.getQueueId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getQueueId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getPlaySourceJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPlaySourceJson());
        }
        final String _tmpQueueItemOrderList = __listStringConverter.toJson(value.getQueueItemOrderList());
        if (_tmpQueueItemOrderList == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmpQueueItemOrderList);
        }
        if (value.getCurrentQueueItemId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCurrentQueueItemId());
        }
        final Integer _tmpHasMore;
        if (value.getHasMore() == null) {
          _tmpHasMore = null;
        } else {
          _tmpHasMore = value.getHasMore() ? 1 : 0;
        }
        if (_tmpHasMore == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmpHasMore);
        }
        if (value.getNextCursor() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNextCursor());
        }
        final int _tmpPrevHasMore = value.getPrevHasMore() ? 1 : 0;
        stmt.bindLong(8, _tmpPrevHasMore);
        if (value.getPrevCursor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPrevCursor());
        }
        stmt.bindLong(10, value.getUpdateTime());
        stmt.bindLong(11, value.getEarliestRequestTime());
        stmt.bindLong(12, value.getLatestRequestTime());
        // Placeholder 13 is the WHERE key. A null queue id binds NULL, and because NULL = NULL is
        // not true in SQL, no row matches and zero rows are reported.
        if (value.getQueueId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getQueueId());
        }
      }
    };
    this.__preparedStmtOfDeletePlaySourceById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null key bound here matches no row, so nothing is removed and the count is zero.
        final String _query = "DELETE FROM cached_play_source WHERE queue_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllPlaySource = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every cached row is removed in one statement.
        final String _query = "DELETE FROM cached_play_source";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateCurrentQueueItemId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only current_queue_item_id changes. Every other column, including update_time, keeps its
        // stored value.
        final String _query = "UPDATE cached_play_source SET current_queue_item_id = ? WHERE queue_id = ?";
        return _query;
      }
    };
  }

  // Reports no converters that must be supplied from outside. The list converter this class uses
  // is created by its own field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public long insertPlaySource(final CachedPlaySource cachedPlaySource) {
    // Asserts that the call is not made inside a suspending transaction before any work starts.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id that SQLite reports for the written row.
      final long _result = __insertionAdapterOfCachedPlaySource.insertAndReturnId(cachedPlaySource);
      // Marking success before returning is what makes endTransaction commit. If the insert
      // throws, this line is skipped and the write is rolled back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Long> insertPlaySource(final List<CachedPlaySource> cachedPlaySourceList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All records are written under one transaction, so an exception part-way leaves none of
      // them stored. The returned ids follow the order of the input list.
      final List<Long> _result = __insertionAdapterOfCachedPlaySource.insertAndReturnIdsList(cachedPlaySourceList);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public int updatePlaySource(final CachedPlaySource cachedPlaySource) {
    __db.assertNotSuspendingTransaction();
    int _total = 0;
    __db.beginTransaction();
    try {
      // handle returns how many rows the UPDATE changed, which is 0 when no row has that queue_id.
      _total +=__updateAdapterOfCachedPlaySource.handle(cachedPlaySource);
      __db.setTransactionSuccessful();
      return _total;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateCurrentQueueItemId(final String queueId, final String currentQueueItemId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction starts and released in finally after
    // it ends. It is returned for reuse even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCurrentQueueItemId.acquire();
    int _argIndex = 1;
    // Argument 1 is the new value and argument 2 is the key, matching the SET-then-WHERE order of
    // the SQL. A null new value sets the column to NULL.
    if (currentQueueItemId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, currentQueueItemId);
    }
    _argIndex = 2;
    if (queueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, queueId);
    }
    __db.beginTransaction();
    try {
      // The changed-row count from executeUpdateDelete is not passed on, because the method
      // returns nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateCurrentQueueItemId.release(_stmt);
    }
  }

  @Override
  public int deletePlaySourceById(final String queueId) {
    __db.assertNotSuspendingTransaction();
    // Follows the same acquire, bind, transaction and release order as the update above.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlaySourceById.acquire();
    int _argIndex = 1;
    if (queueId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, queueId);
    }
    __db.beginTransaction();
    try {
      // The result is the number of rows deleted, for example 0 when no row has that queue id.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePlaySourceById.release(_stmt);
    }
  }

  @Override
  public int deleteAllPlaySource() {
    __db.assertNotSuspendingTransaction();
    // There is nothing to bind, so the statement runs as acquired.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllPlaySource.acquire();
    __db.beginTransaction();
    try {
      // Returns how many rows were removed, which is 0 for an already empty table.
      final int _result = _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllPlaySource.release(_stmt);
    }
  }

  @Override
  public CachedPlaySource findPlaySourceById(final String queueId) {
    // The SQL is bound into a pooled RoomSQLiteQuery with one argument slot. The release in
    // finally returns it to the pool.
    final String _sql = "SELECT * FROM cached_play_source WHERE queue_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (queueId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, queueId);
    }
    // The false and null arguments ask for no cursor copy and no cancellation signal.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up once by name before any row is read. A missing column
      // throws instead of reading the wrong field.
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaySourceJson = CursorUtil.getColumnIndexOrThrow(_cursor, "play_source_json");
      final int _cursorIndexOfQueueItemOrderList = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_item_order_list");
      final int _cursorIndexOfCurrentQueueItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_queue_item_id");
      final int _cursorIndexOfHasMore = CursorUtil.getColumnIndexOrThrow(_cursor, "has_more");
      final int _cursorIndexOfNextCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "next_cursor");
      final int _cursorIndexOfPrevHasMore = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_has_more");
      final int _cursorIndexOfPrevCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_cursor");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfEarliestRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "earliest_request_time");
      final int _cursorIndexOfLatestRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_request_time");
      final CachedPlaySource _result;
      // Only the first matching row is read. With no match the method returns null instead of
      // throwing, so callers must check for null.
      if(_cursor.moveToFirst()) {
        _result = new CachedPlaySource();
        final String _tmpQueueId;
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getString(_cursorIndexOfQueueId);
        }
        _result.setQueueId(_tmpQueueId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(_tmpType);
        final String _tmpPlaySourceJson;
        if (_cursor.isNull(_cursorIndexOfPlaySourceJson)) {
          _tmpPlaySourceJson = null;
        } else {
          _tmpPlaySourceJson = _cursor.getString(_cursorIndexOfPlaySourceJson);
        }
        _result.setPlaySourceJson(_tmpPlaySourceJson);
        final String _tmpQueueItemOrderList;
        if (_cursor.isNull(_cursorIndexOfQueueItemOrderList)) {
          _tmpQueueItemOrderList = null;
        } else {
          _tmpQueueItemOrderList = _cursor.getString(_cursorIndexOfQueueItemOrderList);
        }
        // The stored text goes through the converter even when the column is NULL. A NULL column
        // yields whatever the converter returns for null.
        _result.setQueueItemOrderList(__listStringConverter.fromJson(_tmpQueueItemOrderList));
        final String _tmpCurrentQueueItemId;
        if (_cursor.isNull(_cursorIndexOfCurrentQueueItemId)) {
          _tmpCurrentQueueItemId = null;
        } else {
          _tmpCurrentQueueItemId = _cursor.getString(_cursorIndexOfCurrentQueueItemId);
        }
        _result.setCurrentQueueItemId(_tmpCurrentQueueItemId);
        // has_more is decoded in two steps: NULL stays null, 0 becomes false, and any other
        // number, for example 2, becomes true.
        final Boolean _tmpHasMore;
        final Integer _tmpHasMoreValue;
        if (_cursor.isNull(_cursorIndexOfHasMore)) {
          _tmpHasMoreValue = null;
        } else {
          _tmpHasMoreValue = _cursor.getInt(_cursorIndexOfHasMore);
        }
        if (_tmpHasMoreValue == null) {
          _tmpHasMore = null;
        } else {
          _tmpHasMore = _tmpHasMoreValue != 0;
        }
        _result.setHasMore(_tmpHasMore);
        final String _tmpNextCursor;
        if (_cursor.isNull(_cursorIndexOfNextCursor)) {
          _tmpNextCursor = null;
        } else {
          _tmpNextCursor = _cursor.getString(_cursorIndexOfNextCursor);
        }
        _result.setNextCursor(_tmpNextCursor);
        final boolean _tmpPrevHasMore;
        final int _tmpPrevHasMoreValue;
        // prev_has_more is read without a NULL check and uses the same nonzero rule: 0 gives false
        // and 1 gives true.
        _tmpPrevHasMoreValue = _cursor.getInt(_cursorIndexOfPrevHasMore);
        _tmpPrevHasMore = _tmpPrevHasMoreValue != 0;
        _result.setPrevHasMore(_tmpPrevHasMore);
        final String _tmpPrevCursor;
        if (_cursor.isNull(_cursorIndexOfPrevCursor)) {
          _tmpPrevCursor = null;
        } else {
          _tmpPrevCursor = _cursor.getString(_cursorIndexOfPrevCursor);
        }
        _result.setPrevCursor(_tmpPrevCursor);
        final long _tmpUpdateTime;
        // The three timestamps are read with getLong and no NULL check, matching the primitive
        // longs they are bound from.
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result.setUpdateTime(_tmpUpdateTime);
        final long _tmpEarliestRequestTime;
        _tmpEarliestRequestTime = _cursor.getLong(_cursorIndexOfEarliestRequestTime);
        _result.setEarliestRequestTime(_tmpEarliestRequestTime);
        final long _tmpLatestRequestTime;
        _tmpLatestRequestTime = _cursor.getLong(_cursorIndexOfLatestRequestTime);
        _result.setLatestRequestTime(_tmpLatestRequestTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor and the pooled query are freed whether mapping succeeds or throws. After
      // release the query object belongs to the pool and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CachedPlaySource> findAllPlaySource() {
    // Rows come back oldest update_time first. Rows with equal times have no guaranteed order
    // among themselves.
    final String _sql = "SELECT * FROM cached_play_source ORDER BY update_time ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQueueId = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfPlaySourceJson = CursorUtil.getColumnIndexOrThrow(_cursor, "play_source_json");
      final int _cursorIndexOfQueueItemOrderList = CursorUtil.getColumnIndexOrThrow(_cursor, "queue_item_order_list");
      final int _cursorIndexOfCurrentQueueItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "current_queue_item_id");
      final int _cursorIndexOfHasMore = CursorUtil.getColumnIndexOrThrow(_cursor, "has_more");
      final int _cursorIndexOfNextCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "next_cursor");
      final int _cursorIndexOfPrevHasMore = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_has_more");
      final int _cursorIndexOfPrevCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "prev_cursor");
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "update_time");
      final int _cursorIndexOfEarliestRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "earliest_request_time");
      final int _cursorIndexOfLatestRequestTime = CursorUtil.getColumnIndexOrThrow(_cursor, "latest_request_time");
      // The list is sized to the row count up front. An empty table gives an empty list, never
      // null.
      final List<CachedPlaySource> _result = new ArrayList<CachedPlaySource>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once and stops after
      // the last.
      while(_cursor.moveToNext()) {
        final CachedPlaySource _item;
        _item = new CachedPlaySource();
        final String _tmpQueueId;
        if (_cursor.isNull(_cursorIndexOfQueueId)) {
          _tmpQueueId = null;
        } else {
          _tmpQueueId = _cursor.getString(_cursorIndexOfQueueId);
        }
        _item.setQueueId(_tmpQueueId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(_tmpType);
        final String _tmpPlaySourceJson;
        if (_cursor.isNull(_cursorIndexOfPlaySourceJson)) {
          _tmpPlaySourceJson = null;
        } else {
          _tmpPlaySourceJson = _cursor.getString(_cursorIndexOfPlaySourceJson);
        }
        _item.setPlaySourceJson(_tmpPlaySourceJson);
        final String _tmpQueueItemOrderList;
        if (_cursor.isNull(_cursorIndexOfQueueItemOrderList)) {
          _tmpQueueItemOrderList = null;
        } else {
          _tmpQueueItemOrderList = _cursor.getString(_cursorIndexOfQueueItemOrderList);
        }
        // The order list is decoded through the same converter as in the single-row read.
        _item.setQueueItemOrderList(__listStringConverter.fromJson(_tmpQueueItemOrderList));
        final String _tmpCurrentQueueItemId;
        if (_cursor.isNull(_cursorIndexOfCurrentQueueItemId)) {
          _tmpCurrentQueueItemId = null;
        } else {
          _tmpCurrentQueueItemId = _cursor.getString(_cursorIndexOfCurrentQueueItemId);
        }
        _item.setCurrentQueueItemId(_tmpCurrentQueueItemId);
        // has_more uses the same three-state decoding as the single-row read: NULL gives null, 0
        // gives false and nonzero gives true.
        final Boolean _tmpHasMore;
        final Integer _tmpHasMoreValue;
        if (_cursor.isNull(_cursorIndexOfHasMore)) {
          _tmpHasMoreValue = null;
        } else {
          _tmpHasMoreValue = _cursor.getInt(_cursorIndexOfHasMore);
        }
        if (_tmpHasMoreValue == null) {
          _tmpHasMore = null;
        } else {
          _tmpHasMore = _tmpHasMoreValue != 0;
        }
        _item.setHasMore(_tmpHasMore);
        final String _tmpNextCursor;
        if (_cursor.isNull(_cursorIndexOfNextCursor)) {
          _tmpNextCursor = null;
        } else {
          _tmpNextCursor = _cursor.getString(_cursorIndexOfNextCursor);
        }
        _item.setNextCursor(_tmpNextCursor);
        final boolean _tmpPrevHasMore;
        final int _tmpPrevHasMoreValue;
        // prev_has_more is again read as a plain int with no NULL check.
        _tmpPrevHasMoreValue = _cursor.getInt(_cursorIndexOfPrevHasMore);
        _tmpPrevHasMore = _tmpPrevHasMoreValue != 0;
        _item.setPrevHasMore(_tmpPrevHasMore);
        final String _tmpPrevCursor;
        if (_cursor.isNull(_cursorIndexOfPrevCursor)) {
          _tmpPrevCursor = null;
        } else {
          _tmpPrevCursor = _cursor.getString(_cursorIndexOfPrevCursor);
        }
        _item.setPrevCursor(_tmpPrevCursor);
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _item.setUpdateTime(_tmpUpdateTime);
        final long _tmpEarliestRequestTime;
        _tmpEarliestRequestTime = _cursor.getLong(_cursorIndexOfEarliestRequestTime);
        _item.setEarliestRequestTime(_tmpEarliestRequestTime);
        final long _tmpLatestRequestTime;
        _tmpLatestRequestTime = _cursor.getLong(_cursorIndexOfLatestRequestTime);
        _item.setLatestRequestTime(_tmpLatestRequestTime);
        // Items are appended in cursor order, so the list keeps the update_time ordering of the
        // query.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getPlaySourceCount() {
    // COUNT(*) always yields exactly one row, and an empty table reads as 0. The else branch that
    // returns 0 is only a guard.
    final String _sql = "SELECT COUNT(*) FROM cached_play_source";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // The count is read by position because it is the query's only column.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
