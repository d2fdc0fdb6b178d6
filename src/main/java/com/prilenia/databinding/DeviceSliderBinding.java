/*
 * Binds a horizontal slider control to its seek bar and its value text by looking both up by id
 * under a given root view, without data binding. bind is the only way to build one. If a view is
 * missing, bind throws a NullPointerException that names the first missing id. The root itself
 * becomes both rootView and sliderControl.
 */
package com.prilenia.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.base.views.SliderSeekBar;
import com.prilenia.devices.views.DeviceSliderHorizontalControl;
import com.lordemex.android.R;

public final class DeviceSliderBinding {
    @NonNull
    private final DeviceSliderHorizontalControl rootView;

    @NonNull
    public final SliderSeekBar seekBar;

    @NonNull
    public final RegularTextView seekTextView;

    @NonNull
    public final DeviceSliderHorizontalControl sliderControl;

    private DeviceSliderBinding(@NonNull final DeviceSliderHorizontalControl rootView,
                                @NonNull final SliderSeekBar seekBar,
                                @NonNull final RegularTextView seekTextView,
                                @NonNull final DeviceSliderHorizontalControl sliderControl) {
        this.rootView = rootView;
        this.seekBar = seekBar;
        this.seekTextView = seekTextView;
        this.sliderControl = sliderControl;
    }

    @NonNull
    public static DeviceSliderBinding bind(@NonNull final View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to the shared error path. id always holds
        // the id of the lookup being tried, so the error names the right view.
        missingId: {
            id = R.id.seekBar;
            SliderSeekBar seekBar = rootView.findViewById(R.id.seekBar);
            if (seekBar == null) {
                break missingId;
            }
            id = R.id.seekTextView;
            RegularTextView seekTextView = rootView.findViewById(R.id.seekTextView);
            if (seekTextView == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root of any other type throws
            // ClassCastException here.
            DeviceSliderHorizontalControl sliderControl = (DeviceSliderHorizontalControl) rootView;

            return new DeviceSliderBinding((DeviceSliderHorizontalControl) rootView, seekBar,
                seekTextView, sliderControl);
        }
        // For example, if seekBar is found but seekTextView is not, id is R.id.seekTextView and
        // the message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
