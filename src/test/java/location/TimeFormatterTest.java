/*
 * The duration tests check that milliseconds are split into d, h, m, s and ms, with zero units
 * left out, "0s" for zero and a leading minus for negative values. The objectsEqual tests check
 * how null is handled in both positions.
 */
package location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimeFormatterTest {

  @Test
  public void formatsDurations() {
    assertEquals("0s", TimeFormatter.formatDuration(0));
    // 90061001 = 86400000 + 3600000 + 60000 + 1000 + 1, which is one of each unit.
    assertEquals("1d1h1m1s1ms", TimeFormatter.formatDuration(90061001L));
    assertEquals("-1s500ms", TimeFormatter.formatDuration(-1500));
    // Long.MIN_VALUE cannot be negated within a long. The formatter has to produce this text
    // without the sign flip overflowing.
    assertEquals("-106751991167d7h12m55s808ms", TimeFormatter.formatDuration(Long.MIN_VALUE));
  }

  @Test
  public void objectsEqualIsNullSafe() {
    assertTrue(ObjectUtil.objectsEqual(null, null));
    assertTrue(ObjectUtil.objectsEqual("a", "a"));
    assertFalse(ObjectUtil.objectsEqual(null, "a"));
    assertFalse(ObjectUtil.objectsEqual("a", null));
    assertFalse(ObjectUtil.objectsEqual("a", "b"));
  }
}
