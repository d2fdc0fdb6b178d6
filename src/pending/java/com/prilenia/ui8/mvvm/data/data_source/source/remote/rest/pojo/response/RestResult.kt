package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response

import i.v

open class RestResult {
    var header: v? = null
    var error: String? = null
}
