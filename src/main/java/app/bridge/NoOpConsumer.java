/*
 * Shared instance whose invoke only casts its argument to ListenerTarget and does nothing else.
 */
package app.bridge;

public final class NoOpConsumer implements EventAction {
    public static final NoOpConsumer INSTANCE = new NoOpConsumer();

    @Override
    public final void invoke(Object obj) {
        ListenerTarget target = (ListenerTarget) obj;
    }
}
