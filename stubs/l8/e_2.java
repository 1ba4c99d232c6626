// Stands in for Play services' ConnectionCallbacks under the app shrinker's name: told when the
// client is connected.
package l8;

import android.os.Bundle;

public interface e_2 {
  void onConnected(Bundle connectionHint);
}
