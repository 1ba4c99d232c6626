/*
 * Folds a set of legacy request options into a single LocationRequest when the object is
 * constructed, and keeps only that built request. Equality, hashing, toString and the parcel form
 * all use that one request. The legacy arguments therefore cannot be read back once the object
 * exists, and writeToParcel emits only field 1. LocationRequestInternalCreator reads the legacy
 * fields and routes them through this same constructor.
 */
package location;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.WorkSource;

import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.util.WorkSourceUtil;
import com.google.android.gms.location.Granularity;
import com.google.android.gms.location.LocationRequest;

import java.util.Iterator;
import java.util.List;

@Deprecated
public final class LocationRequestInternal extends AbstractSafeParcelable {

  public static final Parcelable.Creator<LocationRequestInternal> CREATOR = new LocationRequestInternalCreator();
  public LocationRequest locationRequest;

  @Deprecated
  public static LocationRequestInternal create(String tag,
      LocationRequest locationRequest) {
    // Every legacy option is off and maxWaitTimeMillis is Long.MAX_VALUE, so the built request
    // keeps the given request's settings.
    return new LocationRequestInternal(locationRequest, null, false, false, null,
        false, false, null, Long.MAX_VALUE);
  }

  public LocationRequestInternal(LocationRequest locationRequest, List workSources,
      boolean hideFromAppOps, boolean restricted, String tag,
      boolean waitForAccurateLocation, boolean bypass, String moduleId, long maxWaitTimeMillis) {
    // The builder starts from a copy of the incoming request, so each option below only overrides
    // what it sets.
    LocationRequest.Builder locationRequestBuilder = new LocationRequest.Builder(locationRequest);
    // A null list leaves the work source as it is. An empty list sets it to null. Otherwise each
    // ClientIdentity adds its uid and package name; two identities, for example, give a work
    // source with two entries.
    if (workSources != null) {
      WorkSource workSource;
      if (workSources.isEmpty()) {
        workSource = null;
      } else {
        workSource = new WorkSource();
        Iterator iterator = workSources.iterator();

        while (iterator.hasNext()) {
          ClientIdentity workSourceItem = (ClientIdentity) iterator.next();
          WorkSourceUtil.add(workSource, workSourceItem.uid, workSourceItem.packageName);
        }
      }

      locationRequestBuilder.zzd(workSource);
    }

    // Hiding from app ops is expressed here by forcing coarse granularity on the request.
    if (hideFromAppOps) {
      locationRequestBuilder.setGranularity(Granularity.GRANULARITY_COARSE);
    }

    if (restricted) {
      locationRequestBuilder.zzc(2);
    }

    // The tag wins when both are present; moduleId is used only when tag is null.
    if (tag != null) {
      locationRequestBuilder.zzb(tag);
    } else if (moduleId != null) {
      locationRequestBuilder.zzb(moduleId);
    }

    // false leaves the copied request's own setting untouched instead of turning it off.
    if (waitForAccurateLocation) {
      locationRequestBuilder.setWaitForAccurateLocation(true);
    }

    if (bypass) {
      locationRequestBuilder.zza(true);
    }

    // Long.MAX_VALUE means the caller did not set a value, so the request's max update delay stays
    // as it was copied.
    if (maxWaitTimeMillis != Long.MAX_VALUE) {
      locationRequestBuilder.setMaxUpdateDelayMillis(maxWaitTimeMillis);
    }

    this.locationRequest = locationRequestBuilder.build();
  }

  @Override
  public final boolean equals(Object other) {
    // This also returns false for null; two wrappers are equal when their built requests are
    // equal.
    if (!(other instanceof LocationRequestInternal)) {
      return false;
    } else {
      LocationRequestInternal that = (LocationRequestInternal) other;
      return Objects.equal(this.locationRequest, that.locationRequest);
    }
  }

  @Override
  public final int hashCode() {
    // Consistent with equals because both rely only on locationRequest.
    return this.locationRequest.hashCode();
  }

  @Override
  public final String toString() {
    return this.locationRequest.toString();
  }

  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    int start = SafeParcelWriter.beginObjectHeader(dest);
    // Only field 1 is written, so an object read back from this parcel has every legacy option at
    // its default.
    SafeParcelWriter.writeParcelable(dest, 1, this.locationRequest, flags, false);
    SafeParcelWriter.finishObjectHeader(dest, start);
  }
}
