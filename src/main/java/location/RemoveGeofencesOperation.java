/*
 * RemoteCall submitted through doWrite; accept casts its arguments to the service client and the
 * completion source and forwards the stored id list to removeGeofences.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.List;

public final class RemoveGeofencesOperation implements l8.RemoteCall {
  public final List requestIds;

  public RemoveGeofencesOperation(List requestIds) {
    this.requestIds = requestIds;
  }

  @Override
  public final void accept(Object client, Object completionSource) throws RemoteException {
    ((LocationServiceClient) client).removeGeofences(this.requestIds,
        (TaskCompletionSource) completionSource);
  }
}
