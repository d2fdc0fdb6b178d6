package com.prilenia.ui8.core.dashboard.util

/**
 * Kotlin forms of ui8.dashboard.util.StringsKt.stripDoubleBrackets for the callers that import it
 * from this package: as an extension ("[[key]]".stripDoubleBrackets()) and as a plain call.
 */
fun String.stripDoubleBrackets(): String =
    com.prilenia.ui8.dashboard.util.StringsKt.stripDoubleBrackets(this)

@JvmName("stripDoubleBracketsOf")
fun stripDoubleBrackets(text: String): String =
    com.prilenia.ui8.dashboard.util.StringsKt.stripDoubleBrackets(text)
