/*
 * Operations the restrictions screen asks of its presenter; as a ValueHandler of restriction
 * models, the presenter is also handed to each RestrictionItem.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import com.prilenia.dialog.ValueHandler;
import com.prilenia.presenter.PresenterLifecycle;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;

public interface RestrictionsPresenterContract extends PresenterLifecycle, ValueHandler<PinCodeRestrictionModel> {
    void loadRestrictions();
    void deleteRestriction(PinCodeRestrictionModel restriction);
    void addRestriction();
}
