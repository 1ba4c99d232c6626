/*
 * Binder-capable callback that receives each new state as a RemoteValue.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import binder.RemoteValue;

public interface StateChangeCallback extends IInterface {
  void onStateChanged(RemoteValue state) throws RemoteException;
}
