// Stands in for Play services' ListenerHolders in the app shrinker's package.
package l8;

import android.os.Looper;

public final class ListenerHolders {

  public static <L> ListenerHolder<L> createListenerHolder(L listener, Looper looper,
      String type) {
    return new ListenerHolder<>(looper, listener, type);
  }

  public static <L> ListenerHolder.ListenerKey<L> createListenerKey(L listener, String type) {
    // Play services rejects null arguments.
    return new ListenerHolder.ListenerKey<>(listener, type);
  }
}
