/*
 * Builds and runs the database: it creates the SQLite open helper whose callback creates, drops
 * and checks the two tables sudo_level_tab and sudo_difficult_tab. The same tables are registered
 * for change tracking, emptied on request, and served through lazily created, single instances of
 * the two access objects. RoomOpenHelper drives the delegate on open, calling the create, validate
 * and open hooks as the database state requires. onOpen stores the connection and starts
 * invalidation tracking before any registered callback runs.
 */
package com.cyrenex.animal.game.suduku.view.suduku.dbroom

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import belnenix.DifficultAccess
import belnenix.DifficultDao
import belnenix.LevelAccess
import belnenix.LevelDao

@Suppress("UNCHECKED_CAST")
class SudokuDataBase_Impl : SudokuDataBase() {
  /**
   * Volatile so that the unlocked null check in levelDao() sees an instance fully published by
   * another thread.
   */
  @Volatile
  private var levelDao: LevelDao? = null

  @Volatile
  private var difficultDao: DifficultDao? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Delegate version 1 is the schema version. RoomOpenHelper compares the hash stored in
    // room_master_table with the identity hash passed at the end of this constructor.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      override fun createAllTables(_db: SupportSQLiteDatabase) {
        // `level` alone is the primary key, so each level number has one row across all
        // difficulties; INTEGER columns are NOT NULL, while the TEXT columns may hold null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sudo_level_tab` (`level` INTEGER NOT NULL, `difficult_level` INTEGER NOT NULL, `difficult_name` TEXT, `in_difficult_level` INTEGER NOT NULL, `created` INTEGER NOT NULL, `state` INTEGER NOT NULL, `time` INTEGER NOT NULL, `last_played` INTEGER NOT NULL, `data` TEXT, `puzzle_note` TEXT, `command_stack` TEXT, PRIMARY KEY(`level`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sudo_difficult_tab` (`level` INTEGER NOT NULL, `created` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`level`))")
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id 42 keeps exactly one hash row, overwriting it when
        // tables are recreated.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1a90b50a5eb06b41aa69460cfc29ab08')")
      }

      override fun dropAllTables(_db: SupportSQLiteDatabase) {
        _db.execSQL("DROP TABLE IF EXISTS `sudo_level_tab`")
        _db.execSQL("DROP TABLE IF EXISTS `sudo_difficult_tab`")
        // Registered callbacks hear of the destructive migration only after both tables are gone.
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i]!!.onDestructiveMigration(_db)
          }
        }
      }

      override fun onCreate(_db: SupportSQLiteDatabase) {
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i]!!.onCreate(_db)
          }
        }
      }

      override fun onOpen(_db: SupportSQLiteDatabase) {
        // The connection is stored and tracking is started first, so callbacks notified below see
        // a usable database.
        mDatabase = _db
        internalInitInvalidationTracker(_db)
        if (mCallbacks != null) {
          for (_i in mCallbacks!!.indices) {
            mCallbacks!![_i]!!.onOpen(_db)
          }
        }
      }

      override fun onPreMigrate(_db: SupportSQLiteDatabase) {
      }

      override fun onPostMigrate(_db: SupportSQLiteDatabase) {
        // After any migration, leftover full-text-search sync triggers are removed.
        dropFtsSyncTriggers(_db)
      }

      override fun onValidateSchema(_db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        // Capacity 11 matches the eleven columns; each Column gives name, type, not-null flag,
        // primary key position (1 only for `level`, 0 otherwise) and no default value.
        val _columnsSudoLevelTab: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(11)
        _columnsSudoLevelTab.put("level", TableInfo.Column("level", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("difficult_level", TableInfo.Column("difficult_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("difficult_name", TableInfo.Column("difficult_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("in_difficult_level", TableInfo.Column("in_difficult_level", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("state", TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("last_played", TableInfo.Column("last_played", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("data", TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("puzzle_note", TableInfo.Column("puzzle_note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoLevelTab.put("command_stack", TableInfo.Column("command_stack", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSudoLevelTab: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSudoLevelTab: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSudoLevelTab: TableInfo = TableInfo("sudo_level_tab", _columnsSudoLevelTab, _foreignKeysSudoLevelTab, _indicesSudoLevelTab)
        // Reads the real schema from the file; any difference in columns, keys or indices fails
        // validation with a message listing both the expected and the found layout.
        val _existingSudoLevelTab: TableInfo = TableInfo.read(_db, "sudo_level_tab")
        if (!_infoSudoLevelTab.equals(_existingSudoLevelTab)) {
          return RoomOpenHelper.ValidationResult(false, "sudo_level_tab(com.cyrenex.animal.game.suduku.view.suduku.dbroom.SudokuLevelData).\n"
                  + " Expected:\n" + _infoSudoLevelTab + "\n"
                  + " Found:\n" + _existingSudoLevelTab)
        }
        // The difficulty table is checked only if the level table passed, so at most one mismatch
        // is reported.
        val _columnsSudoDifficultTab: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(3)
        _columnsSudoDifficultTab.put("level", TableInfo.Column("level", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoDifficultTab.put("created", TableInfo.Column("created", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSudoDifficultTab.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSudoDifficultTab: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesSudoDifficultTab: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoSudoDifficultTab: TableInfo = TableInfo("sudo_difficult_tab", _columnsSudoDifficultTab, _foreignKeysSudoDifficultTab, _indicesSudoDifficultTab)
        val _existingSudoDifficultTab: TableInfo = TableInfo.read(_db, "sudo_difficult_tab")
        if (!_infoSudoDifficultTab.equals(_existingSudoDifficultTab)) {
          return RoomOpenHelper.ValidationResult(false, "sudo_difficult_tab(com.cyrenex.animal.game.suduku.view.suduku.dbroom.SudokuDifficultData).\n"
                  + " Expected:\n" + _infoSudoDifficultTab + "\n"
                  + " Found:\n" + _existingSudoDifficultTab)
        }
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "1a90b50a5eb06b41aa69460cfc29ab08", "0c90a06a78838d9c734e1ad99a732590")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build()
    // The factory from the configuration only builds the helper; the file is opened later, on
    // first access to a readable or writable database.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    // Both tables are watched for changes; there are no shadow or view tables to map.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "sudo_level_tab","sudo_difficult_tab")
  }

  public override fun clearAllTables() {
    // Throws if called on the main thread, since deleting and vacuuming block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      // Both DELETEs share one transaction, so either both tables are emptied or neither is.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `sudo_level_tab`")
      _db.execSQL("DELETE FROM `sudo_difficult_tab`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Runs even if the deletes failed; the checkpoint flushes the write-ahead log before
      // compacting.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM is skipped while a transaction is still open, because SQLite refuses to vacuum
      // inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    // Each access type maps to an empty list, meaning neither needs a type converter.
    _typeConvertersMap.put(LevelAccess::class.java, Collections.emptyList())
    _typeConvertersMap.put(DifficultAccess::class.java, Collections.emptyList())
    return _typeConvertersMap
  }

  override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    // Returns an empty set: no auto-migration specs are required.
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out
        AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    // Returns an empty list: this schema has no auto-migrations.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  override fun levelDao(): LevelAccess {
    // Double-checked locking: the fast path returns without locking, and the check is repeated
    // under the lock so two racing threads still create only one LevelDao.
    if (levelDao != null) {
      return levelDao!!
    } else {
      synchronized(this) {
        if(levelDao == null) {
          levelDao = LevelDao(this)
        }
        return levelDao as LevelDao
      }
    }
  }

  override fun difficultDao(): DifficultAccess {
    // Same double-checked locking as levelDao(), giving one DifficultDao per database instance.
    if (difficultDao != null) {
      return difficultDao!!
    } else {
      synchronized(this) {
        if(difficultDao == null) {
          difficultDao = DifficultDao(this)
        }
        return difficultDao as DifficultDao
      }
    }
  }
}
