/*
 * Success kinds that carry a non-null message; Success is the only kind defined.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.response

sealed class SuccessType(val msg: String) {
    class Success(msg: String) : SuccessType(msg)
}
