package app.bridge;

/**
 * Handle on an engine, released when no longer needed.
 */
public interface EngineHandle {
    /**
     * Gives the engine back once its holder has finished with it.
     */
    void release();
}
