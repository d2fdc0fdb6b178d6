/*
 * Receiver-style helpers that forward a day list or a selection listener to a MonthDaysView; a
 * null view throws, and the error names the receiver "<this>".
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MonthDaysViewKt {
  
  public static final void setMonthSelectedDays( MonthDaysView view,  List<Integer> days) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setSelectedDays(days);
  }
  
  public static final void setMonthDaySelectionListener( MonthDaysView view,  OnDaySelectionChangedListener listener) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setOnDaySelectionChangedListener(listener);
  }
}
