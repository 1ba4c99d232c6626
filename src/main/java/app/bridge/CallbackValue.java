package app.bridge;

/**
 * Value handed to a ValueSink.
 */
public interface CallbackValue {}
