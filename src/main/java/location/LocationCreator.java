package location;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parses a ParcelableLocation; fields that are absent keep the defaults below.
 */
public final class LocationCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = n8.b_2.O(parcel);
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
      int header = n8.b_2.E(parcel);
      switch (n8.b_2.w(header)) {
        case 1:
          stringValue = n8.b_2.q(parcel, header);
          break;
        case 2:
          longValue = n8.b_2.J(parcel, header);
          break;
        case 3:
          shortValue = n8.b_2.L(parcel, header);
          break;
        case 4:
          firstDouble = n8.b_2.A(parcel, header);
          break;
        case 5:
          secondDouble = n8.b_2.A(parcel, header);
          break;
        case 6:
          floatValue = n8.b_2.C(parcel, header);
          break;
        case 7:
          firstInt = n8.b_2.G(parcel, header);
          break;
        case 8:
          secondInt = n8.b_2.G(parcel, header);
          break;
        case 9:
          thirdInt = n8.b_2.G(parcel, header);
          break;
        default:
          // Unknown ids are skipped for forward compatibility.
          n8.b_2.N(parcel, header);
      }
    }

    n8.b_2.v(parcel, end);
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
