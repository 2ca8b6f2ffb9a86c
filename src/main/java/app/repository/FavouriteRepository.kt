/*
 * Deletes a favourite by id, returning zero when the database is null.
 */
package app.repository

import com.wellavio.sinardaily.room.AppDatabase

public class FavouriteRepository(@JvmField val database: AppDatabase?) {

    suspend fun deleteById(id: Long): Int = ((database?.favouriteDao()?.deleteById(id) ?: 0))
}
