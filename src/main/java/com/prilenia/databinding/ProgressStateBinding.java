/*
 * Binds the progress-state layout, whose root is a ControllerStateLayout, and requires a
 * RegularTextView child with the progressTextView id. bind returns the holder or throws with the
 * missing id's resource name.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.base.views.ControllerStateLayout;
import com.prilenia.base.views.RegularTextView;
import com.lordemex.android.R;

public final class ProgressStateBinding {

    private final ControllerStateLayout rootLayout;

    public final RegularTextView progressTextView;
    public final ControllerStateLayout stateLayout;

    private ProgressStateBinding(ControllerStateLayout rootLayout, RegularTextView progressTextView
            , ControllerStateLayout stateLayout) {
        this.rootLayout = rootLayout;
        this.progressTextView = progressTextView;
        this.stateLayout = stateLayout;
    }

    public static ProgressStateBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block, leaving id set to the view that was not found.
        missingId: {
            id = R.id.progressTextView;
            RegularTextView progressTextView = (RegularTextView) rootView.findViewById(id);
            if (progressTextView == null) {
                break missingId;
            }

            // No lookup happens here: stateLayout is the root itself, so both stateLayout and
            // rootLayout point to the same object.
            ControllerStateLayout stateLayout = (ControllerStateLayout) rootView;

            return new ProgressStateBinding((ControllerStateLayout) rootView, progressTextView
                    , stateLayout);
        }
        // Only reached when progressTextView is absent, because the root always exists.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
