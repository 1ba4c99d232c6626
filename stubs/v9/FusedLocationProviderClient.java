// Stands in for Play services' FusedLocationProviderClient interface in the app shrinker's
// package, with the members LocationClient implements.
package v9;

import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public interface FusedLocationProviderClient {
  Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback,
      Looper looper);

  Task<Void> removeLocationUpdates(LocationCallback callback);
}
