package app.bridge;

/**
 * Session message; the empty instance is shared.
 */
public final class SessionMessage {
    /**
     * Built once when the class loads; every caller shares this one instance.
     */
    private static final SessionMessage EMPTY = new SessionMessage();

    public static SessionMessage emptyInstance() {
        return EMPTY;
    }
}
