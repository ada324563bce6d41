// Stand-in for google-api-client's GoogleIdTokenVerifier (the real verifier checks
// the token's signature against Google's public keys, fetched from Google's servers, which can't be
// reached here). It checks an ID token the way the real one does (issuer, audience, expiry and
// signature), where the signature is the HMAC-SHA256 that the Google sign-in stand-in
// (com.google.android.gms.auth.api.identity) signs its tokens with.
package com.google.api.client.googleapis.auth.oauth2

import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import java.security.MessageDigest
import java.util.Base64
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import org.json.JSONObject

class GoogleIdTokenVerifier private constructor(private val audience: Collection<String>?) {

    class Builder(transport: NetHttpTransport, jsonFactory: GsonFactory) {
        private var audience: Collection<String>? = null
        fun setAudience(audience: Collection<String>?) = apply { this.audience = audience }
        fun build() = GoogleIdTokenVerifier(audience)
    }

    /** The token's claims, or null when its issuer, audience, expiry or signature is not right. */
    fun verify(idTokenString: String): GoogleIdToken? {
        val parts = idTokenString.split(".")
        if (parts.size != 3) throw IllegalArgumentException("An ID token has three parts")
        if (!MessageDigest.isEqual(sign(parts[0] + "." + parts[1]).toByteArray(), parts[2].toByteArray())) return null
        val json = JSONObject(String(Base64.getUrlDecoder().decode(parts[1])))
        val claims = json.keys().asSequence().associateWith { json.get(it) }
        val payload = GoogleIdToken.Payload(claims)
        if (payload.issuer !in ISSUERS) return null
        if (audience != null && payload.audience?.toString() !in audience) return null
        val exp = payload.expirationTimeSeconds ?: return null
        if (exp * 1000 + 300_000 < System.currentTimeMillis()) return null
        return GoogleIdToken(payload)
    }

    companion object {
        private val ISSUERS = setOf("accounts.google.com", "https://accounts.google.com")
        private val KEY = "google-sign-in-stand-in".toByteArray()
        private val encoder = Base64.getUrlEncoder().withoutPadding()

        private fun sign(data: String): String {
            val mac = Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(KEY, "HmacSHA256")) }
            return encoder.encodeToString(mac.doFinal(data.toByteArray()))
        }

        /** The ID token the Google sign-in stand-in hands out: valid for an hour. */
        @JvmStatic
        fun issueStandInToken(audience: String, subject: String, email: String, givenName: String, familyName: String): String {
            val now = System.currentTimeMillis() / 1000
            val header = encoder.encodeToString(JSONObject().put("alg", "HS256").put("typ", "JWT").toString().toByteArray())
            val body = encoder.encodeToString(JSONObject().put("iss", "https://accounts.google.com").put("aud", audience)
                .put("sub", subject).put("email", email).put("email_verified", true).put("given_name", givenName)
                .put("family_name", familyName).put("iat", now).put("exp", now + 3600).toString().toByteArray())
            return "$header.$body.${sign("$header.$body")}"
        }
    }
}
