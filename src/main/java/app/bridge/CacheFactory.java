/*
 * Builds one EngineGateway from the context, config, name and tracker, using read and write
 * mappers shared by every instance, and hands that gateway to each session and store it creates,
 * so they all work through the same gateway.
 */
package app.bridge;

import android.content.Context;

public final class CacheFactory {
    public static final util.Mapper readMapper = new ReadMapper();
    public static final util.Mapper writeMapper = new WriteMapper();
    public final EngineGateway gateway;

    public CacheFactory(Context context, EngineConfig config, String name, EngineTracker tracker) {
        this.gateway = new EngineGateway(context, config, name, readMapper, writeMapper, tracker);
    }

    public final GatewaySession newSession() {
        return new GatewaySession(this.gateway);
    }

    public final Store newStore(String name, StoreInput input, StoreOutput output) {
        return new GatewayStore(this.gateway, name, input, output);
    }
}
