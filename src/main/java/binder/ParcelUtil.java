package binder;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads binder call arguments the way the remote stubs expect them.
 */
public final class ParcelUtil {

  /**
   * Any non-zero int reads as true, so writeBoolean's 1 and 0 round-trip.
   */
  public static boolean readBoolean(Parcel parcel) {
    return parcel.readInt() != 0;
  }

  public static void writeBoolean(Parcel parcel, boolean value) {
    parcel.writeInt(value ? 1 : 0);
  }

  /**
   * A present value is written as 1 and its contents, a null one as 0.
   */
  public static void writeParcelable(Parcel parcel, Parcelable value) {
    if (value == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      value.writeToParcel(parcel, 0);
    }
  }

  public static void writeBinder(Parcel parcel, IInterface value) {
    // A null interface is written as a null binder, which the other side reads back as null.
    parcel.writeStrongBinder(value == null ? null : value.asBinder());
  }
}
