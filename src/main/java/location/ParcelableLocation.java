/*
 * Stores one circular geofence's values and writes them as a SafeParcelable object: a header
 * opened at start, each field under its numbered id, then the header closed. Ids are fixed per
 * field and differ from the constructor's order, so reader and writer must agree on ids, not
 * positions.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * A circular geofence as the service keeps it; written with the field ids LocationCreator reads.
 */
public final class ParcelableLocation extends AbstractSafeParcelable {

  /**
   * Parcelable needs this static CREATOR to rebuild the object from a parcel.
   */
  public static final Parcelable.Creator<ParcelableLocation> CREATOR = new LocationCreator();
  public final String requestId;
  public final int transitionTypes;
  public final short type;
  public final double latitude;
  public final double longitude;
  public final float radius;
  public final long expirationTime;
  public final int notificationResponsiveness;
  public final int loiteringDelay;

  public ParcelableLocation(String requestId, int transitionTypes, short type, double latitude,
      double longitude, float radius, long expirationTime, int notificationResponsiveness,
      int loiteringDelay) {
    this.requestId = requestId;
    this.transitionTypes = transitionTypes;
    this.type = type;
    this.latitude = latitude;
    this.longitude = longitude;
    this.radius = radius;
    this.expirationTime = expirationTime;
    this.notificationResponsiveness = notificationResponsiveness;
    this.loiteringDelay = loiteringDelay;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    // With false, a null requestId writes no field instead of a null marker.
    SafeParcelWriter.writeString(dest, 1, requestId, false);
    // For example, expirationTime is the seventh constructor argument but field id 2.
    SafeParcelWriter.writeLong(dest, 2, expirationTime);
    SafeParcelWriter.writeShort(dest, 3, type);
    SafeParcelWriter.writeDouble(dest, 4, latitude);
    SafeParcelWriter.writeDouble(dest, 5, longitude);
    SafeParcelWriter.writeFloat(dest, 6, radius);
    SafeParcelWriter.writeInt(dest, 7, transitionTypes);
    SafeParcelWriter.writeInt(dest, 8, notificationResponsiveness);
    SafeParcelWriter.writeInt(dest, 9, loiteringDelay);
    // Fills in the object's size at start, letting a reader skip fields it does not know.
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
