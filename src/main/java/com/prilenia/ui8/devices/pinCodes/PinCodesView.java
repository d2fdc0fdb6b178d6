/*
 * Calls the presenter makes on its screen: showing the list, opening restrictions, asking for
 * delete confirmation and opening the add dialog.
 */
package com.prilenia.ui8.devices.pinCodes;

import com.prilenia.presenter.MainView;
import com.lordemex.data.models.devices.pincodes.PinCode;

import java.util.List;

import rx.functions.Action1;

public interface PinCodesView extends MainView {

    void openRestrictions(PinCode model);

    /**
     * PinCodesFragment calls onOkPressed with its device id only when the positive button is
     * pressed.
     */
    void confirmDelete(Action1<String> onOkPressed);

    void showPinCodes(List<PinCode> pinCodes);

    void showAddPinCodeDialog(String itemId, String userCodeRestriction);
}
