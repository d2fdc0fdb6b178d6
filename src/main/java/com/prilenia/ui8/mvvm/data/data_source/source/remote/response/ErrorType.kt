/*
 * Error kinds that carry an optional message; WsConnectionIssue is the only kind defined, and its
 * message may be null.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.response

sealed class ErrorType(val msg: String?) {
    class WsConnectionIssue(msg: String?) : ErrorType(msg)
}
