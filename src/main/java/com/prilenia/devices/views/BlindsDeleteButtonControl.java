/*
 * Adds a delete action to a blinds details item. Once inflation finishes, the delete button is
 * wired to a click handler. setupValues stores the component whose device supplies the id and
 * category passed to showDeviceDialog. Clicks do nothing until setupValues has supplied a
 * component that has device data.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.prilenia.devices.components.PluginDetailsComponent;
import com.lordemex.android.R;
import com.lordemex.domain.useCases.sensors.models.DeviceWithStaticData;

public class BlindsDeleteButtonControl extends PluginDetailsItem {

    private PluginDetailsComponent component;

    public BlindsDeleteButtonControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onDeleteClicked(View view) {
        // A null component here is ignored, because setupValues may not have run before the first
        // click.
        if (component != null && component.getDeviceWithStaticData() != null) {
            DeviceWithStaticData deviceWithStaticData = component.getDeviceWithStaticData();
            showDeviceDialog(deviceWithStaticData.getDevice().idPK, (deviceWithStaticData).getDevice().categoryNum);
        }
    }

    protected void bindViews() {
        Button deleteButton = findViewById(R.id.delete_button);

        // bindViews runs from onFinishInflate, so R.id.delete_button must be among the inflated
        // children; otherwise findViewById returns null and setOnClickListener throws.
        deleteButton.setOnClickListener((view) -> onDeleteClicked(view));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }


    @Override
    public void setupValues(PluginDetailsComponent component) {
        this.component = component;
    }

}
