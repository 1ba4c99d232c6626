/*
 * Runnable that unpacks a Pair whose first item must be an Integer and whose second a SourceId,
 * and hands both, with the callback, to the dispatcher of the owner's host.
 */
package app.bridge;

import android.util.Pair;

public final class PairDispatchTask implements Runnable {
    public final Pair pair;
    public final EventCallback callback;
    public final EventForwarder owner;

    public PairDispatchTask(EventForwarder owner, Pair pair, EventCallback callback) {
        this.owner = owner;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public final void run() {
        EventHost.dispatcherOf(this.owner.host).dispatch((Integer) this.pair.first, (SourceId) this.pair.second, this.callback);
    }
}
