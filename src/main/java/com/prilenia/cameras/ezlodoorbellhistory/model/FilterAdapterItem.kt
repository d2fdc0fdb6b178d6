/*
 * Lets one list mix filter options with their section header rows.
 */
package com.prilenia.cameras.ezlodoorbellhistory.model

sealed class FilterAdapterItem {
    class Filter(val filter: FilterItem) : FilterAdapterItem()
    class Header(val header: FilterHeaderItem) : FilterAdapterItem()
}
