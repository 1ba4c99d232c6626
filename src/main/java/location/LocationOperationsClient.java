/*
 * Geofencing client that shares LocationClient.API and so connects through the same
 * LocationServiceClient. Each operation wraps a RemoteCall in a TaskApiCall with a method key and
 * submits it with doWrite. The Task returned to the caller is the one that doWrite returns. The
 * RemoteCall forwards the call to the service client and receives a TaskCompletionSource for
 * reporting the outcome.
 */
package location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

import v9.GeofencingClient;

public final class LocationOperationsClient extends k8.GoogleApi implements GeofencingClient {

  public LocationOperationsClient(@NonNull Context context) {
    super(context, LocationClient.API, k8.Api.ApiOptions.NO_OPTIONS,
        k8.GoogleApi.Settings.DEFAULT_SETTINGS);
  }

  @Override
  public final Task<Void> removeGeofences(List<String> ids) {
    // RemoveGeofencesOperation passes the id list to LocationServiceClient.removeGeofences
    // unchanged.
    return super.doWrite(l8.TaskApiCall.builder().run(new RemoveGeofencesOperation(ids))
        .setMethodKey(2425).build());
  }

  @Override
  public final Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
    // The request is re-tagged with this client's tag before it is sent.
    GeofencingRequest taggedRequest = request.zza(getContextAttributionTag());
    // The tagged request, not the caller's original, is what RemoveUpdatesOperation sends to
    // LocationServiceClient.addGeofences.
    return super.doWrite(l8.TaskApiCall.builder()
        .run(new RemoveUpdatesOperation(taggedRequest, pendingIntent)).setMethodKey(2424).build());
  }
}
