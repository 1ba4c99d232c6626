// Stands in for Play services' Api (com.google.android.gms.common.api.Api), in the app shrinker's
// package: an API is built from its name, its client's builder and its client key; the GoogleApi
// stand-in only needs the builder.
package k8;

import android.content.Context;
import android.os.Looper;

public final class Api<O> {

  final AbstractClientBuilder builder;

  public Api(String name, AbstractClientBuilder builder, ClientKey<?> key) {
    this.builder = builder;
  }

  /** Builds the API's client. */
  public abstract static class AbstractClientBuilder {
    public abstract Client buildClient(Context context, Looper looper,
        m8.ClientSettings clientSettings, Object options, l8.ConnectionCallbacks callbacks,
        l8.OnConnectionFailedListener listener);
  }

  public interface ApiOptions {
    ApiOptions NO_OPTIONS = new ApiOptions() {};
  }

  /** Connecting reports to the callbacks the client was built with. */
  public interface Client {
    void connect();
  }

  public static final class ClientKey<C extends Client> {
  }
}
