/*
 * Binder-capable factory that takes a wrapped context and an int renderer preference through
 * either of two initialize methods, which share one signature. It hands out a fragment delegate, a
 * view delegate built from GoogleMapOptions, its API version and an Initializer.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.GoogleMapOptions;

import binder.Initializer;

public interface MapCreator extends IInterface {
  void initialize(IObjectWrapper context, int rendererPreference) throws RemoteException;

  void initializeWithVersion(IObjectWrapper context, int rendererPreference) throws RemoteException;

  MapFragmentDelegate getMapFragmentDelegate() throws RemoteException;

  int getApiVersion() throws RemoteException;

  Initializer getInitializer() throws RemoteException;

  MapViewDelegate createMapViewDelegate(IObjectWrapper context, GoogleMapOptions options)
      throws RemoteException;
}
