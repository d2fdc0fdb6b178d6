/*
 * Builds the row list for the discovered-devices screen from the DeviceAdded entries that callers
 * place in discoveredDevices, since this class never adds to it. loadItems() splits those devices
 * by name into two sections and publishes the complete list on items, framed by description rows
 * and ending in a button row. Each device row and the button carry click callbacks that lead back
 * here. Row arrows post the row's view data on selectedItem, the button posts closeEvent, and
 * bind() posts cancelEvent. The diff callback handed out by getAdapter compares successive lists.
 */
package com.prilenia.uipro.learningmode.discovereddevices;

import android.app.Application;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.DiffUtil;

import com.prilenia.uipro.base.BaseViewModel;
import com.prilenia.viewmodel.SingleLiveEvent;
import com.prilenia.core.viewmodel.ResourceUtils;
import com.prilenia.ui8.base.viewmodel.TitledScreen;
import com.prilenia.uipro.learningmode.discovereddevices.items.ClickableItem;
import com.prilenia.uipro.learningmode.discovereddevices.items.DeviceItemViewData;
import com.prilenia.uipro.learningmode.discovereddevices.items.DiscoveredDevicesItem;
import com.prilenia.uipro.learningmode.discovereddevices.items.ItemType;
import com.lordemex.android.R;
import com.lordemex.data.ezlo.hub.nma.models.response.broadcast_ws.pojo.DeviceAdded;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscoveredDevicesViewModel extends BaseViewModel implements TitledScreen {
    /**
     * The DiscoveredDevicesDiffCallback handed out by getAdapter for comparing successive item
     * lists.
     */
    private final DiffUtil.ItemCallback<DiscoveredDevicesItem<?>> adapter = new DiscoveredDevicesDiffCallback();
    private final SingleLiveEvent<Boolean> cancelEvent;
    private final MutableLiveData<Boolean> cancelEnabled;
    private final SingleLiveEvent<Boolean> closeEvent;
    /**
     * Filled only by callers through getDiscoveredDevices; left empty, loadItems produces just the
     * two descriptions, the line and the button.
     */
    private ArrayList<DeviceAdded> discoveredDevices = new ArrayList<>();
    private final MutableLiveData<List<DiscoveredDevicesItem<?>>> items;
    private final MutableLiveData<Boolean> loadingVisible;
    private final SingleLiveEvent<DeviceItemViewData> selectedItem;
    private final MutableLiveData<CharSequence> titleText;

    public DiscoveredDevicesViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "application");
        this.cancelEvent = new SingleLiveEvent<>();
        this.closeEvent = new SingleLiveEvent<>();
        this.selectedItem = new SingleLiveEvent<>();
        // Starts as an empty list, so observers get a non-null value before loadItems runs.
        this.items = new MutableLiveData<>(CollectionsKt.emptyList());
        this.titleText = new MutableLiveData<>(getString(R.string.ui8_discovered_devices));
        this.cancelEnabled = new MutableLiveData<>(true);
        this.loadingVisible = new MutableLiveData<>();
        this.loadingVisible.setValue(true);
    }

    @Override
    public MutableLiveData<CharSequence> getTitle() {
        return this.titleText;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.cancelEnabled;
    }

    public final MutableLiveData<List<DiscoveredDevicesItem<?>>> getItems() {
        return this.items;
    }

    public final ArrayList<DeviceAdded> getDiscoveredDevices() {
        return this.discoveredDevices;
    }

    public final DiffUtil.ItemCallback<DiscoveredDevicesItem<?>> getAdapter() {
        return this.adapter;
    }

    public final SingleLiveEvent<DeviceItemViewData> getSelectedItem() {
        return this.selectedItem;
    }

    /**
     * Static nested class holding an explicit reference to the view model; invoking it runs
     * requestClose, which posts closeEvent.
     */
    private static final class OnButtonClick extends Lambda implements Function0 {
        private final DiscoveredDevicesViewModel viewModel;

        OnButtonClick(DiscoveredDevicesViewModel discoveredDevicesViewModel) {
            super(0);
            this.viewModel = discoveredDevicesViewModel;
        }

        @Override
        public Object invoke() {
            onClick();
            return Unit.INSTANCE;
        }

        public final void onClick() {
            this.viewModel.requestClose();
        }
    }

    private final DiscoveredDevicesItem<?> createButtonItem() {
        // The button row wraps its click callback in a ClickableItem.
        return new DiscoveredDevicesItem<>(ItemType.BUTTON, new ClickableItem(new OnButtonClick(this)));
    }

    private final DiscoveredDevicesItem<?> createDescriptionItem(String text) {
        return new DiscoveredDevicesItem<>(ItemType.DESCRIPTION, text);
    }

    /**
     * Forwards the view data of the tapped row to selectItem.
     */
    private static final class OnRightArrowClicked extends Lambda implements Function1 {
        private final DiscoveredDevicesViewModel viewModel;

        OnRightArrowClicked(DiscoveredDevicesViewModel discoveredDevicesViewModel) {
            super(1);
            this.viewModel = discoveredDevicesViewModel;
        }

        @Override
        public Object invoke(Object deviceItemViewData) {
            onItemSelected((DeviceItemViewData) deviceItemViewData);
            return Unit.INSTANCE;
        }

        public final void onItemSelected(DeviceItemViewData deviceItemViewData) {
            Intrinsics.checkNotNullParameter(deviceItemViewData, "it");
            this.viewModel.selectItem(deviceItemViewData);
        }
    }

    /**
     * Both kinds of row are built the same way apart from the item type; every row gets the device
     * id and name, plus the drawable looked up by the name "zwave_extender".
     */
    private final DiscoveredDevicesItem<?> createDeviceItem(DeviceAdded deviceAdded, boolean known) {
        ItemType itemType;
        if (known) {
            itemType = ItemType.DEVICE_SECTION;
        } else {
            itemType = ItemType.UNKNOWN_DEVICE_SECTION;
        }
        return new DiscoveredDevicesItem<>(itemType, new DeviceItemViewData(deviceAdded.get_id(), deviceAdded.getName(), ResourceUtils.getDrawableId("zwave_extender"), new OnRightArrowClicked(this)));
    }

    // Named devices come first; devices reported as "Unknown device" follow the battery-powered heading.
    private final void buildItems() {
        // For devices A, "Unknown device" B and C, in that order, the list becomes: description,
        // line, A, C, battery description, B, button, which is seven items. Each group keeps its
        // discovery order.
        MutableLiveData<List<DiscoveredDevicesItem<?>>> itemsData = this.items;
        ArrayList itemList = new ArrayList();
        itemList.add(createDescriptionItem(getString(R.string.ui8_renaming_discovered_devices)));
        // The line row gets a new Object each build, so the diff callback never matches it with
        // the line row of an earlier list.
        itemList.add(new DiscoveredDevicesItem(ItemType.LINE, new Object()));
        ArrayList knownDevices = new ArrayList();
        ArrayList unknownDevices = new ArrayList();
        ArrayList<DeviceAdded> devices = getDiscoveredDevices();
        for (DeviceAdded deviceAdded : devices) {
            // An exact, case-sensitive match on the reported name; any other name, including a
            // null one, counts as a named device.
            if (Intrinsics.areEqual(deviceAdded.getName(), "Unknown device")) {
                unknownDevices.add(deviceAdded);
            } else {
                knownDevices.add(deviceAdded);
            }
        }
        Iterator knownIterator = knownDevices.iterator();
        while (knownIterator.hasNext()) {
            itemList.add(createDeviceItem((DeviceAdded) knownIterator.next(), true));
        }
        itemList.add(createDescriptionItem(getString(R.string.ui8_battery_powered_devices)));
        Iterator unknownIterator = unknownDevices.iterator();
        while (unknownIterator.hasNext()) {
            itemList.add(createDeviceItem((DeviceAdded) unknownIterator.next(), false));
        }
        itemList.add(createButtonItem());
        // setValue replaces the whole list synchronously, so this must run on the main thread, as
        // LiveData requires; each call rebuilds every row from the current devices.
        itemsData.setValue(itemList);
    }

    /**
     * Public entry point; call it after discoveredDevices has been filled.
     */
    public final void loadItems() {
        buildItems();
    }

    public final SingleLiveEvent<Boolean> getCancelClickEvent() {
        return this.cancelEvent;
    }

    public final SingleLiveEvent<Boolean> getCloseEvent() {
        return this.closeEvent;
    }

    /**
     * Reached only from the button row's click callback.
     */
    private final void requestClose() {
        this.closeEvent.postValue(true);
    }

    /**
     * Posted rather than set, so it works from any thread; each tap hands the row's own view data
     * to observers.
     */
    public final void selectItem(DeviceItemViewData deviceItemViewData) {
        Intrinsics.checkNotNullParameter(deviceItemViewData, "itemViewData");
        this.selectedItem.postValue(deviceItemViewData);
    }

    @Override
    public void bind(View view) {
        // The view is only null-checked; every click posts the same cancel event.
        Intrinsics.checkNotNullParameter(view, "v");
        this.cancelEvent.postValue(true);
    }
}
