/*
 * When invoked, delivers the captured CallbackValue to the target, which must be a ValueSink or
 * the cast throws.
 */
package app.bridge;

public final class ResultConsumerAdapter implements ResultAction {
    public final CallbackValue callback;

    public ResultConsumerAdapter(CallbackValue callback) {
        this.callback = callback;
    }

    @Override
    public final void invoke(Object obj) {
        ((ValueSink) obj).deliver(this.callback);
    }
}
