package com.prilenia.ui8.dashboard.actions;

/**
 * Regular expressions that input fields are checked against. REGEX_PIN_CODE is the PIN code
 * format used until a lock reports its own user code restriction: 4 to 8 digits.
 */
public enum RegexPattern {
    REGEX_PIN_CODE("^\\d{4,8}$");

    private final String pattern;

    RegexPattern(String pattern) {
        this.pattern = pattern;
    }

    public String getPattern() {
        return pattern;
    }
}
