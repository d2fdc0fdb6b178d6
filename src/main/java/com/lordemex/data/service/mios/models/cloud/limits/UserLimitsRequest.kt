/*
 * Holds only the call name used to request user limits.
 */
package com.lordemex.data.service.mios.models.cloud.limits

class UserLimitsRequest() {
    companion object {
        const val USER_LIMITS_CALL = "get_user_limits"
    }
}
