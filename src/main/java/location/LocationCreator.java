package location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Parses a ParcelableLocation; fields that are absent keep the defaults below.
 */
public final class LocationCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    String stringValue = null;
    long longValue = 0L;
    int firstInt = 0;
    double firstDouble = 0.0D;
    double secondDouble = 0.0D;
    float floatValue = 0.0F;
    int secondInt = 0;
    // Field 9 defaults to -1, not 0, when absent.
    int thirdInt = -1;
    short shortValue = 0;

    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          stringValue = SafeParcelReader.createString(parcel, header);
          break;
        case 2:
          longValue = SafeParcelReader.readLong(parcel, header);
          break;
        case 3:
          shortValue = SafeParcelReader.readShort(parcel, header);
          break;
        case 4:
          firstDouble = SafeParcelReader.readDouble(parcel, header);
          break;
        case 5:
          secondDouble = SafeParcelReader.readDouble(parcel, header);
          break;
        case 6:
          floatValue = SafeParcelReader.readFloat(parcel, header);
          break;
        case 7:
          firstInt = SafeParcelReader.readInt(parcel, header);
          break;
        case 8:
          secondInt = SafeParcelReader.readInt(parcel, header);
          break;
        case 9:
          thirdInt = SafeParcelReader.readInt(parcel, header);
          break;
        default:
          // Unknown ids are skipped for forward compatibility.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    SafeParcelReader.ensureAtEnd(parcel, end);
    // The constructor's argument order differs from the field numbering; keep the two mappings in
    // step.
    return new ParcelableLocation(stringValue, firstInt, shortValue, firstDouble,
        secondDouble, floatValue, longValue, secondInt, thirdInt);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ParcelableLocation[size];
  }
}
