package location;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parameters of the service's request and settings calls; nothing here sets any, so it is written
 * as an empty object.
 */
public final class LocationParams extends AbstractSafeParcelable {

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The header is begun and finished at once, which writes a valid object with no fields.
    SafeParcelWriter.finishObjectHeader(dest, SafeParcelWriter.beginObjectHeader(dest));
  }
}
