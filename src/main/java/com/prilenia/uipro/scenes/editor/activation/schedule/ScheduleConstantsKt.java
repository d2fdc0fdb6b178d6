/*
 * Holds the allowed schedule minute range, 1 to 1440 (24 × 60), and a label format built from the
 * ends of that range.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule;

import kotlin.ranges.IntRange;

public final class ScheduleConstantsKt {
  private static final IntRange minuteRange = new IntRange(1, 1440);

  /**
   * Evaluates to "%s 1 - 1440": one %s slot for the caller's text, followed by the range ends.
   */
  private static final String timeRangeFormat = "%s " + minuteRange.getFirst() + " - " + minuteRange.getLast();

  public static final String getTimeRangeFormat() {
    return timeRangeFormat;
  }

  public static final IntRange getMinuteRange() {
    return minuteRange;
  }
}
