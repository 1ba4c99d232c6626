// Stands in for Play services' ListenerHolder under the app shrinker's name: holds a listener and
// its key, and delivers to the listener on the listener's Looper until cleared.
package l8;

import android.os.Handler;
import android.os.Looper;

public final class i_2<L> {

  private final Handler handler;
  private volatile L listener;
  private volatile a_2<L> key;

  i_2(Looper looper, L listener, String type) {
    this.handler = new Handler(looper);
    this.listener = listener;
    this.key = new a_2<>(listener, type);
  }

  /** clear: drops the listener and its key. */
  public void a() {
    listener = null;
    key = null;
  }

  /** getListenerKey: null once cleared. */
  public a_2<L> b() {
    return key;
  }

  /** notifyListener: runs the notifier on the Looper unless cleared by then. */
  public void c(b_2<? super L> notifier) {
    handler.post(() -> {
      L current = listener;
      if (current != null) {
        notifier.d(current);
      }
    });
  }

  /** Stands in for ListenerHolder.ListenerKey: the same listener object and type. */
  public static final class a_2<L> {
    private final L listener;
    private final String type;

    a_2(L listener, String type) {
      this.listener = listener;
      this.type = type;
    }

    @Override
    public boolean equals(Object other) {
      return other instanceof a_2 && ((a_2<?>) other).listener == listener
          && ((a_2<?>) other).type.equals(type);
    }

    @Override
    public int hashCode() {
      return System.identityHashCode(listener) * 31 + type.hashCode();
    }
  }

  /** Stands in for ListenerHolder.Notifier. */
  public interface b_2<L> {
    void d(L listener);
  }
}
