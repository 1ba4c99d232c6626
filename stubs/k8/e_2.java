// Stands in for Play services' GoogleApi (com.google.android.gms.common.api.GoogleApi) under the
// app shrinker's name: it builds and connects its API's client and runs each registration,
// unregistration and write call against it with a TaskCompletionSource, once connected.
package k8;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class e_2 {

  private final Context context;
  private final k8.a_2.f_2 client;
  private final List<Runnable> pending = new ArrayList<>();
  private final Map<l8.i_2.a_2<?>, l8.n_2> registrations = new HashMap<>();
  private boolean connected;

  protected e_2(Context context, k8.a_2 api, k8.a_2.d_2 options, a_2 settings) {
    this.context = context.getApplicationContext();
    client = api.builder.b(this.context, context.getMainLooper(), new m8.c_2(), options, hint -> {
      connected = true;
      for (Runnable call : pending) {
        call.run();
      }
      pending.clear();
    }, null);
    client.connect();
  }

  /** getContextAttributionTag */
  protected String t() {
    return Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
  }

  /** doRegisterEventListener */
  public Task<Void> m(l8.n_2 methods) {
    registrations.put(methods.holder.b(), methods);
    return run(methods.register);
  }

  /** doUnregisterEventListener: an unknown key gives false. */
  public Task<Boolean> n(l8.i_2.a_2<?> key, int methodKey) {
    l8.n_2 methods = registrations.remove(key);
    return methods == null ? Tasks.forResult(false) : run(methods.unregister);
  }

  /** doWrite */
  public <T> Task<T> p(l8.s_2 call) {
    return run(call.call);
  }

  private <T> Task<T> run(l8.o_2 call) {
    TaskCompletionSource<T> source = new TaskCompletionSource<>();
    Runnable runner = () -> {
      try {
        call.accept(client, source);
      } catch (RemoteException e) {
        source.setException(e);
      }
    };
    if (connected) {
      runner.run();
    } else {
      pending.add(runner);
    }
    return source.getTask();
  }

  /** Stands in for GoogleApi.Settings; c is DEFAULT_SETTINGS. */
  public static final class a_2 {
    public static final a_2 c = new a_2();
  }
}
