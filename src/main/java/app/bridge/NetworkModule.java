package app.bridge;

/**
 * Provider that makes the network part directly.
 */
public interface NetworkModule extends InstanceProvider {
    /**
     * Returns the network part already typed, besides the untyped get.
     */
    NetworkSource provide();
}
