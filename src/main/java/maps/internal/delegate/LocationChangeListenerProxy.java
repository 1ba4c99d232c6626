/*
 * Wraps a remote binder as a LocationChangeListener and adds no calls of its own beyond
 * construction.
 */
package maps.internal.delegate;

import android.os.IBinder;

import binder.RemoteProxy;

public final class LocationChangeListenerProxy extends RemoteProxy
    implements LocationChangeListener {
  public LocationChangeListenerProxy(IBinder delegate) {
    super(delegate, "com.google.android.gms.maps.internal.IOnLocationChangeListener");
  }
}
