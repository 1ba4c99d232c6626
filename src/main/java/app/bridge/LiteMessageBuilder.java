package app.bridge;

/**
 * Builder of a lite message, started from a default instance.
 */
public class LiteMessageBuilder {
    public final SessionMessage message;

    /**
     * Builds on the message given, such as the shared empty instance.
     */
    public LiteMessageBuilder(SessionMessage message) {
        this.message = message;
    }
}
