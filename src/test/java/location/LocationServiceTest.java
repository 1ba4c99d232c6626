/*
 * These tests drive LocationClient and LocationOperationsClient against LocationServiceStandIn,
 * which Robolectric hands out in answer to the clients' bindService. The cases cover location
 * updates reaching a callback on its looper, removing that callback, the rules for a null looper,
 * and adding and removing geofences, including a refusal over the 100-geofence limit. Task
 * completion and callback delivery only happen when the main looper is idled. Each step is
 * therefore followed by idle() before its result is checked.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.internal.LocationServiceStandIn;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LocationServiceTest {

  private final LocationServiceStandIn service = new LocationServiceStandIn();
  private final LocationRequest request = new LocationRequest.Builder(1000).build();
  /**
   * Each delivery records its looper here. Tests use the list both to count deliveries and to
   * check which thread they ran on.
   */
  private final List<Looper> deliveredOn = new ArrayList<>();
  private final LocationCallback callback = new LocationCallback() {
    @Override
    public void onLocationResult(LocationResult result) {
      deliveredOn.add(Looper.myLooper());
    }
  };

  @Before
  public void bindService() {
    shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
        new Intent("com.google.android.location.internal.GoogleLocationManagerService.START")
            .setPackage("com.google.android.gms"),
        new ComponentName("com.google.android.gms", "LocationService"), service);
  }

  @Test
  public void fixesReachTheCallbackOnItsLooperUntilRemoved() {
    LocationClient client = new LocationClient(Robolectric.buildActivity(Activity.class).get());
    Task<Void> added = client.requestLocationUpdates(request, callback, Looper.getMainLooper());
    idle();
    assertTrue(added.isSuccessful());
    service.reportLocation(new Location("gps"));
    assertEquals(0, deliveredOn.size());
    idle();
    assertEquals(List.of(Looper.getMainLooper()), deliveredOn);

    Task<Void> removed = client.removeLocationUpdates(callback);
    idle();
    assertTrue(removed.isSuccessful());
    service.reportLocation(new Location("gps"));
    idle();
    assertEquals(1, deliveredOn.size());
  }

  @Test
  public void nullLooperFallsBackToTheCallingThreadsAndFailsWithoutOne() throws Exception {
    LocationClient client = new LocationClient(Robolectric.buildActivity(Activity.class).get());
    AtomicReference<Throwable> failure = new AtomicReference<>();
    // A new Thread has no Looper, so a null looper has nothing to fall back to and the request
    // must throw. The throwable is caught inside the thread because it would otherwise be lost,
    // and join makes it visible here.
    Thread thread = new Thread(() -> {
      try {
        client.requestLocationUpdates(request, callback, null);
      } catch (Throwable e) {
        failure.set(e);
      }
    });
    thread.start();
    thread.join();
    // If nothing was thrown, failure.get() is null, and the call to getMessage fails the test with
    // a NullPointerException.
    assertEquals("invalid null looper", failure.get().getMessage());

    // The test thread is the main thread here, so a null looper falls back to the main looper, as
    // the last assertion shows.
    client.requestLocationUpdates(request, callback, null);
    idle();
    service.reportLocation(new Location("gps"));
    idle();
    assertEquals(List.of(Looper.getMainLooper()), deliveredOn);
    // A callback that was never registered is removed without error.
    Task<Void> removed = client.removeLocationUpdates(new LocationCallback() {});
    idle();
    assertTrue(removed.isSuccessful());
  }

  @Test
  public void geofencesAreAddedAndRemovedAtTheService() {
    LocationOperationsClient client = new LocationOperationsClient(RuntimeEnvironment.getApplication());
    Task<Void> added = client.addGeofences(geofences(List.of("home", "work")), pendingIntent());
    idle();
    assertTrue(added.isSuccessful());
    assertEquals(List.of("home", "work"), service.geofenceIds());

    Task<Void> removed = client.removeGeofences(List.of("home"));
    idle();
    assertTrue(removed.isSuccessful());
    assertEquals(List.of("work"), service.geofenceIds());
  }

  @Test
  public void aRefusalFailsTheTask() {
    List<String> ids = new ArrayList<>();
    for (int i = 0; i <= 100; i++) {
      ids.add("id" + i);
    }
    Task<Void> added = new LocationOperationsClient(RuntimeEnvironment.getApplication())
        .addGeofences(geofences(ids), pendingIntent());
    idle();
    assertEquals(1001, ((ApiException) added.getException()).getStatusCode());
    assertEquals(List.of(), service.geofenceIds());
  }

  /**
   * Geofence.Builder requires an id, a region, an expiration and transition types. Every id
   * therefore gets an enter-only, never-expiring circle of 100 m at the same point.
   */
  private static GeofencingRequest geofences(List<String> ids) {
    GeofencingRequest.Builder builder = new GeofencingRequest.Builder();
    for (String id : ids) {
      builder.addGeofence(new Geofence.Builder().setRequestId(id)
          .setCircularRegion(35.68, 139.76, 100f).setExpirationDuration(Geofence.NEVER_EXPIRE)
          .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build());
    }
    return builder.build();
  }

  private static PendingIntent pendingIntent() {
    return PendingIntent.getBroadcast(RuntimeEnvironment.getApplication(), 0,
        new Intent("geofence"), PendingIntent.FLAG_MUTABLE);
  }

  private static void idle() {
    // This runs the main looper's queued tasks, where task results and callback deliveries are
    // carried out.
    shadowOf(Looper.getMainLooper()).idle();
  }
}
