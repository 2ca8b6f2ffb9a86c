package com.wellavio.sinardaily.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.Location2
import app.model.PrayerTime
import app.repository.PrayerTimeApi
import app.splash.getPrayerTime
import app.splash.getPrayerTimeByZone
import app.splash.getPrayerZones
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import location.AlertSettings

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

    /** Fetches the zone's times into prayerTimesData. */
    fun loadZoneTimes(zone: String) {
        viewModelScope.launch { getPrayerTimeByZone(zone) }
    }

    /** Fetches the times for the place at latLon ("lat,lon") into prayerTimesData. */
    fun loadLocationTimes(latLon: String) {
        val (latitude, longitude) = latLon.split(",").map { it.trim().toDouble() }
        viewModelScope.launch { getPrayerTime(latitude, longitude) }
    }

    /** Fetches the zones the server lists into prayerZonesData. */
    fun loadZones() {
        viewModelScope.launch { getPrayerZones() }
    }

    /**
     * The times for the saved location: by its zone, else by the device coordinates saved with it
     * (the server finds the zone). Nothing is fetched while neither is saved.
     */
    fun loadSavedLocation(settings: AlertSettings) {
        val zone = settings.location?.zone
        val latLon = settings.getString("PRAYER_TIME_LAT_LON")
        if (!zone.isNullOrEmpty()) loadZoneTimes(zone) else if (latLon != null) loadLocationTimes(latLon)
    }
}
