package app.bridge;

/**
 * Store kept through a gateway, with its input and output.
 */
public final class GatewayStore implements Store {
    public final EngineGateway gateway;
    public final String name;
    public final StoreInput input;
    public final StoreOutput output;

    /**
     * Each part is stored as passed; name is not checked against the gateway's own name.
     */
    public GatewayStore(EngineGateway gateway, String name, StoreInput input, StoreOutput output) {
        this.gateway = gateway;
        this.name = name;
        this.input = input;
        this.output = output;
    }
}
