/*
 * Wraps a color picker root view and its gradient child as a view binding with no observers. bind
 * casts the root itself to DeviceColorPickerControl, so colorTemperaturePicker and the private
 * root are the same object, and it looks up the GradientView by id.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.devices.views.DeviceColorPickerControl;
import com.prilenia.devices.views.GradientView;
import com.lordemex.android.R;

public final class ColorTemperatureBinding {

    private final DeviceColorPickerControl rootView;

    public final GradientView gradientView;
    public final DeviceColorPickerControl colorTemperaturePicker;

    private ColorTemperatureBinding(DeviceColorPickerControl rootView
                         , GradientView gradientView
    ) {
        this.rootView = rootView;
        this.gradientView = gradientView;
        this.colorTemperaturePicker = rootView;
    }

    public static ColorTemperatureBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.colorTemperature;
            GradientView gradientView = (GradientView) rootView.findViewById(id);
            // A missing gradient view leaves the labelled block, so the exception names the
            // resource id.
            if (gradientView == null) {
                break missingId;
            }

            return new ColorTemperatureBinding((DeviceColorPickerControl) rootView,
                    gradientView
            );
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
