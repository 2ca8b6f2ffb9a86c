/*
 * Fetches prayer times by coordinates or by zone code, and the list of prayer zones, through the
 * injected service. Each method makes the call and returns null if it throws. It then logs the
 * request URL and returns the body only when the response is successful and the body is non-null.
 * Any other case, or an exception while reading the response, also gives null, so callers get an
 * empty list only from a successful response with no entries.
 */
package app.repository

import android.util.Log
import com.wellavio.sinardaily.network.ArticleApi
import app.model.Location2
import app.model.PrayerTime
import org.json.JSONObject
import retrofit2.Response

class PrayerTimeApi(
        private val service: ArticleApi
) {

    private val tag: String? = PrayerTimeApi::class.java.simpleName

    suspend fun fetchPrayerTimesByLocation(latitude: Double, longitude: Double): List<PrayerTime>? {

        var response : Response<List<PrayerTime>>

        try {
            // The coordinates go to the service as one JSON string, for example latitude 3.1 and
            // longitude 101.7 become {"lat":3.1,"lon":101.7}.
            val jsonObject = JSONObject()
            jsonObject.put("lat", latitude)
            jsonObject.put("lon", longitude)

            response = service.getPrayerTimesByLocation(jsonObject.toString())
        }catch (e:Exception){
            e.printStackTrace()
            // A call that throws ends here with null, so nothing is logged for it.
            return null
        }

        try {
            Log.e(tag, response.raw().request.url.toString())

            val data = response.body()

            if (response.isSuccessful && data != null){
                // A successful empty body becomes a new empty list, so callers can tell "no
                // entries" from a failure.
                return if (data.size <= 0) {
                    ArrayList()
                } else {
                    data
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return null
    }

    suspend fun fetchPrayerTimesByZone(zoneCode: String): List<PrayerTime>? {

        var response : Response<List<PrayerTime>>

        try {
            response = service.getPrayerTimesByZone(zoneCode)
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }

        try {
            Log.e(tag, response.raw().request.url.toString())

            val data = response.body()
            // Unlike the other two methods, an empty body is returned unchanged, which callers
            // still see as an empty list.
            if (response.isSuccessful && data != null){
                return data
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return null

    }

    suspend fun fetchPrayerZones(): List<Location2>? {

        var response : Response<List<Location2>>

        try {
            response = service.getPrayerZones()
        }catch (e:Exception){
            e.printStackTrace()
            return null
        }

        try {
            Log.e(tag, response.raw().request.url.toString())

            val data = response.body()
            if (response.isSuccessful && data != null){
                return if (data.size <= 0) {
                    ArrayList()
                } else {
                    data
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        return null

    }

}
