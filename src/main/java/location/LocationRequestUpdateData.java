package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.zzq;
import com.google.android.gms.location.zzt;

import n8.c_2;

/**
 * Parcelable for a location update request; exactly one of the listener, callback, PendingIntent
 * or fused-callback paths is expected to be set.
 */
@Deprecated
public final class LocationRequestUpdateData extends n8.a_2 {

  public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationRequestUpdateDataCreator();
  public final int version;
  public final LocationRequestInternal locationRequest;
  public final v9.c0_2 locationListener;
  public final PendingIntent pendingIntent;
  public final v9.a0_2 locationCallback;
  public final IFusedLocationProviderCallback fusedCallback;
  public final String tag;

  public LocationRequestUpdateData(int version,
      LocationRequestInternal locationRequest, IBinder locationListener,
      IBinder locationCallback, PendingIntent pendingIntent, IBinder fusedCallback,
      String tag) {
    IFusedLocationProviderCallback createdCallback;
    IFusedLocationProviderCallback resolvedCallback;
    // The labeled block lets a local (same-process) callback skip proxy creation.
    resolve:
    {
      this.version = version;
      this.locationRequest = locationRequest;
      v9.c0_2 listener;
      if (locationListener == null) {
        listener = null;
      } else {
        listener = zzt.zzb(locationListener);
      }

      this.locationListener = listener;
      this.pendingIntent = pendingIntent;
      v9.a0_2 callback;
      if (locationCallback == null) {
        callback = null;
      } else {
        callback = zzq.zzb(locationCallback);
      }

      this.locationCallback = callback;
      if (fusedCallback == null) {
        createdCallback = null;
      } else {
        IInterface localInterface = fusedCallback
            .queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
        if (localInterface instanceof IFusedLocationProviderCallback) {
          resolvedCallback = (IFusedLocationProviderCallback) localInterface;
          break resolve;
        }

        // A remote binder is wrapped in a proxy.
        createdCallback = new FusedLocationProviderCallbackProxy(fusedCallback);
      }

      resolvedCallback = createdCallback;
    }

    this.fusedCallback = resolvedCallback;
    this.tag = tag;

  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int parcel_ = c_2.a(parcel);
    // Field numbers must match LocationRequestUpdateDataCreator; field 7 is not written.
    c_2.n(parcel, 1, this.version);
    c_2.w(parcel, 2, this.locationRequest, flags, false);
    IInterface binderInterface = this.locationListener;
    IBinder fusedBinder = null;
    IBinder listenerBinder;
    if (binderInterface == null) {
      listenerBinder = null;
    } else {
      listenerBinder = binderInterface.asBinder();
    }

    // Null interfaces are written as null binders so the field numbering stays fixed.
    c_2.m(parcel, 3, listenerBinder, false);
    c_2.w(parcel, 4, this.pendingIntent, flags, false);
    binderInterface = this.locationCallback;
    IBinder callbackBinder;
    if (binderInterface == null) {
      callbackBinder = null;
    } else {
      callbackBinder = binderInterface.asBinder();
    }

    c_2.m(parcel, 5, callbackBinder, false);
    binderInterface = this.fusedCallback;
    if (binderInterface != null) {
      fusedBinder = binderInterface.asBinder();
    }

    c_2.m(parcel, 6, fusedBinder, false);
    c_2.y(parcel, 8, this.tag, false);
    c_2.b(parcel, parcel_);
  }
}
