// Stands in for Play services' ConnectionCallbacks in the app shrinker's package: told when the
// client is connected.
package l8;

import android.os.Bundle;

public interface ConnectionCallbacks {
  /**
   * Has no onConnectionSuspended, unlike Play services.
   */
  void onConnected(Bundle connectionHint);
}
