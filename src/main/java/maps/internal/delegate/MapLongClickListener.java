/*
 * Binder-capable callback that receives the LatLng where a map long-click happened.
 */
package maps.internal.delegate;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public interface MapLongClickListener extends IInterface {
  void onMapLongClick(LatLng point) throws RemoteException;
}
