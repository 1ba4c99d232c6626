/*
 * Marker interface that declares no methods beyond those of IInterface.
 */
package maps.internal.delegate;

import android.os.IInterface;

public interface LocationChangeListener extends IInterface {}
