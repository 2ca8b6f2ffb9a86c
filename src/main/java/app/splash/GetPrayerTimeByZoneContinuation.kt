/*
 * Puts prayer times for a zone code into prayerTimesData, null if fetching fails.
 */
package app.splash

import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel

suspend fun PrayerTimeViewModel.getPrayerTimeByZone(zoneCode: String) {
    prayerTimesData.value = api.fetchPrayerTimesByZone(zoneCode)
}
