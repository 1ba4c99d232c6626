/*
 * RemoteCall whose accept casts its arguments to LocationServiceClient and TaskCompletionSource
 * and passes the stored request and PendingIntent to that client's addGeofences.
 * LocationOperationsClient builds it with a request that has already been tagged.
 */
package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Adds a geofencing request's geofences, which report to a PendingIntent.
 */
public final class RemoveUpdatesOperation implements l8.RemoteCall {
  /**
   * Stored as given, so changes made to it before accept runs are what get sent.
   */
  public final GeofencingRequest request;
  public final PendingIntent pendingIntent;

  public RemoveUpdatesOperation(GeofencingRequest request, PendingIntent pendingIntent) {
    this.request = request;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void accept(Object client, Object completionSource) throws RemoteException {
    ((LocationServiceClient) client).addGeofences(request, pendingIntent,
        (TaskCompletionSource) completionSource);
  }
}
