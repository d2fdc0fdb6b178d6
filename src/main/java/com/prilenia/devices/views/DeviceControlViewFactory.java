/*
 * Inflates the Android layout that matches a component's control type and binds the component to
 * it, returning the result as a DeviceControlView. Only the multi_state_button, variable, label
 * and line_break types produce a view; any other type, or a null type, returns null. Each layout
 * is inflated against the parent for layout parameters but left unattached, so the caller must add
 * the returned view itself.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prilenia.devices.components.DeviceControlComponent;
import com.lordemex.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceControlViewFactory
{
    public final static DeviceControlViewFactory instance = new DeviceControlViewFactory();

    private DeviceControlViewFactory(){}

    /**
     * The cast is unchecked, so the layout's root view class must match the type the caller
     * assigns it to, or a ClassCastException is raised at the call site.
     */
    @SuppressWarnings("unchecked")
    private final <T> T inflateLayout(final int layoutId, final Context context,
                                      final View parentView)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(context);
        // parentView must be a ViewGroup for this cast to succeed; passing false means it only
        // supplies layout parameters and the view is not added to it.
        return (T) layoutInflater.inflate(layoutId, (ViewGroup) parentView, false);
    }

    public final DeviceControlView createView(final Context context, final View parentView,
                                 final DeviceControlComponent deviceControlComponent)
    {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(deviceControlComponent, "deviceControlComponent");

        // getDeviceControl() must not return null here, since its field is read directly.
        final String controlType = deviceControlComponent.getDeviceControl().controlType;

        if (null != controlType) switch (controlType)
        {
            case "multi_state_button":
            {
                final DeviceSwitchControl view = inflateLayout
                        (R.layout.device_control_switch, context, parentView);

                // Binding happens only after inflation, once the view exists.
                view.setControlComponentAndSetup(deviceControlComponent);

                return view;
            }
            case "variable":
                final DeviceVariableControl view = inflateLayout
                        (R.layout.device_variable_control, context, parentView);

                view.setControlComponentAndSetup(deviceControlComponent);

                return view;
            case "line_break":
                // The dotted line has nothing to bind, so no component is passed; its root view
                // must still implement DeviceControlView for the return to succeed.
                return inflateLayout(R.layout.horizontal_doted_line,
                        context, parentView);
            case "label":
                final DeviceLabelControl labelView = inflateLayout
                        (R.layout.device_label_control, context, parentView);

                labelView.setControlComponentAndSetup(deviceControlComponent);

                return labelView;
        }

        return null;
    }
}
