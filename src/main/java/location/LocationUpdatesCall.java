/*
 * Holds a registration and a location request until the client runs the call. accept casts the
 * client to LocationServiceClient and the completion source to a TaskCompletionSource, so another
 * client type throws ClassCastException. It then asks the client to request updates.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Registers a listener registration's callback for a location request.
 */
public final class LocationUpdatesCall implements l8.RemoteCall {

  private final RegistrationCallbacks registration;
  private final LocationRequest request;

  public LocationUpdatesCall(RegistrationCallbacks registration, LocationRequest request) {
    this.registration = registration;
    this.request = request;
  }

  @Override
  public void accept(Object client, Object completionSource) throws RemoteException {
    ((LocationServiceClient) client).requestLocationUpdates(registration, request,
        (TaskCompletionSource) completionSource);
  }
}
