/*
 * Holds a DeviceStatusLayout root and its RegularTextView message. bind finds the message view by
 * R.id.messageTextView, throws NullPointerException if it is absent, and uses the given view
 * itself as both root and statusLayout.
 */
package com.prilenia.databinding;

import android.view.View;

import com.prilenia.base.views.RegularTextView;
import com.prilenia.devices.views.DeviceStatusLayout;
import com.lordemex.android.R;

public final class DeviceStatusBinding {

    public final DeviceStatusLayout statusLayout;

    public final RegularTextView messageText;

    private final DeviceStatusLayout root;

    private DeviceStatusBinding(DeviceStatusLayout root, RegularTextView messageText, DeviceStatusLayout statusLayout) {
        this.root = root;
        this.messageText = messageText;
        this.statusLayout = statusLayout;
    }

    public static DeviceStatusBinding bind(View view) {
        int id = R.id.messageTextView;
        RegularTextView messageText = view.findViewById(id);
        if (messageText == null) {
            // getResourceName turns the numeric ID into its resource name, so the message names
            // the missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
        }
        // The view passed in must itself be a DeviceStatusLayout or the cast throws
        // ClassCastException; root and statusLayout end up as the same object.
        DeviceStatusLayout statusLayout = (DeviceStatusLayout) view;

        return new DeviceStatusBinding((DeviceStatusLayout) view, messageText, statusLayout
        );
    }
}
