// Stands in for Play services' GeofencingClient interface in the app shrinker's package, with the
// members LocationOperationsClient implements.
package v9;

import android.app.PendingIntent;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

public interface GeofencingClient {
  Task<Void> removeGeofences(List<String> ids);

  Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent);
}
