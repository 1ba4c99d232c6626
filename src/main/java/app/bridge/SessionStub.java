/*
 * Builder seeded with SessionMessage's empty instance as its starting message.
 */
package app.bridge;

public final class SessionStub extends LiteMessageBuilder implements MessageAccessor {
    public SessionStub(ConstructorMarker marker) {
        super(SessionMessage.emptyInstance());
    }
}
