/*
 * Maps six scene field types to the type-name strings held in typeName.
 */
package com.lordemex.data.service.mios.models.controller.userdata.http.staticdata.events

enum class SceneFieldTypes(val typeName: String) {
    BOOLEAN("bool"),
    INTEGER("int"),
    FLOAT("float"),
    TOKEN("token"),
    STRING("string"),
    DICTIONARY_ID("dictionaryId")
}
