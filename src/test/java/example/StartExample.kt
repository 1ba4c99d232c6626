/*
 * Runs the app's MainActivity under Robolectric and drives its Flutter method channel in place of
 * the Dart side, printing each reply and event. Every call idles the main looper for a second so
 * posted work finishes before the next call. ChatServer takes the plugin's traffic, and
 * LocationServiceStandIn is bound to the location service's intent. With those in place, geofence
 * registration, an enter transition and the resulting job work all run in one process.
 */
package example

import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.internal.LocationServiceStandIn
import com.dordavel.channel.server.ChatServer
import jp.co.sellerel.finbee.MainActivity
import jp.co.sellerel.finbee_geofence.GeofencingService
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start: MainActivity in Robolectric, with this class playing the Dart side (and, through
 * ChatServer and LocationServiceStandIn, the chat server and the location service). Run alone: mvn -B test -Dtest=example.StartExample
 */
@RunWith(RobolectricTestRunner::class)
class StartExample {

    @Test
    fun start() {
        ChatServer.registerChannel("sample-plugin-key")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        println("MainActivity started: $activity")
        val dart = activity.flutterEngine.dartExecutor
        // Events from the app's event channel are only printed.
        dart.listen("jp.co.sellerel.finbee/eventchannel", null) { println("event: $it") }

        // Returns invokeMethod's result unchanged after idling and printing it with the method
        // name.
        fun call(method: String, args: Any? = null) =
            dart.invokeMethod("jp.co.sellerel.finbee/methodchannel", method, args).also {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
                println("$method -> $it")
            }

        val profile = hashMapOf("userId" to 42, "userName" to "Taro", "hasProvider" to true, "providerDisplayName" to "Sample Bank")
        // The later popup and track lookups use 42, the userId passed in this profile.
        call("boot", hashMapOf("pluginKey" to "sample-plugin-key", "profile" to profile))
        call("initPushToken", hashMapOf("pushToken" to "sample-token"))
        call("setIntUserProfile", hashMapOf("key" to "age", "value" to 30))
        call("track", hashMapOf("event_name" to "sample_event", "event_properties" to hashMapOf("count" to 1)))
        val goal = mapOf("createdAt" to "2024-01-01", "isExcluded" to false, "amount" to 456, "targetAmount" to 1000)
        call("updateGoals", hashMapOf("goals" to listOf(goal)))
        // setListener is called before the popup is pushed so that the popup can reach the
        // listener.
        val listener = call("setListener")
        ChatServer.pushPopup("42", "chat-1", "Hello from the chat server")
        println("setListener -> $listener")
        call("showMessenger")
        call("openChat")
        // A second boot without a profile and an unknown method show how the channel answers those
        // cases.
        call("boot", hashMapOf("pluginKey" to "sample-plugin-key"))
        call("unknownMethod")

        val app = RuntimeEnvironment.getApplication()
        val locationService = LocationServiceStandIn()
        // Binding the start intent to locationService lets the geofence registration below reach
        // that object directly.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent("com.google.android.location.internal.GoogleLocationManagerService.START").setPackage("com.google.android.gms"),
            ComponentName("com.google.android.gms", "LocationService"), locationService
        )
        call("registerGeofence", hashMapOf("id" to "home", "latitude" to 35.68, "longitude" to 139.76, "radius" to 100.0))
        println("geofences at the location service: ${locationService.geofenceIds()}")
        val here = Location("gps").apply { latitude = 35.68; longitude = 139.76 }
        // An enter transition for home at the registered point sends the broadcast the app listens
        // for.
        locationService.fireGeofenceTransition(app, Geofence.GEOFENCE_TRANSITION_ENTER, listOf("home"), here)
        // The broadcast reaches the manifest's receiver, which queues it as job work; Robolectric's
        // job scheduler runs no jobs, so the job system's part runs it here.
        shadowOf(Looper.getMainLooper()).idle()
        val sent = shadowOf(app).broadcastIntents.last()
        // onHandleWork is made accessible through reflection and handed the last broadcast, just
        // as the job system would hand it the queued work.
        val service = Robolectric.buildService(GeofencingService::class.java).create().get()
        GeofencingService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(service, sent)
        call("removeGeofence", hashMapOf("id" to "home"))
        // Prints what reached the chat server for member 42 during the run.
        println("tracks at the chat server: ${ChatServer.tracks("42")}")
        call("shutdown")
    }
}
