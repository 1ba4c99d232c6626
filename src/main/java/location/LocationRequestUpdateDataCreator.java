package location;

import android.app.PendingIntent;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class LocationRequestUpdateDataCreator implements
    Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    int i = n8.b_2.O(parcel);
    // Defaults to 1 when field 1 is absent.
    int version = 1;
    LocationRequestInternal locationRequest = null;
    IBinder listenerBinder = null;
    IBinder callbackBinder = null;
    PendingIntent pendingIntent = null;
    IBinder fusedBinder = null;
    String tag = null;

    while (parcel.dataPosition() < i) {
      int fieldSize = n8.b_2.E(parcel);
      switch (n8.b_2.w(fieldSize)) {
        case 1:
          version = n8.b_2.G(parcel, fieldSize);
          break;
        case 2:
          locationRequest = n8.b_2.p(parcel, fieldSize,
              LocationRequestInternal.CREATOR);
          break;
        case 3:
          listenerBinder = n8.b_2.F(parcel, fieldSize);
          break;
        case 4:
          pendingIntent = n8.b_2
              .p(parcel, fieldSize, PendingIntent.CREATOR);
          break;
        case 5:
          callbackBinder = n8.b_2.F(parcel, fieldSize);
          break;
        case 6:
          fusedBinder = n8.b_2.F(parcel, fieldSize);
          break;
        // Field 7 is not used and is skipped like any unknown id.
        case 7:
        default:
          n8.b_2.N(parcel, fieldSize);
          break;
        // Placed after default, yet a case label still matches id 8 normally.
        case 8:
          tag = n8.b_2.q(parcel, fieldSize);
      }
    }

    // Checks that reading ended exactly at the declared end.
    n8.b_2.v(parcel, i);
    return new LocationRequestUpdateData(version, locationRequest, listenerBinder, callbackBinder,
        pendingIntent, fusedBinder, tag);
  }

  @Override
  public final Object[] newArray(int size) {
    return new LocationRequestUpdateData[size];
  }
}
