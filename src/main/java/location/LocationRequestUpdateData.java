package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.zzq;
import com.google.android.gms.location.zzr;
import com.google.android.gms.location.zzt;
import com.google.android.gms.location.zzu;

/**
 * Parcelable for a location update request; exactly one of the listener, callback, PendingIntent
 * or fused-callback paths is expected to be set.
 */
@Deprecated
public final class LocationRequestUpdateData extends AbstractSafeParcelable {

  public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationRequestUpdateDataCreator();
  public final int version;
  public final LocationRequestInternal locationRequest;
  public final zzu locationListener;
  public final PendingIntent pendingIntent;
  public final zzr locationCallback;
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
      zzu listener;
      if (locationListener == null) {
        listener = null;
      } else {
        listener = zzt.zzb(locationListener);
      }

      this.locationListener = listener;
      this.pendingIntent = pendingIntent;
      zzr callback;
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
    int parcel_ = SafeParcelWriter.beginObjectHeader(parcel);
    // Field numbers must match LocationRequestUpdateDataCreator; field 7 is not written.
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
    IInterface binderInterface = this.locationListener;
    IBinder fusedBinder = null;
    IBinder listenerBinder;
    if (binderInterface == null) {
      listenerBinder = null;
    } else {
      listenerBinder = binderInterface.asBinder();
    }

    // Null interfaces are written as null binders so the field numbering stays fixed.
    SafeParcelWriter.writeIBinder(parcel, 3, listenerBinder, false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
    binderInterface = this.locationCallback;
    IBinder callbackBinder;
    if (binderInterface == null) {
      callbackBinder = null;
    } else {
      callbackBinder = binderInterface.asBinder();
    }

    SafeParcelWriter.writeIBinder(parcel, 5, callbackBinder, false);
    binderInterface = this.fusedCallback;
    if (binderInterface != null) {
      fusedBinder = binderInterface.asBinder();
    }

    SafeParcelWriter.writeIBinder(parcel, 6, fusedBinder, false);
    SafeParcelWriter.writeString(parcel, 8, this.tag, false);
    SafeParcelWriter.finishObjectHeader(parcel, parcel_);
  }
}
