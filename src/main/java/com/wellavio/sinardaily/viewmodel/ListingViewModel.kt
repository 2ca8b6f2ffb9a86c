/*
 * Fetches article lists from ArticleRepository and turns them into mixed feeds of
 * ArticleAdsListing rows for a listing screen, then posts them to LiveData. Each fetch runs on
 * viewModelScope and sets latestArticlesData and dateData before building rows. There are three
 * layouts: a homepage layout with a banner and a slider header, a section layout whose first four
 * articles become a slider, and a plain layout for short lists and follow-up pages. Ad rows take
 * their unit ids from the app preferences through the adUnitR getters, which read the preferences
 * on every access.
 */
package com.wellavio.sinardaily.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wellavio.sinardaily.SinarDailyApp
import app.data.DatabaseRef
import kotlinx.coroutines.launch
import app.model.AdItem
import app.model.Article
import app.model.ArticleAdsListing
import app.repository.ArticleRepository
import location.AlertSettings

/**
 * Listing Viewmodel
 * Article Repository
 * Ad List
 */
class ListingViewModel constructor(val repository: ArticleRepository, val databaseProvider: DatabaseRef) : ViewModel() {

    val articlesData = MutableLiveData<List<ArticleAdsListing>>()
    val moreArticlesData = MutableLiveData<List<ArticleAdsListing>>()

    val latestArticlesData = MutableLiveData<List<Article>>()
    val dateData = MutableLiveData<String?>()
    val sliderArticlesData: MutableLiveData<List<Article>> = MutableLiveData()

    /**
     * Resolved on first use, which throws if SinarDailyApp.preferences is still null at that
     * point; after that the same object is kept.
     */
    private val configHolder = lazy { SinarDailyApp.preferences!! }

    private val config: AlertSettings
        get() = configHolder.value


    /**
     * Each of the six adUnit getters reads its key on every access and yields null when the key is
     * absent, so an ad row may carry a null adsItem.
     */
    val adUnitR1: AdItem?
        get() {
            val adId = config.preferences.getString("android_DFP_R1", null)
            return if (adId != null) AdItem(adId) else null
        }

    val adUnitR2: AdItem?
        get() {
            val adId = config.preferences.getString("android_DFP_R2", null)
            return if (adId != null) AdItem(adId) else null
        }

    val adUnitR3: AdItem?
        get() {
            val adId = config.preferences.getString("android_DFP_R3", null)
            return if (adId != null) AdItem(adId) else null
        }

    val adUnitR4: AdItem?
        get() {
            val adId = config.preferences.getString("android_DFP_R4", null)
            return if (adId != null) AdItem(adId) else null
        }

    val adUnitR5: AdItem?
        get() {
            val adId = config.preferences.getString("android_DFP_R5", null)
            return if (adId != null) AdItem(adId) else null
        }

    val adUnitR6: AdItem?
        get() {
            val adId = config.preferences.getString("android_DFP_R6", null)
            return if (adId != null) AdItem(adId) else null
        }

    /**
     * delete articles using key
     */
    fun deleteArticleList(key: String?) = viewModelScope.launch {
        // Does nothing when the database is null.
        databaseProvider.database?.selnoLioDao()?.deleteByKey(key)
    }

    /**
     * get article list and next post
     * build article listing with ads
     * show article slider
     */
    fun getArticleListing(title: String, author: String?, url: String, section: String, filter: String?) = viewModelScope.launch {

        val articles = repository.getArticleList(title, author, url, section)
        val nextUpdate = repository.getNextPost(title, author, url, section)

        if (articles != null) {
            if (articles.size > 0) {
                latestArticlesData.value = articles
                // nextUpdate is posted only when at least one article was found.
                dateData.value = nextUpdate
                // More than four articles get a header layout; four or fewer fall through to
                // buildListingItems.
                if (articles.size > 4) {
                    if (filter != null && filter.contains("homepage")) {
                        val list2 = ArrayList<ArticleAdsListing>()

                        val imageItem = config.preferences.getString("main_banner", null)

                        // listing item types: 1 banner image, 2 and 3 slider, 4 article, 7 ad
                        if (imageItem != null)
                            // The banner row is added only when main_banner is set; the type 2 row
                            // after it carries no data.
                            list2.add(ArticleAdsListing(1, image = imageItem))

                        list2.add(ArticleAdsListing(2))

                        var position = 0
                        // Ads sit at the fixed indices 0, 5, 10, 15, 20 and 25, and every other
                        // index takes the next article until none are left. Trace with 7 articles:
                        // ad at i = 0, articles at i = 1 to 4, ad at i = 5, articles at i = 6 to
                        // 8, then a break at i = 9. The bound size + 6 leaves room for all six ad
                        // slots.
                        for (i in 0 until articles.size + 6) {

                            when (i) {
                                0 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR1))
                                5 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR2))
                                10 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR3))
                                15 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR4))
                                20 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR5))
                                25 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR6))

                                else -> {
                                    if (articles.size > position) {

                                        list2.add(ArticleAdsListing(4, article = articles[position]))
                                        position++
                                    } else {
                                        break
                                    }
                                }

                            }
                        }
                        articlesData.value = list2
                    } else {
                        val list2 = ArrayList<ArticleAdsListing>()
                        val a = ArrayList<Article>()

                        // removeAt(0) shrinks the same list object already set as
                        // latestArticlesData's value, so the loop below starts from the fifth
                        // article.
                        for (j in 0..3) {
                            val v = articles.removeAt(0)
                            a.add(v)
                        }

                        list2.add(ArticleAdsListing(3, articleSlider = a))

                        var position = 0
                        // Uses the same ad positions as the homepage loop, applied to the articles
                        // that remain. With 8 articles, 4 remain, giving an ad, four articles, a
                        // trailing R2 ad at i = 5, and then a break at i = 6.
                        for (i in 0 until articles.size + 6) {
                            when {
                                i == 0 -> {
                                    list2.add(ArticleAdsListing(7, adsItem = adUnitR1))
                                }
                                i == 5 -> {
                                    list2.add(ArticleAdsListing(7, adsItem = adUnitR2))
                                }
                                i == 10 -> {
                                    list2.add(ArticleAdsListing(7, adsItem = adUnitR3))
                                }
                                i == 15 -> {
                                    list2.add(ArticleAdsListing(7, adsItem = adUnitR4))
                                }
                                i == 20 -> {
                                    list2.add(ArticleAdsListing(7, adsItem = adUnitR5))
                                }
                                i == 25 -> {
                                    list2.add(ArticleAdsListing(7, adsItem = adUnitR6))
                                }
                                else -> {
                                    if (articles.size > position) {
                                        list2.add(ArticleAdsListing(4, article = articles[position]))
                                        position++
                                    } else {
                                        break
                                    }
                                }
                            }
                        }
                        articlesData.value = list2
                    }

                    // In the section branch this count is taken after the four slider articles
                    // were removed.
                    Log.e("Listing", "with slider :: " + articles.size)
                } else {
                    articlesData.value = buildListingItems(articles)
                    Log.e("Listing", "no slider :: " + articles.size)
                }
            } else {
                // An empty result posts an empty list and a null result posts null, so observers
                // can tell the two apart.
                articlesData.value = ArrayList()
            }
        } else {
            articlesData.value = null
        }

    }

    /**
     * get more articles and next post
     * build article listing with ads
     */
    fun getMoreArticleListing(title: String, author: String?, url: String, section: String) = viewModelScope.launch {

        // Follow-up pages never get a header or a slider; their rows go to moreArticlesData, while
        // latestArticlesData and dateData are overwritten just as in getArticleListing.
        val articles = repository.getMoreArticleList(title, author, url, section)
        val nextUpdate = repository.getNextPost(title, author, url, section)

        if (articles != null) {
            if (articles.size > 0) {
                latestArticlesData.value = articles
                dateData.value = nextUpdate
                moreArticlesData.value = buildListingItems(articles)
            } else {
                moreArticlesData.value = ArrayList()
            }
        } else {
            moreArticlesData.value = null
        }
    }

    /**
     * Ads go at the indices 2, 7, 12, 17, 22 and 26, so only three articles sit between R5 and R6.
     * Trace with 2 articles: two articles, an ad at i = 2, and a break at i = 3, so the feed ends
     * with an ad; with 1 article, no ad appears.
     */
    private fun buildListingItems(articleList: List<Article>): List<ArticleAdsListing> {

        val list2 = ArrayList<ArticleAdsListing>()

        var position = 0
        for (i in 0 until articleList.size + 6) {
            when (i) {
                2 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR1))
                7 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR2))
                12 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR3))
                17 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR4))
                22 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR5))
                26 -> list2.add(ArticleAdsListing(7, adsItem = adUnitR6))
                else -> {
                    if (articleList.size > position) {
                        list2.add(ArticleAdsListing(4, article = articleList[position]))
                        position++
                    } else {
                        break
                    }
                }
            }
        }
        return list2
    }
}
