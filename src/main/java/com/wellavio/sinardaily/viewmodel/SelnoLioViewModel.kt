package com.wellavio.sinardaily.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import app.data.DatabaseRef
import app.model.Article
import app.model.LinkConverter
import app.model.SelnoLio
import app.repository.ArticleRepository
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Article Viewmodel (SelnoLioActivity)
 * The cached article lists and the article repository.
 */
class SelnoLioViewModel constructor(private val databaseProvider: DatabaseRef, private val repository: ArticleRepository) : ViewModel() {

    /**
     * The article with its title and web address, for sharing and saving: as given when it has
     * them (a card's), else looked up by its address (a push's or a related link's); null when the
     * backend knows no article there.
     */
    fun getArticle(article: Article): LiveData<Article?> {
        val data = MutableLiveData<Article?>()
        if (!article.postTitle.isNullOrEmpty() && !article.webUrl.isNullOrEmpty()) {
            data.value = article
        } else {
            repository.api.convertLink(JSONObject().put("url", article.mobileUrl).toString()).enqueue(object : Callback<LinkConverter> {
                override fun onResponse(call: Call<LinkConverter>, response: Response<LinkConverter>) {
                    data.value = response.body()?.takeIf { it.status }?.post
                }

                override fun onFailure(call: Call<LinkConverter>, t: Throwable) {
                    data.value = null
                }
            })
        }
        return data
    }

    /**
     * The article after this one in the cached listings (null after the last one, or for an
     * article that is not cached).
     */
    fun getNextArticle(articleId: Long): LiveData<SelnoLio?> {
        val dao = databaseProvider.database!!.selnoLioDao()
        return Transformations.switchMap(dao.observeCountById(articleId)) { key ->
            if (key == null) MutableLiveData<SelnoLio?>(null) else dao.observeById(key)
        }
    }
}
