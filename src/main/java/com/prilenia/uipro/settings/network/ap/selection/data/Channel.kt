/*
 * Defines fourteen channel choices, each carrying the label text given as its selectionName.
 */
package com.prilenia.uipro.settings.network.ap.selection.data

/**
 * Ordinal plus one matches the number in each label; for example, CHANNEL3 has ordinal 2 and the
 * label "Channel 3".
 */
enum class Channel(val selectionName: String) {
    CHANNEL1("Channel 1"),
    CHANNEL2("Channel 2"),
    CHANNEL3("Channel 3"),
    CHANNEL4("Channel 4"),
    CHANNEL5("Channel 5"),
    CHANNEL6("Channel 6"),
    CHANNEL7("Channel 7"),
    CHANNEL8("Channel 8"),
    CHANNEL9("Channel 9"),
    CHANNEL10("Channel 10"),
    CHANNEL11("Channel 11"),
    CHANNEL12("Channel 12"),
    CHANNEL13("Channel 13"),
    CHANNEL14("Channel 14")
}
