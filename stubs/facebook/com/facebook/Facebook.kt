// Stand-in for the Facebook SDK's core classes (com.facebook:facebook-login, which needs the
// Facebook app or Facebook's servers): the callback manager, the access token, and the Graph API
// /me request, which answers with the fields asked for of the user the token was issued to.
package com.facebook

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.facebook.login.LoginManager
import org.json.JSONObject

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String? = null) : RuntimeException(message)

interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        @JvmStatic
        fun create(): CallbackManager = object : CallbackManager {
            // The stand-in's login starts no activity, so there is no result of its own to take.
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}

class AccessToken(val token: String) {
    internal val user: LoginManager.User? get() = LoginManager.issuedTokens[token]
}

class GraphResponse

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    var parameters: Bundle = Bundle()

    fun executeAsync() {
        val user = accessToken?.user
        val json = user?.let {
            val all = mapOf("id" to it.id, "email" to it.email, "name" to "${it.firstName} ${it.lastName}".trim(),
                "first_name" to it.firstName, "last_name" to it.lastName)
            val fields = parameters.getString("fields")?.split(",")?.map { f -> f.trim() }?.filter { f -> f.isNotEmpty() } ?: listOf("id", "name")
            JSONObject().apply { fields.forEach { f -> all[f]?.let { v -> put(f, v) } } }
        }
        Handler(Looper.getMainLooper()).post { callback?.onCompleted(json, GraphResponse()) }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(accessToken, callback)
    }
}
