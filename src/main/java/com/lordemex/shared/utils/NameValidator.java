package com.lordemex.shared.utils;

import java.util.Collection;
import java.util.regex.Pattern;

/**
 * Checks the text a user types for names, e-mail addresses, usernames, phones, passcodes, pins and
 * passwords. Every check is false for null.
 */
public final class NameValidator {

    /** Characters a name may not hold: markup, quotes, backslash and braces. */
    private static final Pattern INVALID_NAME_CHARACTERS = Pattern.compile("[<>\"\\\\{}|^~\\[\\]`\\p{Cntrl}]");
    private static final Pattern EMAIL_PATTERN = Pattern.compile("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}");
    private static final Pattern USERNAME_PATTERN = Pattern.compile("[A-Za-z0-9._@-]+");
    /** Phones are 10 to 25 digits or dashes, such as "555-123-4567". */
    private static final Pattern PHONE_PATTERN = Pattern.compile("[-0-9]{10,25}");
    /** Passcodes allow lowercase letters and digits only. */
    private static final Pattern PASSCODE_PATTERN = Pattern.compile("[0-9a-z]{1,30}");
    private static final Pattern PIN_PATTERN = Pattern.compile("[0-9]{4,8}");
    /** Access point passwords: 8 to 63 printable ASCII characters (WPA2). */
    private static final Pattern PASSWORD_PATTERN = Pattern.compile("[\\x20-\\x7E]{8,63}");

    private NameValidator() {
    }

    public static boolean hasOnlyValidCharacters(String name) {
        return name != null && !INVALID_NAME_CHARACTERS.matcher(name).find();
    }

    public static boolean isDuplicatePasscode(String passcode, Collection<String> existingPasscodes) {
        return passcode != null && existingPasscodes != null && existingPasscodes.contains(passcode);
    }

    /** Any text that is not blank. */
    public static boolean isValid(String value) {
        return value != null && !value.trim().isEmpty();
    }

    public static boolean isValidEmail(String email) {
        return email != null && EMAIL_PATTERN.matcher(email.trim()).matches();
    }

    /** A name is not blank and has only valid characters. */
    public static boolean isValidName(String name) {
        return isValid(name) && hasOnlyValidCharacters(name);
    }

    public static boolean isValidPasscode(String passcode) {
        return passcode != null && PASSCODE_PATTERN.matcher(passcode).matches();
    }

    public static boolean isValidPassword(CharSequence password) {
        return password != null && PASSWORD_PATTERN.matcher(password).matches();
    }

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE_PATTERN.matcher(phone).matches();
    }

    public static boolean isValidPin(CharSequence pin) {
        return pin != null && PIN_PATTERN.matcher(pin).matches();
    }

    public static boolean isValidUsername(String username) {
        return username != null && USERNAME_PATTERN.matcher(username).matches();
    }
}
