/*
 * Turns a list of daily prayer times into one-shot alarms that later post a notification for each
 * upcoming prayer slot. scheduleAlert walks at most the first three entries and parses seven times
 * against each entry's date. For every time still in the future it calls cancelAlarm and then
 * scheduleNotification, passing the remaining delay and an id of day-of-month times ten plus the
 * slot number. scheduleNotification picks an azan or other channel from the stored preference,
 * builds the Notification up front, and hands it inside a broadcast PendingIntent to AlarmManager.
 * cancelAlarm rebuilds a PendingIntent with the same request code, so the previous alarm for that
 * slot is dropped before the new one is set.
 */
package com.wellavio.sinardaily.viewmodel

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import app.model.PrayerTime
import com.wellavio.sinardaily.R
import com.wellavio.sinardaily.SinarDailyApp
import com.wellavio.sinardaily.activity.PrayerTimeActivity
import com.wellavio.sinardaily.utils.MyNotificationPublisher
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale

class PrayerNotificationViewModel : ViewModel() {
    /**
     * Resolved on first use, so the app-level preferences holder is read only once some prayer
     * time is in the future. If it is still null then, the !! throws and the exception escapes
     * scheduleAlert, because only ParseException is caught there.
     */
    private val preferences by lazy {
        SinarDailyApp.preferences!!
    }

    /**
     * Each entry's date gives the day of month used in the ids, and each of its seven time strings
     * is appended to that date to form a full timestamp. Slots whose time has already passed are
     * left untouched, neither cancelled nor rescheduled.
     */
    fun scheduleAlert(context: Context, prayerTimeList: List<PrayerTime>){
        try {
            val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
            val dateTimeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Used only for the time shown in the notification title, so a parsed 13:10:00 becomes
            // 01:10 PM in an English locale. The AM/PM marker follows the device locale.
            val timeFormat = SimpleDateFormat("hh:mm a", Locale.getDefault())
            for (p in prayerTimeList.indices) {
                // DateFormat.parse throws ParseException on a malformed string, and that exception
                // ends the whole loop, so any later slots and entries are skipped as well.
                val datetime = dateFormat.parse(prayerTimeList[p].date)
                datetime?.let {
                    val calendar: Calendar = GregorianCalendar()
                    calendar.time = it
                    // Expects the time field as HH:mm:ss, for example the date followed by "
                    // 05:45:00", and reads it in the device's default time zone.
                    val imsak = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].imsak)
                    imsak?.let {
                        // The cancel sits inside this check, so a slot already in the past keeps
                        // whatever alarm state it had.
                        if(imsak.time > System.currentTimeMillis()) {
                            // The value passed as the notification id below is day * 10 + slot, so
                            // this day * 10 + slot number is the same request code as the one
                            // scheduleNotification registers under. For example, day 15 gives 151
                            // here and 151 there.
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(1)
                            // Runs before scheduleNotification so that an alarm set earlier for
                            // this slot is removed even when the preference is NO_ALERT, since
                            // scheduleNotification then returns early.
                            cancelAlarm(context, alertId)
                            scheduleNotification(
                                context,
                                imsak.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(1),//first prayer so last digit is 1
                                "Imsak",
                                preferences.preferences.getString("IMSAK_ALERT", null),
                                timeFormat.format(imsak)
                            )
                        }
                    }
                    // Same pattern as Imsak, with slot 2 and key SUBUH_ALERT. The name contains
                    // Subuh, which later selects the Subuh channel and sound.
                    val subuh = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].fajr)
                    subuh?.let {
                        if(subuh.time > System.currentTimeMillis()) {
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(2)
                            cancelAlarm(context, alertId)
                            scheduleNotification(
                                context,
                                subuh.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(2),//second prayer so last digit is 2
                                "Solat Subuh",
                                preferences.preferences.getString("SUBUH_ALERT", null),
                                timeFormat.format(subuh)
                            )
                        }
                    }
                    // Syuruk uses slot 3. As with Imsak, its name sends a missing or unrecognised
                    // preference to the non-azan branch.
                    val syuruk = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].syuruk)
                    syuruk?.let {
                        if(syuruk.time > System.currentTimeMillis()) {
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(3)
                            cancelAlarm(context, alertId)
                            scheduleNotification(
                                context,
                                syuruk.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(3),//third prayer so last digit is 3
                                "Syuruk",
                                preferences.preferences.getString("SYURUK_ALERT", null),
                                timeFormat.format(syuruk)
                            )
                        }
                    }
                    val zohor = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].dhuhr)
                    zohor?.let {
                        if(zohor.time > System.currentTimeMillis()) {
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(4)
                            cancelAlarm(context, alertId)
                            // The delay is measured against the wall clock at this moment. With
                            // now at 13:00 and zohor at 13:10 it is 600000 ms, which
                            // scheduleNotification adds to the elapsed-realtime clock.
                            scheduleNotification(
                                context,
                                zohor.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(4),//fourth prayer so last digit is 4
                                "Solat Zohor",
                                preferences.preferences.getString("ZOHOR_ALERT", null),
                                timeFormat.format(zohor)
                            )
                        }
                    }
                    val asar = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].asr)
                    asar?.let {
                        if(asar.time > System.currentTimeMillis()) {
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(5)
                            cancelAlarm(context, alertId)
                            scheduleNotification(
                                context,
                                asar.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(5),//fifth prayer so last digit is 5
                                "Solat Asar",
                                preferences.preferences.getString("ASAR_ALERT", null),
                                timeFormat.format(asar)
                            )
                        }
                    }
                    val maghrib = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].maghrib)
                    maghrib?.let {
                        if(maghrib.time > System.currentTimeMillis()) {
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(6)
                            cancelAlarm(context, alertId)
                            scheduleNotification(
                                context,
                                maghrib.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(6),//sixth prayer so last digit is 6
                                "Solat Maghrib",
                                preferences.preferences.getString("MAGHRIB_ALERT", null),
                                timeFormat.format(maghrib)
                            )
                        }
                    }
                    // Slot 7 is the highest, so one day's ids stay within day*10+1 to day*10+7,
                    // for example 311 to 317 for day 31.
                    val isha = dateTimeFormat.parse(prayerTimeList[p].date + " " + prayerTimeList[p].isha)
                    isha?.let {
                        if(isha.time > System.currentTimeMillis()) {
                            val alertId = calendar.get(Calendar.DAY_OF_MONTH)
                                .times(10)
                                .plus(7)
                            cancelAlarm(context, alertId)
                            scheduleNotification(
                                context,
                                isha.time - System.currentTimeMillis(),
                                calendar.get(Calendar.DAY_OF_MONTH)
                                    .times(10)
                                    .plus(7),//seventh prayer so last digit is 7
                                "Solat Isyak",
                                preferences.preferences.getString("ISYAK_ALERT", null),
                                timeFormat.format(isha)
                            )
                        }
                    }
                }
                // Only the first three days are scheduled
                if (p >= 2) return
            }
        }catch (ex: ParseException) {
            // Prints the error and returns normally, so alarms scheduled before the failing parse
            // stay in place.
            ex.printStackTrace()
        }
    }

    /**
     * delay is in milliseconds from now. notificationId is the request code for both
     * PendingIntents and also travels in the broadcast extras.
     */
    private fun scheduleNotification(context: Context, delay: Long, notificationId: Int, prayerName: String, alerttype: String?, time: String) {
        val res = context.resources
        val alertType = alerttype

        // A null alerttype does not match here and falls through to the branch selection below.
        if (alertType == "NO_ALERT") return

        // Determine the notification channel based on prayer name
        val channel_id = if (prayerName.contains("Subuh", ignoreCase = true)) {
            res.getString(R.string.prayer_notification_channel_id_subuh)
        } else {
            res.getString(R.string.prayer_notification_channel_id)
        }
        val default_channel_id = res.getString(R.string.default_notification_channel_id)
        val notificationManager = NotificationManagerCompat.from(context)

        val builder: NotificationCompat.Builder
        // Points at a raw resource in this app's package through the android.resource scheme.
        // azansubuh is used for Subuh and azan for every other name.
        val soundUri: Uri = if (prayerName.contains("Subuh", ignoreCase = true)) {
            Uri.parse("android.resource://${context.applicationContext.packageName}/${R.raw.azansubuh}")
        } else {
            Uri.parse("android.resource://${context.applicationContext.packageName}/${R.raw.azan}")
        }

        when {
            // Azan is chosen when the preference is AZAN_SOUND, or when it is anything other than
            // DEFAULT_SOUND and the prayer is not Imsak or Syuruk. For example, a null preference
            // gives azan for Solat Zohor but the else branch for Imsak.
            alertType == "AZAN_SOUND" ||
                (alertType != "DEFAULT_SOUND" && !prayerName.startsWith("Imsak") && !prayerName.startsWith("Syuruk")) -> {
                // Setup channel for Android O and above
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // USAGE_ALARM has the channel's sound played on the alarm stream.
                    val audioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()

                    val channel = if (prayerName.contains("Subuh", ignoreCase = true)) {
                        NotificationChannel(channel_id, "Prayer Notification Subuh", NotificationManager.IMPORTANCE_HIGH)
                    } else {
                        NotificationChannel(channel_id, "Prayer Notification", NotificationManager.IMPORTANCE_HIGH)
                    }.apply {
                        enableVibration(true)
                        setSound(soundUri, audioAttributes)
                    }
                    // Creating a channel that already exists does not fail, so this runs on every
                    // call. On O and later the channel has to exist before a notification is
                    // posted to it.
                    notificationManager.createNotificationChannel(channel)
                }

                builder = NotificationCompat.Builder(context, channel_id).apply {
                    setContentTitle("Waktu $prayerName pada $time")
                    setContentText("Telah masuk waktu $prayerName")
                    setAutoCancel(true)
                    setSmallIcon(R.mipmap.ic_launcher)
                    setSound(soundUri) // Force sound for older builds
                }
            }
            else -> {
                // This channel sets no custom sound and has its own id, separate from both azan
                // channels, so its settings are kept apart from theirs.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channel = NotificationChannel(default_channel_id, "Prayer Silent Notification", NotificationManager.IMPORTANCE_HIGH).apply {
                        enableVibration(true)
                    }
                    notificationManager.createNotificationChannel(channel)
                }

                builder = NotificationCompat.Builder(context, default_channel_id).apply {
                    setContentTitle("Waktu $prayerName pada $time")
                    setContentText("Telah masuk waktu $prayerName")
                    setAutoCancel(true)
                    // No sound: silent notification
                    setSmallIcon(R.mipmap.ic_launcher)
                }
            }
        }

        // Intent to launch when notification is tapped
        val openIntent = Intent(context, PrayerTimeActivity::class.java)
        // The request code makes each slot's tap intent a distinct PendingIntent even though the
        // Intent is identical. FLAG_IMMUTABLE exists only from API 23, hence the version check.
        val pendingOpenIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getActivity(context, notificationId, openIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getActivity(context, notificationId, openIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
        // Auto-cancel together with this content intent dismisses the notification and opens
        // PrayerTimeActivity when it is tapped.
        builder.setContentIntent(pendingOpenIntent)
        val notification: Notification = builder.build()

        // Carries the slot id and the fully built Notification as extras under notification_id and
        // notification, so nothing has to be rebuilt when the alarm fires.
        val notificationIntent = Intent(context, MyNotificationPublisher::class.java).apply {
            putExtra("notification_id", notificationId)
            putExtra("notification", notification)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so rescheduling a slot swaps in the new Notification.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getBroadcast(context, notificationId, notificationIntent, PendingIntent.FLAG_CANCEL_CURRENT)
        }

        // The elapsed-realtime clock keeps counting through sleep and ignores wall-clock changes.
        // With elapsedRealtime at 5000000 and a delay of 600000, the trigger is 5600000.
        val futureInMillis = SystemClock.elapsedRealtime() + delay

        // Schedule the alarm using AlarmManager
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // On newer Android versions set() is not exact, so the broadcast may arrive somewhat after
        // the prayer time. The wakeup type wakes the device to deliver it.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, futureInMillis, pendingIntent)
    }

    /**
     * Builds the broadcast PendingIntent for MyNotificationPublisher with the given request code. It then
     * cancels both that PendingIntent and any alarm registered with a matching one.
     */
    private fun cancelAlarm(context: Context, id: Int) {
        // No extras are needed, because PendingIntent matching ignores extras. This Intent, with
        // the same component and request code, matches the one built in scheduleNotification.
        val intent = Intent(context, MyNotificationPublisher::class.java)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(context,  id, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getBroadcast(context,  id, intent, PendingIntent.FLAG_CANCEL_CURRENT)
        }
        // The PendingIntent is cancelled first, and the AlarmManager call then removes any alarm
        // registered with a matching PendingIntent.
        pendingIntent.cancel()
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}
