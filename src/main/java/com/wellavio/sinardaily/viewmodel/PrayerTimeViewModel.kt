package com.wellavio.sinardaily.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.model.Location2
import app.model.PrayerTime
import app.repository.PrayerTimeApi
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Prayer Time Viewmodel
 * The prayer times and zones from the server, and the day picked to show.
 */
class PrayerTimeViewModel(val api: PrayerTimeApi) : ViewModel() {

    /** Null when the request failed. */
    @JvmField val prayerTimesData = MutableLiveData<List<PrayerTime>?>()
    @JvmField val prayerZonesData = MutableLiveData<List<Location2>?>()

    /** The picked day, as yyyy-MM-dd. */
    @JvmField val date = MutableLiveData<String>()

    /**
     * A time from the server, "HH:mm:ss", as it is shown: "05:52 AM". Any other text is shown as
     * it is.
     */
    fun formatTime(time: String?): String {
        val parsed = try {
            time?.let { SimpleDateFormat("HH:mm:ss", Locale.getDefault()).parse(it) }
        } catch (e: ParseException) {
            null
        }
        return if (parsed != null) SimpleDateFormat("hh:mm a", Locale.getDefault()).format(parsed) else time ?: ""
    }
}
