// Stands in for the unserved androidx.databinding:databinding-adapters library: the SeekBar
// adapter the binding classes call.
package androidx.databinding.adapters;

import android.widget.SeekBar;

/** Sets a SeekBar's progress. */
public class SeekBarBindingAdapter {

    public static void setProgress(SeekBar view, int progress) {
        if (progress != view.getProgress()) {
            view.setProgress(progress);
        }
    }
}
