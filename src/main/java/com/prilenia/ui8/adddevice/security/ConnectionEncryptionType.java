/*
 * Enumerates three connection kinds: encrypted with authentication, encrypted only, and
 * unencrypted.
 */
package com.prilenia.ui8.adddevice.security;

public enum ConnectionEncryptionType {
    ENCRYPTED_AND_AUTHENTICATION,
    ENCRYPTED,
    UNENCRYPTED
}
