// Stands in for Play services' GoogleApi (com.google.android.gms.common.api.GoogleApi) in the app
// shrinker's package: it builds and connects its API's client and runs each registration,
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

/**
 * Play services connects through a shared manager when the first call arrives, and fails queued
 * calls if the connection fails; this stub connects its own client when it is built and holds
 * calls until connected, with no failure path.
 */
public abstract class GoogleApi {

  private final Context context;
  private final Api.Client client;
  private final List<Runnable> pending = new ArrayList<>();
  private final Map<l8.ListenerHolder.ListenerKey<?>, l8.RegistrationMethods> registrations =
      new HashMap<>();
  private boolean connected;

  protected GoogleApi(Context context, Api api, Api.ApiOptions options, Settings settings) {
    this.context = context.getApplicationContext();
    client = api.builder.buildClient(this.context, context.getMainLooper(),
        new m8.ClientSettings(), options, hint -> {
      connected = true;
      for (Runnable call : pending) {
        call.run();
      }
      pending.clear();
    }, null);
    client.connect();
  }

  protected String getContextAttributionTag() {
    return Build.VERSION.SDK_INT >= 30 ? context.getAttributionTag() : null;
  }

  public Task<Void> doRegisterEventListener(l8.RegistrationMethods methods) {
    registrations.put(methods.holder.getListenerKey(), methods);
    return run(methods.register);
  }

  /** An unknown key gives false. */
  public Task<Boolean> doUnregisterEventListener(l8.ListenerHolder.ListenerKey<?> key,
      int methodKey) {
    l8.RegistrationMethods methods = registrations.remove(key);
    return methods == null ? Tasks.forResult(false) : run(methods.unregister);
  }

  public <T> Task<T> doWrite(l8.TaskApiCall call) {
    return run(call.call);
  }

  private <T> Task<T> run(l8.RemoteCall call) {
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

  public static final class Settings {
    public static final Settings DEFAULT_SETTINGS = new Settings();
  }
}
