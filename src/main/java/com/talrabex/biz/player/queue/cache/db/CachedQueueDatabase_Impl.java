package com.talrabex.biz.player.queue.cache.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The database Room.databaseBuilder looks up for CachedQueueDatabase, in the form Room generates
 * (the build runs no annotation processor): creates and validates both tables, hands out the DAOs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedQueueDatabase_Impl extends CachedQueueDatabase {
  private volatile CachedPlaySourceDao _cachedPlaySourceDao;

  private volatile CachedQueueItemDao _cachedQueueItemDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_play_source` (`queue_id` TEXT NOT NULL, `type` TEXT, `queue_item_order_list` TEXT, `play_source_json` TEXT, `current_queue_item_id` TEXT, `has_more` INTEGER, `next_cursor` TEXT, `prev_has_more` INTEGER NOT NULL, `prev_cursor` TEXT, `update_time` INTEGER NOT NULL, `earliest_request_time` INTEGER NOT NULL, `latest_request_time` INTEGER NOT NULL, PRIMARY KEY(`queue_id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `cached_queue_item` (`id` TEXT NOT NULL, `queue_id` TEXT NOT NULL, `queue_item_type` TEXT, `queue_item_json` TEXT, PRIMARY KEY(`id`, `queue_id`))");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_queue_item_id` ON `cached_queue_item` (`id`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_cached_queue_item_queue_id` ON `cached_queue_item` (`queue_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2eeacf07d06594d02d0270179aaa9ee1')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `cached_play_source`");
        db.execSQL("DROP TABLE IF EXISTS `cached_queue_item`");
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsCachedPlaySource = new HashMap<String, TableInfo.Column>(12);
        _columnsCachedPlaySource.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("queue_item_order_list", new TableInfo.Column("queue_item_order_list", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("play_source_json", new TableInfo.Column("play_source_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("current_queue_item_id", new TableInfo.Column("current_queue_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("has_more", new TableInfo.Column("has_more", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("next_cursor", new TableInfo.Column("next_cursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("prev_has_more", new TableInfo.Column("prev_has_more", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("prev_cursor", new TableInfo.Column("prev_cursor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("update_time", new TableInfo.Column("update_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("earliest_request_time", new TableInfo.Column("earliest_request_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedPlaySource.put("latest_request_time", new TableInfo.Column("latest_request_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedPlaySource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedPlaySource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCachedPlaySource = new TableInfo("cached_play_source", _columnsCachedPlaySource, _foreignKeysCachedPlaySource, _indicesCachedPlaySource);
        final TableInfo _existingCachedPlaySource = TableInfo.read(db, "cached_play_source");
        if (!_infoCachedPlaySource.equals(_existingCachedPlaySource)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_play_source(com.talrabex.biz.player.queue.cache.db.CachedPlaySource).\n"
                  + " Expected:\n" + _infoCachedPlaySource + "\n"
                  + " Found:\n" + _existingCachedPlaySource);
        }
        final HashMap<String, TableInfo.Column> _columnsCachedQueueItem = new HashMap<String, TableInfo.Column>(4);
        _columnsCachedQueueItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedQueueItem.put("queue_id", new TableInfo.Column("queue_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedQueueItem.put("queue_item_type", new TableInfo.Column("queue_item_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCachedQueueItem.put("queue_item_json", new TableInfo.Column("queue_item_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCachedQueueItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCachedQueueItem = new HashSet<TableInfo.Index>(2);
        _indicesCachedQueueItem.add(new TableInfo.Index("index_cached_queue_item_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        _indicesCachedQueueItem.add(new TableInfo.Index("index_cached_queue_item_queue_id", false, Arrays.asList("queue_id"), Arrays.asList("ASC")));
        final TableInfo _infoCachedQueueItem = new TableInfo("cached_queue_item", _columnsCachedQueueItem, _foreignKeysCachedQueueItem, _indicesCachedQueueItem);
        final TableInfo _existingCachedQueueItem = TableInfo.read(db, "cached_queue_item");
        if (!_infoCachedQueueItem.equals(_existingCachedQueueItem)) {
          return new RoomOpenHelper.ValidationResult(false, "cached_queue_item(com.talrabex.biz.player.queue.cache.db.CachedQueueItem).\n"
                  + " Expected:\n" + _infoCachedQueueItem + "\n"
                  + " Found:\n" + _existingCachedQueueItem);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2eeacf07d06594d02d0270179aaa9ee1", "2eeacf07d06594d02d0270179aaa9ee1");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "cached_play_source", "cached_queue_item");
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `cached_play_source`");
      _db.execSQL("DELETE FROM `cached_queue_item`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CachedPlaySourceDao.class, CachedPlaySourceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CachedQueueItemDao.class, CachedQueueItemDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public CachedPlaySourceDao playSourceDao() {
    if (_cachedPlaySourceDao != null) {
      return _cachedPlaySourceDao;
    } else {
      synchronized(this) {
        if(_cachedPlaySourceDao == null) {
          _cachedPlaySourceDao = new CachedPlaySourceDao_Impl(this);
        }
        return _cachedPlaySourceDao;
      }
    }
  }

  @Override
  public CachedQueueItemDao queueItemDao() {
    if (_cachedQueueItemDao != null) {
      return _cachedQueueItemDao;
    } else {
      synchronized(this) {
        if(_cachedQueueItemDao == null) {
          _cachedQueueItemDao = new CachedQueueItemDao_Impl(this);
        }
        return _cachedQueueItemDao;
      }
    }
  }
}
