/*
 * Lets one list hold either date header rows or recording rows.
 */
package com.prilenia.cameras.ezlodoorbellhistory.model

sealed class EzloDoorbellHistoryItem {
    class Header(val header: HeaderItem) : EzloDoorbellHistoryItem()
    class Recording(val recording: RecordingItem) : EzloDoorbellHistoryItem()
}
