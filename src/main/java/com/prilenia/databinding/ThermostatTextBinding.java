/*
 * Plain view binding for a thermostat layout: bind treats the given root as the FrameLayout and
 * looks up the required thermostat text view inside it. The constructor only stores the views.
 */
package com.prilenia.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lordemex.android.R;

public final class ThermostatTextBinding {

    private final FrameLayout rootLayout;

    public final FrameLayout thermostatLayout;
    public final TextView thermostatTextView;


    private ThermostatTextBinding(FrameLayout rootView, FrameLayout thermostatLayout,
                                  TextView thermostatTextView
    ) {
        this.rootLayout = rootView;
        this.thermostatLayout = thermostatLayout;
        this.thermostatTextView = thermostatTextView;
    }

    public static ThermostatTextBinding bind(View rootView) {
        int id;
        // The labeled block lets a failed lookup break out to a single error path. id keeps the id
        // that was looked up so the message can name it.
        missingId: {
            FrameLayout thermostatLayout = (FrameLayout) rootView;
            id = R.id.thermostatTextView;
            TextView thermostatTextView = rootView.findViewById(id);
            if (thermostatTextView == null) {
                break missingId;
            }
            return new ThermostatTextBinding(
                    (FrameLayout) rootView
                    ,thermostatLayout
                    ,thermostatTextView
            );
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
