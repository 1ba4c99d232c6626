// Stands in for Play services' ListenerHolder in the app shrinker's package: holds a listener and
// its key, and delivers to the listener on the listener's Looper until cleared.
package l8;

import android.os.Handler;
import android.os.Looper;

public final class ListenerHolder<L> {

  private final Handler handler;
  private volatile L listener;
  private volatile ListenerKey<L> key;

  ListenerHolder(Looper looper, L listener, String type) {
    this.handler = new Handler(looper);
    this.listener = listener;
    this.key = new ListenerKey<>(listener, type);
  }

  /** Drops the listener and its key. */
  public void clear() {
    listener = null;
    key = null;
  }

  /** Null once cleared. */
  public ListenerKey<L> getListenerKey() {
    return key;
  }

  /** Runs the notifier on the Looper unless cleared by then. */
  public void notifyListener(Notifier<? super L> notifier) {
    handler.post(() -> {
      L current = listener;
      // A cleared holder drops the call silently here; Play services calls the notifier's
      // onNotifyListenerFailed instead.
      if (current != null) {
        notifier.notifyListener(current);
      }
    });
  }

  /** The same listener object and type. */
  public static final class ListenerKey<L> {
    private final L listener;
    private final String type;

    ListenerKey(L listener, String type) {
      this.listener = listener;
      this.type = type;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof ListenerKey && ((ListenerKey<?>) other).listener == listener
          && ((ListenerKey<?>) other).type.equals(type);
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(listener) * 31 + type.hashCode();
    }
  }

  public interface Notifier<L> {
    void notifyListener(L listener);
  }
}
