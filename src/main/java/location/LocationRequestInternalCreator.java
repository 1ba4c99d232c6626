/*
 * Reads a LocationRequestInternal from a SafeParcelable-encoded Parcel. It validates the header to
 * find the object's end, reads each field by id until that point, skips unknown ids and then
 * checks that it stopped exactly at the end. The values are passed through the
 * LocationRequestInternal constructor, which folds them into one LocationRequest. Field ids 2 to
 * 4, 6 and 7 have no case and are skipped.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestInternalCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    LocationRequest locationRequest = null;
    // null here means field 5 was absent, which leaves the work source alone; an empty list that
    // was actually sent clears it instead.
    ArrayList workSources = null;
    boolean hideFromAppOps = false;
    boolean restricted = false;
    String tag = null;
    boolean waitForAccurateLocation = false;
    boolean bypass = false;
    String moduleId = null;
    // This matches the constructor's not-set marker, so a missing field 14 leaves the request's
    // max update delay unchanged.
    long maxWaitTimeMillis = Long.MAX_VALUE;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          // If field 1 is missing, the constructor receives a null request.
          locationRequest = SafeParcelReader.createParcelable(parcel, header,
              LocationRequest.CREATOR);
          break;
        case 5:
          workSources = SafeParcelReader.createTypedList(parcel, header,
              ClientIdentity.CREATOR);
          break;
        case 8:
          hideFromAppOps = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 9:
          restricted = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 10:
          tag = SafeParcelReader.createString(parcel, header);
          break;
        case 11:
          waitForAccurateLocation = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 12:
          bypass = SafeParcelReader.readBoolean(parcel, header);
          break;
        case 13:
          moduleId = SafeParcelReader.createString(parcel, header);
          break;
        case 14:
          maxWaitTimeMillis = SafeParcelReader.readLong(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Fails if the last field did not end exactly at the position from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LocationRequestInternal(locationRequest, workSources,
        hideFromAppOps, restricted, tag, waitForAccurateLocation, bypass, moduleId,
        maxWaitTimeMillis);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationRequestInternal[size];
  }
}
