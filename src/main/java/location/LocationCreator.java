/*
 * Rebuilds a ParcelableLocation from a SafeParcelable-encoded Parcel. It validates the object
 * header to find where the object ends, then reads field headers until that position. Each known
 * field id is stored in a local, and unknown ids are skipped, so a parcel carrying extra fields
 * still reads. Fields absent from the parcel keep the defaults set before the loop.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String requestId = null;
    long expirationTime = 0L;
    int transitionTypes = 0;
    double latitude = 0.0D;
    double longitude = 0.0D;
    float radius = 0.0F;
    int notificationResponsiveness = 0;
    // Unlike every other field, which starts at zero or null, loiteringDelay defaults to -1 when
    // field 9 is missing.
    int loiteringDelay = -1;
    short type = 0;

    // Field ids may arrive in any order, and a repeated id simply overwrites the earlier value.
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          requestId = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          expirationTime = SafeParcelReader.readLong(parcel, header);
          break;
        case 3:
          // Field 3 is read as a short, so the writer must have encoded it as a short for the size
          // checks to pass.
          type = SafeParcelReader.readShort(parcel, header);
          break;
        case 4:
          latitude = SafeParcelReader.readDouble(parcel, header);
          break;
        case 5:
          longitude = SafeParcelReader.readDouble(parcel, header);
          break;
        case 6:
          radius = SafeParcelReader.readFloat(parcel, header);
          break;
        case 7:
          transitionTypes = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          notificationResponsiveness = SafeParcelReader.readInt(parcel, header);
          break;
        case 9:
          loiteringDelay = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Fails if reading did not stop exactly at the end position taken from the header.
    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor's argument order differs from the field-id order; for example,
    // transitionTypes (field 7) comes second here.
    return new ParcelableLocation(requestId, transitionTypes, type, latitude,
        longitude, radius, expirationTime, notificationResponsiveness, loiteringDelay);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableLocation[size];
  }
}
