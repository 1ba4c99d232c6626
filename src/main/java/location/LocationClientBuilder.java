/*
 * Factory that the location Api uses to create its client: each call builds a new
 * LocationServiceClient; the options argument is not passed on.
 */
package location;

import android.content.Context;
import android.os.Looper;

import m8.ClientSettings;

public final class LocationClientBuilder extends k8.Api.AbstractClientBuilder {

  @Override
  public k8.Api.Client buildClient(Context context, Looper looper,
      ClientSettings clientSettings, Object options,
      l8.ConnectionCallbacks callbacks, l8.OnConnectionFailedListener listener) {
    return new LocationServiceClient(context, looper, clientSettings, callbacks, listener);
  }
}
