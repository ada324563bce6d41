// Stand-in for Google Identity's One Tap sign-in (com.google.android.gms.auth.api.identity from
// play-services-auth, which needs Google Play services and Google's servers). The signed-in Google
// account is the one a run or test sets in Identity.account; with none, beginSignIn fails as with no
// account on the device. The sign-in intent carries an ID token for that account, signed so that the
// GoogleIdTokenVerifier stand-in accepts it; its activity (SignInStandInActivity) hands it back.
package com.google.android.gms.auth.api.identity

import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier

object Identity {
    /** The Google account on the "device". */
    data class Account(val id: String, val givenName: String, val familyName: String, val email: String)

    @JvmStatic
    var account: Account? = null

    @JvmStatic
    fun getSignInClient(activity: Activity) = SignInClient(activity.applicationContext)
}

class BeginSignInRequest private constructor(val googleIdTokenRequestOptions: GoogleIdTokenRequestOptions) {
    class PasswordRequestOptions private constructor() {
        class Builder {
            fun setSupported(supported: Boolean) = this
            fun build() = PasswordRequestOptions()
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class GoogleIdTokenRequestOptions private constructor(val isSupported: Boolean, val serverClientId: String?) {
        class Builder {
            private var supported = false
            private var serverClientId: String? = null
            fun setSupported(supported: Boolean) = apply { this.supported = supported }
            fun setServerClientId(id: String) = apply { serverClientId = id }
            fun setFilterByAuthorizedAccounts(filter: Boolean) = this
            fun build() = GoogleIdTokenRequestOptions(supported, serverClientId)
        }

        companion object {
            @JvmStatic
            fun builder() = Builder()
        }
    }

    class Builder {
        private var idToken = GoogleIdTokenRequestOptions.builder().build()
        fun setPasswordRequestOptions(options: PasswordRequestOptions) = this
        fun setGoogleIdTokenRequestOptions(options: GoogleIdTokenRequestOptions) = apply { idToken = options }
        fun setAutoSelectEnabled(enabled: Boolean) = this
        fun build() = BeginSignInRequest(idToken)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}

class BeginSignInResult(val pendingIntent: PendingIntent)

class SignInCredential(val googleIdToken: String?)

class SignInClient internal constructor(private val context: Context) {

    fun beginSignIn(request: BeginSignInRequest): Task<BeginSignInResult> {
        val account = Identity.account
        val options = request.googleIdTokenRequestOptions
        if (account == null || !options.isSupported) {
            return Tasks.forException(ApiException(Status(CommonStatusCodes.CANCELED, "16: Cannot find a matching credential.")))
        }
        val token = GoogleIdTokenVerifier.issueStandInToken(
            options.serverClientId ?: "", account.id, account.email, account.givenName, account.familyName)
        val intent = Intent(context, SignInStandInActivity::class.java).putExtra(EXTRA_ID_TOKEN, token)
        return Tasks.forResult(BeginSignInResult(
            PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)))
    }

    fun getSignInCredentialFromIntent(data: Intent?): SignInCredential {
        val token = data?.getStringExtra(EXTRA_ID_TOKEN) ?: throw ApiException(Status.RESULT_INTERNAL_ERROR)
        return SignInCredential(token)
    }

    internal companion object {
        const val EXTRA_ID_TOKEN = "sign_in_credential_id_token"
    }
}

/** The One Tap sheet: returns at once the ID token the intent carries. */
class SignInStandInActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(RESULT_OK, Intent().putExtras(intent))
        finish()
    }
}
