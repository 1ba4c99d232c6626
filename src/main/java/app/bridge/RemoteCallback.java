/*
 * Binder callback interface delivering an event, a result or an integer status to the other
 * process.
 */
package app.bridge;

import android.os.IInterface;
import android.os.RemoteException;

public interface RemoteCallback extends IInterface {
    void onEvent(CallbackEvent event) throws RemoteException;

    void onResult(client.ResultInfo info) throws RemoteException;

    void onStatus(int status) throws RemoteException;
}
