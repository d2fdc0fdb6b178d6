/*
 * A row showing a device name; when hosted by PluginsActivity, a tap opens a RoomNameDialog tied
 * to that activity's PluginsFragment. After inflation it finds the name text and separator, hides
 * the separator, wires the tap and fills the name from the fragment's static device if there is
 * one. setupValues can then replace the name and separator state from a PluginDetailsComponent, or
 * hide the row when given null.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.base.views.DashedLineView;
import com.prilenia.devices.activities.PluginsActivity;
import com.prilenia.devices.components.PluginDetailsComponent;
import com.prilenia.devices.plugins.PluginsFragment;
import com.prilenia.devices.colorpicker.RoomNameDialog;
import com.lordemex.android.R;

public class DeviceNameItemLayout extends LinearLayout {
    protected TextView deviceNameView;
    private DashedLineView separatorView;
    protected RoomNameDialog dialog;
    protected PluginsFragment pluginsFragment;

    public DeviceNameItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private OnClickListener nameClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // A dialog already showing is closed and dropped before a new one is built, so taps
            // never stack dialogs.
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
                dialog = null;
            }

            showPluginDialog();
        }
    };

    protected void loadPluginName() {
        // pluginsFragment stays null under any other host, and taps then open no dialog.
        if (getContext() instanceof PluginsActivity) {
            pluginsFragment = ((PluginsActivity) getContext()).getPluginsFragment();

            if (pluginsFragment.getStaticDevice() != null) {
                deviceNameView.setText(pluginsFragment.getStaticDevice().getDevice().name);
            }
        }
    }

    protected void findViews() {
        deviceNameView = (TextView) findViewById(R.id.deviceNameTextView);
        separatorView = (DashedLineView) findViewById(R.id.separatorView);

        separatorView.setVisibility(GONE);

        deviceNameView.setOnClickListener(nameClickListener);

        loadPluginName();
    }

    protected void showPluginDialog() {
        if (pluginsFragment != null) {
            // The same fragment fills both dialog arguments; with cancelable off, back presses and
            // outside touches do not close the dialog.
            dialog = new RoomNameDialog(getContext(), pluginsFragment, pluginsFragment);
            dialog.setCancelable(false);
            dialog.show();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    public void setDeviceName(String name) {
        deviceNameView.setText(name);
    }

    public void setupValues(PluginDetailsComponent detailsComponent) {
        if (detailsComponent != null) {
            setVisibility(VISIBLE);

            // The separator follows the component on every call, overriding the hidden state set
            // in findViews.
            separatorView.setVisibility(detailsComponent.isShowItemSeparator() ? VISIBLE : GONE);
            setDeviceName(detailsComponent.getDeviceName());
        } else {
            setVisibility(GONE);
        }
    }
}
