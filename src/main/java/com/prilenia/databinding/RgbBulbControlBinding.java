/*
 * Gives typed access to an RGB bulb control layout. bind takes the root view, which must be an
 * RgbBulbLayout, finds its two gradient views by ID and returns them together.
 */
package com.prilenia.databinding;

import android.view.View;

import com.lordemex.android.R;

public final class RgbBulbControlBinding {
    private final com.prilenia.devices.views.RgbBulbLayout mRootView;

    public final com.prilenia.devices.views.GradientView mRgbBrightnessView;

    public final com.prilenia.devices.views.RgbBulbLayout mRgbBulbLayout;

    public final com.prilenia.devices.views.GradientView mRgbGradientView;

    private RgbBulbControlBinding(com.prilenia.devices.views.RgbBulbLayout rootView
                , com.prilenia.devices.views.GradientView rgbBrightness
                , com.prilenia.devices.views.RgbBulbLayout rgbBulbLayout
                , com.prilenia.devices.views.GradientView rgbGradientView
    ) {
        this.mRootView = rootView;
        this.mRgbBrightnessView = rgbBrightness;
        this.mRgbBulbLayout = rgbBulbLayout;
        this.mRgbGradientView = rgbGradientView;
    }

    public static RgbBulbControlBinding bind(View rootView) {
        int id;
        // If either lookup returns null, control leaves this labeled block with id still holding
        // that view's ID. The brightness view is checked first, so the exception names the first
        // missing view.
        missingId: {
        id = R.id.rgbBrightness;
        com.prilenia.devices.views.GradientView rgbBrightness = rootView.findViewById(id);
        if (rgbBrightness == null) {
            break missingId;
        }
        // The root serves as both the root field and the bulb layout field. A root of any other
        // type throws ClassCastException here.
        com.prilenia.devices.views.RgbBulbLayout rgbBulbLayout = (com.prilenia.devices.views.RgbBulbLayout) rootView;
        id = R.id.rgbGradientView;
        com.prilenia.devices.views.GradientView rgbGradientView = rootView.findViewById(id);
        if (rgbGradientView == null) {
            break missingId;
        }

        return new RgbBulbControlBinding((com.prilenia.devices.views.RgbBulbLayout) rootView, rgbBrightness, rgbBulbLayout, rgbGradientView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
