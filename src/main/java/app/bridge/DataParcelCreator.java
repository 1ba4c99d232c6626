/*
 * Rebuilds a DataParcel from a SafeParcelable-style parcel by reading a header-delimited object
 * and filling eight local fields by numeric field id. Fields may arrive in any order, and any that
 * are absent keep their defaults (false, null, 0, 0L); a repeated id overwrites the earlier value.
 */
package app.bridge;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class DataParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object, which bounds the read loop below.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long longValue = 0L;
        String text = null;
        byte[] data = null;
        String[] firstArray = null;
        String[] secondArray = null;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int number = 0;
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    firstFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    text = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    number = SafeParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    data = SafeParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    firstArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    secondArray = SafeParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    secondFlag = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    longValue = SafeParcelReader.readLong(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded size, so a parcel carrying extra
                    // fields still reads.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Throws if the reads did not land exactly on the end position, rejecting a malformed
        // object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor takes the fields in id order (1 to 8), so keep the two in step when
        // adding a field.
        return new DataParcel(firstFlag, text, number, data, firstArray, secondArray, secondFlag, longValue);
    }

    @Override
    public final Object[] newArray(int size) {
        // Required by Parcelable.Creator for typed arrays; elements start null.
        return new DataParcel[size];
    }
}
