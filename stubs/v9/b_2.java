// Stands in for Play services' FusedLocationProviderClient interface under the app shrinker's
// name, with the members LocationClient implements.
package v9;

import android.os.Looper;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

public interface b_2 {
  /** requestLocationUpdates */
  Task<Void> d(LocationRequest request, LocationCallback callback, Looper looper);

  /** removeLocationUpdates */
  Task<Void> g(LocationCallback callback);
}
