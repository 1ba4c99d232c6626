/*
 * Fused-location client that registers and removes LocationCallback listeners through the
 * GoogleApi event-listener machinery. requestLocationUpdates picks a looper, wraps the callback in
 * a ListenerHolder and passes it to requestLocationUpdatesInternal. That method pairs a
 * LocationUpdatesCall register step with a LocationListenerRegistration unregister step.
 * removeLocationUpdates rebuilds a listener key from the same callback and the same class-name tag
 * used at registration, and unregisters with that key.
 */
package location;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public final class LocationClient extends k8.GoogleApi implements
    v9.FusedLocationProviderClient {

  public static final k8.Api.ClientKey CLIENT_KEY = new k8.Api.ClientKey<>();
  /**
   * LocationOperationsClient uses this same Api, so both clients are built through
   * LocationClientBuilder under CLIENT_KEY.
   */
  public static final k8.Api API = new k8.Api<>("LocationServices.API",
      new LocationClientBuilder(), LocationClient.CLIENT_KEY);

  public LocationClient(Activity activity) {
    super(activity, API,
        k8.Api.ApiOptions.NO_OPTIONS, k8.GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  /**
   * The holder must already wrap the callback and its looper; callers outside this class supply
   * their own holder.
   */
  public final Task requestLocationUpdatesInternal(
      LocationRequest request, l8.ListenerHolder listenerHolder) {

    // The registration keeps a reference back to this client so that its clear() can unregister.
    // When its remote call runs, it hands the work to LocationServiceClient::executeRequest.
    LocationListenerRegistration registration = new LocationListenerRegistration(this,
        listenerHolder, LocationServiceClient::executeRequest);

    // The same registration object is also the unregister step, and withHolder ties both steps to
    // listenerHolder.
    return super.doRegisterEventListener(l8.RegistrationMethods.builder()
        .register(new LocationUpdatesCall(registration, request)).unregister(registration)
        .withHolder(listenerHolder).setMethodKey(2436)
        .build());
  }

  @Override
  public final Task<Void> requestLocationUpdates(LocationRequest request,
      LocationCallback callback, Looper looper) {

    Looper targetLooper = looper;
    // With no looper given, results go to the calling thread's looper; a thread that has none
    // fails the null check here.
    if (looper == null) {
      targetLooper = Looper.myLooper();
      Preconditions.checkNotNull(targetLooper, "invalid null looper");
    }

    return requestLocationUpdatesInternal(request,
        l8.ListenerHolders.createListenerHolder(callback, targetLooper,
            LocationCallback.class.getSimpleName()));
  }

  @Override
  public final Task<Void> removeLocationUpdates(LocationCallback callback) {
    return super.doUnregisterEventListener(
        l8.ListenerHolders.createListenerKey(callback, LocationCallback.class.getSimpleName()),
        2418).continueWith(Runnable::run, DirectExecutor.executor);
  }
}
