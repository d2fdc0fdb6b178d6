/*
 * A device row in a list that gathers its child views for a DeviceListItemPresenter and opens
 * advanced device settings from an edit button. After inflation it looks up its children, wires
 * the edit button and records once whether all basic permissions are granted. setupValues then
 * takes a DeviceItemComponent from the ListComponent and hands this layout to a new presenter; the
 * getters expose the component and child views. A tap on edit either starts the advanced settings
 * activity for the component's device or shows a permission-denied dialog.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.permission.PermissionChecker;
import com.prilenia.base.views.AlertMessageDialog;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.core.AppUtils;
import com.prilenia.devices.activities.AdvanceSettingsDeviceActivity;
import com.prilenia.devices.components.DeviceItemComponent;
import com.prilenia.devicegroups.DeviceListItemPresenter;
import com.lordemex.android.R;

@Deprecated
public class DeviceListItemLayout extends FrameLayout {
    protected DeviceItemComponent deviceComponent;
    protected DeviceStatusLayout statusLayout;
    private FrameLayout thermostatIcon;
    private TextView thermostatTextView;
    private DeviceBatteryRegularTextView batteryTextView;
    private ImageButton favoriteButton;
    private TextView deviceNameTextView;

    private ImageView deviceImageView;
    private ImageView repeaterImageView;
    private ImageButton editButton;
    private View loadingView;
    private boolean advancedSettingsEnabled;
    private AlertMessageDialog dialog;

    public DeviceListItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Uses the permission flag captured in onFinishInflate, so permissions granted later go unseen
     * by this row; the intent carries the idPK and name of the current deviceComponent's device.
     */
    private final OnClickListener editClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!advancedSettingsEnabled) {
                showDialog();
            } else {
                Intent intent = AdvanceSettingsDeviceActivity.createIntent(getContext(),
                        deviceComponent.getDeviceWithStaticData().getDevice().idPK, deviceComponent.getDeviceWithStaticData().getDevice().name);

                getContext().startActivity(intent);
            }
        }
    };

    private void showDialog() {
        // Any dialog still on screen is dismissed first, so repeated taps keep at most one dialog
        // from this row.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = AppUtils.showPermissionDeniedDialog(getContext());
    }

    /**
     * Protected, so a subclass may override how statusLayout is found; findViews calls it together
     * with the other lookups.
     */
    protected void findStatusLayout() {
        statusLayout = (DeviceStatusLayout) findViewById(R.id.status_layout);
    }

    protected void findViews() {
        batteryTextView = (DeviceBatteryRegularTextView) findViewById(R.id.batteryTextView);
        repeaterImageView = (ImageView) findViewById(R.id.repeaterImageView);
        favoriteButton = (ImageButton) findViewById(R.id.favoriteButton);
        thermostatIcon = (FrameLayout) findViewById(R.id.thermostatIcon);
        thermostatTextView = (TextView) findViewById(R.id.thermostatTextView);
        deviceImageView = (ImageView) findViewById(R.id.deviceImageView);
        deviceNameTextView = (TextView) findViewById(R.id.deviceNameTextView);
        editButton = (ImageButton) findViewById(R.id.editImageButton);
        findStatusLayout();
        loadingView = findViewById(R.id.progressLayout);

        // The listener can only be attached after editButton is found; setupValues decides whether
        // the button is visible.
        editButton.setOnClickListener(editClickListener);
    }

    public DeviceBatteryRegularTextView getBatteryTextView() {
        return batteryTextView;
    }

    public ImageView getDeviceImageView() {
        return deviceImageView;
    }

    public DeviceItemComponent getDeviceItemComponent() {
        return deviceComponent;
    }

    public TextView getDeviceNameTextView() {
        return deviceNameTextView;
    }

    public ImageButton getFavoriteButton() {
        return favoriteButton;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public ImageView getRepeaterImageView() {
        return repeaterImageView;
    }

    public DeviceStatusLayout getStatusLayout() {
        return statusLayout;
    }

    public FrameLayout getThermostatIcon() {
        return thermostatIcon;
    }

    public TextView getThermostatTextView() {
        return thermostatTextView;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();

        // Read once per inflation; the edit click checks this stored value instead of asking
        // again.
        advancedSettingsEnabled = PermissionChecker.hasAllBasicPermissions();
    }

    public void setupValues(ListComponent themeComponent) {
        // Reset first so a reused row never keeps a previous device; the edit button stays hidden
        // unless the new value is a DeviceItemComponent.
        deviceComponent = null;
        editButton.setVisibility(GONE);

        if (themeComponent != null && themeComponent.getValue() instanceof DeviceItemComponent) {
            deviceComponent = (DeviceItemComponent) themeComponent.getValue();

            editButton.setVisibility(VISIBLE);
        }

        // A new presenter is created and bound on every call and receives this whole layout.
        DeviceListItemPresenter deviceListItemPresenter = new DeviceListItemPresenter(this);
        deviceListItemPresenter.bind();
    }
}
