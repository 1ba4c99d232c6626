package app.bridge;

/**
 * Takes a callback value.
 */
public interface ValueSink {
    /**
     * Called with each callback value; what happens next is up to the sink.
     */
    void deliver(CallbackValue value);
}
