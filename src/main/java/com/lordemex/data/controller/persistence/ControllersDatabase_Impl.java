/*
 * Creates and checks the SQLite schema for the Room database that holds the controller_simples
 * table, and hands out the DAO bound to it. On first open, the open helper creates the table and
 * Room's master table, which holds the schema identity hash. On later opens, it compares that hash
 * and, during validation, the actual table layout against the expected columns. The invalidation
 * tracker watches the same single table so observers learn of changes. clearAllTables empties that
 * table and compacts the file. The DAO is built once, on first request, and then shared.
 */
package com.lordemex.data.controller.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ControllersDatabase_Impl extends ControllersDatabase {
  /**
   * volatile so that the unsynchronized first read in controllersDao sees a fully built DAO
   * published by another thread.
   */
  private volatile ControllersDao _controllersDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) declares schema version 1. The two hash strings passed at the end let
    // RoomOpenHelper tell whether an existing file matches this schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // pKDevice is the only NOT NULL column and the primary key, which is what lets INSERT OR
        // REPLACE in the DAO overwrite rows by device key.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `controller_simples` (`pKDevice` TEXT NOT NULL, `pKDeviceType` TEXT, `pKDeviceSubType` TEXT, `macAddress` TEXT, `serverDevice` TEXT, `serverDeviceAlt` TEXT, `pKInstallation` TEXT, `name` TEXT, `using2G` TEXT, `deviceAssigned` TEXT, `platform` TEXT, `pKOemDevice` TEXT, PRIMARY KEY(`pKDevice`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash in a fixed row so that later opens can compare it with the hash
        // given to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c652addedd050d6c9d9343c65f6fba13')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Registered callbacks are told about the destructive migration only after the table has
        // been dropped.
        _db.execSQL("DROP TABLE IF EXISTS `controller_simples`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set before user callbacks run, so a callback
        // that queries or observes the database finds them ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes full-text-search sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Column arguments are name, SQL type, NOT NULL flag, primary-key position and default
        // value; only pKDevice has the flag set, at key position 1.
        final HashMap<String, TableInfo.Column> _columnsControllerSimples = new HashMap<String, TableInfo.Column>(12);
        _columnsControllerSimples.put("pKDevice", new TableInfo.Column("pKDevice", "TEXT", true, 1, null, 1));
        _columnsControllerSimples.put("pKDeviceType", new TableInfo.Column("pKDeviceType", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("pKDeviceSubType", new TableInfo.Column("pKDeviceSubType", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("macAddress", new TableInfo.Column("macAddress", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("serverDevice", new TableInfo.Column("serverDevice", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("serverDeviceAlt", new TableInfo.Column("serverDeviceAlt", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("pKInstallation", new TableInfo.Column("pKInstallation", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("using2G", new TableInfo.Column("using2G", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("deviceAssigned", new TableInfo.Column("deviceAssigned", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("platform", new TableInfo.Column("platform", "TEXT", false, 0, null, 1));
        _columnsControllerSimples.put("pKOemDevice", new TableInfo.Column("pKOemDevice", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysControllerSimples = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesControllerSimples = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoControllerSimples = new TableInfo("controller_simples", _columnsControllerSimples, _foreignKeysControllerSimples, _indicesControllerSimples);
        final TableInfo _existingControllerSimples = TableInfo.read(_db, "controller_simples");
        // Any difference in columns, foreign keys or indices marks the schema invalid, with a
        // message showing the expected and found layouts side by side.
        if (!_infoControllerSimples.equals(_existingControllerSimples)) {
          return new RoomOpenHelper.ValidationResult(false, "controller_simples(com.lordemex.data.service.mios.models.configuration.Controller.Simple).\n"
                  + " Expected:\n" + _infoControllerSimples + "\n"
                  + " Found:\n" + _existingControllerSimples);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "c652addedd050d6c9d9343c65f6fba13", "c16ea7066c1285803af1af6f562cd616");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, so only writes to controller_simples notify observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "controller_simples");
  }

  @Override
  public void clearAllTables() {
    // Blocks on a delete, a checkpoint and possibly a VACUUM, so it is refused on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Deletes the rows inside a transaction; the table itself stays.
      _db.execSQL("DELETE FROM `controller_simples`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs after the transaction has ended. The checkpoint moves the write-ahead log into the
      // main file, and VACUUM is skipped while an outer transaction is still open, because SQLite
      // cannot vacuum inside a transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to its empty converter list, so Room has no converters to look for on its
    // behalf.
    _typeConvertersMap.put(ControllersDao.class, ControllersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so Room has none to apply.
    return Arrays.asList();
  }

  @Override
  public ControllersDao controllersDao() {
    // The fast path returns the existing DAO without locking. The second null check inside the
    // lock stops two racing threads from each creating a DAO.
    if (_controllersDao != null) {
      return _controllersDao;
    } else {
      synchronized(this) {
        if(_controllersDao == null) {
          _controllersDao = new ControllersDao_Impl(this);
        }
        return _controllersDao;
      }
    }
  }
}
