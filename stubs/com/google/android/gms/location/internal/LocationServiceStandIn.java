// Stands in for the Google Play services location service (IGoogleLocationManagerService, a
// device service reached over binder), which these machines lack. Tests hand it to Robolectric
// for the client's bindService.
package com.google.android.gms.location.internal;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import location.ILocationCallback;
import location.LocationRequestUpdateData;
import location.ParcelableLocation;

/**
 * Answers transactions 57 (add geofences), 3 (remove geofences by id) and 59 (location update
 * request: version 1 registers its callback, any other removes it), keeping what it is given.
 */
public final class LocationServiceStandIn extends Binder {

  private static final String DESCRIPTOR =
      "com.google.android.gms.location.internal.IGoogleLocationManagerService";

  private Map<String, ParcelableLocation> geofences = new LinkedHashMap<>();
  private final Map<String, PendingIntent> intents = new LinkedHashMap<>();
  private final Map<IBinder, LocationRequestUpdateData> requests = new LinkedHashMap<>();

  public List<String> geofenceIds() {
    return new ArrayList<>(geofences.keySet());
  }

  /**
   * Sends the PendingIntent registered for the ids with the extras GeofencingEvent.fromIntent
   * reads, the geofences written as ParcelableLocation; ids not registered are left out.
   */
  public void fireGeofenceTransition(Context context, int transition, List<String> ids,
      Location location) {
    Map<PendingIntent, ArrayList<byte[]>> lists = new LinkedHashMap<>();
    for (String id : ids) {
      if (geofences.containsKey(id)) {
        Parcel parcel = Parcel.obtain();
        geofences.get(id).writeToParcel(parcel, 0);
        lists.computeIfAbsent(intents.get(id), key -> new ArrayList<>()).add(parcel.marshall());
        parcel.recycle();
      }
    }
    for (Map.Entry<PendingIntent, ArrayList<byte[]>> entry : lists.entrySet()) {
      Intent extras = new Intent()
          .putExtra("com.google.android.location.intent.extra.transition", transition)
          .putExtra("com.google.android.location.intent.extra.geofence_list", entry.getValue())
          .putExtra("com.google.android.location.intent.extra.triggering_location", location);
      try {
        entry.getKey().send(context, 0, extras);
      } catch (PendingIntent.CanceledException e) {
        throw new IllegalStateException(e);
      }
    }
  }

  public void reportLocation(Location location) {
    // Every registered callback gets each reported location at once, whatever interval its request
    // asked for. Play services paces updates by the request's interval.
    for (LocationRequestUpdateData request : new ArrayList<>(requests.values())) {
      try {
        request.locationCallback.zze(LocationResult.create(Collections.singletonList(location)));
      } catch (RemoteException e) {
        throw e.rethrowAsRuntimeException();
      }
    }
  }

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    // Only these three codes are answered. Every other code goes to Binder's default handling,
    // whereas the Play services location service answers many more calls, such as last-location
    // queries.
    if (code != 3 && code != 57 && code != 59) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    if (code == 57) {
      GeofencingRequest request = GeofencingRequest.CREATOR.createFromParcel(skipFlag(data));
      PendingIntent intent = PendingIntent.CREATOR.createFromParcel(skipFlag(data));
      ILocationCallback callback = geofencesCallback(data);
      List<String> ids = new ArrayList<>();
      Map<String, ParcelableLocation> updated = new LinkedHashMap<>(geofences);
      for (Geofence geofence : request.getGeofences()) {
        ids.add(geofence.getRequestId());
        // Geofences are kept until they are removed whatever their expiration time, unlike Play
        // services, which drops a geofence once its expiration has passed.
        updated.put(geofence.getRequestId(), new ParcelableLocation(geofence.getRequestId(),
            geofence.getTransitionTypes(), (short) 1, geofence.getLatitude(),
            geofence.getLongitude(), geofence.getRadius(), geofence.getExpirationTime(),
            geofence.getNotificationResponsiveness(), geofence.getLoiteringDelay()));
      }
      // An app may keep at most 100 geofences.
      int status = updated.size() > 100 ? GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES
          : GeofenceStatusCodes.SUCCESS;
      if (status == GeofenceStatusCodes.SUCCESS) {
        geofences = updated;
        for (String id : ids) {
          intents.put(id, intent);
        }
      }
      callback.onGeofencesResult(status, ids.toArray(new String[0]));
    } else if (code == 3) {
      String[] ids = data.createStringArray();
      ILocationCallback callback = geofencesCallback(data);
      for (String id : ids) {
        geofences.remove(id);
        intents.remove(id);
      }
      callback.onGeofencesResult(GeofenceStatusCodes.SUCCESS, ids);
    } else {
      LocationRequestUpdateData update =
          LocationRequestUpdateData.CREATOR.createFromParcel(skipFlag(data));
      if (update.version == 1) {
        requests.put(update.locationCallback.asBinder(), update);
      } else {
        requests.remove(update.locationCallback.asBinder());
      }
      update.fusedCallback.onFusedLocationProviderResult(Status.RESULT_SUCCESS);
    }
    reply.writeNoException();
    return true;
  }

  // Skips the present-flag that the proxy writes before each parcelable.
  private static Parcel skipFlag(Parcel data) {
    data.readInt();
    return data;
  }

  private static ILocationCallback geofencesCallback(Parcel data) {
    return (ILocationCallback) data.readStrongBinder().queryLocalInterface(
        ILocationCallback.DESCRIPTOR);
  }
}
