package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeekDaysViewKt {
  
  /**
   * Sets the selected days directly on the view; the list is not checked first.
   */
  public static final void setWeekSelectedDays( WeekDaysView $this$setWeekSelectedDays,  List<Integer> days) {
    Intrinsics.checkNotNullParameter($this$setWeekSelectedDays, "<this>");
    $this$setWeekSelectedDays.setSelectedDays(days);
  }
  
  /**
   * Any earlier selection listener on the view is replaced.
   */
  public static final void setWeekDaySelectionListener( WeekDaysView $this$setWeekDaySelectionListener,  OnDaySelectionChangedListener listener) {
    Intrinsics.checkNotNullParameter($this$setWeekDaySelectionListener, "<this>");
    $this$setWeekDaySelectionListener.setOnDaySelectionChangedListener(listener);
  }
}
