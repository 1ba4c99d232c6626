/*
 * Asks GeofencingRebootHelper to register again after a normal or quick boot, and ignores any
 * other broadcast.
 */
package jp.co.sellerel.finbee_geofence

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class GeofencingRebootBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // A null action makes both equals checks false, so nothing runs.
        if (intent.action.equals(Intent.ACTION_BOOT_COMPLETED) ||
            intent.action.equals("android.intent.action.QUICKBOOT_POWERON")
        ) {
            GeofencingRebootHelper.reRegisterAfterReboot(context)
        }
    }
}
