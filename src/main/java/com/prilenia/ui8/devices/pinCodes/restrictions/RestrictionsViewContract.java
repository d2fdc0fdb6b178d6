/*
 * Callbacks the presenter uses to drive the restrictions screen: showing the list with a Calendar
 * for time formatting, delete confirmation, the add dialog and loading state.
 */
package com.prilenia.ui8.devices.pinCodes.restrictions;

import com.prilenia.presenter.MainView;
import com.lordemex.data.models.devices.pincodes.PinCode;
import com.lordemex.data.models.devices.pincodes.PinCodeRestrictionModel;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import rx.functions.Action0;

public interface RestrictionsViewContract extends MainView {
    /**
     * Each row builder moves the Calendar passed in here.
     */
    void showRestrictions(List<PinCodeRestrictionModel> restrictions, Calendar calendar);
    void showDeleteConfirmation(Action0 performDelete);
    void showAddRestrictionDialog(String deviceNumber, PinCode pinCode, TimeZone localTimeZone);
    void setRefreshing(boolean refreshing);
}
