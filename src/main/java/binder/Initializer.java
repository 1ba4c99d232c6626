package binder;

import android.os.IInterface;

/**
 * The remote initializer that the map creator hands out.
 */
public interface Initializer extends IInterface {}
