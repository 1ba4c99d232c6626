/*
 * Holds the context, configuration, name, two mappers and tracker of one engine, all fixed at
 * construction, plus a private lock object. Code that synchronizes on the lock gets it through
 * lockOf.
 */
package app.bridge;

import android.content.Context;

/**
 * Gateway to a named engine; its lock guards message delivery and timeouts.
 */
public final class EngineGateway {
    public final Context context;
    public final EngineConfig config;
    public final String name;
    public final util.Mapper reader;
    public final util.Mapper writer;
    public final EngineTracker tracker;
    /**
     * Each gateway gets its own lock, separate from the gateway object itself.
     */
    private final Object lock = new Object();

    public EngineGateway(Context context, EngineConfig config, String name, util.Mapper reader, util.Mapper writer, EngineTracker tracker) {
        this.context = context;
        this.config = config;
        this.name = name;
        this.reader = reader;
        this.writer = writer;
        this.tracker = tracker;
    }

    public static Object lockOf(EngineGateway gateway) {
        return gateway.lock;
    }
}
