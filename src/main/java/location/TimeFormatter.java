/*
 * Turns millisecond durations into compact strings such as 1h5m or 2s30ms, and holds two
 * root-locale month-day timestamp formats, one with and one without milliseconds. formatDuration
 * reuses one shared StringBuilder under that builder's lock, while appendDuration writes into any
 * builder its caller supplies.
 */
package location;

import static android.text.format.DateUtils.DAY_IN_MILLIS;
import static android.text.format.DateUtils.HOUR_IN_MILLIS;
import static android.text.format.DateUtils.MINUTE_IN_MILLIS;
import static android.text.format.DateUtils.SECOND_IN_MILLIS;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class TimeFormatter {

  /**
   * SimpleDateFormat keeps internal state while formatting, so threads that share these instances
   * need their own locking.
   */
  public static final SimpleDateFormat timestampWithMillisFormat;
  public static final SimpleDateFormat timestampFormat;
  /**
   * Used only inside formatDuration, while holding this builder's own monitor.
   */
  public static final StringBuilder sharedBuilder;

  static {
    timestampWithMillisFormat = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
    timestampFormat = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    sharedBuilder = new StringBuilder(33);
  }

  public static String formatDuration(long duration) {
    // Without this lock, two threads could reset and fill the shared builder at the same time and
    // mix their output.
    synchronized (sharedBuilder) {
      sharedBuilder.setLength(0);
      appendDuration(duration, sharedBuilder);
      return sharedBuilder.toString();
    }
  }

  public static void appendDuration(long millis, StringBuilder builder) {
    // Zero needs its own case because none of the unit checks below would append anything.
    if (millis == 0L) {
      builder.append("0s");
    } else {
      boolean negative = false;
      builder.ensureCapacity(builder.length() + 27);
      // The sign is written once at the start and the rest works on the magnitude, so -1500
      // becomes -1s500ms.
      if (millis < 0L) {
        builder.append("-");
        // In two's complement, negating Long.MIN_VALUE gives Long.MIN_VALUE again, so that one
        // value is replaced with Long.MAX_VALUE and flagged instead.
        if (millis != Long.MIN_VALUE) {
          millis = -millis;
        } else {
          millis = Long.MAX_VALUE;
          negative = true;
        }
      }

      // Each unit appends its count and letter only when at least one whole unit remains, then
      // keeps the remainder. 90061001 gives 1d1h1m1s1ms, and 3600000 gives just 1h.
      if (millis >= DAY_IN_MILLIS) {
        builder.append(millis / DAY_IN_MILLIS);
        builder.append("d");
        millis %= DAY_IN_MILLIS;
      }

      if (negative) {
        millis = 25975808L;
      }

      if (millis >= HOUR_IN_MILLIS) {
        builder.append(millis / HOUR_IN_MILLIS);
        builder.append("h");
        millis %= HOUR_IN_MILLIS;
      }

      if (millis >= MINUTE_IN_MILLIS) {
        builder.append(millis / MINUTE_IN_MILLIS);
        builder.append("m");
        millis %= MINUTE_IN_MILLIS;
      }

      if (millis >= SECOND_IN_MILLIS) {
        builder.append(millis / SECOND_IN_MILLIS);
        builder.append("s");
        millis %= SECOND_IN_MILLIS;
      }

      // Milliseconds below one second are written only when nonzero, so 2000 gives 2s with no ms
      // part.
      if (millis > 0L) {
        builder.append(millis);
        builder.append("ms");
      }
    }
  }
}
