/*
 * Checks the category, article and prayer-time repositories against a local NewsBackend. Each
 * repository uses the ArticleApi that RetrofitBuilder builds for the URL put into
 * sinardaily.baseUrl. One test reads the homepage and then its second page. Another points the
 * service at a missing path, then checks the empty and null fallbacks and the dialog that closes
 * the activity. A third reads the prayer times for a coordinate.
 */
package app.repository

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import app.network.RetrofitBuilder
import backend.NewsBackend
import com.wellavio.sinardaily.network.ArticleApi
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoriesTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own backend, which tearDown
     * stops.
     */
    private val backend = NewsBackend(0)
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The property is set before the service is built, so the service uses this base URL.
     */
    private fun api(baseUrl: String): ArticleApi {
        System.setProperty("sinardaily.baseUrl", baseUrl)
        return RetrofitBuilder().getService()
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty("sinardaily.baseUrl")
    }

    @Test
    fun homepageListAndItsNextPage() = runBlocking<Unit> {
        val api = api(backend.url())
        val home = CategoryRepository(api).getCategoryList(activity).first { it.slug == "homepage" }
        val articles = ArticleRepository(api)
        // a custom menu sends no menu category
        val first = articles.getArticleList(home.api, null, "1", "")
        // The cursor for the next page is the id of the first page's last article. An empty answer
        // means no page follows, as the check on the second page's last id shows.
        val next = articles.getNextPost(home.api, null, "1", "")
        val second = articles.getMoreArticleList(home.api, null, "1", next)
        assertEquals(first.last().id.toString(), next)
        assertTrue(first.size > 4 && second.isNotEmpty() && second.none { it in first })
        // Pages run newest first, so the first page ends after the second one starts.
        assertTrue(first.last().postDate > second.first().postDate)
        assertEquals("", articles.getNextPost(home.api, null, "1", second.last().id.toString()))
        first.removeAt(0)
    }

    @Test
    fun unsuccessfulAnswersGiveTheFallbacks() = runBlocking<Unit> {
        val api = api(backend.url() + "missing/")
        assertTrue(CategoryRepository(api).getCategoryList(activity).isEmpty())
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        val articles = ArticleRepository(api)
        // Article, slider and prayer-zone calls against the missing path fall back to an empty
        // list or null instead of throwing.
        assertTrue(articles.getArticleList(backend.url() + "missing", "10", "1", "").isEmpty())
        assertNull(articles.getSpecialSlider(backend.url() + "missing"))
        assertNull(PrayerTimeApi(api).fetchPrayerZones())
    }

    @Test
    fun prayerTimesForCoordinates() = runBlocking<Unit> {
        val times = PrayerTimeApi(api(backend.url())).fetchPrayerTimesByLocation(3.1, 101.7)!!
        assertEquals(7, times.size)
        assertTrue(times.all { it.zone == "WLY01" })
    }
}
