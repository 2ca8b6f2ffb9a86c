/*
 * Receives a broadcast whose extras carry a Notification and its id, and keeps only one of these
 * notifications on screen at a time. The last id shown is stored in the app's private preferences
 * file, named after the package, so that the next broadcast can cancel that notification before
 * posting its own.
 */
package com.wellavio.sinardaily.utils

import android.app.Notification
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.util.Log

/**
 * Shows the Notification carried by the received Intent on the status bar,
 * cancelling the previously shown one
 */
class MyNotificationPublisher : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("MyNotificationPublisher", "onReceive")

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = intent.getParcelableExtra<Notification>(NOTIFICATION)
        if (notification != null) {
            val newId = intent.getIntExtra(NOTIFICATION_ID, 0)

            val myPreference: SharedPreferences = context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

            val previousNotificationId = myPreference.getInt(PREVIOUS_NOTIFICATION_ID, 0)
            // Zero is both the default for a missing key and the "no previous" marker, so an id of
            // 0 or below is never cancelled.
            if (previousNotificationId > 0) {
                notificationManager.cancel(previousNotificationId)
            }

            myPreference.edit().putInt(PREVIOUS_NOTIFICATION_ID, newId).apply()

            notificationManager.notify(newId, notification)
        }
    }

    companion object {

        val NOTIFICATION_ID = "notification_id"
        val NOTIFICATION = "notification"
        private val PREVIOUS_NOTIFICATION_ID = "PREVIOUS_NOTIFICATION_ID"
    }
}
