/*
 * Binder-capable callback with a single no-argument notification that can throw RemoteException.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

public interface CameraIdleListener extends IInterface {
  void onCameraIdle() throws RemoteException;
}
