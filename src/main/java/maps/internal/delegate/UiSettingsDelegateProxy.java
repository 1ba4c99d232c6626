/*
 * Turns each UI-settings getter and setter into a Binder transaction selected by its own integer
 * code. A getter sends the request parcel from obtainParcel, reads one boolean from the reply with
 * ParcelUtil and recycles the reply. A setter writes its boolean into a fresh request and calls
 * transact, reading nothing back. Each setting's getter and setter use different codes, for
 * example 2 for setCompassEnabled and 10 for isCompassEnabled.
 */
package maps.internal.delegate;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelUtil;
import binder.RemoteProxy;

public final class UiSettingsDelegateProxy extends RemoteProxy
    implements UiSettingsDelegate {
  public UiSettingsDelegateProxy(IBinder delegate) {
    // Hands the binder and the remote interface's descriptor string to RemoteProxy, whose helpers
    // every method below calls.
    super(delegate, "com.google.android.gms.maps.internal.IUiSettingsDelegate");
  }

  @Override
  public boolean isMapToolbarEnabled() throws RemoteException {
    // No arguments are written to the request, so code 19 alone selects this query on the remote
    // side.
    Parcel reply = transactAndRead(19, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    // Recycling comes only after the boolean has been read, because a recycled Parcel must not be
    // read again.
    reply.recycle();
    return result;
  }

  @Override
  public boolean isCompassEnabled() throws RemoteException {
    Parcel reply = transactAndRead(10, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public boolean isRotateGesturesEnabled() throws RemoteException {
    Parcel reply = transactAndRead(15, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public boolean isZoomControlsEnabled() throws RemoteException {
    // Zoom controls use code 9 here and code 1 in setZoomControlsEnabled, so swapping codes would
    // send the call to a different remote method.
    Parcel reply = transactAndRead(9, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public boolean isScrollGesturesEnabled() throws RemoteException {
    Parcel reply = transactAndRead(12, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public boolean isTiltGesturesEnabled() throws RemoteException {
    Parcel reply = transactAndRead(14, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public boolean isZoomGesturesEnabled() throws RemoteException {
    Parcel reply = transactAndRead(13, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public boolean isMyLocationButtonEnabled() throws RemoteException {
    Parcel reply = transactAndRead(11, obtainParcel());
    boolean result = ParcelUtil.readBoolean(reply);
    reply.recycle();
    return result;
  }

  @Override
  public void setCompassEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    // The flag is the only argument written, and it follows whatever obtainParcel placed in the
    // request.
    ParcelUtil.writeBoolean(request, enabled);
    // This calls transact rather than transactAndRead, so no reply is read and nothing is
    // returned.
    transact(2, request);
  }

  @Override
  public void setMapToolbarEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(18, request);
  }

  @Override
  public void setMyLocationButtonEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(3, request);
  }

  @Override
  public void setRotateGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(7, request);
  }

  @Override
  public void setScrollGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(4, request);
  }

  @Override
  public void setTiltGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(6, request);
  }

  @Override
  public void setZoomControlsEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(1, request);
  }

  @Override
  public void setZoomGesturesEnabled(boolean enabled) throws RemoteException {
    Parcel request = obtainParcel();
    ParcelUtil.writeBoolean(request, enabled);
    transact(5, request);
  }
}
