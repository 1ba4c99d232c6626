package app.bridge;

/**
 * Creates an instance on each call.
 */
public interface InstanceFactory {
    /**
     * Returns a fresh object on every call; callers must not expect sharing.
     */
    Object create();
}
