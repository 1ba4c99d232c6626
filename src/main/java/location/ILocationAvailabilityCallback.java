package location;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * Receives location availability changes.
 */
public interface ILocationAvailabilityCallback extends IInterface {

  void onLocationAvailability(v9.m_2 locationAvailability) throws RemoteException;
}
