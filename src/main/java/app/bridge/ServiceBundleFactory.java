/*
 * Builds a ServiceBundle from five providers. Config and executor come through the generic get(),
 * while the storage, clock and network providers are cast to their module types and asked via
 * provide().
 */
package app.bridge;

public final class ServiceBundleFactory implements InstanceFactory {
    public final InstanceProvider configProvider;
    public final InstanceProvider storageProvider;
    public final InstanceProvider clockProvider;
    public final InstanceProvider networkProvider;
    public final InstanceProvider executorProvider;

    public ServiceBundleFactory(InstanceProvider configProvider, InstanceProvider storageProvider, InstanceProvider clockProvider, InstanceProvider networkProvider, InstanceProvider executorProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.clockProvider = clockProvider;
        this.networkProvider = networkProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object create() {
        ConfigSource config = (ConfigSource) this.configProvider.get();
        // These casts require the injected providers to be the concrete module classes; any other
        // InstanceProvider throws ClassCastException here.
        StorageSource storage = ((StorageModule) this.storageProvider).provide();
        ClockSource clock = ((ClockModule) this.clockProvider).provide();
        NetworkSource network = ((NetworkModule) this.networkProvider).provide();
        return new ServiceBundle(config, storage, clock, network, (ExecutorSource) this.executorProvider.get());
    }
}
