/*
 * Factory that, on each create() call, pulls one instance from each of eleven providers, casts
 * them to their source types and passes them to a new zzeex. Providers are only stored at
 * construction and queried in create(), so whether calls share instances depends on what the
 * providers return.
 */
package app.bridge;

import com.google.android.gms.internal.ads.zzeex;

public final class RequestFactory implements InstanceFactory {
    public final InstanceProvider sessionProvider;
    public final InstanceProvider sdkProvider;
    public final InstanceProvider adapterProvider;
    public final InstanceProvider settingsProvider;
    public final InstanceProvider clientProvider;
    public final InstanceProvider eventProvider;
    public final InstanceProvider requestProvider;
    public final InstanceProvider responseProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider timerProvider;
    public final InstanceProvider storeProvider;

    /**
     * Order matters: fields are filled by position and create() passes them on in the same order,
     * so swapping two arguments compiles, since all share one type, but feeds the wrong source.
     */
    public RequestFactory(InstanceProvider sessionProvider, InstanceProvider sdkProvider, InstanceProvider adapterProvider, InstanceProvider settingsProvider, InstanceProvider clientProvider, InstanceProvider eventProvider, InstanceProvider requestProvider, InstanceProvider responseProvider, InstanceProvider contextProvider, InstanceProvider timerProvider, InstanceProvider storeProvider) {
        this.sessionProvider = sessionProvider;
        this.sdkProvider = sdkProvider;
        this.adapterProvider = adapterProvider;
        this.settingsProvider = settingsProvider;
        this.clientProvider = clientProvider;
        this.eventProvider = eventProvider;
        this.requestProvider = requestProvider;
        this.responseProvider = responseProvider;
        this.contextProvider = contextProvider;
        this.timerProvider = timerProvider;
        this.storeProvider = storeProvider;
    }

    @Override
    public final Object create() {
        // Each cast throws ClassCastException if a provider yields the wrong type; nothing is
        // cached, so every call builds a new object.
        return new zzeex((SessionSource) this.sessionProvider.get(), (SdkSource) this.sdkProvider.get(), (AdapterSource) this.adapterProvider.get(), (SettingsSource) this.settingsProvider.get(), (ClientSource) this.clientProvider.get(), (EventSource) this.eventProvider.get(), (RequestSource) this.requestProvider.get(), (ResponseSource) this.responseProvider.get(), (ContextSource) this.contextProvider.get(), (TimerSource) this.timerProvider.get(), (StoreSource) this.storeProvider.get());
    }
}
