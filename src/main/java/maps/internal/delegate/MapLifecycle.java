/*
 * Binder-capable interface that forwards start and stop lifecycle events.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface MapLifecycle extends IInterface {
  void onStart() throws RemoteException;

  void onStop() throws RemoteException;
}
