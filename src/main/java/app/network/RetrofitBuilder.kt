package app.network

import android.os.Handler
import android.os.Looper
import com.wellavio.sinardaily.network.ArticleApi
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Builds the REST client (also imported as network.RetrofitBuilder). The base URL is a setting:
 * the system property sinardaily.baseUrl, else BASE_URL.
 */
class RetrofitBuilder {

    val api: Lazy<ArticleApi> = lazy { getRetrofit().create(ArticleApi::class.java) }

    fun getRetrofit(): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("sinardaily.baseUrl", BASE_URL))
        // Strings (the JSON bodies, the token reply) go as they are, everything else through Gson
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        // Callbacks on the main thread, as Retrofit gives them on Android (on Robolectric's JVM it
        // would take its plain-Java platform and call back on OkHttp's threads)
        .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
        .build()

    fun build(): RetrofitBuilder = this

    fun getService(): ArticleApi = api.value

    companion object {
        const val BASE_URL = "http://localhost:8080/"
    }
}
