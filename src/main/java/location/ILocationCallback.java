package location;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives the service's status for adding or removing geofences.
 */
public interface ILocationCallback extends IInterface {

  /**
   * Must match the service's interface name exactly, or its binder calls fail.
   */
  String DESCRIPTOR = "com.google.android.gms.location.internal.IGeofencerCallbacks";

  void onGeofencesResult(int statusCode, String[] ids) throws RemoteException;
}
