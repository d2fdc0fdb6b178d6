/*
 * Base for REST responses, carrying response headers and an error message, both null until set.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response

import okhttp3.Headers

open class RestResult {
    var header: Headers? = null
    var error: String? = null
}
