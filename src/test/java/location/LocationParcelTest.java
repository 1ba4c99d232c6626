/*
 * These tests write each location parcelable to a Parcel and read it back through its CREATOR:
 * LocationRequestInternal, LocationRequestUpdateData and ParcelableLocation. The parcel is rewound
 * in between so that reading starts at the first byte. Two ParcelableLocation cases build the
 * SafeParcel layout by hand, one to check the default for a missing field and one to check that a
 * header longer than the parcel fails. A second set of cases checks how the update data turns its
 * callback binder back into an object: a remote binder comes back as a proxy, and a local one
 * comes back as itself.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ClientIdentity;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.location.LocationRequest;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocationParcelTest {

  /**
   * This fixture is shared by the first two tests. It has a 5000 ms interval, one client identity,
   * a tag and a final 60000. The first test expects the boolean flags and the 60000 to end up
   * inside the wrapped LocationRequest after a round trip.
   */
  private final LocationRequestInternal internal = new LocationRequestInternal(
      new LocationRequest.Builder(5000).build(), List.of(new ClientIdentity(7, "app")), true,
      false, "tag", true, false, null, 60000);

  @Test
  public void locationRequestInternalKeepsTheFlagsInTheRequest() {
    LocationRequestInternal copy = roundTrip(internal, LocationRequestInternal.CREATOR);
    assertEquals(internal, copy);
    // These checks read the copy's own request, so they also prove that the flags were folded into
    // it when the object was built, not only kept beside it.
    assertTrue(copy.locationRequest.isWaitForAccurateLocation());
    assertEquals(60000, copy.locationRequest.getMaxUpdateDelayMillis());
    assertEquals(1, copy.locationRequest.getGranularity());
    // Long.MAX_VALUE leaves the request's own max delay, its interval.
    assertEquals(5000, LocationRequestInternal.create(null, new LocationRequest.Builder(5000).build())
        .locationRequest.getMaxUpdateDelayMillis());
  }

  @Test
  public void updateDataResolvesBindersAndKeepsALocalCallback() {
    // A plain Binder never calls attachInterface, so queryLocalInterface finds nothing on it. The
    // reader must therefore wrap it in a proxy, which the instanceof check and assertSame on
    // asBinder confirm.
    IBinder remote = new Binder();
    LocationRequestUpdateData copy = roundTrip(
        new LocationRequestUpdateData(2, internal, null, null, null, remote, "tag"),
        LocationRequestUpdateData.CREATOR);
    assertEquals(2, copy.version);
    assertEquals(internal, copy.locationRequest);
    assertEquals("tag", copy.tag);
    assertTrue(copy.fusedCallback instanceof FusedLocationProviderCallbackProxy);
    assertSame(remote, copy.fusedCallback.asBinder());

    // LocalCallback attaches itself under the interface descriptor, so the reader finds the local
    // object and returns that same instance instead of wrapping it.
    LocalCallback local = new LocalCallback();
    // Version 1 with a null request and a null tag must also survive the round trip.
    copy = roundTrip(new LocationRequestUpdateData(1, null, null, null, null, local, null),
        LocationRequestUpdateData.CREATOR);
    assertSame(local, copy.fusedCallback);
  }

  @Test
  public void parcelableLocationRoundTripsAndDefaultsField9() {
    ParcelableLocation copy = roundTrip(
        new ParcelableLocation("home", 3, (short) 1, 35.6, 139.7, 100f, 1234L, 50, 5000),
        ParcelableLocation.CREATOR);
    // List.equals compares boxed values, so the box types matter: (short) 1 is a Short, 100f a
    // Float and 1234L a Long. A field read back as another numeric type would fail this check even
    // if the number were equal.
    assertEquals(List.of("home", 3, (short) 1, 35.6, 139.7, 100f, 1234L, 50, 5000),
        List.of(copy.requestId, copy.transitionTypes, copy.type, copy.latitude, copy.longitude,
            copy.radius, copy.expirationTime, copy.notificationResponsiveness,
            copy.loiteringDelay));

    // Only field 1 and field 20 are written here. The reader must skip field 20, which is not one
    // of its fields, and leave loiteringDelay at -1 when field 9 is absent.
    Parcel parcel = Parcel.obtain();
    int start = SafeParcelWriter.beginObjectHeader(parcel);
    SafeParcelWriter.writeString(parcel, 1, "work", false);
    SafeParcelWriter.writeInt(parcel, 20, 7);
    SafeParcelWriter.finishObjectHeader(parcel, start);
    parcel.setDataPosition(0);
    copy = ParcelableLocation.CREATOR.createFromParcel(parcel);
    assertEquals("work", copy.requestId);
    assertEquals(-1, copy.loiteringDelay);

    // An object header that claims more bytes than the parcel holds.
    Parcel shortParcel = Parcel.obtain();
    shortParcel.writeInt(0xFFFF0000 | 20293);
    shortParcel.writeInt(64);
    shortParcel.setDataPosition(0);
    // The reader must reject the header with ParseException instead of reading past the end of the
    // parcel.
    assertThrows(SafeParcelReader.ParseException.class,
        () -> ParcelableLocation.CREATOR.createFromParcel(shortParcel));
  }

  /**
   * writeToParcel leaves the data position at the end, so the rewind to 0 is needed before
   * createFromParcel can read anything.
   */
  private static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
    Parcel parcel = Parcel.obtain();
    value.writeToParcel(parcel, 0);
    parcel.setDataPosition(0);
    return creator.createFromParcel(parcel);
  }

  /**
   * This Binder implements the callback interface itself. It lets the update-data test check the
   * path where the reader resolves a binder to a local object.
   */
  private static final class LocalCallback extends Binder
      implements IFusedLocationProviderCallback {
    LocalCallback() {
      attachInterface(this, DESCRIPTOR);
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public void onFusedLocationProviderResult(Status status) {
    }
  }
}
