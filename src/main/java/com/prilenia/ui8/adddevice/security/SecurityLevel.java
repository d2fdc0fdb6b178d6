/*
 * Lists five security levels, each carrying a fixed string key that getValue returns unchanged.
 */
package com.prilenia.ui8.adddevice.security;

public enum SecurityLevel {
    ACCESS_CONTROL("accessControl"),
    AUTHENTICATICATED("authenticated"),
    UNAUTHENTICATICATED("unauthenticated"),
    S0("s0"),
    CLIENT_SIDE("clientSide");

    private String value;

    SecurityLevel(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
