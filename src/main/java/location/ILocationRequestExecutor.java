package location;

import android.os.RemoteException;

/**
 * Sends one listener request to the service once a live client is available.
 */
public abstract interface ILocationRequestExecutor {

  public abstract void execute(LocationServiceClient client, l8.i_2.a_2 listener, boolean active,
      ga.k_2 completionSource)
      throws RemoteException;
}
