/*
 * Tests the geofence method calls, the transition receiver and the reboot receiver against a
 * LocationServiceStandIn that the app gets when it binds the Play services location intent. Calls
 * go through the engine's method channel, and every event-channel message lands in events. A
 * transition travels from the location service to a broadcast, and the broadcast queues a
 * GeofencingService job. The test runs that job itself to see the event reach Dart.
 * freshLocationService swaps in an empty service before each reboot case, so re-registration can
 * be seen from scratch.
 */
package jp.co.sellerel.finbee_geofence

import android.app.job.JobScheduler
import android.content.ComponentName
import android.content.Intent
import android.location.Location
import android.os.Looper
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.internal.LocationServiceStandIn
import jp.co.sellerel.finbee.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Dart side's geofences, the transition and reboot receivers, against the location service stand-in. */
@RunWith(RobolectricTestRunner::class)
class GeofencingTest {
    private val app = RuntimeEnvironment.getApplication()
    private val activity = Robolectric.buildActivity(MainActivity::class.java)
    /**
     * Replaced on each fresh binding; tests read geofence ids from whichever service is current.
     */
    private lateinit var service: LocationServiceStandIn
    private val events = mutableListOf<Any?>()

    @Before
    fun start() {
        freshLocationService()
        activity.setup().get().flutterEngine.dartExecutor.listen("jp.co.sellerel.finbee/eventchannel", null) { events += it }
    }

    private fun freshLocationService() {
        service = LocationServiceStandIn()
        // The service object registered below is returned for this intent, so the plugin's bind
        // reaches it.
        val intent = Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
            .setPackage("com.google.android.gms")
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            intent, ComponentName("com.google.android.gms", "LocationService"), service
        )
    }

    private fun call(method: String, args: Map<String, Any?>) =
        activity.get().flutterEngine.dartExecutor.invokeMethod("jp.co.sellerel.finbee/methodchannel", method, HashMap(args))
            .also { shadowOf(Looper.getMainLooper()).idle() }

    private fun register(id: String) =
        call("registerGeofence", mapOf("id" to id, "latitude" to 35.68, "longitude" to 139.76, "radius" to 100.0))

    // Plays the job system: runs the service's work on the intent that the receiver queued.
    private fun runJob(intent: Intent) {
        // onHandleWork is not public, so reflection calls it on a created service instead of
        // waiting for JobScheduler to run the queued job.
        val job = Robolectric.buildService(GeofencingService::class.java).create().get()
        GeofencingService::class.java.getDeclaredMethod("onHandleWork", Intent::class.java)
            .apply { isAccessible = true }.invoke(job, intent)
    }

    @Test
    fun registerAndRemoveReachTheLocationService() {
        assertEquals(true, register("home").result)
        register("office")
        // Ids are kept in registration order, and removing one leaves the others.
        assertEquals(listOf("home", "office"), service.geofenceIds())
        assertEquals(true, call("removeGeofence", mapOf("id" to "home")).result)
        assertEquals(listOf("office"), service.geofenceIds())
    }

    @Test
    fun transitionReachesTheEventChannel() {
        register("home")
        val location = Location("gps").apply { latitude = 35.0; longitude = 139.0 }
        // The trigger location differs from the fence centre, and the event reports the trigger
        // location's coordinates.
        service.fireGeofenceTransition(app, Geofence.GEOFENCE_TRANSITION_ENTER, listOf("home"), location)
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one broadcast is sent, and it queues exactly one job, for GeofencingService.
        val sent = shadowOf(app).broadcastIntents.single()
        val jobs = app.getSystemService(JobScheduler::class.java)!!.allPendingJobs
        assertEquals(GeofencingService::class.java.name, jobs.single().service.className)
        runJob(sent)
        // ENTER arrives as the constant's value 1, together with the ids and the trigger
        // coordinates.
        val expected = mapOf("ids" to listOf("home"), "transition" to 1, "latitude" to 35.0, "longitude" to 139.0)
        assertEquals(listOf(expected), events)
    }

    @Test
    fun rebootAddsStoredGeofencesAtFreshService() {
        register("home")
        // Removing an id that was never registered answers without disturbing the stored "home"
        // fence.
        call("removeGeofence", mapOf("id" to "gone"))
        // Both boot actions re-add the stored fence on an empty service, while a package replace
        // adds nothing.
        for (action in listOf("android.intent.action.BOOT_COMPLETED", "android.intent.action.QUICKBOOT_POWERON")) {
            freshLocationService()
            app.sendBroadcast(Intent(action))
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf("home"), service.geofenceIds())
        }
        freshLocationService()
        app.sendBroadcast(Intent(Intent.ACTION_MY_PACKAGE_REPLACED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<String>(), service.geofenceIds())
    }

    @Test
    fun badCallsAndErrorEventsSendNothing() {
        val good = mapOf("id" to "home", "latitude" to 35.68, "longitude" to 139.76, "radius" to 100)
        // A missing latitude, a string longitude and a null radius each answer invalid_arguments
        // and register nothing.
        for (bad in listOf(good - "latitude", good + ("longitude" to "139"), good + ("radius" to null))) {
            assertEquals("invalid_arguments", call("registerGeofence", bad).errorCode)
        }
        // removeGeofence without an "id" key also answers invalid_arguments.
        assertEquals("invalid_arguments", call("removeGeofence", mapOf("name" to "home")).errorCode)
        assertEquals(emptyList<String>(), service.geofenceIds())
        // A job intent carrying a gms error code sends no event.
        runJob(Intent().putExtra("gms_error_code", 1000))
        assertEquals(emptyList<Any?>(), events)
    }
}
