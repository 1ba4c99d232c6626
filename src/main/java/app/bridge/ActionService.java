/*
 * Binder interface for closing an action, delivering a result and setting a message across
 * processes.
 */
package app.bridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface ActionService extends IInterface {
    void close() throws RemoteException;

    void onResult(client.ResultInfo info) throws RemoteException;

    void setMessage(String message) throws RemoteException;
}
