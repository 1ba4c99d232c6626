/*
 * Parcelable carrying one location-update request for the service: a version, the wrapped request,
 * an optional PendingIntent, an optional tag and up to three optional callback binders. The
 * constructor takes raw IBinders and turns each non-null one into a typed interface. writeToParcel
 * turns them back into binders with asBinder, so a parcel round trip carries the same binders.
 * LocationRequestUpdateDataCreator reads the parcel and calls this constructor.
 */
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

@Deprecated
public final class LocationRequestUpdateData extends AbstractSafeParcelable {

  public static final Parcelable.Creator<LocationRequestUpdateData> CREATOR = new LocationRequestUpdateDataCreator();
  public final int version;
  public final LocationRequestInternal locationRequest;
  /**
   * Null when no listener binder was given; otherwise it is the result of zzt.zzb on that binder.
   */
  public final zzu locationListener;
  public final PendingIntent pendingIntent;
  /**
   * Null when no callback binder was given; otherwise it is the result of zzq.zzb on that binder.
   */
  public final zzr locationCallback;
  public final IFusedLocationProviderCallback fusedCallback;
  public final String tag;

  public LocationRequestUpdateData(int version,
      LocationRequestInternal locationRequest, IBinder locationListener,
      IBinder locationCallback, PendingIntent pendingIntent, IBinder fusedCallback,
      String tag) {
    this.version = version;
    this.locationRequest = locationRequest;
    this.locationListener = locationListener == null ? null : zzt.zzb(locationListener);
    this.pendingIntent = pendingIntent;
    this.locationCallback = locationCallback == null ? null : zzq.zzb(locationCallback);
    if (fusedCallback == null) {
      this.fusedCallback = null;
    } else {
      // The binder is asked for an implementation registered under
      // IFusedLocationProviderCallback.DESCRIPTOR in this process.
      IInterface localInterface =
          fusedCallback.queryLocalInterface(IFusedLocationProviderCallback.DESCRIPTOR);
      // A local (same-process) callback is used as is; a remote binder is wrapped in a proxy.
      this.fusedCallback = localInterface instanceof IFusedLocationProviderCallback
          ? (IFusedLocationProviderCallback) localInterface
          : new FusedLocationProviderCallbackProxy(fusedCallback);
    }
    this.tag = tag;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    // The field ids here must match the cases in LocationRequestUpdateDataCreator; id 7 is never
    // written.
    SafeParcelWriter.writeInt(parcel, 1, this.version);
    SafeParcelWriter.writeParcelable(parcel, 2, this.locationRequest, flags, false);
    // A null callback is written as a null binder, so the reader gets null back and the field
    // stays null.
    SafeParcelWriter.writeIBinder(parcel, 3,
        this.locationListener == null ? null : this.locationListener.asBinder(), false);
    SafeParcelWriter.writeParcelable(parcel, 4, this.pendingIntent, flags, false);
    SafeParcelWriter.writeIBinder(parcel, 5,
        this.locationCallback == null ? null : this.locationCallback.asBinder(), false);
    SafeParcelWriter.writeIBinder(parcel, 6,
        this.fusedCallback == null ? null : this.fusedCallback.asBinder(), false);
    // The tag uses field 8, which the creator's switch handles as its last case.
    SafeParcelWriter.writeString(parcel, 8, this.tag, false);
    SafeParcelWriter.finishObjectHeader(parcel, start);
  }
}
