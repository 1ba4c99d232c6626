package app.bridge;

/**
 * Provider that makes the storage part directly.
 */
public interface StorageModule extends InstanceProvider {
    /**
     * Returns the storage part already typed, besides the untyped get.
     */
    StorageSource provide();
}
