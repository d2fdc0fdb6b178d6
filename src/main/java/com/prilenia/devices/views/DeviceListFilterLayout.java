/*
 * A spinner that lets the user choose between showing all devices and only failed devices, and
 * passes the choice to a DeviceListPresenter. After inflation it finds the spinner, fills an
 * adapter with two ChoiceItems keyed by DeviceFilter names and listens for selections. setupValues
 * supplies the presenter taken from a ListComponent, and it must be set before the first selection
 * callback arrives. The first callback is treated as setup rather than a user choice; later
 * selections are applied to the presenter.
 */
package com.prilenia.devices.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.prilenia.dropdown.DropDownAdapter;
import com.prilenia.common.roomitems.ChoiceItem;
import com.prilenia.common.roomitems.ListComponent;
import com.prilenia.models.FilterType;
import com.prilenia.devicemodes.DeviceFilter;
import com.prilenia.devicegroups.DeviceListPresenter;
import com.lordemex.android.R;

import java.util.ArrayList;

public class DeviceListFilterLayout extends LinearLayout {
    private ArrayList<ChoiceItem> filterItems;
    private DropDownAdapter adapter;
    private Spinner spinner;
    private DeviceListPresenter presenter;

    private boolean initialSelection = true;

    public DeviceListFilterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The list is cleared first so repeated calls do not duplicate entries; each key is the enum
     * constant's name, so applyFilter can turn it back with DeviceFilter.valueOf.
     */
    private void populateFilters() {
        filterItems.clear();

        ChoiceItem choiceAllItem = new ChoiceItem();
        choiceAllItem.setKey(String.valueOf(DeviceFilter.FILTER_ALL_DEVICES.name()));
        choiceAllItem.setLabel(getContext().getString(R.string.ui7_filter_devices_show_all));
        filterItems.add(choiceAllItem);

        ChoiceItem choiceFailItem = new ChoiceItem();
        choiceFailItem.setKey(String.valueOf(DeviceFilter.FILTER_FAIL_DEVICES.name()));
        choiceFailItem.setLabel(getContext().getString(R.string.ui7_filter_devices_failed));
        filterItems.add(choiceFailItem);

        adapter.notifyDataSetChanged();
    }

    private void setupSpinner() {
        filterItems = new ArrayList<>(0);
        adapter = new DropDownAdapter(getContext());
        populateFilters();
        adapter.setItems(filterItems);


        if (spinner != null) {
            spinner.setAdapter(adapter);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // The spinner reports a selection once the adapter is attached; that first
                    // callback applies no filter and instead, when the presenter already has a
                    // device controller, moves the selection to the position given by
                    // FILTER_FAIL_DEVICES' ordinal, which later arrives as an ordinary selection.
                    if (initialSelection) {
                        if (presenter.getDeviceController() != null) {
                            spinner.setSelection(DeviceFilter.FILTER_FAIL_DEVICES.ordinal());
                        }

                        initialSelection = false;
                    } else {
                        // The position indexes filterItems directly, because the adapter was given
                        // this same list.
                        ChoiceItem item = filterItems.get(position);
                        applyFilter(item);
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
    }

    protected void findViews() {
        spinner = (Spinner) findViewById(R.id.filterSpinner);

        setupSpinner();
    }

    protected void applyFilter(ChoiceItem choiceItem) {
        // The key has to be one of the DeviceFilter names set in populateFilters, since
        // Enum.valueOf throws for any other string.
        presenter.setDeviceController(DeviceFilter.valueOf(choiceItem.getKey()));

        if (presenter != null) {
            presenter.setGroupMode(FilterType.LIST);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        findViews();
    }

    public void setupValues(ListComponent listComponent) {
        presenter = (DeviceListPresenter) listComponent.getValue();
    }
}
