/*
 * Carries either a success value or an error value, each with its own type, so a caller can branch
 * on Success or Error in a when.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.response

sealed class ApiResult<out SuccessType, out ErrorType> {
	data class Success<out SuccessType, out ErrorType>(val value: SuccessType) : ApiResult<SuccessType, ErrorType>()
	data class Error<out SuccessType, out ErrorType>(val value: ErrorType) : ApiResult<SuccessType, ErrorType>()
}
