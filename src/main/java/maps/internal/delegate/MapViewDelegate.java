package maps.internal.delegate;

import android.os.IInterface;

/**
 * The remote map view that the map creator builds.
 */
public interface MapViewDelegate extends IInterface {}
