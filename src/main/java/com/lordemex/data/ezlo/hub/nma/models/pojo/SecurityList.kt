/*
 * Holds a list of EncryptionType entries under the single security field.
 */
package com.lordemex.data.ezlo.hub.nma.models.pojo

data class SecurityList(
        val security: List<EncryptionType>
)
