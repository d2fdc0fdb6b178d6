/*
 * Shows one selectable device action and marks it selected when the device component already holds
 * that action. setupValues binds a ListComponent whose display is a StringItemInfo and whose value
 * is the DeviceTypeComponent. Tapping the row or its icon while it is unselected builds an
 * HttpActionData from these, stores it on the component and asks the hosting DeviceListener to
 * refresh. Tapping an already selected item does nothing, and within this class only a rebind can
 * clear the selection.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.scene.listener.DeviceListener;
import com.prilenia.scene.model.StringItemInfo;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;

public class SceneActionLabelItemLayout extends LinearLayout {
    private TextView labelText;
    private ImageView selectImage;
    private DeviceTypeComponent deviceComponent;
    private StringItemInfo actionItem;
    private DeviceListener dataSourceListener;
    private boolean selected;

    /**
     * The selection flag changes before the action is built. getAction needs both actionItem and
     * deviceComponent from the last bind.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            if (!selected) {
                setSelected();
                HttpActionData httpActionData = getAction();
                deviceComponent.setAction(httpActionData);

                if (dataSourceListener != null) {
                    dataSourceListener.refreshDataSource();
                }
            }
        }
    };

    public SceneActionLabelItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Fields keep their earlier values when the new component's display or value is not of the
     * expected type, and the selection is then computed from those earlier values.
     */
    private void bindItem(final ListComponent listComponent) {
        if (listComponent.getDisplay() != null && listComponent.getDisplay() instanceof StringItemInfo) {
            actionItem = (StringItemInfo) listComponent.getDisplay();

            if (actionItem.getValue().contains("&")) {
                labelText.setText(Html.fromHtml(actionItem.getValue()));
            } else {
                labelText.setText(actionItem.getValue());
            }
        }

        if (listComponent.getValue() != null && listComponent.getValue() instanceof DeviceTypeComponent) {
            deviceComponent = (DeviceTypeComponent) listComponent.getValue();
        }

        // The item counts as selected when the component already has an action for this service
        // and action name; any missing piece makes it unselected.
        selected = deviceComponent != null && actionItem != null && actionItem.getRoomId() != null && actionItem.getTitle() != null && deviceComponent.getAction(actionItem.getRoomId(), actionItem.getTitle()) != null;

        if (selected) {
            setSelected();
        } else {
            setUnselected();
        }
    }

    private void setUnselected() {
        selected = false;
        selectImage.setImageResource(R.drawable.device_unselected_selector);
    }

    /**
     * The item's roomId is used as the service and its title as the action name. The device id
     * comes from the component's device, and the params become the arguments.
     */
    private HttpActionData getAction() {
        HttpActionData httpActionData = new HttpActionData();
        httpActionData.setService(actionItem.getRoomId());
        httpActionData.setAction(actionItem.getTitle());
        httpActionData.setDeviceId(deviceComponent.getDeviceWithStaticData().getDevice().idPK);
        httpActionData.setArguments(actionItem.getParams());

        return httpActionData;
    }

    private void setSelected() {
        selected = true;
        selectImage.setImageResource(R.drawable.device_selected_selector);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        labelText = (TextView) findViewById(R.id.labelTextView);
        selectImage = (ImageView) findViewById(R.id.selectImageView);
        selectImage.setOnClickListener(clickListener);
        setOnClickListener(clickListener);
    }

    public void setupValues(final Object object) {
        if (object != null && object instanceof ListComponent) {
            setVisibility(VISIBLE);
            final ListComponent listComponent = (ListComponent) object;
            bindItem(listComponent);

            // The listener is taken from the context only when it implements DeviceListener;
            // otherwise the previous listener, or null, is kept, and clicks then skip the refresh.
            if (getContext() instanceof DeviceListener) {
                dataSourceListener = (DeviceListener) getContext();
            }

        } else {
            setVisibility(GONE);
        }
    }
}
