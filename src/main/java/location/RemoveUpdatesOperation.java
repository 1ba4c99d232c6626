package location;

import android.app.PendingIntent;
import android.os.RemoteException;

/**
 * Removes updates registered through a callback and/or a PendingIntent.
 */
public final class RemoveUpdatesOperation implements l8.o_2 {
  public final v9.h_2 callback;
  public final PendingIntent pendingIntent;

  public RemoveUpdatesOperation(v9.h_2 callback, PendingIntent pendingIntent) {
    this.callback = callback;
    this.pendingIntent = pendingIntent;
  }

  @Override
  public final void accept(Object client, Object completionSource) throws RemoteException {
    v9.h_2 callback = this.callback;
    PendingIntent pendingIntent = this.pendingIntent;
    ((LocationServiceClient) client).removeLocationUpdates(callback, pendingIntent,
        (ga.k_2) completionSource);
  }
}
