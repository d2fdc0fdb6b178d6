/*
 * Builds an HTTP Digest Authorization header value from a server's WWW-Authenticate challenge. The
 * first header value starting with Digest is parsed into key/value fields, and a random client
 * nonce is generated. HA1 is computed from the credentials (with an extra MD5-sess step when the
 * challenge asks for it), HA2 from the method and path, and the response hash from both. The
 * hashes, the nonce and a fixed count of 1 are then written into the header. Every hash is MD5
 * over ISO-8859-1 bytes, written as lowercase hex.
 */
package com.lordemex.data.service.mios.http.retrofit.authenticators

import okhttp3.Headers

import java.security.MessageDigest
import java.security.SecureRandom

object DigestAuthenticationUtils {
    /**
     * Status code that DigestInterceptor checks before it tries digest authentication.
     */
    const val ERROR_AUTHENTICATE_CODE = 401
    const val ERROR_AUTHENTICATE_STATUS = "Unauthorized"
    const val TAG_AUTHORIZATION = "Authorization"
    /**
     * DigestInterceptor also uses this and TAG_PASSWORD as the names of the request headers it
     * reads the credentials from.
     */
    const val TAG_USERNAME = "username"
    const val TAG_PASSWORD = "password"
    const val TAG_WWW_AUTHENTICATE = "WWW-Authenticate"

    private const val TAG_DIGEST = "Digest"

    private const val TAG_DIGEST_MD5 = "MD5"
    private const val TAG_DIGEST_MD5_SESS = "MD5-sess"

    private const val TAG_REALM = "realm"
    private const val TAG_NONCE = "nonce"
    private const val TAG_ALGORITHM = "algorithm"
    private const val TAG_QOP = "qop"
    private const val TAG_NONCE_COUNT = "nc"
    private const val TAG_CLIENT_NONCE = "cnonce"
    private const val TAG_URI = "uri"
    private const val TAG_RESPONSE = "response"
    private const val TAG_QUOTE = "\""
    private const val TAG_EQUAL = "="
    private const val TAG_COMMA = ","
    private const val TAG_COLON = ":"
    private const val TAG_AUTH = "auth"

    /**
     * Every header built here reports nc=1, because no count is kept between calls.
     */
    private const val NONCE_COUNT = 1

    private const val HEX_LOOKUP = "0123456789abcdef"

    private fun bytesArrayToIntArray(value: ByteArray): IntArray {
        // Turns each signed byte into its unsigned value 0..255, so byte -1 becomes 255.
        return IntArray(value.size) { index -> value[index].toInt() and 0xFF }
    }

    private fun bytesToHexString(value: ByteArray): String {
        val intArray = bytesArrayToIntArray(value)
        val hexChars = StringBuilder(intArray.size * 2)

        intArray.forEach {
            // The high nibble comes first, then the low one, so byte 165 (0xA5) gives "a5". The
            // output is two lowercase characters per byte.
            hexChars.append(HEX_LOOKUP[it shr 4 and 0x0F])
            hexChars.append(HEX_LOOKUP[it and 0x0F])
        }

        return hexChars.toString()
    }

    private fun convertToMD5(stringJoiner: StringBuilder): ByteArray {
        val digest = MessageDigest.getInstance(TAG_DIGEST_MD5)
        digest.reset()
        // Text is encoded as ISO-8859-1 before hashing, so a character outside that charset is
        // replaced, not hashed as itself.
        return digest.digest(stringJoiner.toString().toByteArray(charset = charset("ISO8859-1")))
    }

    /**
     * qop and nc are written without quotes and every other value is quoted. Fields are joined by
     * bare commas, e.g. ...,qop=auth,nc=1,cnonce="...".
     */
    private fun createDigestHeader(fields: Map<String, String>, username: String, path: String, response: String,
                                   cNonce: String, nc: String): String {
        // Algorithm is written as MD5-sess when the challenge asked for it, otherwise MD5; a missing
        // realm, nonce or qop is appended as "null".
        val digestBuilder = StringBuilder().addField(TAG_DIGEST)
            .addSpace()
            .addField(TAG_USERNAME)
            .addEqual()
            .addQuote().addField(username)
            .addQuote()
            .addComma()
            .addField(TAG_REALM)
            .addEqual()
            .addQuote().addField(fields[TAG_REALM])
            .addQuote()
            .addComma()
            .addField(TAG_NONCE)
            .addEqual()
            .addQuote().addField(fields[TAG_NONCE])
            .addQuote()
            .addComma()
            .addField(TAG_URI)
            .addEqual()
            .addQuote().addField(path)
            .addQuote()
            .addComma()
            .addField(TAG_ALGORITHM)
            .addEqual()
            .addQuote().addField(if (fields[TAG_ALGORITHM] == TAG_DIGEST_MD5_SESS) TAG_DIGEST_MD5_SESS else TAG_DIGEST_MD5)
            .addQuote()
            .addComma()
            .addField(TAG_QOP)
            .addEqual().addField(fields[TAG_QOP])
            .addComma()
            .addField(TAG_NONCE_COUNT)
            .addEqual().addField(nc)
            .addComma()
            .addField(TAG_CLIENT_NONCE)
            .addEqual()
            .addQuote().addField(cNonce)
            .addQuote()
            .addComma()
            .addField(TAG_RESPONSE)
            .addEqual()
            .addQuote().addField(response)
            .addQuote()
        return digestBuilder.toString()
    }

    private fun StringBuilder.addEqual(): StringBuilder = apply { append(TAG_EQUAL) }

    private fun StringBuilder.addComma(): StringBuilder = apply { append(TAG_COMMA) }

    private fun StringBuilder.addColon(): StringBuilder = apply { append(TAG_COLON) }

    private fun StringBuilder.addField(param: String?): StringBuilder = apply { append(param) }

    private fun StringBuilder.addSpace(): StringBuilder = apply { append(" ") }

    private fun StringBuilder.addQuote(): StringBuilder = apply { append(TAG_QUOTE) }

    /**
     * Plain MD5 hashes the string username:realm:password, so user a, realm r and password p hash
     * "a:r:p".
     */
    private fun createFieldHA1(fields: Map<String, String>, username: String, password: String, cNonce: String): String {
        val ha1Builder = StringBuilder().addField(username)
            .addColon().addField(fields[TAG_REALM])
            .addColon().addField(password)

        // For MD5-sess the hex hash of username:realm:password replaces that string, then
        // ":nonce:cnonce" is appended, and that whole string is hashed again.
        if (fields[TAG_ALGORITHM] == TAG_DIGEST_MD5_SESS) {
            // The hash is taken from the builder's current content before replace overwrites it,
            // so the second hash covers the hex of the first one.
            ha1Builder.replace(0, ha1Builder.length, bytesToHexString(convertToMD5(ha1Builder)))
                .addColon().addField(fields[TAG_NONCE])
                .addColon().addField(cNonce)
        }
        return bytesToHexString(convertToMD5(ha1Builder))
    }

    private fun createFieldHA2(method: String, path: String): String {
        // Hashes method:path, e.g. "GET:/v1/x". The request body is not part of it.
        return bytesToHexString(convertToMD5(StringBuilder().addField(method).addColon().addField(path)))
    }

    /**
     * Computes the value sent as response. Only a qop exactly equal to auth uses
     * ha1:nonce:nc:cnonce:qop:ha2. A missing qop, or a list such as auth,auth-int, falls to the
     * shorter ha1:nonce:ha2 form.
     */
    private fun createFieldHA3(fields: Map<String, String>, ha1: String, ha2: String, cNonce: String, nc: String): String {
        val ha3Builder = StringBuilder()
        if (fields[TAG_QOP] == TAG_AUTH) {
            ha3Builder.addField(ha1).addColon()
                .addField(fields[TAG_NONCE]).addColon()
                .addField(nc).addColon()
                .addField(cNonce).addColon()
                .addField(fields[TAG_QOP]).addColon()
                .addField(ha2)
        } else {
            ha3Builder.addField(ha1)
                .addColon().addField(fields[TAG_NONCE])
                .addColon().addField(ha2)
        }
        return bytesToHexString(convertToMD5(ha3Builder))
    }

    // Returns the part after "Digest" of the first matching header value, or an empty string
    private fun findHeaderByName(headers: Headers, headerName: String): String {
        headers.values(headerName).forEach { header ->
            if (header.startsWith(TAG_DIGEST)) {
                // For the value Digest realm="x" this returns the text after Digest, starting with
                // the space. splitAuthFields trims that space away.
                return header.substringAfter(TAG_DIGEST)
            }
        }
        return ""
    }

    /**
     * Eight random bytes give a client nonce of 16 hex characters, made fresh for each header.
     */
    private fun getClientNonce(): String {
        val cNounce = SecureRandom()
        val values = ByteArray(8)
        cNounce.nextBytes(values)
        return bytesToHexString(values)
    }

    // Parses comma separated key=value pairs, stripping spaces, quotes and tabs
    private fun splitAuthFields(authString: String): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            if (authString.isNotEmpty()) {
                // Splits only on commas outside quotes, so a quoted value containing a comma, such as
                // qop="auth,auth-int", stays whole.
                authString.split(Regex(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)")).forEach { element ->
                    if (element.isNotEmpty()) {
                        // Limit 2 keeps '=' inside values. An element without '=' is skipped.
                        val pair = element.split(TAG_EQUAL, limit = 2).map { it.trim(' ', '"', '\t') }
                        // If a key appears more than once, its last value wins.
                        if (pair.size == 2) put(pair[0], pair[1])
                    }
                }
            }
        }
    }

    /**
     * Returns an empty string when no Digest challenge is present, and DigestInterceptor takes
     * that as a sign to return the 401 unchanged. HA1 and HA2 feed the response hash. The same
     * client nonce and nc go into both the hash and the header, so the server can compute the hash
     * again.
     */
    fun buildDigestAuthorizationHeader(username: String, password: String, encodedPath: String, requestMethod: String, responseHeaders: Headers): String {
        val clientNonce = DigestAuthenticationUtils.getClientNonce()
        val authHeader = findHeaderByName(responseHeaders, TAG_WWW_AUTHENTICATE)
        if (authHeader.isEmpty()) {
            return ""
        }
        val digestInfo = splitAuthFields(authHeader)

        val ha1 = createFieldHA1(digestInfo, username, password, clientNonce)
        val ha2 = createFieldHA2(requestMethod, encodedPath)
        val ha3 = createFieldHA3(digestInfo, ha1, ha2, clientNonce, NONCE_COUNT.toString())

        return DigestAuthenticationUtils.createDigestHeader(digestInfo, username, encodedPath, ha3, clientNonce, NONCE_COUNT.toString())
    }
}
