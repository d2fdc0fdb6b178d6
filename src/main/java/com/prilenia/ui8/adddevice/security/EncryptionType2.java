package com.prilenia.ui8.adddevice.security;

/**
 * Three levels of link protection, ordered from strongest to none.
 */
public enum EncryptionType2 {
    ENCRYPTED_AND_AUTHENTICATION,
    ENCRYPTED,
    UNENCRYPTED
}
