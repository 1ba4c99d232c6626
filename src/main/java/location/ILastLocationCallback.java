/*
 * Binder callback interface that hands back a Status together with a single Location result.
 */
package location;

import android.location.Location;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public interface ILastLocationCallback extends IInterface {

  public void onLocationResult(Status status, Location location) throws RemoteException;
}
