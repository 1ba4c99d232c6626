package location;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Connects a listener holder to a client; active is cleared once the registration is torn down.
 */
public final class LocationListenerRegistration implements l8.o_2,
    RegistrationCallbacks {

  public boolean active;
  public final LocationClient client;
  public final ILocationRequestExecutor executor;
  public l8.i_2 listenerHolder;

  public LocationListenerRegistration(
      LocationClient client,
      l8.i_2 listener,
      ILocationRequestExecutor executor) {
    this.client = client;
    this.active = true;
    this.listenerHolder = listener;
    this.executor = executor;
  }

  @Override
  public final synchronized l8.i_2 getListenerHolder() {
    return this.listenerHolder;
  }

  @Override
  public final void accept(Object locationServiceClient,
      Object completionSource) throws RemoteException {
    LocationServiceClient serviceClient = (LocationServiceClient) locationServiceClient;
    TaskCompletionSource resultCompletionSource = (TaskCompletionSource) completionSource;
    l8.i_2.a_2 listener;
    boolean active;
    // Reads the listener and the flag together under the lock so clear() cannot slip in between
    // them.
    synchronized (this) {
      listener = listenerHolder.b();
      active = this.active;
      this.listenerHolder.a();
    }

    // A listener that is already gone completes the task with false and makes no remote call.
    if (listener == null) {
      resultCompletionSource.setResult(false);
    } else {
      executor.execute(serviceClient, listener, active,
          resultCompletionSource);
    }
  }

  @Override
  public final void clear() {
    l8.i_2.a_2 listenerKey;
    synchronized (this) {
      // Marked inactive before removal, so a later accept() sees active as false.
      this.active = false;
      listenerKey = this.listenerHolder.b();
    }

    if (listenerKey != null) {
      this.client.n(listenerKey, 2441);
    }
  }

  @Override
  public final synchronized void setListenerHolder(
      l8.i_2 holder) {
    // The old holder is released only when it is actually replaced.
    if (this.listenerHolder != holder) {
      this.listenerHolder.a();
      this.listenerHolder = holder;
    }
  }
}
