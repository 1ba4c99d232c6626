/*
 * Step that LocationListenerRegistration calls with the service client, the listener key, its
 * active flag and the task to complete.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public interface ILocationRequestExecutor {

  void execute(LocationServiceClient client, l8.ListenerHolder.ListenerKey listenerKey,
      boolean active, TaskCompletionSource completionSource) throws RemoteException;
}
