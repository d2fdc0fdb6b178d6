/*
 * Accepts a server certificate chain either by public key pinning or by the platform's default
 * trust. When a key hash is given, checkServerTrusted renders each certificate's public key as a
 * PEM block and hashes it with sha256. The chain is accepted if any hash equals the given one.
 */
package com.lordemex.data.ezlo.utils

import android.util.Base64
import java.security.KeyStore
import java.security.MessageDigest
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class NmaCertificateTrustManager(
    private val accessKeyHash: String? = null
) : X509TrustManager {

    /**
     * Each digest byte becomes two lowercase hex digits, so a SHA-256 result is 64 characters
     * long.
     */
    private fun hashString(input: ByteArray, algorithm: String): String {
        return MessageDigest
            .getInstance(algorithm)
            .digest(input)
            .fold("", { str, it -> str + "%02x".format(it) })
    }

    /**
     * This is built anew on each call. A null KeyStore makes the factory use the platform's
     * installed CA certificates.
     */
    private fun systemTrustManager(): X509TrustManager =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            .apply { init(null as KeyStore?) }
            .trustManagers.filterIsInstance<X509TrustManager>().first()

    private fun String.sha256(): String = hashString(this.toByteArray(Charsets.UTF_8), "SHA-256")

    /**
     * A 150-character key becomes lines of 64, 64 and 22 characters between the header and footer.
     * Because the separator comes from the platform, the hash depends on it.
     */
    private fun transformKeyToPemFormat(key: String): String {
        val lineSeparator = System.lineSeparator()
        return buildString {
            append("-----BEGIN PUBLIC KEY-----").append(lineSeparator)
            key.chunked(64).joinTo(this, lineSeparator)
            append(lineSeparator)
            append("-----END PUBLIC KEY-----")
        }
    }

    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String?) {}

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String?) {
        // With no controller key to pin, the system's trusted certificates decide.
        accessKeyHash ?: return systemTrustManager().checkServerTrusted(chain, authType)

        // Certificates are tried in chain order, and the first match accepts the whole chain.
        chain.forEach { certificate ->
            val encodedKey = Base64.encodeToString(certificate.publicKey.encoded, Base64.NO_WRAP)
            if (transformKeyToPemFormat(encodedKey).sha256() == accessKeyHash)
                return
        }

        throw CertificateException("Controller public key hash doesn't match server hash.")
    }

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
