/*
 * Reads a LocationRequestUpdateData from a SafeParcelable-encoded Parcel. It walks field headers
 * up to the end given by the object header, collecting the version, the wrapped request, the
 * PendingIntent, the tag and three raw binders. Unknown ids and id 7 are skipped, and the raw
 * binders go to the constructor, which wraps each non-null one.
 */
package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class LocationRequestUpdateDataCreator implements
    Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    // A parcel without field 1 is read as version 1.
    int version = 1;
    LocationRequestInternal locationRequest = null;
    IBinder listenerBinder = null;
    IBinder callbackBinder = null;
    PendingIntent pendingIntent = null;
    IBinder fusedBinder = null;
    String tag = null;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          version = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          locationRequest = SafeParcelReader.createParcelable(parcel, header,
              LocationRequestInternal.CREATOR);
          break;
        case 3:
          listenerBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 4:
          pendingIntent = SafeParcelReader
              .createParcelable(parcel, header, PendingIntent.CREATOR);
          break;
        case 5:
          callbackBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 6:
          fusedBinder = SafeParcelReader.readIBinder(parcel, header);
          break;
        case 7:
        // Id 7 shares the skip path with unknown ids, so its value is discarded.
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 8:
          // As the last case, it needs no break to end the switch.
          tag = SafeParcelReader.createString(parcel, header);
      }
    }

    // Fails if the fields read did not end exactly at the object's end.
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new LocationRequestUpdateData(version, locationRequest, listenerBinder, callbackBinder,
        pendingIntent, fusedBinder, tag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationRequestUpdateData[size];
  }
}
