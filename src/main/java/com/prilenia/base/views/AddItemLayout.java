/*
 * Shows an add row for a list item of kind GEOFENCE or DEVICE and opens the matching screen when
 * its addLayout child is tapped. onFinishInflate must run first: it finds the label and attaches
 * the click listener, and setupViews then sets the label text from the item kind. A tap checks
 * permissions through PermissionChecker and shows a permission denied dialog on failure. Otherwise
 * it starts the screen from the context, but only when that context is an Activity. Items of other
 * kinds, or no item, get no label change and ignore taps.
 */
package com.prilenia.base.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.core.AppUtils;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.ui.listeners.ClickListener;
import com.prilenia.geofencing.activities.GeofencingActivity;
import com.prilenia.permission.PermissionChecker;
import com.prilenia.ui8.adddevice.AddDeviceActivity;
import com.prilenia.uipro.virtualdevices.addvirtualdevices.AddVirtualDeviceActivity;
import com.prilenia.util.HubState;
import com.lordemex.android.R;

public class AddItemLayout extends LinearLayout {
    private AlertMessageDialog dialog;
    private TextView label;
    private ListComponent itemModel = null;
    /**
     * Routes a tap by the bound item's kind; with no item bound nothing happens.
     */
    private final ClickListener clickListener = new ClickListener() {
        @Override
        protected void clickEvent(View view) {
            if (AddItemLayout.this.itemModel != null) {
                switch (AddItemLayout.this.itemModel.getKind()) {
                    case GEOFENCE:
                        AddItemLayout.this.openGeofencing();
                        break;
                    case DEVICE:
                        AddItemLayout.this.openAddDevice();
                        break;
                    default:
                        break;
                }
            }
        }
    };

    public AddItemLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Also true in restricted mode, unlike the check in openAddDevice, so geofencing can open
     * where adding a device shows the dialog.
     */
    private boolean canAddDevices() {
        return PermissionChecker.hasAllBasicPermissions() || PermissionChecker.isRestricted();
    }

    private void initViews() {
        this.label = (TextView) findViewById(R.id.addDeviceTextView);
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.addLayout);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(this.clickListener);
        }
    }

    /**
     * Dismisses a dialog still showing before opening a new one, so repeated taps leave one dialog
     * on screen.
     */
    private void showDialog() {
        AlertMessageDialog alertMessageDialog = this.dialog;
        if (alertMessageDialog != null && alertMessageDialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.dialog = AppUtils.showPermissionDeniedDialog(getContext());
    }

    protected void openAddDevice() {
        if (!PermissionChecker.hasAllBasicPermissions()) {
            showDialog();
        } else if (getContext() instanceof Activity) {
            final Activity activity = (Activity) getContext();
            // A local hub connection leads to the virtual device screen, any other to the regular
            // add device screen.
            activity.startActivity(HubState.isLocalConnection() ? AddVirtualDeviceActivity.newInstance(activity) : new Intent(activity, AddDeviceActivity.class));
        }
    }

    protected void openGeofencing() {
        if (!canAddDevices()) {
            showDialog();
        } else if (getContext() instanceof Activity) {
            final Activity activity = (Activity) getContext();
            // The result comes back to this activity's onActivityResult with request code 1.
            activity.startActivityForResult(new Intent(activity, GeofencingActivity.class), 1);
        }
    }

    @Override // android.widget.LinearLayout, android.view.ViewGroup, android.view.View
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * Needs onFinishInflate to have run, since label is only set there; for a null item or another
     * kind the label keeps its old text.
     */
    public void setupViews(ListComponent itemModel) {
        this.itemModel = itemModel;
        if (itemModel != null) {
            switch (itemModel.getKind()) {
                case GEOFENCE:
                    this.label.setText(getContext().getString(R.string.ui7_addNewGeofence));
                    break;
                case DEVICE:
                    this.label.setText(getContext().getString(R.string.ui7_general_add_device));
                    break;
                default:
                    break;
            }
        }
    }
}
