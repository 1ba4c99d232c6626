/*
 * Binder-capable callback that receives one RemoteValue argument when reporting a failure.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import binder.RemoteValue;

public interface ErrorCallback extends IInterface {
  void onFailure(RemoteValue message) throws RemoteException;
}
