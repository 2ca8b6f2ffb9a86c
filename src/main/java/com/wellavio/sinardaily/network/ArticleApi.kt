/*
 * Declares the backend endpoints as a Retrofit interface. The suspend functions must run inside a
 * coroutine and hand back the whole Response, so callers check the status and body themselves.
 * registerToken and convertLink return a Call, which the caller runs with enqueue or execute.
 * Annotated relative paths resolve against the base URL the Retrofit instance was built with.
 */
package com.wellavio.sinardaily.network

import app.model.AppData
import app.model.Category
import app.model.LinkConverter
import app.model.Location2
import app.model.PrayerTime
import com.wellavio.sinardaily.network.model.ArticlePage
import com.wellavio.sinardaily.network.model.SpecialSliderResource
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The news backend's REST interface (also imported as api.ArticleApi and app.api.ArticleApi).
 * Listings and the special slider are fetched from the URLs that the categories and the app
 * settings give; JSON strings go out as the raw request body.
 */
interface ArticleApi {

    /**
     * getArticles and getNextPost take the same arguments. nextPost carries the token that the
     * previous ArticlePage returned through nextLink.
     */
    @GET
    suspend fun getArticles(@Url api: String, @Query("cat_id") menuCategory: String?, @Query("timestamp") timestamp: String, @Query("next_post") nextPost: String): Response<ArticlePage>

    @GET
    suspend fun getNextPost(@Url api: String, @Query("cat_id") menuCategory: String?, @Query("timestamp") timestamp: String, @Query("next_post") nextPost: String): Response<ArticlePage>

    @GET
    suspend fun getSpecialSliderResource(@Url api: String): Response<SpecialSliderResource>

    @GET("categories")
    suspend fun getCategories(): Response<List<Category>>

    @GET("app-data")
    suspend fun getAppData(): Response<List<AppData>>

    @POST("prayer-times/location")
    suspend fun getPrayerTimesByLocation(@Body latLon: String): Response<List<PrayerTime>>

    /**
     * Retrofit URL-encodes zone and puts it in place of the {zone} segment.
     */
    @GET("prayer-times/{zone}")
    suspend fun getPrayerTimesByZone(@Path("zone") zone: String): Response<List<PrayerTime>>

    @GET("prayer-zones")
    suspend fun getPrayerZones(): Response<List<Location2>>

    /**
     * The four fields go out as an application/x-www-form-urlencoded body.
     */
    @FormUrlEncoded
    @POST("register-token")
    fun registerToken(@Field("token") token: String, @Field("lat") lat: String, @Field("lon") lon: String, @Field("platform") platform: String): Call<String>

    /**
     * SelnoLioViewModel passes the text of a JSON object holding the article's mobile address
     * under "url".
     */
    @POST("convert-link")
    fun convertLink(@Body url: String): Call<LinkConverter>
}
