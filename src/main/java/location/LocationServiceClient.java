/*
 * onServiceConnected wraps the bound binder in a LocationManagerProxy before telling callbacks of
 * the connection, so calls that reach the service need a live binding. Update registrations are
 * kept per listener key in updatesCallbacks, which requestLocationUpdates fills and executeRequest
 * empties under the map's lock. Each service call completes its TaskCompletionSource through a
 * Binder callback: StatusCallback for location updates, GeofencesCallback for geofences.
 */
package location;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.zzq;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The location API's client: binds the Google Play services location service and sends each call
 * to it through LocationManagerProxy.
 */
public final class LocationServiceClient implements k8.Api.Client, ServiceConnection {

  private final Context context;
  /**
   * Told once the service binds; a disconnect is not passed on.
   */
  private final l8.ConnectionCallbacks callbacks;
  // One service callback per listener key, reused when the same listener registers again.
  private final Map<l8.ListenerHolder.ListenerKey, UpdatesCallback> updatesCallbacks =
      new HashMap<>();
  /**
   * Set on connect and cleared on disconnect; each call that reaches the service dereferences it.
   */
  private LocationManagerProxy service;

  /**
   * Only context and callbacks are kept; the looper, settings and failure listener are unused.
   */
  public LocationServiceClient(Context context, Looper looper, m8.ClientSettings clientSettings,
      l8.ConnectionCallbacks callbacks, l8.OnConnectionFailedListener listener) {
    this.context = context;
    this.callbacks = callbacks;
  }

  @Override
  public void connect() {
    // Since Android 5 an implicit intent cannot bind a service, so the intent is pinned to the
    // Play services package.
    Intent intent = new Intent(
        "com.google.android.location.internal.GoogleLocationManagerService.START")
        .setPackage("com.google.android.gms");
    context.bindService(intent, this, Context.BIND_AUTO_CREATE);
  }

  @Override
  public void onServiceConnected(ComponentName name, IBinder binder) {
    service = new LocationManagerProxy(binder);
    callbacks.onConnected(null);
  }

  @Override
  public void onServiceDisconnected(ComponentName name) {
    // Registered update callbacks stay in the map across a disconnect.
    service = null;
  }

  public void requestLocationUpdates(RegistrationCallbacks registration, LocationRequest request,
      TaskCompletionSource<Void> source) throws RemoteException {
    l8.ListenerHolder holder = registration.getListenerHolder();
    UpdatesCallback callback;
    // A known key reuses its callback, which the service still holds, and swaps in the new holder;
    // a new key gets a new callback. The lock covers the map, not the service call.
    synchronized (updatesCallbacks) {
      callback = updatesCallbacks.get(holder.getListenerKey());
      if (callback == null) {
        callback = new UpdatesCallback(registration);
        updatesCallbacks.put(holder.getListenerKey(), callback);
      } else {
        callback.registration.setListenerHolder(holder);
      }
    }
    // The StatusCallback result is null, so success completes the Void task with null and a failed
    // status fails it.
    service.updateLocationRequest(new LocationRequestUpdateData(1,
        LocationRequestInternal.create(null, request), null, callback, null,
        new StatusCallback(null, source), null));
  }

  /**
   * ILocationRequestExecutor: forgets the key's callback; only an active one is removed at the
   * service, and an unknown key gives false.
   */
  public void executeRequest(l8.ListenerHolder.ListenerKey key, boolean active,
      TaskCompletionSource<Boolean> source) throws RemoteException {
    UpdatesCallback callback;
    synchronized (updatesCallbacks) {
      // The entry leaves the map before the service answers, so the next registration for this key
      // builds a new callback.
      callback = updatesCallbacks.remove(key);
    }
    if (callback == null || !active) {
      // For example, a known but inactive key gives true without a service call.
      source.setResult(callback != null);
    } else {
      // With result true, a successful removal completes the task with true.
      service.updateLocationRequest(new LocationRequestUpdateData(2, null, null, callback, null,
          new StatusCallback(true, source), null));
    }
  }

  public void removeGeofences(List<String> ids, TaskCompletionSource<Void> source)
      throws RemoteException {
    service.removeGeofences(ids.toArray(new String[0]), new GeofencesCallback(source),
        context.getPackageName());
  }

  /** Adds the request's geofences, which report to the PendingIntent. */
  public void addGeofences(GeofencingRequest request, PendingIntent pendingIntent,
      TaskCompletionSource<Void> source) throws RemoteException {
    service.addGeofences(request, pendingIntent, new GeofencesCallback(source));
  }

  /** Hands the service's results to the registration's listener on its Looper. */
  private static final class UpdatesCallback extends zzq {
    /**
     * requestLocationUpdates swaps this registration's holder when its key registers again, so
     * results reach the newest holder.
     */
    final RegistrationCallbacks registration;

    UpdatesCallback(RegistrationCallbacks registration) {
      this.registration = registration;
    }

    @Override
    public void zzd(LocationAvailability availability) {
      registration.getListenerHolder()
          .notifyListener(
              listener -> ((LocationCallback) listener).onLocationAvailability(availability));
    }

    @Override
    public void zze(LocationResult result) {
      registration.getListenerHolder()
          .notifyListener(listener -> ((LocationCallback) listener).onLocationResult(result));
    }

    // The service dropped the request.
    @Override
    public void zzf() {
      registration.clear();
    }
  }

  /** Completes the task with the result, or fails it with the service's status. */
  private static final class StatusCallback extends Binder
      implements IFusedLocationProviderCallback {
    /**
     * Given to the task on success: null after a registration, true after a removal.
     */
    private final Object result;
    private final TaskCompletionSource source;

    StatusCallback(Object result, TaskCompletionSource source) {
      this.result = result;
      this.source = source;
      // attachInterface lets queryLocalInterface return this object for the descriptor, so an
      // in-process caller skips the proxy.
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public void onFusedLocationProviderResult(Status status) {
      TaskUtil.setResultOrApiException(status, result, source);
    }
  }

  /**
   * Completes a Void task from the service's geofence status code; the ids sent back are not used.
   */
  private static final class GeofencesCallback extends Binder implements ILocationCallback {
    private final TaskCompletionSource<Void> source;

    GeofencesCallback(TaskCompletionSource<Void> source) {
      this.source = source;
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public void onGeofencesResult(int statusCode, String[] ids) {
      TaskUtil.setResultOrApiException(new Status(statusCode), source);
    }
  }
}
