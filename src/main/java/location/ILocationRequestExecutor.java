package location;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Sends one listener request to the service once a live client is available.
 */
public abstract interface ILocationRequestExecutor {

  public abstract void execute(LocationServiceClient client, l8.i_2.a_2 listener, boolean active,
      TaskCompletionSource completionSource)
      throws RemoteException;
}
