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

import app.ui.dispatch.b0_2;
import app.ui.dispatch.c0;
import app.ui.dispatch.k_2;
import app.ui.dispatch.r;

/**
 * Concrete database. Each DAO is created lazily and at most once per database instance.
 */
public final class AppDatabase_Impl extends AppDatabase {
   public volatile FavouriteDaoImpl favouriteDaoImpl;
   public volatile SelnoLioDaoImpl selnoLioDaoImpl;
   public volatile ConcurrencyFlags categoryDaoImpl;

   @Override
   public final r d() {
      HashMap<String, String> shadowTables = new HashMap<>(0);
      HashMap<String, Set<String>> viewTables = new HashMap<>(0);
      // These three table names must match the tables created in a() and checked in g(). No shadow
      // or view tables are used.
      return new r(this, shadowTables, viewTables, "favourite_tbl", "mobile_article_tbl", "category");
   }

   @Override
   public final q1.c_2 e(k_2 configuration) {
      c0 openHelper = new c0(configuration, new c0.a_2(4) {
         @Override
         public final void a(q1.b_2 _db) {
            r1.a_2 database = (r1.a_2)_db;
            // Column names, types and NOT NULL flags here must stay in step with the expected
            // columns in g(). Any difference makes that check report a mismatch.
            database.u("CREATE TABLE IF NOT EXISTS `favourite_tbl` (`favouritePrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ID` INTEGER NOT NULL, `mobile_url` TEXT, `post_date` TEXT, `post_title` TEXT, `post_content` TEXT, `post_type` TEXT, `web_url` TEXT, `guid` TEXT, `thumbnail` TEXT, `post_views_count` TEXT, `is_video` TEXT)");
            database.u("CREATE TABLE IF NOT EXISTS `mobile_article_tbl` (`selnoLioPrimaryKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `menu_id` TEXT, `article_id` INTEGER NOT NULL, `ID` INTEGER NOT NULL, `mobile_url` TEXT, `post_date` TEXT, `post_title` TEXT, `post_content` TEXT, `post_type` TEXT, `web_url` TEXT, `guid` TEXT, `thumbnail` TEXT, `post_views_count` TEXT, `is_video` TEXT)");
            database.u("CREATE TABLE IF NOT EXISTS `category` (`menu_id` TEXT NOT NULL, `menu_parent` TEXT, `menu_type` TEXT, `menu_sub_count` TEXT, `menu_order` TEXT, `cat_id` TEXT, `cat_parent` TEXT, `title` TEXT, `api` TEXT, `slug` TEXT, `adjustableCategoryViewType` TEXT, PRIMARY KEY(`menu_id`))");
            database.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            database.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '66256167bc52abd7f42a28633fdd4529')");
         }

         @Override
         public final void b(q1.b_2 _db) {
            r1.a_2 database = (r1.a_2)_db;
            database.u("DROP TABLE IF EXISTS `favourite_tbl`");
            database.u("DROP TABLE IF EXISTS `mobile_article_tbl`");
            database.u("DROP TABLE IF EXISTS `category`");
            List<b0_2.b_2> callbacks = AppDatabase_Impl.this.g;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
               }
            }
         }

         @Override
         public final void c() {
            List<b0_2.b_2> callbacks = AppDatabase_Impl.this.g;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  Objects.requireNonNull(AppDatabase_Impl.this.g.get(i));
               }
            }
         }

         @Override
         public final void d(q1.b_2 _db) {
            AppDatabase_Impl.this.a = _db;
            AppDatabase_Impl.this.l(_db);
            List<b0_2.b_2> callbacks = AppDatabase_Impl.this.g;
            if (callbacks != null) {
               int size = callbacks.size();
               for (int i = 0; i < size; i++) {
                  AppDatabase_Impl.this.g.get(i).a(_db);
               }
            }
         }

         @Override
         public final void e() {
         }

         @Override
         public final void f(q1.b_2 _db) {
            o1.c_2.a(_db);
         }

         @Override
         public final c0.b_2 g(q1.b_2 _db) {
            HashMap<String, o1.d_2.a_2> favouriteColumns = new HashMap<>(12);
            // In each entry the boolean mirrors NOT NULL in the CREATE statement. The 1 marks the
            // primary-key column, and every other column has 0.
            favouriteColumns.put("favouritePrimaryKey", new o1.d_2.a_2("favouritePrimaryKey", "INTEGER", true, 1, null, 1));
            favouriteColumns.put("ID", new o1.d_2.a_2("ID", "INTEGER", true, 0, null, 1));
            favouriteColumns.put("mobile_url", new o1.d_2.a_2("mobile_url", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_date", new o1.d_2.a_2("post_date", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_title", new o1.d_2.a_2("post_title", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_content", new o1.d_2.a_2("post_content", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_type", new o1.d_2.a_2("post_type", "TEXT", false, 0, null, 1));
            favouriteColumns.put("web_url", new o1.d_2.a_2("web_url", "TEXT", false, 0, null, 1));
            favouriteColumns.put("guid", new o1.d_2.a_2("guid", "TEXT", false, 0, null, 1));
            favouriteColumns.put("thumbnail", new o1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
            favouriteColumns.put("post_views_count", new o1.d_2.a_2("post_views_count", "TEXT", false, 0, null, 1));
            favouriteColumns.put("is_video", new o1.d_2.a_2("is_video", "TEXT", false, 0, null, 1));
            // Empty sets, matching a table declared with no foreign keys and no indices.
            HashSet<o1.d_2.b_2> favouriteForeignKeys = new HashSet<>(0);
            HashSet<o1.d_2.d_3> favouriteIndices = new HashSet<>(0);
            o1.d_2 favouriteExpected = new o1.d_2("favourite_tbl", favouriteColumns, favouriteForeignKeys, favouriteIndices);
            o1.d_2 found = o1.d_2.a(_db, "favourite_tbl");
            if (!favouriteExpected.equals(found)) {
               return new c0.b_2(false, "favourite_tbl(com.wellavio.sinardaily.model.Favourite).\n Expected:\n" + favouriteExpected + "\n Found:\n" + found);
            } else {
               HashMap<String, o1.d_2.a_2> articleColumns = new HashMap<>(14);
               articleColumns.put("selnoLioPrimaryKey", new o1.d_2.a_2("selnoLioPrimaryKey", "INTEGER", true, 1, null, 1));
               articleColumns.put("menu_id", new o1.d_2.a_2("menu_id", "TEXT", false, 0, null, 1));
               // article_id and ID are NOT NULL, while the other non-key article columns may be
               // null.
               articleColumns.put("article_id", new o1.d_2.a_2("article_id", "INTEGER", true, 0, null, 1));
               articleColumns.put("ID", new o1.d_2.a_2("ID", "INTEGER", true, 0, null, 1));
               articleColumns.put("mobile_url", new o1.d_2.a_2("mobile_url", "TEXT", false, 0, null, 1));
               articleColumns.put("post_date", new o1.d_2.a_2("post_date", "TEXT", false, 0, null, 1));
               articleColumns.put("post_title", new o1.d_2.a_2("post_title", "TEXT", false, 0, null, 1));
               articleColumns.put("post_content", new o1.d_2.a_2("post_content", "TEXT", false, 0, null, 1));
               articleColumns.put("post_type", new o1.d_2.a_2("post_type", "TEXT", false, 0, null, 1));
               articleColumns.put("web_url", new o1.d_2.a_2("web_url", "TEXT", false, 0, null, 1));
               articleColumns.put("guid", new o1.d_2.a_2("guid", "TEXT", false, 0, null, 1));
               articleColumns.put("thumbnail", new o1.d_2.a_2("thumbnail", "TEXT", false, 0, null, 1));
               articleColumns.put("post_views_count", new o1.d_2.a_2("post_views_count", "TEXT", false, 0, null, 1));
               articleColumns.put("is_video", new o1.d_2.a_2("is_video", "TEXT", false, 0, null, 1));
               HashSet<o1.d_2.b_2> articleForeignKeys = new HashSet<>(0);
               HashSet<o1.d_2.d_3> articleIndices = new HashSet<>(0);
               o1.d_2 articleExpected = new o1.d_2("mobile_article_tbl", articleColumns, articleForeignKeys, articleIndices);
               found = o1.d_2.a(_db, "mobile_article_tbl");
               if (!articleExpected.equals(found)) {
                  return new c0.b_2(false, "mobile_article_tbl(com.wellavio.sinardaily.model.SelnoLio).\n Expected:\n" + articleExpected + "\n Found:\n" + found);
               } else {
                  HashMap<String, o1.d_2.a_2> categoryColumns = new HashMap<>(11);
                  // The category key is the TEXT column menu_id rather than an autoincrement
                  // integer, so it is supplied by the caller.
                  categoryColumns.put("menu_id", new o1.d_2.a_2("menu_id", "TEXT", true, 1, null, 1));
                  categoryColumns.put("menu_parent", new o1.d_2.a_2("menu_parent", "TEXT", false, 0, null, 1));
                  categoryColumns.put("menu_type", new o1.d_2.a_2("menu_type", "TEXT", false, 0, null, 1));
                  categoryColumns.put("menu_sub_count", new o1.d_2.a_2("menu_sub_count", "TEXT", false, 0, null, 1));
                  categoryColumns.put("menu_order", new o1.d_2.a_2("menu_order", "TEXT", false, 0, null, 1));
                  categoryColumns.put("cat_id", new o1.d_2.a_2("cat_id", "TEXT", false, 0, null, 1));
                  categoryColumns.put("cat_parent", new o1.d_2.a_2("cat_parent", "TEXT", false, 0, null, 1));
                  categoryColumns.put("title", new o1.d_2.a_2("title", "TEXT", false, 0, null, 1));
                  categoryColumns.put("api", new o1.d_2.a_2("api", "TEXT", false, 0, null, 1));
                  categoryColumns.put("slug", new o1.d_2.a_2("slug", "TEXT", false, 0, null, 1));
                  categoryColumns.put("adjustableCategoryViewType", new o1.d_2.a_2("adjustableCategoryViewType", "TEXT", false, 0, null, 1));
                  HashSet<o1.d_2.b_2> categoryForeignKeys = new HashSet<>(0);
                  HashSet<o1.d_2.d_3> categoryIndices = new HashSet<>(0);
                  o1.d_2 categoryExpected = new o1.d_2("category", categoryColumns, categoryForeignKeys, categoryIndices);
                  found = o1.d_2.a(_db, "category");
                  return !categoryExpected.equals(found) ? new c0.b_2(false, "category(com.wellavio.sinardaily.model.Category).\n Expected:\n" + categoryExpected + "\n Found:\n" + found) : new c0.b_2(true, null);
               }
            }
         }
      }, "66256167bc52abd7f42a28633fdd4529", "8bf59b9edd26fbedc4a39ec565e04c79");
      // The context and name are read from the configuration. Only the context is required.
      Context context = configuration.b;
      String name = configuration.c;
      // A null context is rejected here, before any helper configuration is built.
      if (context == null) {
         throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
      } else {
         q1.c_2.b_2 config = new q1.c_2.b_2(context, name, openHelper, false);
         return configuration.a.a(config);
      }
   }

   @Override
   public final Map<Class<?>, List<Class<?>>> h() {
      // Registers each DAO interface with an empty list, so none of them declares extra entries.
      HashMap<Class<?>, List<Class<?>>> daoTypes = new HashMap<>();
      daoTypes.put(FavouriteDao.class, Collections.emptyList());
      daoTypes.put(ReadingDao.class, Collections.emptyList());
      daoTypes.put(CategoryDao.class, Collections.emptyList());
      return daoTypes;
   }

   @Override
   public final List f() {
      return Arrays.asList(new n1.b_2[0]);
   }

   @Override
   public final Set<Class<? extends n1.a_2>> g() {
      return new HashSet<>();
   }

   @Override
   public final CategoryDao categoryDao() {
      // Double-checked lazy creation. The volatile field lets the unlocked read see a fully built
      // object. The second check under the lock stops two threads from each creating one.
      if (this.categoryDaoImpl != null) {
         return this.categoryDaoImpl;
      } else {
         synchronized (this) {
            if (this.categoryDaoImpl == null) {
               // Unlike the other two DAOs, this one is built without a reference to the database.
               this.categoryDaoImpl = new ConcurrencyFlags();
            }

            return this.categoryDaoImpl;
         }
      }
   }

   @Override
   public final FavouriteDao favouriteDao() {
      // Same double-checked pattern. The first caller under the lock creates the instance, and
      // later callers return it without locking.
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
      // Same pattern for the article DAO, which is built around this database instance.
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
