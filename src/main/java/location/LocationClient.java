package location;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;

/**
 * Public location client that registers and removes callback-based updates.
 */
public final class LocationClient extends k8.e_2 implements
    v9.b_2 {

  public static final k8.a_2.g_2 CLIENT_KEY = new k8.a_2.g_2<>();
  public static final k8.a_2 API = new k8.a_2<>("LocationServices.API",
      new LocationClientBuilder(), LocationClient.CLIENT_KEY);

  public LocationClient(Activity activity) {
    super(activity, API,
        k8.a_2.d_2.G, k8.e_2.a_2.c);
  }

  public final Task requestLocationUpdatesInternal(
      LocationRequest request, l8.i_2 listenerHolder) {

    LocationListenerRegistration registration = new LocationListenerRegistration(this,
        listenerHolder, LocationServiceClient::executeRequest);

    // The registration serves as both the register and the unregister step, keyed by
    // listenerHolder.
    return super.m(l8.n_2.a().b(new LocationUpdatesCall(registration, request)).d(registration)
        .e(listenerHolder).c(2436)
        .a());
  }

  @Override
  public final Task<Void> d(LocationRequest request, LocationCallback callback,
      Looper looper) {

    Looper targetLooper = looper;
    // A null looper falls back to the calling thread's looper, and fails if that thread has none.
    if (looper == null) {
      targetLooper = Looper.myLooper();
      Preconditions.checkNotNull(targetLooper, "invalid null looper");
    }

    return requestLocationUpdatesInternal(request,
        l8.j_2.a(callback, targetLooper, LocationCallback.class.getSimpleName()));
  }

  @Override
  public final Task<Void> g(LocationCallback callback) {
    // The completion runs inline on the finishing thread.
    return super.n(l8.j_2.b(callback, LocationCallback.class.getSimpleName()),
        2418).continueWith(Runnable::run, DirectExecutor.executor);
  }
}
