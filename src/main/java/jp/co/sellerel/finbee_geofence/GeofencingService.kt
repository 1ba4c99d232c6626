/*
 * enqueueWork queues the transition intent with JobIntentService under one fixed job id.
 * onHandleWork reads the intent as a GeofencingEvent and logs and stops on an error. Otherwise it
 * sends the triggering request ids, the transition type and the triggering coordinates as one map
 * to the plugin's event sink.
 */
package jp.co.sellerel.finbee_geofence

import android.content.Context
import android.content.Intent
import android.util.Log
import androidx.core.app.JobIntentService
import com.google.android.gms.location.GeofencingEvent
import jp.co.sellerel.finbee.FinbeePlugin

/** Handles a geofence transition as job work and pushes it to the Dart side's event channel. */
class GeofencingService : JobIntentService() {

    companion object {
        private const val TAG = "GeofencingService"
        private const val JOB_ID = 5730

        fun enqueueWork(context: Context, intent: Intent) {
            JobIntentService.enqueueWork(context, GeofencingService::class.java, JOB_ID, intent)
        }
    }

    override fun onHandleWork(intent: Intent) {
        val event = GeofencingEvent.fromIntent(intent)!!
        if (event.hasError()) {
            Log.e(TAG, "geofencing error ${event.errorCode}")
            return
        }
        val location = event.triggeringLocation!!
        // With no plugin instance or no sink, the event is dropped.
        FinbeePlugin.instance?.eventSink?.success(
            hashMapOf(
                "ids" to event.triggeringGeofences!!.map { it.requestId },
                "transition" to event.geofenceTransition,
                "latitude" to location.latitude,
                "longitude" to location.longitude
            )
        )
    }
}
