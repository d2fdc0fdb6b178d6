/*
 * Shows a drop-down of allowed choices for one action parameter and writes the selected choice's
 * key back as the device's action. setupValues binds only when the component's value is a
 * DeviceTypeComponent and its display is a MultiDeviceItemInfo; otherwise it hides the row.
 * bindValues fills the adapter from the item's devices list and moves the spinner to the item's
 * stored index. The listener then turns a user selection into an HttpActionData and records the
 * new index on the item. The ignoreSelection flag keeps the selection set by bindValues from being
 * sent as a new action.
 */
package com.prilenia.scenes.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.devices.components.DeviceTypeComponent;
import com.prilenia.scene.model.MultiDeviceItemInfo;
import com.prilenia.scene.listener.DeviceListener;
import com.lordemex.android.R;
import com.lordemex.data.service.mios.models.controller.userdata.http.scene.HttpActionData;
import com.lordemex.data.service.mios.models.controller.userdata.scene.ActionParam;

import java.util.ArrayList;
import java.util.List;

public class SceneActionSpinnerItemLayout extends LinearLayout {

    private DeviceTypeComponent         deviceComponent;
    private MultiDeviceItemInfo         spinnerActionItem;
    private TextView                    prefixTextView;
    private TextView                    suffixTextView;
    private Spinner                     allowedValueSpinner;
    private DropDownAdapter             allowedValuesAdapter;
    /**
     * Set to true only when bindValues changes the spinner's selection. The next onItemSelected
     * clears it and sends nothing.
     */
    private boolean                     ignoreSelection;
    private DeviceListener       dataSource;

    public SceneActionSpinnerItemLayout(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private void bindValues(ListComponent listComponent) {
        deviceComponent = (DeviceTypeComponent)listComponent.getValue();
        spinnerActionItem = (MultiDeviceItemInfo)listComponent.getDisplay();

        prefixTextView.setText(spinnerActionItem.getPrefix());
        suffixTextView.setText(spinnerActionItem.getSuffix());

        // update values of drop-down
        allowedValuesAdapter.setItems(new ArrayList<>(spinnerActionItem.getDevices()));
        allowedValuesAdapter.notifyDataSetChanged();

        // updates spinner index
        if(spinnerActionItem.getIndex() != allowedValueSpinner.getSelectedItemPosition()) {
            allowedValueSpinner.setSelection(spinnerActionItem.getIndex());
            ignoreSelection = true;
        }
    }

    private final AdapterView.OnItemSelectedListener itemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            if(ignoreSelection)
                ignoreSelection = false;
            else {
                // The chosen key is appended under the parameter name to the list returned by
                // getArgumentList.
                List<ActionParam> params = spinnerActionItem.getArgumentList();
                ChoiceItem choiceItem = spinnerActionItem.getDevices().get(position);
                params.add(new ActionParam(spinnerActionItem.getParamName(), choiceItem.getKey()));

                HttpActionData httpActionData = new HttpActionData();
                httpActionData.setService(spinnerActionItem.getService());
                httpActionData.setAction(spinnerActionItem.getAction());
                httpActionData.setDeviceId(deviceComponent.getDeviceWithStaticData().getDevice().idPK);
                httpActionData.setArguments(params);
                deviceComponent.setAction(httpActionData);
                // Recording the position means a later bindValues with the same index won't call
                // setSelection again.
                spinnerActionItem.setIndex(position);

                if(dataSource!=null) {
                    dataSource.refreshDataSource();
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        prefixTextView = findViewById(R.id.prefixTextView);
        allowedValueSpinner = findViewById(R.id.allowedValueSpinner);
        suffixTextView = findViewById(R.id.suffixTextView);

        // The adapter and listener are created once per inflated view. bindValues relies on both
        // being present.
        allowedValuesAdapter = new DropDownAdapter(getContext());
        allowedValueSpinner.setAdapter(allowedValuesAdapter);
        allowedValueSpinner.setOnItemSelectedListener(itemSelectedListener);
    }

    public void setupValues(Object value) {
        if(value != null && value instanceof ListComponent) {
            ListComponent data = (ListComponent)value;
            if(data.getValue() != null && data.getValue() instanceof DeviceTypeComponent) {
                if(data.getDisplay() != null && data.getDisplay() instanceof MultiDeviceItemInfo) {
                    setVisibility(View.VISIBLE);

                    // Without a DeviceListener context, selections are stored but no refresh is
                    // requested.
                    if(getContext() instanceof DeviceListener) {
                        dataSource = (DeviceListener)getContext();
                    }

                    bindValues(data);
                }else {
                    setVisibility(View.GONE);
                }
            }else {
                setVisibility(View.GONE);
            }
        }else {
            setVisibility(View.GONE);
        }
    }
}
