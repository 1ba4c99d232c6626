/*
 * register and remove update the stored entry first and then the location service.
 * reRegisterAfterReboot turns every stored entry back into a fence and adds them all in one
 * request. Each fence built by geofence never expires and reports both enter and exit. Every add
 * points at one broadcast PendingIntent for GeofencingBroadcastReceiver.
 */
package jp.co.sellerel.finbee_geofence

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingRequest
import location.LocationOperationsClient

/**
 * Keeps the app's registered geofences in SharedPreferences (id to "latitude,longitude,radius"),
 * so they can be added again after a reboot, which clears them at the location service.
 */
object GeofencingRebootHelper {

    fun register(context: Context, id: String, latitude: Double, longitude: Double, radius: Float) {
        // Double and Float templates always use a dot, so the comma separator stays unambiguous,
        // e.g. 35.68,139.76,100.0.
        val value = "$latitude,$longitude,$radius"
        prefs(context).edit().putString(id, value).apply()
        add(context, listOf(geofence(id, value)))
    }

    fun remove(context: Context, id: String) {
        prefs(context).edit().remove(id).apply()
        LocationOperationsClient(context).removeGeofences(listOf(id))
    }

    fun reRegisterAfterReboot(context: Context) {
        val stored = prefs(context).all
        // Nothing stored means no request is built.
        if (stored.isEmpty()) return
        // Each value is cast to String, as register stores it.
        add(context, stored.map { (id, value) -> geofence(id, value as String) })
    }

    private fun add(context: Context, geofences: List<Geofence>) {
        val request = GeofencingRequest.Builder().addGeofences(geofences).build()
        // Mutable, because the location service fills in the transition when it sends it.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(context, GeofencingBroadcastReceiver::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        LocationOperationsClient(context).addGeofences(request, pendingIntent)
    }

    private fun geofence(id: String, value: String): Geofence {
        // Fewer than three parts throws IndexOutOfBoundsException, and a non-numeric part throws
        // NumberFormatException.
        val (latitude, longitude, radius) = value.split(",")
        return Geofence.Builder()
            .setRequestId(id)
            .setCircularRegion(latitude.toDouble(), longitude.toDouble(), radius.toFloat())
            .setExpirationDuration(Geofence.NEVER_EXPIRE)
            .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER or Geofence.GEOFENCE_TRANSITION_EXIT)
            .build()
    }

    private fun prefs(context: Context) = context.getSharedPreferences("geofences", Context.MODE_PRIVATE)
}
