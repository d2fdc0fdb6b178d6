// Stands in for the unserved androidx.databinding:databinding-adapters library: the spinner
// entries adapter the binding classes call.
package androidx.databinding.adapters;

import android.widget.AbsSpinner;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;

import java.util.List;

/** Shows a list of entries in a spinner, each as its toString(). */
public class AbsSpinnerBindingAdapter {

    public static <T> void setEntries(AbsSpinner view, List<T> entries) {
        if (entries == null) {
            view.setAdapter(null);
            return;
        }
        SpinnerAdapter current = view.getAdapter();
        if (current instanceof EntriesAdapter && ((EntriesAdapter<?>) current).entries == entries) {
            ((EntriesAdapter<?>) current).notifyDataSetChanged();
            return;
        }
        view.setAdapter(new EntriesAdapter<>(view, entries));
    }

    private static final class EntriesAdapter<T> extends ArrayAdapter<T> {
        final List<T> entries;

        EntriesAdapter(AbsSpinner view, List<T> entries) {
            super(view.getContext(), android.R.layout.simple_spinner_item, entries);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            this.entries = entries;
        }
    }
}
