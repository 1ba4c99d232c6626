/*
 * Client-side binder proxy for the location manager service. Each method takes a parcel from
 * RemoteProxy, writes its arguments in a fixed order and sends it with a fixed transaction code.
 * Parcelables go through ParcelUtil.writeParcelable, and callback interfaces are written as
 * binders so the service can call back. The transaction code picks the method on the service side,
 * so changing either the code or the argument order breaks the call.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

import binder.ParcelUtil;
import binder.RemoteProxy;

public final class LocationManagerProxy extends RemoteProxy implements ILocationManagerService {

  public LocationManagerProxy(IBinder iBinder) {
    // The descriptor string names the remote interface this proxy talks to.
    super(iBinder, "com.google.android.gms.location.internal.IGoogleLocationManagerService");
  }

  @Override
  public final void addGeofences(GeofencingRequest request,
      PendingIntent pendingIntent, ILocationCallback callback) throws RemoteException {

    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, request);
    ParcelUtil.writeParcelable(parcel, pendingIntent);
    ParcelUtil.writeBinder(parcel, callback);
    // The arguments are written as request, PendingIntent, then callback binder.
    transact(57, parcel);
  }

  @Override
  public final void setLocationSettings(LocationParams params, IStatusCallback callback)
      throws RemoteException {

    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, params);
    ParcelUtil.writeBinder(parcel, callback);
    transact(89, parcel);
  }

  @Override
  public final void removeGeofences(String[] ids, ILocationCallback callback, String packageName)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    // Parcel.writeStringArray writes the array length before the strings, or -1 when the array is
    // null.
    parcel.writeStringArray(ids);
    ParcelUtil.writeBinder(parcel, callback);
    parcel.writeString(packageName);
    transact(3, parcel);
  }

  @Override
  public final void updateLocationRequest(LocationRequestUpdateData updateRequest)
      throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, updateRequest);
    // The whole update travels as one parcelable, with its listener binders inside it.
    transact(59, parcel);
  }

  @Override
  public final void requestLocationUpdates(LocationParams params, LocationRequest request,
      IStatusCallback callback) throws RemoteException {

    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, params);
    ParcelUtil.writeParcelable(parcel, request);
    ParcelUtil.writeBinder(parcel, callback);
    // The arguments are written as params, request, then callback; the service reads them in that
    // order.
    transact(88, parcel);
  }

  @Override
  public final void checkLocationSettings(LocationSettingsRequest settingsRequest,
      ILocationAvailabilityCallback callback, String packageName) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, settingsRequest);
    ParcelUtil.writeBinder(parcel, callback);
    // the package argument is not sent; the service receives null
    parcel.writeString(null);
    transact(63, parcel);
  }
}
