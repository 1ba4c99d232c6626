package location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.location.LocationRequest;

import java.util.Iterator;
import java.util.List;

import n8.c_2;

/**
 * Wraps a LocationRequest and folds the extra flags into it at construction; only the merged
 * request is kept and parceled.
 */
@Deprecated
public final class LocationRequestInternal extends n8.a_2 {

  public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new LocationRequestInternalCreator();
  public LocationRequest locationRequest;

  @Deprecated
  public static LocationRequestInternal create(String tag,
      LocationRequest locationRequest) {
    // Long.MAX_VALUE means "no max wait", so the builder keeps its own default.
    return new LocationRequestInternal(locationRequest, (List) null, false, false, (String) null,
        false, false, (String) null, Long.MAX_VALUE);
  }

  public LocationRequestInternal(LocationRequest locationRequest, List workSources,
      boolean hideFromAppOps, boolean restricted, String tag,
      boolean waitForAccurateLocation, boolean bypass, String moduleId, long maxWaitTimeMillis) {
    LocationRequest.a_2 locationRequestBuilder = new LocationRequest.a_2(locationRequest);
    // A null list leaves the work source untouched; an empty list clears it by setting null.
    if (workSources != null) {
      WorkSource workSource;
      if (workSources.isEmpty()) {
        workSource = null;
      } else {
        workSource = new WorkSource();
        Iterator iterator = workSources.iterator();

        while (iterator.hasNext()) {
          m8.b_2 workSourceItem = (m8.b_2) iterator.next();
          v8.w_2.a(workSource, workSourceItem.a, workSourceItem.b);
        }
      }

      locationRequestBuilder.h(workSource);
    }

    if (hideFromAppOps) {
      locationRequestBuilder.b(1);
    }

    if (restricted) {
      locationRequestBuilder.g(2);
    }

    // The tag wins over moduleId when both are present; moduleId is used only if the tag is null.
    if (tag != null) {
      locationRequestBuilder.f(tag);
    } else if (moduleId != null) {
      locationRequestBuilder.f(moduleId);
    }

    if (waitForAccurateLocation) {
      locationRequestBuilder.e(true);
    }

    if (bypass) {
      locationRequestBuilder.d(true);
    }

    // Long.MAX_VALUE is the "unset" marker that the creator also uses as its default.
    if (maxWaitTimeMillis != Long.MAX_VALUE) {
      locationRequestBuilder.c(maxWaitTimeMillis);
    }

    this.locationRequest = locationRequestBuilder.a();
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof LocationRequestInternal)) {
      return false;
    } else {
      LocationRequestInternal that = (LocationRequestInternal) other;
      // Equality and hashCode both rest only on the merged request.
      return m8.i_2.b(this.locationRequest, that.locationRequest);
    }
  }

  @Override
  public final int hashCode() {
    return this.locationRequest.hashCode();
  }

  @Override
  public final String toString() {
    return this.locationRequest.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int parcel = c_2.a(dest);
    // Only field 1 is written; the other creator fields come back as their defaults.
    c_2.w(dest, 1, this.locationRequest, flags, false);
    c_2.b(dest, parcel);
  }
}
