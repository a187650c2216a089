/*
 * Implements the Room database by hand: it creates, drops, validates and clears the four tables
 * and builds each DAO. Room calls createOpenHelper when the database is first opened. The delegate
 * it builds runs createAllTables on a new file, checks the schema with onValidateSchema, and in
 * onOpen stores the connection and starts the invalidation tracker. Later calls to the DAO getters
 * reuse one lazily created DAO object each. The DAOs query through this object, and the tracker
 * tells them which of the four tables changed.
 */
package videodownloader.videosaver.video.download.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "DEPRECATION")
class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO implementation is built on the first getter call and then reused, and it receives
   * this database to run its queries.
   */
  private val _currentUse: Lazy<CurrentUse> = lazy {
    CurrentUse_Impl(this)
  }


  private val _tabDao: Lazy<TabDao> = lazy {
    TabDao_Impl(this)
  }

  private val _videoDao: Lazy<VideoDao> = lazy {
    VideoDao_Impl(this)
  }

private val _downloadTaskDao : Lazy<DownloadTaskDao> = lazy{
    DownloadTaskDao_Impl(this)
}

  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // Version 1 here must match the version in the Database annotation, or Room treats the file as
    // needing a migration.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config,
        object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // Each statement mirrors its entity exactly, because onValidateSchema later compares the
        // live tables column by column against these definitions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RecentUse` (`searchId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `SearchTime` TEXT NOT NULL, `Name` TEXT NOT NULL, `Links` TEXT NOT NULL, `Icon` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `TabScreen` (`tabId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `TagName` TEXT NOT NULL, `Image` TEXT NOT NULL, `FragmentName` TEXT NOT NULL, `LastUrl` TEXT NOT NULL, `Title` TEXT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `url` TEXT NOT NULL, `duration` INTEGER NOT NULL, `resolution` TEXT NOT NULL, `size` INTEGER NOT NULL, `format` TEXT NOT NULL, `bitrate` INTEGER NOT NULL, `fileName` TEXT, `firstFrame` TEXT, `creationDate` INTEGER, `isSuccess` INTEGER NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `DownloadTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `file_path` TEXT NOT NULL, `duration` INTEGER NOT NULL, `url` TEXT NOT NULL, `size` INTEGER NOT NULL, `format` TEXT NOT NULL, `fileName` TEXT, `firstFrame` TEXT, `isSuccess` INTEGER NOT NULL, `isDownloading` INTEGER NOT NULL, `progress` INTEGER NOT NULL)")
        // Room writes the identity hash into row 42 of its master table and compares it on each
        // open with the hash passed to RoomOpenHelper below. A mismatch means the schema changed
        // without a version bump.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e94666c6530510d8662c1529659bafe7')")
      }

      // Runs during a destructive migration. The tables are dropped before the registered
      // callbacks are told, so callbacks see the empty state.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `RecentUse`")
        db.execSQL("DROP TABLE IF EXISTS `TabScreen`")
        db.execSQL("DROP TABLE IF EXISTS `videos`")
        db.execSQL("DROP TABLE IF EXISTS `DownloadTask`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onDestructiveMigration(db)
          }
        }
      }

      // Called once, right after createAllTables has built a new file, so that registered
      // callbacks can seed data.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onCreate(db)
          }
        }
      }

      public override fun onOpen(db: SupportSQLiteDatabase) {
        // The connection is stored, and the invalidation tracker is set up on it, before any
        // callback runs. Callbacks that query, and LiveData observers, therefore work from the
        // first open.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_i in _callbacks.indices) {
            _callbacks.get(_i).onOpen(db)
          }
        }
      }

      // Removes full-text sync triggers before a migration. With no FTS tables this has nothing to
      // act on.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(db)
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected shape of each table and reads the real one from the file with
      // TableInfo.read. At the first table that differs it returns a failed result, whose message
      // shows the expected and the found shapes, and Room refuses to open the database. If all
      // four tables match, it returns a passing result.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsRecentUse: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(5)
        // The Column arguments are name, SQL type, not-null flag, primary-key position, default
        // value and origin. Position 1 marks searchId as the only key column, and 0 means the
        // column is not part of the key.
        _columnsRecentUse.put("searchId", TableInfo.Column("searchId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentUse.put("SearchTime", TableInfo.Column("SearchTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentUse.put("Name", TableInfo.Column("Name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentUse.put("Links", TableInfo.Column("Links", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentUse.put("Icon", TableInfo.Column("Icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentUse: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesRecentUse: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoRecentUse: TableInfo = TableInfo("RecentUse", _columnsRecentUse, _foreignKeysRecentUse, _indicesRecentUse)
        val _existingRecentUse: TableInfo = TableInfo.read(db, "RecentUse")
        // TableInfo equality compares the columns, foreign keys and indices, so an extra or
        // retyped column fails here.
        if (!_infoRecentUse.equals(_existingRecentUse)) {
          return RoomOpenHelper.ValidationResult(false, """
              |RecentUse(videodownloader.videosaver.video.download.database.model.RecentUse).
              | Expected:
              |""".trimMargin() + _infoRecentUse + """
              |
              | Found:
              |""".trimMargin() + _existingRecentUse)
        }
        val _columnsTabScreen: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(6)
        _columnsTabScreen.put("tabId", TableInfo.Column("tabId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabScreen.put("TagName", TableInfo.Column("TagName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabScreen.put("Image", TableInfo.Column("Image", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabScreen.put("FragmentName", TableInfo.Column("FragmentName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabScreen.put("LastUrl", TableInfo.Column("LastUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTabScreen.put("Title", TableInfo.Column("Title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTabScreen: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesTabScreen: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoTabScreen: TableInfo = TableInfo("TabScreen", _columnsTabScreen, _foreignKeysTabScreen, _indicesTabScreen)
        val _existingTabScreen: TableInfo = TableInfo.read(db, "TabScreen")
        if (!_infoTabScreen.equals(_existingTabScreen)) {
          return RoomOpenHelper.ValidationResult(false, """
              |TabScreen(videodownloader.videosaver.video.download.database.model.TabModel).
              | Expected:
              |""".trimMargin() + _infoTabScreen + """
              |
              | Found:
              |""".trimMargin() + _existingTabScreen)
        }
        val _columnsVideos: HashMap<String, TableInfo.Column> = HashMap<String, TableInfo.Column>(12)
        _columnsVideos.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("file_path", TableInfo.Column("file_path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("resolution", TableInfo.Column("resolution", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("format", TableInfo.Column("format", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("bitrate", TableInfo.Column("bitrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // fileName is TEXT with no NOT NULL in createAllTables, so its not-null flag here is
        // false. If the flag said true, every open would fail validation.
        _columnsVideos.put("fileName", TableInfo.Column("fileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("firstFrame", TableInfo.Column("firstFrame", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("creationDate", TableInfo.Column("creationDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVideos.put("isSuccess", TableInfo.Column("isSuccess", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVideos: HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesVideos: HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoVideos: TableInfo = TableInfo("videos", _columnsVideos, _foreignKeysVideos, _indicesVideos)
        val _existingVideos: TableInfo = TableInfo.read(db, "videos")
        if (!_infoVideos.equals(_existingVideos)) {
          return RoomOpenHelper.ValidationResult(false, """
              |videos(videodownloader.videosaver.video.download.database.model.VideoModel).
              | Expected:
              |""".trimMargin() + _infoVideos + """
              |
              | Found:
              |""".trimMargin() + _existingVideos)
        }

        // Holds 11 columns, one for each column in the DownloadTask CREATE statement.
        val _columnsDownloadTask : HashMap<String , TableInfo.Column> = HashMap<String , TableInfo.Column>(11)

        _columnsDownloadTask.put("id" , TableInfo.Column("id" , "INTEGER" , true , 1 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("file_path" , TableInfo.Column("file_path" , "TEXT" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("duration" , TableInfo.Column("duration" , "INTEGER" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("url" , TableInfo.Column("url" , "TEXT" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("size" , TableInfo.Column("size" , "INTEGER" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("format" , TableInfo.Column("format" , "TEXT" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("fileName" , TableInfo.Column("fileName" , "TEXT" , false , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("firstFrame" , TableInfo.Column("firstFrame" , "TEXT" , false , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("isSuccess" , TableInfo.Column("isSuccess" , "INTEGER" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("isDownloading" , TableInfo.Column("isDownloading" , "INTEGER" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        _columnsDownloadTask.put("progress" , TableInfo.Column("progress" , "INTEGER" , true , 0 , null , TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDownloadTask : HashSet<TableInfo.ForeignKey> = HashSet<TableInfo.ForeignKey>(0)
        val _indicesDownloadTask : HashSet<TableInfo.Index> = HashSet<TableInfo.Index>(0)
        val _infoDownloadTask : TableInfo = TableInfo("DownloadTask",_columnsDownloadTask ,_foreignKeysDownloadTask ,_indicesDownloadTask)
        val _existingDownloadTask : TableInfo = TableInfo.read(db , "DownloadTask")
        if (!_infoDownloadTask.equals(_existingDownloadTask)) {
            return RoomOpenHelper.ValidationResult(false,"""
                |DownloadTask(videodownloader.videosaver.video.download.database.model.DownloadTask).
                | Expected:
                |""".trimMargin() + _infoDownloadTask + """
                |
                | Found:
                |""".trimMargin() + _existingDownloadTask)
        }
        // Reached only when all four tables match their entity definitions.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "e94666c6530510d8662c1529659bafe7", "0c78dc0eb12257d54f917d33d15ffd7f")
    // Wraps the open callback in SQLite helper settings that use the configured context and file
    // name. The factory from the configuration then creates the helper Room opens.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Deletes every row from all four tables in one transaction, so a failure part way through
   * leaves all of the data in place.
   */
  public override fun clearAllTables() {
    // Throws if called on the main thread, because the deletes and the VACUUM block.
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.getOpenHelper().getWritableDatabase()
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `RecentUse`")
      _db.execSQL("DELETE FROM `TabScreen`")
      _db.execSQL("DELETE FROM `videos`")
      _db.execSQL("DELETE FROM `DownloadTask`")
      super.setTransactionSuccessful()
    } finally {
      // Ending the transaction in finally always releases it, and without setTransactionSuccessful
      // it rolls the deletes back.
      super.endTransaction()
      // A full WAL checkpoint moves the logged changes into the main file before it is compacted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite cannot VACUUM inside a transaction, so when this call sits inside a caller's outer
      // transaction the compaction is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Registers the four table names to watch. A write to any of them notifies observers of queries
   * that read it, such as the LiveData from DownloadTaskDao.getItem. There are no FTS shadow
   * tables or views, so both maps are empty.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "RecentUse", "TabScreen",
        "videos" , "DownloadTask")
  }

  /**
   * Maps each DAO interface to the type converter classes its implementation reports. Room uses
   * this map to check that the needed converters are supplied when the database is built.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()

    _typeConvertersMap.put(DownloadTaskDao::class.java , DownloadTaskDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TabDao::class.java, TabDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(VideoDao::class.java, VideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CurrentUse::class.java, CurrentUse_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist at schema version 1, so this set and the list below stay empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun currentUser(): CurrentUse = _currentUse.value

  public override fun tabDao(): TabDao = _tabDao.value

  public override fun videoDao(): VideoDao = _videoDao.value

  /**
   * Like the other getters, this reads the lazy field, so repeated calls return the same DAO
   * object.
   */
  public override fun downloadTask() : DownloadTaskDao = _downloadTaskDao.value
}
