/*
 * Binder-capable interface with two lookups. Each takes a marker as a RemoteValue and returns an
 * IObjectWrapper for the caller to unwrap.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

import binder.RemoteValue;

public interface InfoWindowProvider extends IInterface {
  IObjectWrapper getInfoWindow(RemoteValue marker) throws RemoteException;

  IObjectWrapper getInfoContents(RemoteValue marker) throws RemoteException;
}
