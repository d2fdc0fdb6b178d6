/*
 * Holds the title text of one filter section header.
 */
package com.prilenia.cameras.ezlodoorbellhistory.model

data class FilterHeaderItem(val title: String)
