/*
 * Invoking it sets the captured listener on a client.ListenerHost target; any RemoteException from
 * that call propagates to the caller.
 */
package app.bridge;

import android.os.RemoteException;

public final class RemoteConsumerAdapter implements RemoteAction {
    public final client.EventListener listener;

    public RemoteConsumerAdapter(client.EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void invoke(Object obj) throws RemoteException {
        ((client.ListenerHost) obj).setEventListener(this.listener);
    }
}
