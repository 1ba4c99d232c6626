/*
 * Binder callback interface through which a settings check delivers its LocationSettingsResult to
 * the caller.
 */
package location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.location.LocationSettingsResult;

public interface ILocationAvailabilityCallback extends IInterface {

  void onLocationAvailability(LocationSettingsResult settingsResult) throws RemoteException;
}
