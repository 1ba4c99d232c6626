/*
 * Interface over a binder to the map UI settings held by a remote renderer. It has eight boolean
 * getters and eight setters, one of each for the toolbar, compass, rotate, scroll, tilt and zoom
 * gestures, zoom controls and my-location button. Each can throw RemoteException when the remote
 * call fails.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * The map's UI settings held by the remote renderer.
 */
public interface UiSettingsDelegate extends IInterface {
  boolean isMapToolbarEnabled() throws RemoteException;

  boolean isCompassEnabled() throws RemoteException;

  boolean isRotateGesturesEnabled() throws RemoteException;

  boolean isZoomControlsEnabled() throws RemoteException;

  boolean isScrollGesturesEnabled() throws RemoteException;

  boolean isTiltGesturesEnabled() throws RemoteException;

  boolean isZoomGesturesEnabled() throws RemoteException;

  boolean isMyLocationButtonEnabled() throws RemoteException;

  /**
   * The setters are declared in a different order than the getters.
   */
  void setCompassEnabled(boolean enabled) throws RemoteException;

  void setMapToolbarEnabled(boolean enabled) throws RemoteException;

  void setMyLocationButtonEnabled(boolean enabled) throws RemoteException;

  void setRotateGesturesEnabled(boolean enabled) throws RemoteException;

  void setScrollGesturesEnabled(boolean enabled) throws RemoteException;

  void setTiltGesturesEnabled(boolean enabled) throws RemoteException;

  void setZoomControlsEnabled(boolean enabled) throws RemoteException;

  void setZoomGesturesEnabled(boolean enabled) throws RemoteException;
}
