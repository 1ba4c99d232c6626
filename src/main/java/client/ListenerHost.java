package client;

import android.os.RemoteException;

/**
 * Remote side that holds an event listener.
 */
public interface ListenerHost {
    /**
     * Throws RemoteException when the remote side cannot be reached.
     */
    void setEventListener(EventListener listener) throws RemoteException;
}
