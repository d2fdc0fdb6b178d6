/*
 * Computes MD5 or SHA-1 digests of a string and returns them as lowercase hexadecimal text. Both
 * public methods delegate to genericHash, which encodes the string, digests it with the named
 * algorithm and passes the bytes to convertToHex. An unavailable algorithm surfaces as
 * NoSuchAlgorithmException.
 */
package com.lordemex.data.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Cripto {
    /**
     * Create a MD5
     *
     * @return the MD5 encoding
     */
    public static String MD5(String toEncode) throws NoSuchAlgorithmException  {
        String algorithm = "MD5";
        return genericHash(algorithm, toEncode);
    }


    /**
     * Create a SHA1
     *
     * @return the SHA1 encoding
     */
    public static String SHA1(String toEncode) throws NoSuchAlgorithmException {
        String algorithm = "SHA-1";
        return genericHash(algorithm, toEncode);
    }

    /**
     * Creates the hash using a specific algorithm
     */
    private static String genericHash(String algorithm, String toEncode) throws NoSuchAlgorithmException {

        MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
        messageDigest.reset();
        // getBytes() with no argument uses the platform default charset, so non-ASCII input hashes
        // according to that charset.
        byte[] buffer = toEncode.getBytes();
        byte[] digest = messageDigest.digest(buffer);
        return convertToHex(digest);
    }

    /**
     * Converts the byte array to HEX string value
     */
    private static String convertToHex(final byte[] data) {
        // Each byte becomes two characters, so MD5 yields 32 characters and SHA-1 yields 40.
        final StringBuilder buffer = new StringBuilder();
        for (byte aData : data) {
            // The mask drops bits sign-extended when the byte widens to int: byte 0xAF (-81) gives
            // 0xA here, then 0xF on the second pass, producing "af".
            int halfbyte = (aData >>> 4) & 0x0F;
            int two_halfs = 0;
            do {
                buffer.append((0 <= halfbyte) && (halfbyte <= 9) ? (char) ('0' + halfbyte) : (char) ('a' + (halfbyte - 10)));
                halfbyte = aData & 0x0F;
            } while (two_halfs++ < 1);
        }
        return buffer.toString();
    }

}
