/*
 * Puts the prayer zone list into prayerZonesData, null if fetching fails.
 */
package app.splash

import com.wellavio.sinardaily.viewmodel.PrayerTimeViewModel

suspend fun PrayerTimeViewModel.getPrayerZones() {
    prayerZonesData.value = api.fetchPrayerZones()
}
