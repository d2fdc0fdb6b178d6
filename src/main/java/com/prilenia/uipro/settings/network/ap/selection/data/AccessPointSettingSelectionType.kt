/*
 * Distinguishes the two access point settings a selection screen edits.
 */
package com.prilenia.uipro.settings.network.ap.selection.data

enum class AccessPointSettingSelectionType {
    ENCRYPTION, CHANNEL
}
