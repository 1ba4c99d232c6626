/*
 * Binder interface of the location manager service: it adds and removes geofences, requests
 * location updates, and sets and checks location settings. Every method returns void and may throw
 * RemoteException. Results come back through the callback passed with each call;
 * updateLocationRequest takes no callback. LocationManagerProxy implements it by writing each
 * method's arguments into a parcel and sending it as a binder transaction.
 */
package location;

import android.app.PendingIntent;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;

public interface ILocationManagerService extends IInterface {

  public void addGeofences(GeofencingRequest request,
      PendingIntent pendingIntent, ILocationCallback callback) throws RemoteException;

  public void setLocationSettings(LocationParams params, IStatusCallback callback)
      throws RemoteException;

  public void removeGeofences(String[] ids, ILocationCallback callback, String packageName)
      throws RemoteException;

  @Deprecated
  public void updateLocationRequest(LocationRequestUpdateData updateRequest)
      throws RemoteException;

  public void requestLocationUpdates(LocationParams params, LocationRequest request,
      IStatusCallback callback) throws RemoteException;

  public void checkLocationSettings(LocationSettingsRequest settingsRequest,
      ILocationAvailabilityCallback callback, String packageName) throws RemoteException;
}
