package maps.internal.delegate;

import android.os.IInterface;

/**
 * The remote map fragment that the map creator hands out.
 */
public interface MapFragmentDelegate extends IInterface {}
