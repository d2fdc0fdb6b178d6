/*
 * Receiver-style helpers that hand a day list or a selection listener to a WeekDaysView; a null
 * view throws, with the error naming the receiver "<this>".
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WeekDaysViewKt {
  
  public static final void setWeekSelectedDays( WeekDaysView view,  List<Integer> days) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setSelectedDays(days);
  }
  
  public static final void setWeekDaySelectionListener( WeekDaysView view,  OnDaySelectionChangedListener listener) {
    Intrinsics.checkNotNullParameter(view, "<this>");
    view.setOnDaySelectionChangedListener(listener);
  }
}
