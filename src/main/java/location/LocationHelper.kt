package location

import android.app.Activity
import android.content.Context
import android.location.LocationManager
import androidx.appcompat.app.AlertDialog

/**
 * A helper class that let you checking the state of location on devices
 */
class LocationHelper(private val activity: Activity) {

    /**
     * The dialog is built on the stored activity. The context parameter is only passed to the
     * button listener.
     */
    fun showLocationDisabledDialog(context: Context) {
        val builder = AlertDialog.Builder(this.activity)
        // Chain together various setter methods to set the dialog characteristics
        builder.setTitle("Turn on Location")
                .setMessage("Please turn on location to get your current location")
                .setPositiveButton("OK", LocationDialogClickListener(context))

        // Create the AlertDialog object and show it
        builder.create().show()
    }

    /**
     * Checking whether the location mode is enabled or not for both GPS location provider or Network location provider
     *
     * @return true if the location mode is enabled for at least one provider; otherwise return false
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        var gpsEnabled = false
        var networkEnabled = false


        // Each provider is checked in its own try, so an exception from one still lets the other
        // count. A provider that throws counts as disabled.
        try {
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        } catch (e: Exception) {
            e.printStackTrace()
        }


        try {
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }


        return gpsEnabled || networkEnabled
    }

}
