/*
 * Holds two shared inclusive percentage ranges: the open one excludes both ends, 1 to 99, and the
 * closed one spans 0 to 100.
 */
package com.prilenia.uipro.scenes.editor.activation.device;

import kotlin.ranges.IntRange;

public final class PercentRanges {
   private static final IntRange openRange = new IntRange(1, 99);
   private static final IntRange closedRange = new IntRange(0, 100);

   public static final IntRange getOpenRange() {
      return openRange;
   }

   public static final IntRange getClosedRange() {
      return closedRange;
   }
}
