// Stand-in for the Facebook SDK's LoginManager and LoginResult (com.facebook:facebook-login, which
// needs the Facebook app or Facebook's servers). The Facebook user who signs in is the one a run or
// test sets in LoginManager.user; with none, the login is cancelled. The outcome reaches the
// callback registered on the callback manager, on the main thread, after the login call returns.
package com.facebook.login

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import java.util.UUID

class LoginResult(val accessToken: AccessToken)

class LoginManager private constructor() {
    data class User(val id: String, val firstName: String, val lastName: String, val email: String)

    private val callbacks = mutableMapOf<CallbackManager, FacebookCallback<LoginResult>>()

    fun registerCallback(callbackManager: CallbackManager, callback: FacebookCallback<LoginResult>) {
        callbacks[callbackManager] = callback
    }

    fun unregisterCallback(callbackManager: CallbackManager) {
        callbacks.remove(callbackManager)
    }

    fun logInWithReadPermissions(fragment: Fragment, callbackManager: CallbackManager, permissions: Collection<String>) {
        val signedIn = user
        Handler(Looper.getMainLooper()).post {
            val callback = callbacks[callbackManager] ?: return@post
            if (signedIn == null) {
                callback.onCancel()
            } else {
                val token = "EAA" + UUID.randomUUID().toString().replace("-", "")
                issuedTokens[token] = signedIn
                callback.onSuccess(LoginResult(AccessToken(token)))
            }
        }
    }

    companion object {
        private val instance = LoginManager()
        internal val issuedTokens = mutableMapOf<String, User>()

        /** The Facebook user who signs in. */
        @JvmStatic
        var user: User? = null

        @JvmStatic
        fun getInstance() = instance
    }
}
