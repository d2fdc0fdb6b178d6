/*
 * Validates and reformats all-digit QR codes. The format check guards the prefix, marker and DSK
 * comparisons, which work on fixed substrings. A separate SHA-1 checksum verifies another value.
 * The activation digits at indices 12 to 51 are either masked and grouped for display or split
 * into integers.
 */
package com.lordemex.domain.qrcode

import android.text.TextUtils
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Formatter
import kotlin.math.min

class QrCodeParser {
    /**
     * Only digit strings of 78 to 187 characters match, so the fixed substring indices in the
     * validators below stay in range once this passes.
     */
    private val pattern = "^[0-9]{78,187}$".toPattern()

    private fun isValidFormat(qrCode: CharSequence?) = !TextUtils.isEmpty(qrCode) && pattern.matcher(qrCode).matches()

    private fun hasPrefix90(code: CharSequence): Boolean {
        return code.subSequence(0, 2).toString().toInt() == 90
    }

    private fun hasZeroMarker(code: CharSequence): Boolean {
        return "00" == code.subSequence(2, 4).toString()
    }

    private fun matchesDskCode(code: CharSequence, dsk: Array<String>): Boolean {
        // Compares the 35 characters at indices 17 to 51 with the DSK parts joined without a
        // separator.
        return code.toString().substring(17, 52) == dsk.joinToString(separator = "")
    }

    fun isValidCode(code: CharSequence) = isValidFormat(code) && hasPrefix90(code) && !isZeroTypeCode(code)

    fun isValidDskCode(code: CharSequence, dskCode: Array<String>) = isValidCode(code) && matchesDskCode(code, dskCode)

    fun isZeroTypeCode(code: CharSequence) = isValidFormat(code) && hasZeroMarker(code)

    @Throws(NoSuchAlgorithmException::class, UnsupportedEncodingException::class)
    fun sha1Hex(text: String) =
        MessageDigest.getInstance("SHA-1").apply {
            text.toByteArray(charset("iso-8859-1")).let { update(it, 0, it.size) }
        }.digest().toHex()

    private fun ByteArray.toHex(): String =
        Formatter(StringBuilder(size * 2)).run {
            forEach { format("%02x", it) }
            toString()
        }

    private fun formatGroups(input: String): String {
        // Capacity is one " - " per five characters plus one spare; for example, 40 characters
        // give 40 + 24 + 1 = 65.
        val builder = StringBuilder(input.length + 3 * (input.length / 5) + 1)
        var separator = ""
        // For example, "XXXXX12345" becomes "XXXXX - 12345", and the last group may be shorter
        // than five.
        for (n in 0 until input.length step 5) {
            builder.append(separator)
            builder.append(input.substring(n, min(n + 5, input.length)))
            separator = " - "
        }
        return builder.toString()
    }

    /**
     * The characters at indices 4..8 hold a decimal checksum that must equal the first four
     * hex digits of the SHA-1 (iso-8859-1 encoded) of the text from index 9 on.
     */
    @Throws(NumberFormatException::class, IndexOutOfBoundsException::class)
    fun isValidChecksum(smartDataValue: String): Boolean {
        if (smartDataValue.length < 9)
            return false

        val shortCode = smartDataValue.substring(4, 9)
        // Only four hex digits are kept, so the value lies between 0 and 65535; for example,
        // "ffff" gives 65535.
        val sha1 = smartDataValue.substring(9).let { sha1Hex(it) }.substring(0, 4)
        val hashValue = sha1.toLong(16)

        // A non-numeric short code yields null and so false, not an exception.
        return shortCode.toLongOrNull() == hashValue
    }

    /**
     * Masks the first five activation digits (indices 12 to 16) with XXXXX and groups the rest;
     * the code needs at least 52 characters.
     */
    fun buildDisplayCode(qrCode: String): String = "XXXXX${qrCode.substring(12, 52).substring(5)}".let { formatGroups(it) }

    fun toIntGroups(qrCode: String): List<Int> {
        // Codes shorter than 52 characters give an empty list; otherwise 40 digits form eight
        // groups of five, and a non-numeric group becomes 0.
        val activationCode = if (qrCode.length >= 52) qrCode.substring(12, 52) else ""
        return activationCode.chunked(5).map { it.toIntOrNull() ?: 0 }
    }

    /**
     * These are the same five digits that buildDisplayCode masks.
     */
    fun extractPrefix(qrCode: String) = qrCode.substring(12, 17)
}
