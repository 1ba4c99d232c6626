// Stands in for Play services' RemoteCall under the app shrinker's name: one call run against a
// connected client, completing the TaskCompletionSource it is given.
package l8;

import android.os.RemoteException;

public interface o_2 {
  void accept(Object client, Object completionSource) throws RemoteException;
}
