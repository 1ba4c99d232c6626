// Stands in for Play services' Api (com.google.android.gms.common.api.Api) under the app
// shrinker's name: an API is built from its name, its client's builder and its client key; the
// GoogleApi stand-in only needs the builder.
package k8;

import android.content.Context;
import android.os.Looper;

public final class a_2<O> {

  final a_3 builder;

  public a_2(String name, a_3 builder, g_2<?> key) {
    this.builder = builder;
  }

  /** Stands in for Api.AbstractClientBuilder: builds the API's client. */
  public abstract static class a_3 {
    public abstract f_2 b(Context context, Looper looper, m8.c_2 clientSettings, Object options,
        l8.e_2 callbacks, l8.l_2 listener);
  }

  /** Stands in for Api.ApiOptions; G is NO_OPTIONS. */
  public interface d_2 {
    d_2 G = new d_2() {};
  }

  /** Stands in for Api.Client: connecting reports to the callbacks it was built with. */
  public interface f_2 {
    void connect();
  }

  /** Stands in for Api.ClientKey. */
  public static final class g_2<C extends f_2> {
  }
}
