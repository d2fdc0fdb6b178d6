/*
 * Callback that receives a list of selected days as integers.
 */
package com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets;

import java.util.List;

public abstract interface OnDaySelectionChangedListener {
 
 public abstract void onDaysSelected(List<Integer> days);
}
