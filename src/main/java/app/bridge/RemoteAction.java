package app.bridge;

import android.os.RemoteException;

/**
 * Action run on a remote target.
 */
public interface RemoteAction {
    /**
     * May throw RemoteException when the remote target's process is gone.
     */
    void invoke(Object obj) throws RemoteException;
}
