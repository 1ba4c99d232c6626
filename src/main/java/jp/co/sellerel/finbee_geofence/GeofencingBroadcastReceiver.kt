/*
 * Takes a broadcast, makes sure the Flutter loader is ready in this process, and passes the intent
 * to GeofencingService.enqueueWork.
 */
package jp.co.sellerel.finbee_geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log
import io.flutter.view.FlutterMain

class GeofencingBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        Log.d("GeofencingBroadcastReceiver", "GeofencingBroadcastReceiver#onReceive()")

        FlutterMain.startInitialization(context)
        // This blocks until initialization ends, so the queued work starts with Flutter's
        // resources loaded.
        FlutterMain.ensureInitializationComplete(context, null)
        GeofencingService.enqueueWork(context, intent)
    }
}
