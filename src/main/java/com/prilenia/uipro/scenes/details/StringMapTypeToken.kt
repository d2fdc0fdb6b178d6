/*
 * Captures the generic type Map<String, Any?> so Gson can deserialize JSON objects into such maps.
 */
package com.prilenia.uipro.scenes.details

import com.google.gson.reflect.TypeToken

private class StringMapTypeToken : TypeToken<Map<String, Any?>>()
