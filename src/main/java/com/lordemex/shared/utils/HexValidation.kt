package com.lordemex.shared.utils

private val HEX_NUMBER = Regex("(0x)?[0-9a-f]+", RegexOption.IGNORE_CASE)

/**
 * True for a hexadecimal number, with or without the "0x" prefix: "0x1F" and "1f" are valid,
 * "", "0x" and "0xg1" are not.
 */
fun String.isValid(): Boolean = HEX_NUMBER.matches(this)
