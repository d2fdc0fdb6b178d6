/*
 * Keeps one encryption type in an Android ViewModel, so the value outlives configuration changes
 * of its owner. It is null until setSelectedEncryption stores a value.
 */
package com.prilenia.uipro.settings.network.ap.selection;

import androidx.lifecycle.ViewModel;

import com.lordemex.data.ezlo.hub.nma.models.pojo.EncryptionType;

public final class SelectedEncryptionViewModel extends ViewModel {
    private EncryptionType selectedEncryption;

    public final EncryptionType getSelectedEncryption() {
        return selectedEncryption;
    }

    public final void setSelectedEncryption(EncryptionType encryptionType) {
        this.selectedEncryption = encryptionType;
    }
}
