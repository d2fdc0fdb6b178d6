/*
 * Row model for one pin code. It copies the name, restriction type and the pending and desync
 * flags from the PinCode into observable fields for data binding. It also keeps the PinCode itself
 * and the listener that handles the row's actions.
 */
package com.prilenia.ui8.devices.pinCodes;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.prilenia.dialog.ValueHandler;
import com.lordemex.data.models.devices.pincodes.PinCode;

public class PinCodeItemViewModel {

    /**
     * One listener serves every row. PinCodesFragment passes the presenter, whose handle(PinCode)
     * opens the restrictions screen and whose onDeleteRequested asks for confirmation first.
     */
    public interface PinCodeActionListener extends ValueHandler<PinCode> {
        boolean onDeleteRequested(PinCode pinCode);
        void onItemTapped(PinCode pinCode);
    }

    public final ObservableField<String> userCodeId = new ObservableField<>("");
    public final ObservableField<String> name = new ObservableField<>("");
    public final ObservableField<String> description = new ObservableField<>("");
    public final ObservableField<String> restrictionType = new ObservableField<>("");
    public final ObservableBoolean pending = new ObservableBoolean(false);
    public final ObservableBoolean desync = new ObservableBoolean(false);
    public ObservableBoolean selected = new ObservableBoolean(false);
    public final PinCode pinCode;
    public final PinCodeActionListener listener;

    /**
     * Values are copied once, so later changes to pinCode do not reach these fields.
     * PinCodesFragment builds fresh models on every showPinCodes instead of updating old ones.
     */
    public PinCodeItemViewModel(String userCodeId, String description, PinCode pinCode, boolean selected, PinCodeActionListener listener) {
        this.userCodeId.set(userCodeId);
        this.name.set(pinCode.name);
        this.description.set(description);
        this.restrictionType.set(pinCode.getRestrictionsType());
        this.selected.set(selected);
        this.pending.set(pinCode.pending);
        this.desync.set(pinCode.desync);
        this.pinCode = pinCode;
        this.listener = listener;
    }
}
