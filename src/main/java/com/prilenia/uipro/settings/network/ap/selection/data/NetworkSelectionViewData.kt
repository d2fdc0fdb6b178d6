/*
 * Holds one selectable row's name, checked state and optional click callbacks for encryption or
 * channel.
 */
package com.prilenia.uipro.settings.network.ap.selection.data

import androidx.databinding.ObservableField

data class NetworkSelectionViewData(
    val name: String,
    var selected: Boolean,
    val onEncryptionTypeClicked: (() -> Unit)? = null,
    val onChannelClicked: (() -> Unit)? = null
) {
    /**
     * Seeded once from selected; later writes to selected do not update it.
     */
    val selectedObs = ObservableField(selected)
}
