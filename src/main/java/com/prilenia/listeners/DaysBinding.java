/*
 * Forwards a new day selection from the scheduling widget's listener to a callback, adding the
 * fixed index given at construction so one callback can tell several widgets apart.
 */
package com.prilenia.listeners;

import com.prilenia.uipro.scenes.editor.activation.schedule.types.widgets.OnDaySelectionChangedListener;

import java.util.List;

public final class DaysBinding implements OnDaySelectionChangedListener {
    final DaysCallback callback;
    final int index;

    public DaysBinding(DaysCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onDaysSelected(List<Integer> days) {
        callback.onDaysChanged(index, days);
    }

    public interface DaysCallback {
        void onDaysChanged(int index, List<Integer> days);
    }
}
