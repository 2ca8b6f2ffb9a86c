/*
 * Room database declaration exposing three DAO accessors, with a static INSTANCE field for holding
 * one shared database.
 */
package com.wellavio.sinardaily.room;

import app.selnolio.CategoryDao;
import app.selnolio.FavouriteDao;
import app.selnolio.ReadingDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
   public static AppDatabase INSTANCE;

   public abstract FavouriteDao favouriteDao();

   public abstract ReadingDao selnoLioDao();

   public abstract CategoryDao categoryDao();
}
