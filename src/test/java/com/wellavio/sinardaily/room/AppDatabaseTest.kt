/*
 * Room tests run on an in-memory AppDatabase, with main-thread queries allowed so that the DAO
 * calls can run inside runBlocking on the test thread. A plain Application replaces the app's own,
 * so none of its startup runs. One test saves, reads back and deletes a bookmark. The other checks
 * that cached articles under one key are replaced while rows under other keys stay.
 */
package com.wellavio.sinardaily.room

import android.app.Application
import androidx.room.Room
import app.model.Article
import app.model.Favourite
import app.model.SelnoLio
import app.repository.FavouriteRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    private fun article(id: Long) = Article(id, "m$id", "2024-06-01 10:00:00", "Title $id", "", "post", "w$id", "", "t$id", "1", "false")

    @Test
    fun bookmarkSavedReadBackAndDeleted() = runBlocking<Unit> {
        db.favouriteDao().insert(Favourite(article(7)))
        assertEquals(article(7), db.favouriteDao().getById(7))
        // deleteById returns the number of rows it removed, which is exactly one here.
        assertEquals(1, FavouriteRepository(db).deleteById(7))
        assertNull(db.favouriteDao().getById(7))
    }

    @Test
    fun cachedArticlesReplacedByMenuId() = runBlocking<Unit> {
        val dao = db.selnoLioDao()
        dao.insertAll(listOf(SelnoLio(0, "2", 1, article(1)), SelnoLio(0, "2", 2, article(2)), SelnoLio(0, "3", 3, article(3))))
        // Deleting key "2" removes articles 1 and 2, while article 3, stored under "3", stays.
        dao.deleteByKey("2")
        dao.insertAll(listOf(SelnoLio(0, "2", 4, article(4))))
        // The rows are ordered by their primary key, so the expected order 3 then 4 follows the
        // order in which the rows were inserted.
        val cursor = db.query("SELECT article_id FROM mobile_article_tbl ORDER BY selnoLioPrimaryKey", null)
        val ids = generateSequence { if (cursor.moveToNext()) cursor.getLong(0) else null }.toList()
        assertEquals(listOf(3L, 4L), ids)
    }
}
