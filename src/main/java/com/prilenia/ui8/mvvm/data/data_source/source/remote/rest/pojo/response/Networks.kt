/*
 * Scan reply holding a status and a list of Wifi entries, empty by default.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response

import com.lordemex.data.ezlo.hub.nma.models.pojo.Wifi

data class Networks (
    var status: String = "",
    var networks: List<Wifi> = listOf()
) : RestResult()
