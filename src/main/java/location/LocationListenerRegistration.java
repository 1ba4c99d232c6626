/*
 * Ties one ListenerHolder to the remote calls that register it and, through clear(), unregister
 * it. Its holder and active flag are guarded by this object's monitor. accept takes a snapshot of
 * both under the lock, clears the holder and then runs the executor outside the lock. clear()
 * marks the registration inactive and asks the client to unregister the holder's key, and
 * setListenerHolder swaps in a new holder.
 */
package location;

import android.os.RemoteException;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationListenerRegistration implements l8.RemoteCall,
    RegistrationCallbacks {

  /**
   * Starts true and becomes false only in clear(); accept reads it under the lock and passes it on
   * to the executor.
   */
  public boolean active;
  public final LocationClient client;
  public final ILocationRequestExecutor executor;
  /**
   * Read and replaced only while holding this object's lock.
   */
  public l8.ListenerHolder listenerHolder;

  public LocationListenerRegistration(
      LocationClient client,
      l8.ListenerHolder listenerHolder,
      ILocationRequestExecutor executor) {
    this.client = client;
    this.active = true;
    this.listenerHolder = listenerHolder;
    this.executor = executor;
  }

  @Override
  public final synchronized l8.ListenerHolder getListenerHolder() {
    return this.listenerHolder;
  }

  @Override
  public final void accept(Object locationServiceClient,
      Object completionSource) throws RemoteException {
    LocationServiceClient serviceClient = (LocationServiceClient) locationServiceClient;
    TaskCompletionSource resultCompletionSource = (TaskCompletionSource) completionSource;
    l8.ListenerHolder.ListenerKey listenerKey;
    boolean active;
    // The key and flag are read together under the lock so that a concurrent clear() or
    // setListenerHolder cannot leave them out of step.
    synchronized (this) {
      listenerKey = listenerHolder.getListenerKey();
      active = this.active;
      this.listenerHolder.clear();
    }

    // With no key from the holder, the task completes with false and the service is not contacted.
    if (listenerKey == null) {
      resultCompletionSource.setResult(false);
    } else {
      // The executor runs outside the lock, so this object's monitor is not held during the remote
      // call.
      executor.execute(serviceClient, listenerKey, active,
          resultCompletionSource);
    }
  }

  @Override
  public final void clear() {
    l8.ListenerHolder.ListenerKey listenerKey;
    // The flag is cleared before the key is read, so an accept that runs after this lock is
    // released sees active as false.
    synchronized (this) {
      this.active = false;
      listenerKey = this.listenerHolder.getListenerKey();
    }

    // Without a key there is nothing to unregister, and the client is not called.
    if (listenerKey != null) {
      this.client.doUnregisterEventListener(listenerKey, 2441);
    }
  }

  @Override
  public final synchronized void setListenerHolder(
      l8.ListenerHolder holder) {
    // Passing the current holder again is a no-op; a different holder first clears the old one,
    // which this registration owns.
    if (this.listenerHolder != holder) {
      this.listenerHolder.clear();
      this.listenerHolder = holder;
    }
  }
}
