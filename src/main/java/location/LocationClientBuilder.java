package location;

import android.content.Context;
import android.os.Looper;

import m8.c_2;

/**
 * Builds the LocationServiceClient used for the LocationServices.API.
 */
public final class LocationClientBuilder extends k8.a_2.a_3 {

  @Override
  public k8.a_2.f_2 b(Context context, Looper looper,
      c_2 clientSettings, Object options,
      l8.e_2 callbacks, l8.l_2 listener) {
    return new LocationServiceClient(context, looper, clientSettings, callbacks, listener);
  }
}
