// Stands in for Play services' RemoteCall in the app shrinker's package: one call run against a
// connected client, completing the TaskCompletionSource it is given.
package l8;

import android.os.RemoteException;

public interface RemoteCall {
  void accept(Object client, Object completionSource) throws RemoteException;
}
