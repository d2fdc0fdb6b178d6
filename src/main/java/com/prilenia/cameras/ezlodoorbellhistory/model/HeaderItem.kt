/*
 * Holds a date label and whether its calendar is shown; that flag can change after creation.
 */
package com.prilenia.cameras.ezlodoorbellhistory.model

data class HeaderItem(
        val date: String,
        var showCalendar: Boolean
)
