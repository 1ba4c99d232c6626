package binder;

import android.os.IInterface;

/**
 * A remote object handed to a map callback; the callbacks only pass it on.
 */
public interface RemoteValue extends IInterface {}
