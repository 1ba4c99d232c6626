// Stands in for the Google Maps renderer's UI-settings delegate in the Google Play services app
// (com.google.android.gms.maps.internal.IUiSettingsDelegate over binder), which is not served.
package com.google.android.gms.maps.internal;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps each UI setting (all on at first) under its setter's code: setters 1-7 and 18 write one,
 * getters 9-15 read the setting of their code minus 8, getter 19 reads setter 18's.
 */
public final class UiSettingsDelegateStandIn extends Binder {

  private static final String DESCRIPTOR = "com.google.android.gms.maps.internal.IUiSettingsDelegate";
  private final Map<Integer, Boolean> settings = new HashMap<>();

  @Override
  protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
      throws RemoteException {
    boolean setter = code >= 1 && code <= 7 || code == 18;
    boolean getter = code >= 9 && code <= 15 || code == 19;
    if (!setter && !getter) {
      return super.onTransact(code, data, reply, flags);
    }
    data.enforceInterface(DESCRIPTOR);
    reply.writeNoException();
    if (setter) {
      settings.put(code, data.readInt() != 0);
    } else {
      reply.writeInt(settings.getOrDefault(code == 19 ? 18 : code - 8, true) ? 1 : 0);
    }
    return true;
  }
}
