/*
 * Wraps the ArticleApi calls for article pages, next-post links and the special slider. Each
 * suspend method sends one request and returns the data taken from the body when the call
 * succeeds. A non-success status logs the raw response message. Exceptions are caught and logged,
 * so callers get an empty list, an empty string or null instead of an error.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.model.Article
import com.wellavio.sinardaily.network.ArticleApi
import com.wellavio.sinardaily.network.model.SpecialSliderResource

public class ArticleRepository(@JvmField val api: ArticleApi) {

    companion object { @JvmField val defaultValue: Int = 0 }

    init { MutableLiveData<Any?>() }

    /**
     * Returns the body's list only when the call succeeds and both the body and its list are
     * non-null. Otherwise it returns the new empty list, so empty can mean failure or no articles.
     */
    suspend fun getArticleList(deviceInfo: String, host: String?, categorySlug: String, page_token: String): MutableList<Article> {
        val value: MutableList<Article> = mutableListOf<Article>()
        try { val response = api.getArticles(deviceInfo, host, categorySlug, page_token); if ((response.isSuccessful())) { response.body()?.list()?.let { return it } } else { android.util.Log.d("a", response.raw().message) } }
        catch (localException: Exception) { android.util.Log.e("a", "HERE 2$localException") }
        return value
    }

    /**
     * Sends the same request with the same fallbacks as getArticleList, used to load a further
     * page by page_token.
     */
    suspend fun getMoreArticleList(deviceInfo: String, host: String?, categorySlug: String, page_token: String): MutableList<Article> {
        val value: MutableList<Article> = mutableListOf<Article>()
        try { val response = api.getArticles(deviceInfo, host, categorySlug, page_token); if ((response.isSuccessful())) { response.body()?.list()?.let { return it } } else { android.util.Log.d("a", response.raw().message) } }
        catch (localException: Exception) { android.util.Log.e("a", "HERE 2$localException") }
        return value
    }

    /**
     * Returns the body's next link, or the empty string on failure, a null body or a null link.
     */
    suspend fun getNextPost(deviceInfo: String, host: String?, category: String, page_token: String): String {
        val value = ""
        try { val response = api.getNextPost(deviceInfo, host, category, page_token)
        if ((response.isSuccessful())) { response.body()?.nextLink()?.let { return it } } else { android.util.Log.d("a", response.raw().message) } }
        catch (localException: Exception) { android.util.Log.e("a", "HERE 2$localException") }
        return value
    }

    /**
     * Logs the request URL before checking the status. Returns the list, or a new empty list when
     * it has no items. Returns null on a non-success status or any exception, including the cast
     * when the body is null.
     */
    suspend fun getSpecialSlider(host: String): List<Article>? {
        try { val response = api.getSpecialSliderResource(host); android.util.Log.e("a", response.raw().request.url.toString()); if ((response.isSuccessful())) { val listSpecialSlider = (response.body() as SpecialSliderResource).list(); if ((listSpecialSlider.size > 0)) { return listSpecialSlider } else { return mutableListOf<Article>() } } }
        catch (localException: Exception) { android.util.Log.e("a", "HERE 3$localException") }
        return null
    }
}
