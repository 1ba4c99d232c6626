/*
 * Writes the Status into a parcel from obtainParcel and transacts it as call code 1 on the remote
 * binder, which was set up with the callback descriptor.
 */
package location;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import binder.ParcelUtil;
import binder.RemoteProxy;

/**
 * Client-side proxy for a callback that lives in another process.
 */
public final class FusedLocationProviderCallbackProxy extends RemoteProxy
    implements IFusedLocationProviderCallback {

  public FusedLocationProviderCallbackProxy(IBinder remote) {
    super(remote, DESCRIPTOR);
  }

  @Override
  public void onFusedLocationProviderResult(Status status) throws RemoteException {
    Parcel parcel = obtainParcel();
    ParcelUtil.writeParcelable(parcel, status);
    transact(1, parcel);
  }
}
