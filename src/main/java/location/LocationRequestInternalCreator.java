package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;

public final class LocationRequestInternalCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Reads the header and returns the end position; fields are read until it is reached.
    int end = n8.b_2.O(parcel);
    LocationRequest locationRequest = null;
    ArrayList workSources = null;
    boolean hideFromAppOps = false;
    boolean restricted = false;
    String tag = null;
    boolean waitForAccurateLocation = false;
    boolean bypass = false;
    String moduleId = null;
    // Matches the "unset" marker the constructor checks, so a missing field 14 changes nothing.
    long maxWaitTimeMillis = Long.MAX_VALUE;

    while (parcel.dataPosition() < end) {
      int fieldSize = n8.b_2.E(parcel);
      switch (n8.b_2.w(fieldSize)) {
        case 1:
          locationRequest = n8.b_2.p(parcel, fieldSize, LocationRequest.CREATOR);
          break;
        case 5:
          workSources = n8.b_2.u(parcel, fieldSize,
              m8.b_2.CREATOR);
          break;
        case 8:
          hideFromAppOps = n8.b_2.x(parcel, fieldSize);
          break;
        case 9:
          restricted = n8.b_2.x(parcel, fieldSize);
          break;
        case 10:
          tag = n8.b_2.q(parcel, fieldSize);
          break;
        case 11:
          waitForAccurateLocation = n8.b_2.x(parcel, fieldSize);
          break;
        case 12:
          bypass = n8.b_2.x(parcel, fieldSize);
          break;
        case 13:
          moduleId = n8.b_2.q(parcel, fieldSize);
          break;
        case 14:
          maxWaitTimeMillis = n8.b_2.J(parcel, fieldSize);
          break;
        // Unknown field ids are skipped, so newer senders with extra fields still parse.
        default:
          n8.b_2.N(parcel, fieldSize);
      }
    }

    // Throws if the read position did not land exactly on the end.
    n8.b_2.v(parcel, end);
    return new LocationRequestInternal(locationRequest, workSources,
        hideFromAppOps, restricted, tag, waitForAccurateLocation, bypass, moduleId,
        maxWaitTimeMillis);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationRequestInternal[size];
  }
}
