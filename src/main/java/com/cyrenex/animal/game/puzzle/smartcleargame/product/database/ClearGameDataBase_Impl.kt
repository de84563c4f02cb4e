/*
 * Implements the abstract database on Room's runtime, supplying the SQLite open helper, the
 * invalidation tracker and the two data-access objects. createOpenHelper wraps a version-1
 * delegate in a RoomOpenHelper. That helper creates the tables on a fresh file, compares the
 * stored identity hash, validates the live schema through onValidateSchema, and forwards create,
 * open and destructive-migration events to any registered callbacks. Each data-access object is
 * built on first request and receives this database instance. clearAllTables empties both tables
 * in one transaction and then compacts the file.
 */
package com.cyrenex.animal.game.puzzle.smartcleargame.product.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import jalrania.LevelDataAccess
import jalrania.LevelDataDao
import jalrania.ToolDataAccess
import jalrania.ToolDataDao

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
class ClearGameDataBase_Impl : ClearGameDataBase() {
  /**
   * Built on the first levelDao() call and reused afterwards; Kotlin's default lazy is
   * synchronized, so concurrent first calls still share one instance.
   */
  private val _levelDao: Lazy<LevelDataAccess> = lazy {
    LevelDataDao(this)
  }

  private val _toolDao: Lazy<ToolDataAccess> = lazy {
    ToolDataDao(this)
  }

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The 1 passed here is the schema version, which RoomOpenHelper compares with the file's
    // stored version to choose between creating, migrating or simply opening.
    val _openHelperDelegate: RoomOpenHelper.Delegate = object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(db: SupportSQLiteDatabase) {
        // level is the primary key, so each level has at most one row holding its star value.
        db.execSQL("CREATE TABLE IF NOT EXISTS `level_data_tab` (`level` INTEGER NOT NULL, `star` INTEGER NOT NULL, PRIMARY KEY(`level`))")
        // tool_type is the key, giving one row per tool type; name is the only nullable column in
        // either table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tool_data_tab` (`tool_type` INTEGER NOT NULL, `name` TEXT, `count` INTEGER NOT NULL, PRIMARY KEY(`tool_type`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // Writes the identity hash that later opens read back; it equals the first hash given to
        // RoomOpenHelper below, and changing one without the other makes Room treat the schema as
        // changed.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e853a7701c0e805c4e3ea263d5502407')")
      }

      // Drops only the two entity tables, not room_master_table, and then tells every registered
      // callback that a destructive migration happened.
      override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `level_data_tab`")
        db.execSQL("DROP TABLE IF EXISTS `tool_data_tab`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The database is stored before the tracker is set up, so the tracker and later queries
        // use this connection; user callbacks run only after both steps.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks[_i].onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Removes Room's full-text-search sync triggers before any migration step runs.
        dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected description of each table and compares it with the one read from the
      // open file. The first mismatch returns a failed result holding both descriptions, which
      // makes the open fail; only when both tables match is the result valid.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsLevelDataTab: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(2)
        // Arguments are name, type, not-null flag, position in the primary key (1 for the first
        // key column, 0 for none), default value and origin; level is key column 1 and star is not
        // in the key.
        _columnsLevelDataTab.put("level", TableInfo.Column("level", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLevelDataTab.put("star", TableInfo.Column("star", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLevelDataTab: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesLevelDataTab: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoLevelDataTab: TableInfo = TableInfo("level_data_tab", _columnsLevelDataTab, _foreignKeysLevelDataTab, _indicesLevelDataTab)
        val _existingLevelDataTab: TableInfo = read(db, "level_data_tab")
        if (!_infoLevelDataTab.equals(_existingLevelDataTab)) {
          return RoomOpenHelper.ValidationResult(false,
              "level_data_tab(com.cyrenex.animal.game.puzzle.smartcleargame.product.database.LevelData).\n Expected:\n" +
              _infoLevelDataTab + "\n Found:\n" + _existingLevelDataTab)
        }
        val _columnsToolDataTab: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsToolDataTab.put("tool_type", TableInfo.Column("tool_type", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // The false not-null flag mirrors the nullable TEXT column in the CREATE statement;
        // changing only one of the two sides makes validation fail on every open.
        _columnsToolDataTab.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsToolDataTab.put("count", TableInfo.Column("count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysToolDataTab: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesToolDataTab: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoToolDataTab: TableInfo = TableInfo("tool_data_tab", _columnsToolDataTab, _foreignKeysToolDataTab, _indicesToolDataTab)
        val _existingToolDataTab: TableInfo = read(db, "tool_data_tab")
        if (!_infoToolDataTab.equals(_existingToolDataTab)) {
          return RoomOpenHelper.ValidationResult(false,
              "tool_data_tab(com.cyrenex.animal.game.puzzle.smartcleargame.product.database.ToolData).\n Expected:\n" +
              _infoToolDataTab + "\n Found:\n" + _existingToolDataTab)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }
    // The first hash must match the value written in createAllTables; the second is Room's
    // legacy-format hash for the same schema and is also accepted during the check.
    val _openHelperCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, _openHelperDelegate, "e853a7701c0e805c4e3ea263d5502407", "2b9c9703da0f33a03212624d7415a44a")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelperCallback).build()
    // The factory from the configuration builds the real helper; the file is opened only when a
    // readable or writable database is first requested.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Only these two tables are observed for changes; with no views or shadow tables, both maps
    // stay empty.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "level_data_tab", "tool_data_tab")
  }

  override fun clearAllTables() {
    // Rejects calls on the main thread, unless the builder allowed main-thread queries, because
    // the deletes and VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `level_data_tab`")
      _db.execSQL("DELETE FROM `tool_data_tab`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // This block runs after the transaction ends, even when a delete failed. A full WAL
      // checkpoint moves pending pages into the main file. SQLite refuses VACUUM inside a
      // transaction, so it is skipped while an outer transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Neither data-access object needs type converters, so each maps to an empty list.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(LevelDataAccess::class.java, emptyList())
    _typeConvertersMap.put(ToolDataAccess::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations are declared, so this method and getAutoMigrations return empty
   * collections.
   */
  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Reading the lazy value builds the object on the first call and returns the same one
   * afterwards.
   */
  public override fun levelDao(): LevelDataAccess = _levelDao.value

  public override fun toolDao(): ToolDataAccess = _toolDao.value
}
