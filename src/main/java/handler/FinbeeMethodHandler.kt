/*
 * Routes each Dart method call by its name. Messenger, boot, profile, tracking and goal calls go
 * to ChannelWrapper, and the two geofence calls go to GeofencingRebootHelper, with the App
 * instance as context. The activity given by setActivity is passed on to the calls that open
 * screens. The geofence branches answer success(true) or an invalid_arguments error, and an
 * unknown method gets notImplemented.
 */
package handler

import android.app.Activity
import app.channel.ChannelWrapper
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import jp.co.sellerel.finbee.App
import jp.co.sellerel.finbee_geofence.GeofencingRebootHelper

/** Answers the Dart side's calls on jp.co.sellerel.finbee/methodchannel. */
class FinbeeMethodHandler : MethodChannel.MethodCallHandler {

    // The host activity while the plugin is attached; null between detach and reattach.
    private var activity: Activity? = null

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        when (call.method) {
            "initPushToken" -> ChannelWrapper.initPushToken(call, result)
            "shutdown" -> ChannelWrapper.shutdown(result)
            "boot" -> ChannelWrapper.boot(call, result)
            "showMessenger" -> ChannelWrapper.showMessenger(activity, result)
            "openChat" -> ChannelWrapper.openChat(activity, result)
            "setIntUserProfile" -> ChannelWrapper.setIntUserProfile(call, result)
            "track" -> ChannelWrapper.track(call, result)
            "setListener" -> ChannelWrapper.setListener(result)
            "updateGoals" -> ChannelWrapper.updateGoals(call, result)
            "registerGeofence" -> registerGeofence(call, result)
            "removeGeofence" -> {
                // The return inside the elvis leaves onMethodCall after the error is sent, so
                // nothing is removed without an id.
                val id = call.argument<String>("id")
                    ?: return result.error("invalid_arguments", "removeGeofence needs id", null)
                GeofencingRebootHelper.remove(App.instance, id)
                result.success(true)
            }
            else -> result.notImplemented()
        }
    }

    // {id, latitude, longitude, radius}: the geofence is stored and added at the location service.
    private fun registerGeofence(call: MethodCall, result: MethodChannel.Result) {
        val id = call.argument<String>("id")
        // Dart numbers can arrive as Integer or Double, so they are read as Number; a value of
        // another type becomes null and fails the check below.
        val latitude = call.argument<Any>("latitude") as? Number
        val longitude = call.argument<Any>("longitude") as? Number
        val radius = call.argument<Any>("radius") as? Number
        // All four values are needed; if any one is missing, the call answers invalid_arguments
        // and registers nothing.
        if (id == null || latitude == null || longitude == null || radius == null) {
            result.error("invalid_arguments", "registerGeofence needs id, latitude, longitude and radius", null)
            return
        }
        // The radius goes in as a Float, so a Dart 100 becomes 100.0f.
        GeofencingRebootHelper.register(App.instance, id, latitude.toDouble(), longitude.toDouble(), radius.toFloat())
        result.success(true)
    }
}
