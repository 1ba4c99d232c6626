package location;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

/**
 * Receives the service's status for a location update request.
 */
public interface IFusedLocationProviderCallback extends IInterface {

  /**
   * Proxy and stub both use this descriptor; it must equal the name the service expects.
   */
  String DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback";

  void onFusedLocationProviderResult(Status status) throws RemoteException;
}
