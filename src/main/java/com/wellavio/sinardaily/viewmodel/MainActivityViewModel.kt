package com.wellavio.sinardaily.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import app.model.Location2
import location.AlertSettings

/**
 * Location Viewmodel (LocationActivity)
 * Where prayer times are for: the saved location, and whether it follows the device.
 */
class MainActivityViewModel(application: Application) : AndroidViewModel(application) {

    private val preferences = AlertSettings(application)

    fun getLocation(): Location2? = preferences.location

    fun setLocationEnabled(enabled: Boolean) = preferences.setAutoLocation(enabled)

    fun saveString(key: String, value: String) = preferences.putString(key, value)

    fun saveLocation(location: Location2) = preferences.saveLocation(location)
}
