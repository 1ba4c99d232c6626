/*
 * Helpers for filling a MediaFormat.
 */
package app.bridge;

import android.media.MediaFormat;

import java.nio.ByteBuffer;
import java.util.List;

public final class MediaFormatUtils {
    public static void setIntegerIfSet(MediaFormat mediaFormat, String key, int value) {
        // A value of -1 is skipped, leaving the key absent from the format.
        if (value != -1) {
            mediaFormat.setInteger(key, value);
        }
    }

    public static void setCsdBuffers(MediaFormat mediaFormat, List initData) {
        for (int i = 0; i < initData.size(); i++) {
            // Each byte array becomes key csd-0, csd-1 and so on in list order; ByteBuffer.wrap
            // shares the array rather than copying it.
            mediaFormat.setByteBuffer("csd-" + i, ByteBuffer.wrap((byte[]) initData.get(i)));
        }
    }
}
