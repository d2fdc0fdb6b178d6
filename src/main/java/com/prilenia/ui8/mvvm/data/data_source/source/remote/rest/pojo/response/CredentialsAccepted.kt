/*
 * Reply to submitted credentials, with non-null status and state that default to empty strings.
 */
package com.prilenia.ui8.mvvm.data.data_source.source.remote.rest.pojo.response

data class CredentialsAccepted (
    var status: String = "",
    var state: String = ""
) : RestResult()
