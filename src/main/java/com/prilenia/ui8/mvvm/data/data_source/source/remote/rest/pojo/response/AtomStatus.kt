/*
 * Device status reply in which every field is nullable and defaults to an empty string. It
 * inherits header and error from RestResult.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response

data class AtomStatus (
    var status: String? = "",
    var state: String? = "",
    var SN: String? = "",
    var IP: String? = "",
    var MAC: String? = "",
    var SW: String? = "",
    var UUID: String? = "",
): RestResult()
