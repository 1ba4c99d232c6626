// Stands in for Play services' ListenerHolders under the app shrinker's name.
package l8;

import android.os.Looper;

public final class j_2 {

  /** createListenerHolder */
  public static <L> i_2<L> a(L listener, Looper looper, String type) {
    return new i_2<>(looper, listener, type);
  }

  /** createListenerKey */
  public static <L> i_2.a_2<L> b(L listener, String type) {
    return new i_2.a_2<>(listener, type);
  }
}
