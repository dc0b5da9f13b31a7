/*
 * Supplies TLS objects on demand as a no-argument function. Kind 0 returns the socket factory of
 * the SSL context held lazily by the owner's helper. Any other kind builds a new TLS context whose
 * trust store contains only the bundled AmazonRootCA1 certificate. Either path logs its failures
 * and returns null instead of throwing.
 */
package network2

import logging.Logger2
import lazyinit.LazyHolder
import android.util.Log
import app.datetime.CleverTapApi
import com.clevertap.android.sdk.CleverTapAPI.LogLevel
import java.io.BufferedInputStream
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

// Kind 0 returns the socket factory of the owner's lazily built SSL context;
// any other kind builds an SSL context that trusts the bundled AmazonRootCA1 certificate.
class SslContextProvider(
    val owner: HttpTransport,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                try {
                    // A null holder value gives a null result without reaching the catch.
                    Logger2.d("Pinning SSL session to DigiCertGlobalRoot CA certificate")
                    ((owner.helper as LazyHolder).getValue() as SSLContext?)?.socketFactory
                } catch (e: Exception) {
                    // The stack trace is logged only when the debug level exceeds INFO.
                    if (CleverTapApi.debugLevel > LogLevel.INFO.intValue()) {
                        Log.d("CleverTap", "Issue in pinning SSL,", e)
                    }
                    null
                }
            }
            else -> {
                try {
                    val createSSLContext = SSLContext.getInstance("TLS")
                    val certificateFactory = CertificateFactory.getInstance("X.509")
                    val trustManagerFactory = TrustManagerFactory
                        .getInstance(TrustManagerFactory.getDefaultAlgorithm())
                    val keyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                    // Loading with null sets up an empty key store, which must happen before
                    // entries can be added.
                    keyStore.load(null, null)
                    // A missing resource makes building fail, and the catch below returns null;
                    // use closes the stream.
                    val generateCertificate = BufferedInputStream(
                        keyStore.javaClass.classLoader
                            ?.getResourceAsStream("com/clevertap/android/sdk/certificates/AmazonRootCA1.cer")
                    ).use { certificateFactory.generateCertificate(it) }
                    keyStore.setCertificateEntry(
                        "AmazonRootCA1",
                        generateCertificate as X509Certificate
                    )
                    // The trust managers accept only chains that lead to this one certificate.
                    trustManagerFactory.init(keyStore)
                    // Null key managers send no client certificate; null randomness picks the
                    // default source.
                    createSSLContext.init(null, trustManagerFactory.trustManagers, null)
                    Logger2.d("SSL Context built")
                    createSSLContext
                } catch (e: Exception) {
                    // Here the error is logged at INFO level or above, unlike the kind-0 check.
                    if (CleverTapApi.debugLevel >= LogLevel.INFO.intValue()) {
                        Log.i("CleverTap", "Error building SSL Context", e)
                    }
                    null
                }
            }
        }
    }
}
