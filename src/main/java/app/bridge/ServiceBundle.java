/*
 * Groups five service parts, config, storage, clock, network and executor, fixed at construction,
 * so one bundle can be passed where a client needs all of them.
 */
package app.bridge;

/**
 * The services a client works with.
 */
public final class ServiceBundle {
    public final ConfigSource config;
    public final StorageSource storage;
    public final ClockSource clock;
    public final NetworkSource network;
    public final ExecutorSource executor;

    public ServiceBundle(ConfigSource config, StorageSource storage, ClockSource clock, NetworkSource network, ExecutorSource executor) {
        this.config = config;
        this.storage = storage;
        this.clock = clock;
        this.network = network;
        this.executor = executor;
    }
}
