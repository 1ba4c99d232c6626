package app.bridge;

/**
 * Provides an instance.
 */
public interface InstanceProvider {
    /**
     * Untyped access; the modules add a typed provide beside it.
     */
    Object get();
}
