package com.prilenia.ui8.adddevice.security.csa;

import androidx.databinding.ObservableField;

public class CsaCodeViewModel {
    /**
     * Starts empty, so the layout shows no code until showCode sets it.
     */
    public ObservableField<String> code = new ObservableField<>("");

    public CsaCodeViewModel() {
    }
}
