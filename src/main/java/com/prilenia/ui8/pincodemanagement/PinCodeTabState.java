/*
 * Two bindable flags that tell the layout which tab is visible. The pin code list starts visible.
 */
package com.prilenia.ui8.pincodemanagement;

import androidx.databinding.ObservableBoolean;

public class PinCodeTabState {
    public ObservableBoolean pinCodeListVisible = new ObservableBoolean(true);
    public ObservableBoolean devicesListVisible = new ObservableBoolean(false);
}
