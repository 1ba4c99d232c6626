package binder;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Client-side binder proxy over a remote binder and the interface descriptor it checks.
 */
public class RemoteProxy implements IInterface {

  private final IBinder remote;
  private final String descriptor;

  protected RemoteProxy(IBinder remote, String descriptor) {
    this.remote = remote;
    this.descriptor = descriptor;
  }

  @Override
  public IBinder asBinder() {
    return remote;
  }

  protected final Parcel obtainParcel() {
    Parcel parcel = Parcel.obtain();
    // The token must come first; the stub checks it against its descriptor before reading any
    // argument.
    parcel.writeInterfaceToken(descriptor);
    return parcel;
  }

  /**
   * Sends the parcel and returns the reply, already checked for an exception; the caller reads and
   * recycles it.
   */
  protected final Parcel transactAndRead(int code, Parcel data) throws RemoteException {
    Parcel reply = Parcel.obtain();
    try {
      remote.transact(code, data, reply, 0);
      // Rethrows any exception the remote side wrote into the reply.
      reply.readException();
      return reply;
    } catch (RemoteException | RuntimeException e) {
      // The reply is recycled here only on failure; on success the caller owns it.
      reply.recycle();
      throw e;
    } finally {
      // The request parcel is always recycled, whatever the outcome.
      data.recycle();
    }
  }

  protected final void transact(int code, Parcel data) throws RemoteException {
    transactAndRead(code, data).recycle();
  }
}
