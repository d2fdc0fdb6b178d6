/*
 * Formatting and validation for controller setup input: MAC addresses, IPv4 dotted quads,
 * eight-digit codes, "mios_" ids and letter-digit-letter server names. isMacAddress and
 * isEightDigits return false for null. The other methods call methods on their argument, so they
 * need non-null input.
 */
package com.prilenia.utils.addcontroller;

import android.text.TextUtils;

import java.util.regex.Pattern;

public final class InputValidators {

    /**
     * Removes all colons, then puts one after every two characters. "aabbccddeeff" becomes
     * "aa:bb:cc:dd:ee:ff", and an odd length leaves a single character at the end, so "abc"
     * becomes "ab:c".
     */
    public static String formatMac(String mac) {
        String newMac = mac.replace(":", "");
        for(int ii = 2; ii < newMac.length(); ii += 3) {
            newMac = newMac.substring(0, ii) + ":" + newMac.substring(ii, newMac.length());
        }

        return newMac;
    }

    private static final Pattern serialPattern = Pattern.compile("^[\\d]{3}[-—][\\d]{2}[-—][\\d]{3}$");
    private static final Pattern eightDigitPattern = Pattern.compile("^[0-9]{8}$");

    public static boolean isIpAddress(String address) {
        return address.length() > 0
                && address.matches("(?:(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)\\.){3}(?:25[0-5]|2[0-4][0-9]|[01]?[0-9][0-9]?)");
    }

    public static boolean isMacAddress(String address) {
        if(address == null) {
            return false;
        }

        address = address.replace(":", "");
        // Fewer than 12 characters once colons are removed is rejected. More than 12 produce a
        // seventh group after formatMac, which the pattern then rejects.
        if(address.length() < 12) {
            return false;
        }

        address = formatMac(address);
        return (
                address.length() > 0 &&
                        address.matches("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})$")
        );
    }

    public static boolean isEightDigits(CharSequence text) {
        return !TextUtils.isEmpty(text) && eightDigitPattern.matcher(text).matches() && text.length() <= 8;
    }

    public static boolean isMiosId(String address) {
        // The prefix ignores case, so "MIOS_123" passes. At least one digit must follow it.
        return address.length() > 0
                && address.matches("^(?i)mios_[\\d]+$");
    }

    public static boolean isLetterDigitLetter(String server) {
        // The whole string must be letters, then digits, then letters. "abc12de" passes, but
        // "ab12" fails.
        return server.length() > 0
                && server.matches("^[a-zA-Z]+[\\d]+[a-zA-Z]+$");
    }
}
