/*
 * Binder-capable callback that receives the LatLng of a map click.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapClickListener extends IInterface {
  void onMapClick(LatLng point) throws RemoteException;
}
