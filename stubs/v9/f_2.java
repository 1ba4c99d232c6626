// Stands in for Play services' GeofencingClient interface under the app shrinker's name, with the
// members LocationOperationsClient implements.
package v9;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

public interface f_2 {
  /** removeGeofences */
  Task<Void> a(List<String> ids);

  /** addGeofences */
  Task<Void> c(GeofencingRequest request, PendingIntent pendingIntent);
}
