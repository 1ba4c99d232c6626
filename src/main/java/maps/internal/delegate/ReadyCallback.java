/*
 * Binder-capable callback that receives the map as a RemoteValue in onReady.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import binder.RemoteValue;

public interface ReadyCallback extends IInterface {
  void onReady(RemoteValue map) throws RemoteException;
}
