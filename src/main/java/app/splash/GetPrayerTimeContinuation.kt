/*
 * Puts prayer times for given coordinates into prayerTimesData, null if fetching fails.
 */
package app.splash

import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel

suspend fun PrayerTimeViewModel.getPrayerTime(latitude: Double, longitude: Double) {
    prayerTimesData.value = api.fetchPrayerTimesByLocation(latitude, longitude)
}
