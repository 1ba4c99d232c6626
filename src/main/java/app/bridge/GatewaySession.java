/*
 * Ties a session to the EngineGateway it runs over; that reference never changes.
 */
package app.bridge;

/**
 * Session over a gateway.
 */
public final class GatewaySession {
    public final EngineGateway gateway;

    public GatewaySession(EngineGateway gateway) {
        this.gateway = gateway;
    }
}
