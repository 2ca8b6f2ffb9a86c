/*
 * Concrete Room database: createOpenHelper wires a delegate that creates, drops, opens and
 * validates the three tables at schema version 4, and Room calls those hooks as the file is opened
 * or migrated. onOpen records the opened database and starts the invalidation tracker, which
 * watches the same three tables named in createInvalidationTracker. The DAO accessors build each
 * implementation at most once per database object using double-checked locking on volatile fields,
 * and clearAllTables empties every table in one transaction off the main thread.
 */
package com.wellavio.sinardaily.room;

import android.content.Context;

import app.selnolio.ConcurrencyFlags;
import app.selnolio.FavouriteDaoImpl;
import app.selnolio.SelnoLioDaoImpl;
import app.selnolio.CategoryDao;
import app.selnolio.FavouriteDao;
import app.selnolio.ReadingDao;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class AppDatabase_Impl extends AppDatabase {
   /**
    * Volatile so a DAO published under the lock is seen fully built by threads that take the
    * unlocked fast path.
    */
   public volatile FavouriteDaoImpl favouriteDaoImpl;
   public volatile SelnoLioDaoImpl selnoLioDaoImpl;
   public volatile ConcurrencyFlags categoryDaoImpl;

   @Override
   public final InvalidationTracker createInvalidationTracker() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // Only these three tables are observed; the empty maps mean there are no shadow tables and
      // no views to expand.
      return new InvalidationTracker(this, shadowTables, viewTables, "favourite_tbl", "mobile_article_tbl", "category");
   }

   @Override
   public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
      // 4 is the schema version; the two strings after the delegate are the identity and legacy
      // hashes compared with the hash stored in the file.
      RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
         @Override
         public final void createAllTables(SupportSQLiteDatabase _db) {
            _db.execSQL("CREATE TABLE IF NOT EXISTS `favourite_tbl` (`favouritePrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `mobile_url` TEXT, `post_date` TEXT, `post_title` TEXT, `post_content` TEXT, `post_type` TEXT, `web_url` TEXT, `guid` TEXT, `thumbnail` TEXT, `post_views_count` TEXT, `is_video` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `mobile_article_tbl` (`selnoLioPrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_id` TEXT, `article_id` INTEGER NOT NULL, `ID` INTEGER NOT NULL, `mobile_url` TEXT, `post_date` TEXT, `post_title` TEXT, `post_content` TEXT, `post_type` TEXT, `web_url` TEXT, `guid` TEXT, `thumbnail` TEXT, `post_views_count` TEXT, `is_video` TEXT)");
            _db.execSQL("CREATE TABLE IF NOT EXISTS `category` (`menu_id` TEXT NOT NULL, `menu_parent` TEXT, `menu_type` TEXT, `menu_sub_count` TEXT, `menu_order` TEXT, `cat_id` TEXT, `cat_parent` TEXT, `title` TEXT, `api` TEXT, `slug` TEXT, `adjustableCategoryViewType` TEXT, PRIMARY KEY(`menu_id`))");
            // The master table row stores the identity hash so later opens can tell whether the
            // schema on disk matches the one declared here.
            _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66256167bc52abd7f42a28633fdd4529')");
         }

         @Override
         public final void dropAllTables(SupportSQLiteDatabase _db) {
            // Drops only the three entity tables, leaving the master table, then tells each
            // registered callback about the destructive migration.
            _db.execSQL("DROP TABLE IF EXISTS `favourite_tbl`");
            _db.execSQL("DROP TABLE IF EXISTS `mobile_article_tbl`");
            _db.execSQL("DROP TABLE IF EXISTS `category`");
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               // size is read once; the loop then fetches each callback by index from the live
               // list.
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onDestructiveMigration(_db);
               }
            }
         }

         @Override
         public final void onCreate(SupportSQLiteDatabase _db) {
            // RoomOpenHelper calls this after createAllTables, so each callback sees the finished
            // schema.
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onCreate(_db);
               }
            }
         }

         @Override
         public final void onOpen(SupportSQLiteDatabase _db) {
            // mDatabase and the invalidation tracker are set before user callbacks run, so queries
            // and observers used inside those callbacks have a database to work with.
            AppDatabase_Impl.this.mDatabase = _db;
            AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
            List<RoomDatabase.Callback> callbacks = AppDatabase_Impl.this.mCallbacks;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.mCallbacks.get(i).onOpen(_db);
               }
            }
         }

         @Override
         public final void onPostMigrate(SupportSQLiteDatabase _db) {
         }

         @Override
         public final void onPreMigrate(SupportSQLiteDatabase _db) {
            // Clears Room's FTS sync triggers ahead of the migration steps.
            DBUtil.dropFtsSyncTriggers(_db);
         }

         @Override
         public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
            // Column arguments are name, SQL type, NOT NULL, primary-key position (1 for the key,
            // 0 otherwise), default value and origin; this map must mirror the CREATE TABLE above
            // exactly.
            HashMap<String, TableInfo.Column> favouriteColumns = new HashMap<>(12);
            favouriteColumns.put("favouritePrimaryKey", new TableInfo.Column("favouritePrimaryKey", "INTEGER", true, 1, null, 1));
            favouriteColumns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0, null, 1));
            favouriteColumns.put("mobile_url", new TableInfo.Column("mobile_url", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0, null, 1));
            favouriteColumns.put("web_url", new TableInfo.Column("web_url", "TEXT", false, 0, null, 1));
            favouriteColumns.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
            favouriteColumns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_views_count", new TableInfo.Column("post_views_count", "TEXT", false, 0, null, 1));
            favouriteColumns.put("is_video", new TableInfo.Column("is_video", "TEXT", false, 0, null, 1));
            HashSet<TableInfo.ForeignKey> favouriteForeignKeys = new HashSet<>(0);
            HashSet<TableInfo.Index> favouriteIndices = new HashSet<>(0);
            TableInfo favouriteExpected = new TableInfo("favourite_tbl", favouriteColumns, favouriteForeignKeys, favouriteIndices);
            // Reads the table as it exists on disk; equals compares columns, foreign keys and
            // indices, so any drift returns a failure carrying both descriptions.
            TableInfo found = TableInfo.read(_db, "favourite_tbl");
            if (!favouriteExpected.equals(found)) {
               // The message names the table, its entity class, and the expected and found
               // layouts, which Room reports when the schema does not match.
               return new RoomOpenHelper.ValidationResult(false, "favourite_tbl(com.wellavio.sinardaily.model.Favourite).\n Expected:\n" + favouriteExpected + "\n Found:\n" + found);
            } else {
               // Tables are checked in order and the first mismatch ends validation, so a broken
               // favourite_tbl hides problems in the later tables.
               HashMap<String, TableInfo.Column> articleColumns = new HashMap<>(14);
               // selnoLioPrimaryKey is the autoincrement key; article_id and ID are required
               // integers, and every other column is nullable text.
               articleColumns.put("selnoLioPrimaryKey", new TableInfo.Column("selnoLioPrimaryKey", "INTEGER", true, 1, null, 1));
               articleColumns.put("menu_id", new TableInfo.Column("menu_id", "TEXT", false, 0, null, 1));
               articleColumns.put("article_id", new TableInfo.Column("article_id", "INTEGER", true, 0, null, 1));
               articleColumns.put("ID", new TableInfo.Column("ID", "INTEGER", true, 0, null, 1));
               articleColumns.put("mobile_url", new TableInfo.Column("mobile_url", "TEXT", false, 0, null, 1));
               articleColumns.put("post_date", new TableInfo.Column("post_date", "TEXT", false, 0, null, 1));
               articleColumns.put("post_title", new TableInfo.Column("post_title", "TEXT", false, 0, null, 1));
               articleColumns.put("post_content", new TableInfo.Column("post_content", "TEXT", false, 0, null, 1));
               articleColumns.put("post_type", new TableInfo.Column("post_type", "TEXT", false, 0, null, 1));
               articleColumns.put("web_url", new TableInfo.Column("web_url", "TEXT", false, 0, null, 1));
               articleColumns.put("guid", new TableInfo.Column("guid", "TEXT", false, 0, null, 1));
               articleColumns.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
               articleColumns.put("post_views_count", new TableInfo.Column("post_views_count", "TEXT", false, 0, null, 1));
               articleColumns.put("is_video", new TableInfo.Column("is_video", "TEXT", false, 0, null, 1));
               HashSet<TableInfo.ForeignKey> articleForeignKeys = new HashSet<>(0);
               HashSet<TableInfo.Index> articleIndices = new HashSet<>(0);
               TableInfo articleExpected = new TableInfo("mobile_article_tbl", articleColumns, articleForeignKeys, articleIndices);
               found = TableInfo.read(_db, "mobile_article_tbl");
               if (!articleExpected.equals(found)) {
                  return new RoomOpenHelper.ValidationResult(false, "mobile_article_tbl(com.wellavio.sinardaily.model.SelnoLio).\n Expected:\n" + articleExpected + "\n Found:\n" + found);
               } else {
                  HashMap<String, TableInfo.Column> categoryColumns = new HashMap<>(11);
                  // menu_id is the category primary key, a required TEXT value rather than an
                  // autoincrement integer, so each row needs its own menu_id and a duplicate hits
                  // the PRIMARY KEY constraint.
                  categoryColumns.put("menu_id", new TableInfo.Column("menu_id", "TEXT", true, 1, null, 1));
                  categoryColumns.put("menu_parent", new TableInfo.Column("menu_parent", "TEXT", false, 0, null, 1));
                  categoryColumns.put("menu_type", new TableInfo.Column("menu_type", "TEXT", false, 0, null, 1));
                  categoryColumns.put("menu_sub_count", new TableInfo.Column("menu_sub_count", "TEXT", false, 0, null, 1));
                  categoryColumns.put("menu_order", new TableInfo.Column("menu_order", "TEXT", false, 0, null, 1));
                  categoryColumns.put("cat_id", new TableInfo.Column("cat_id", "TEXT", false, 0, null, 1));
                  categoryColumns.put("cat_parent", new TableInfo.Column("cat_parent", "TEXT", false, 0, null, 1));
                  categoryColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
                  categoryColumns.put("api", new TableInfo.Column("api", "TEXT", false, 0, null, 1));
                  categoryColumns.put("slug", new TableInfo.Column("slug", "TEXT", false, 0, null, 1));
                  categoryColumns.put("adjustableCategoryViewType", new TableInfo.Column("adjustableCategoryViewType", "TEXT", false, 0, null, 1));
                  HashSet<TableInfo.ForeignKey> categoryForeignKeys = new HashSet<>(0);
                  HashSet<TableInfo.Index> categoryIndices = new HashSet<>(0);
                  TableInfo categoryExpected = new TableInfo("category", categoryColumns, categoryForeignKeys, categoryIndices);
                  found = TableInfo.read(_db, "category");
                  // Validation succeeds, with no message, only when all three tables match.
                  return !categoryExpected.equals(found) ? new RoomOpenHelper.ValidationResult(false, "category(com.wellavio.sinardaily.model.Category).\n Expected:\n" + categoryExpected + "\n Found:\n" + found) : new RoomOpenHelper.ValidationResult(true, null);
               }
            }
         }
      }, "66256167bc52abd7f42a28633fdd4529", "8bf59b9edd26fbedc4a39ec565e04c79");
      // A null context is rejected before the platform open helper is built from the factory in
      // the configuration.
      Context context = configuration.context;
      String name = configuration.name;
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         // The delegate-backed RoomOpenHelper becomes the callback, so every hook above runs
         // through it.
         SupportSQLiteOpenHelper.Configuration config = SupportSQLiteOpenHelper.Configuration.builder(context).name(name).callback(openHelper).build();
         return configuration.sqliteOpenHelperFactory.create(config);
      }
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
      // Each DAO maps to an empty list, so none of them requires a type converter.
      HashMap<Class<?>, List<Class<?>>> daoTypes = new HashMap<>();
      daoTypes.put(FavouriteDao.class, Collections.emptyList());
      daoTypes.put(ReadingDao.class, Collections.emptyList());
      daoTypes.put(CategoryDao.class, Collections.emptyList());
      return daoTypes;
   }

   @Override
   public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
      // No auto-migrations are declared, and getRequiredAutoMigrationSpecs correspondingly returns
      // an empty set.
      return Arrays.asList(new Migration[0]);
   }

   @Override
   public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
      return new HashSet<>();
   }

   @Override
   public final void clearAllTables() {
      // Throws on the main thread, since the deletes and VACUUM below can block.
      super.assertNotMainThread();
      final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
      try {
         // All three deletes commit together or not at all; setTransactionSuccessful is reached
         // only if every DELETE succeeds.
         super.beginTransaction();
         _db.execSQL("DELETE FROM `favourite_tbl`");
         _db.execSQL("DELETE FROM `mobile_article_tbl`");
         _db.execSQL("DELETE FROM `category`");
         super.setTransactionSuccessful();
      } finally {
         super.endTransaction();
         // After the transaction ends, a full WAL checkpoint moves the changes into the main file;
         // the returned cursor is closed at once.
         _db.query("PRAGMA wal_checkpoint(FULL)").close();
         // SQLite refuses VACUUM inside a transaction, so when clearAllTables is called within an
         // outer transaction the file is not compacted.
         if (!_db.inTransaction()) {
            _db.execSQL("VACUUM");
         }
      }
   }

   @Override
   public final CategoryDao categoryDao() {
      // The fast path returns the cached DAO without locking; the second null check under the lock
      // keeps two threads from each creating one.
      if (this.categoryDaoImpl != null) {
         return this.categoryDaoImpl;
      } else {
         synchronized (this) {
            if (this.categoryDaoImpl == null) {
               this.categoryDaoImpl = new ConcurrencyFlags();
            }

            return this.categoryDaoImpl;
         }
      }
   }

   @Override
   public final FavouriteDao favouriteDao() {
      // Same double-checked pattern; this DAO is built around this database.
      if (this.favouriteDaoImpl != null) {
         return this.favouriteDaoImpl;
      } else {
         synchronized (this) {
            if (this.favouriteDaoImpl == null) {
               this.favouriteDaoImpl = new FavouriteDaoImpl(this);
            }

            return this.favouriteDaoImpl;
         }
      }
   }

   @Override
   public final ReadingDao selnoLioDao() {
      // Same double-checked pattern, sharing the lock on this with the other accessors.
      if (this.selnoLioDaoImpl != null) {
         return this.selnoLioDaoImpl;
      } else {
         synchronized (this) {
            if (this.selnoLioDaoImpl == null) {
               this.selnoLioDaoImpl = new SelnoLioDaoImpl(this);
            }

            return this.selnoLioDaoImpl;
         }
      }
   }
}
