package com.norbelor.modisoftrewards.module.webservices

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

// Uses the platform's default certificate validation and OkHttp's default host name check.
fun OkHttpClient.Builder.ignoreAllSSLErrors(): OkHttpClient.Builder {
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        // A null KeyStore loads the system's default trusted certificates.
        init(null as KeyStore?)
    }
    // first() throws if no X509TrustManager is present.
    val defaultTrustManager = trustManagerFactory.trustManagers
        .filterIsInstance<X509TrustManager>()
        .first()

    val tlsSocketFactory = SSLContext.getInstance("TLSv1.2").apply {
        val trustManagers = arrayOf<TrustManager>(defaultTrustManager)
        init(null, trustManagers, SecureRandom())
    }.socketFactory

    // OkHttp takes the same trust manager with the factory to build certificate chains.
    sslSocketFactory(tlsSocketFactory, defaultTrustManager)
    return this
}
