package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MonthDaysViewKt {
  
  /**
   * Passes days straight through; an empty or null list is not checked here.
   */
  public static final void setMonthSelectedDays( MonthDaysView $this$setMonthSelectedDays,  List<Integer> days) {
    Intrinsics.checkNotNullParameter($this$setMonthSelectedDays, "<this>");
    $this$setMonthSelectedDays.setSelectedDays(days);
  }
  
  /**
   * Replaces any listener already set on the view.
   */
  public static final void setMonthDaySelectionListener( MonthDaysView $this$setMonthDaySelectionListener,  OnDaySelectionChangedListener listener) {
    Intrinsics.checkNotNullParameter($this$setMonthDaySelectionListener, "<this>");
    $this$setMonthDaySelectionListener.setOnDaySelectionChangedListener(listener);
  }
}
