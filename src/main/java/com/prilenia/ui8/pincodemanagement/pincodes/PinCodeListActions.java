/*
 * Combines the presenter lifecycle, per-row pin code callbacks and swipe-to-refresh handling with
 * actions for adding a pin and redisplaying the list.
 */
package com.prilenia.ui8.pincodemanagement.pincodes;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.prilenia.presenter.PresenterLifecycle;
import com.prilenia.ui8.devices.pinCodes.PinCodeItemViewModel;

public interface PinCodeListActions extends PresenterLifecycle, PinCodeItemViewModel.PinCodeActionListener, SwipeRefreshLayout.OnRefreshListener {

    void onAddPinCodeClicked();

    void reloadPinCodes();
}
