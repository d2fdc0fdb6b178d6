package com.prilenia.ui8.adddevice.security.s2;

import androidx.databinding.ObservableBoolean;

public class EnterCodeViewModel {

    /**
     * Starts true; onViewCreated sets it from whether a non-empty code argument arrived.
     */
    public ObservableBoolean hasQrCode = new ObservableBoolean(true);

    public EnterCodeViewModel() {
    }

}
