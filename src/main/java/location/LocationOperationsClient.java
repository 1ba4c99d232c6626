package location;

import android.app.PendingIntent;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.tasks.Task;

import java.util.List;

import v9.f_2;

public final class LocationOperationsClient extends k8.e_2 implements f_2 {

  public LocationOperationsClient(@NonNull Context context) {
    super(context, LocationClient.API, k8.a_2.d_2.G,
        k8.e_2.a_2.c);
  }

  @Override
  public final Task<Void> a(List<String> ids) {
    // 2425 and 2424 are method keys passed to the task builder.
    return super.p(l8.s_2.a().b(new RemoveGeofencesOperation(ids))
        .e(2425).a());
  }

  @Override
  public final Task<Void> c(GeofencingRequest callback, PendingIntent pendingIntent) {
    String tag = t();
    // The callback is re-tagged with this client's tag before removal.
    GeofencingRequest taggedCallback = callback.zza(tag);
    return super
        .p(l8.s_2.a().b(new RemoveUpdatesOperation(taggedCallback, pendingIntent)).e(2424).a());
  }
}
