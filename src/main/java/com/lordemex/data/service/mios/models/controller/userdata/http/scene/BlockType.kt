/*
 * Kinds of scene logic block; OR and AND take their strings from RelationBlockType, so the two
 * enums share those values.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.scene

enum class BlockType(val type: String) {
    NOT("not"),
    OR(RelationBlockType.OR.type),
    AND(RelationBlockType.AND.type)
}
