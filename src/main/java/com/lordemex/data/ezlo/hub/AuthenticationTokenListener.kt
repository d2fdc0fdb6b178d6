/*
 * Callback invoked when an authentication token has expired.
 */
package com.lordemex.data.ezlo.hub

interface AuthenticationTokenListener {
    fun onTokenExpired()
}
