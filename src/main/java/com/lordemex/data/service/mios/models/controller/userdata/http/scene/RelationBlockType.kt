/*
 * Maps the relation names "or" and "and" to enum values, ignoring case.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

enum class RelationBlockType(val type: String) {
    OR("or"),
    AND("and");

    companion object {
        /**
         * Returns null for a null or unknown name, so "AND" gives AND and "xor" gives null.
         */
        fun get(type: String?): RelationBlockType? {
            values().forEach {
                if (type?.toLowerCase() == it.type.toLowerCase())
                    return it
            }
            return null
        }
    }
}
