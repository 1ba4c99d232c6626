package location;

import android.app.PendingIntent;
import android.os.RemoteException;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Removes updates registered through a callback and/or a PendingIntent.
 */
public final class RemoveUpdatesOperation implements l8.o_2 {
  public final GeofencingRequest callback;
  public final PendingIntent pendingIntent;

  public RemoveUpdatesOperation(GeofencingRequest callback, PendingIntent pendingIntent) {
    this.callback = callback;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void accept(Object client, Object completionSource) throws RemoteException {
    GeofencingRequest callback = this.callback;
    PendingIntent pendingIntent = this.pendingIntent;
    ((LocationServiceClient) client).removeLocationUpdates(callback, pendingIntent,
        (TaskCompletionSource) completionSource);
  }
}
