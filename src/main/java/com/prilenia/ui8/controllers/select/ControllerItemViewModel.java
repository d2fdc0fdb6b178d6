package com.prilenia.ui8.controllers.select;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.prilenia.core.ItemSelectionListener;
import com.prilenia.ui8.controllers.status.ControllerItemStatus;

/**
 * The view model of the single controller item on controller selection screen.
 */
public class ControllerItemViewModel {
    /**
     * Unique device id of the controller.
     */
    public final String pkDevice;

    /**
     * Text the list is currently filtered by; starts empty rather than null.
     */
    public final ObservableField<String> searchQuery = new ObservableField<>("");

    public final ObservableInt selectedIndex = new ObservableInt();

    /**
     * Indicates is this view model selected or not.
     */
    public final ObservableBoolean isSelected = new ObservableBoolean(false);

    /**
     * The color status of the connection.
     */
    public final ObservableField<ControllerItemStatus> colorStatus = new ObservableField<>(ControllerItemStatus.OFFLINE);

    public final ObservableField<Boolean> isEnabled = new ObservableField<>(true);

    /**
     * Controller name.
     */
    public final ObservableField<String> controllerName = new ObservableField<>("");

    /**
     * Controller address.
     */
    public final ObservableField<String> controllerAddress = new ObservableField<>("");

    /**
     * Signal strength of the connection; no range is enforced here.
     */
    public final ObservableInt connectionLevel = new ObservableInt();

    public final ObservableField<String> controllerId = new ObservableField<>("");

    /**
     * Indicates that this model has a non-empty address field.
     */
    public final ObservableBoolean hasAddress = new ObservableBoolean(false);


    /**
     * The callback to notify.
     */
    public final ControllerItemListener listener;

    /**
     * The address callback is registered once here. Until the address is first set, hasAddress
     * stays false.
     */
    public ControllerItemViewModel(String pkDevice, ControllerItemListener listener) {
        this.pkDevice = pkDevice;
        this.listener = listener;

        // update hasAddress whenever the address changes
        controllerAddress.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Both null and "" count as no address, so hasAddress is false for either.
                hasAddress.set(!TextUtils.isEmpty(controllerAddress.get()));
            }
        });
    }

    @Override
    public String toString() {
        return "ControllerItemViewModel{" +
                "pkDevice='" + pkDevice + '\'' +
                ", colorStatus=" + colorStatus.get() +
                ", controllerName=" + controllerName.get() +
                ", controllerAddress=" + controllerAddress.get() +
                '}';
    }

    /**
     * Selection is keyed by pkDevice, so the same id also drives isSelectable.
     */
    public interface ControllerItemListener extends ItemSelectionListener<String> {
        boolean isSelectable(String pkDevice);
    }
}
