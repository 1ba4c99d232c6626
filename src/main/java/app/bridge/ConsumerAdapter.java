/*
 * When invoked, sets the captured EventListener on the target; a target that is not a ListenerSink
 * throws ClassCastException.
 */
package app.bridge;

public final class ConsumerAdapter implements EventAction {
    public final client.EventListener listener;

    public ConsumerAdapter(client.EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) {
        ((ListenerSink) obj).setListener(this.listener);
    }
}
