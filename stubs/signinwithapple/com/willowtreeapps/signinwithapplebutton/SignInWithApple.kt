// Stand-in for WillowTree's Sign in with Apple button library (com.willowtreeapps:
// signinwithapplebutton, whose web sign-in needs Apple's servers), in the form this app calls it.
// The Apple ID that signs in is the one a run or test sets in SignInWithAppleService.user; with
// none, the sign-in is cancelled. A success carries an ID token (a JWT with the user's id as subject
// and the email) for the configured client, and the name Apple gives on first sign-in.
package com.willowtreeapps.signinwithapplebutton

import android.os.Handler
import android.os.Looper
import android.util.Base64
import androidx.fragment.app.FragmentManager
import org.json.JSONObject

class SignInWithAppleConfiguration private constructor(val clientId: String) {
    enum class ResponseType { ALL }
    enum class Scope { ALL }

    class Builder {
        private var clientId = ""

        fun clientId(clientId: String) = apply { this.clientId = clientId }
        fun redirectUri(redirectUri: String) = this
        fun responseType(type: ResponseType) = this
        fun scope(scope: Scope) = this
        fun build() = SignInWithAppleConfiguration(clientId)
    }
}

sealed class SignInWithAppleResult {
    data class Name(val firstName: String, val lastName: String)
    data class User(val name: Name)

    data class Success(val idToken: String, val user: User) : SignInWithAppleResult()
    data class Failure(val error: Throwable) : SignInWithAppleResult()
    object Cancel : SignInWithAppleResult()
}

class SignInWithAppleService(
    fragmentManager: FragmentManager,
    fragmentTag: String,
    private val configuration: SignInWithAppleConfiguration,
    private val callback: (SignInWithAppleResult) -> Unit
) {
    /** An Apple ID: its stable user id, email and name. */
    data class AppleId(val userId: String, val email: String, val firstName: String, val lastName: String)

    fun show() {
        val appleId = user
        val result = if (appleId == null) SignInWithAppleResult.Cancel else {
            val now = System.currentTimeMillis() / 1000
            val claims = JSONObject().put("iss", "https://appleid.apple.com").put("aud", configuration.clientId)
                .put("sub", appleId.userId).put("email", appleId.email).put("iat", now).put("exp", now + 600)
            val idToken = listOf(JSONObject().put("alg", "none").toString(), claims.toString(), "stand-in")
                .joinToString(".") { Base64.encodeToString(it.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) }
            SignInWithAppleResult.Success(idToken, SignInWithAppleResult.User(SignInWithAppleResult.Name(appleId.firstName, appleId.lastName)))
        }
        Handler(Looper.getMainLooper()).post { callback(result) }
    }

    companion object {
        /** The Apple ID that signs in. */
        @JvmStatic
        var user: AppleId? = null
    }
}
