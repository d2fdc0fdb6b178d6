// Stands in for the unserved androidx.databinding:databinding-adapters library: the conversion
// the binding classes call.
package androidx.databinding.adapters;

import android.graphics.drawable.ColorDrawable;

/** Turns a bound colour into a drawable. */
public class Converters {

    public static ColorDrawable convertColorToDrawable(int color) {
        return new ColorDrawable(color);
    }
}
