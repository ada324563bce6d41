/*
 * Signs a user in through Facebook, Google One Tap or Apple and turns each provider's answer into
 * a SocialSignInUser, which is passed to onSignInSuccess, or turns a failure into a message for
 * onSignInError. doSocialSignIn picks the provider. Apple finishes inside its own web dialog
 * callback. Google needs configureGoogleOneTapLogin to run first, and the host must then hand the
 * launcher result to onGoogleSignInResult, which verifies the ID token on an IO coroutine.
 * Facebook keeps a CallbackManager in callbackManager until the host forwards onActivityResult,
 * and every success and error path unregisters and clears it before notifying listeners.
 */
package com.norbelor.modisoftrewards.module.social_sign_in_helper

import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.auth0.android.jwt.JWT
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SignInClient
import com.google.api.client.googleapis.auth.oauth2.GoogleIdTokenVerifier
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.progressalertdialog.ProgressAlertDialog
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.AppTypeConfigurationManager
import com.norbelor.modisoftrewards.module.mserror.EnumMSError
import com.norbelor.modisoftrewards.module.mserror.MSError
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleConfiguration
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleResult
import com.willowtreeapps.signinwithapplebutton.SignInWithAppleService
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SocialSignInHelper() {

    /**
     * Called by sendSuccessCallBack, which the Apple and Google paths reach only on the main
     * thread; onSignInError is reached the same way through sendErrorCallBack.
     */
    var onSignInSuccess: ((socialSignInUser: SocialSignInUser) -> Unit)? = null
    var onSignInError: ((error: String) -> Unit)? = null

    /**
     * The host forwards activity results here so the Facebook SDK can reach the registered
     * callback. The manager is cleared right after, so a later result finds no manager and is
     * dropped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        callbackManager?.onActivityResult(requestCode, resultCode, data)
        clearCallbackManager()
    }

    fun doSocialSignIn(
        fragment: SocialSignInFragment,
        enumSocialSignInType: EnumSocialSignInType
    ) {
        when (enumSocialSignInType) {
            EnumSocialSignInType.Facebook -> {
                doFacebookSignIn(fragment)
            }

            EnumSocialSignInType.Google -> {
                doGoogleSignIn(fragment)
            }

            EnumSocialSignInType.Apple -> {
                doAppleSignIn(fragment)
            }
        }
    }

    private fun doAppleSignIn(
        fragment: SocialSignInFragment
    ) {
        // If the fragment is no longer attached to an activity, nothing starts and neither
        // listener is called.
        val activity = fragment.activity ?: return
        doAppleSignIn(activity)
    }


    fun doAppleSignIn(
        activity: FragmentActivity,
    ) {

        // ResponseType.ALL and Scope.ALL ask Apple for both the code and the ID token, plus the
        // name and email scopes.
        val signinWithAppleConfiguration =

        SignInWithAppleConfiguration.Builder().clientId(AppTypeConfigurationManager.appleSignInClientId)

            .redirectUri(AppTypeConfigurationManager.appleSignRedirectUri).responseType(
                SignInWithAppleConfiguration.ResponseType.ALL
            )
            .scope(SignInWithAppleConfiguration.Scope.ALL).build()
        // Cancel is matched but does nothing, so a dismissed Apple dialog produces no callback at
        // all.
        val signinWithAppleCallback: (SignInWithAppleResult) -> Unit = { result ->
            when (result) {
                is SignInWithAppleResult.Success -> {
                    val jwt = JWT(result.idToken)
                    // The user id comes from the token's subject and the email from its "email"
                    // claim. Either one becomes an empty string when it is absent.
                    val appleUserId = jwt.subject ?: ""

                    val appleUserEmail = jwt.claims["email"]?.asString() ?: ""
                    val appleUserFirstName = result.user.name.firstName
                    var appleUserLastName = result.user.name.lastName

                    // Fall back to the first name when no last name is given
                    if (appleUserLastName.isEmpty()) {
                        appleUserLastName = appleUserFirstName
                    }

                    // Listeners are posted to the UI thread so they run there whichever thread
                    // delivered the Apple result.
                    activity.runOnUiThread {
                        sendSuccessCallBack(
                            SocialSignInUser(
                                appleUserId, appleUserFirstName, appleUserLastName, appleUserEmail
                            )
                        )
                    }
                }

                is SignInWithAppleResult.Failure -> {
                    activity.runOnUiThread {
                        sendErrorCallBack(
                            result.error.message ?: MSError.errorWithEnum(EnumMSError.Undefined).message
                        )
                    }
                }

                is SignInWithAppleResult.Cancel -> {}
            }
        }

        // The tag names the web-view dialog fragment inside the activity's supportFragmentManager.
        SignInWithAppleService(
            activity.supportFragmentManager,
            "AppleSignInWebViewDialogFragment",
            signinWithAppleConfiguration,
            signinWithAppleCallback
        ).show()
    }

    /**
     * Non-null only while a Facebook login is waiting for its activity result.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Both lateinit fields are set only by configureGoogleOneTapLogin. Calling doGoogleSignIn or
     * onGoogleSignInResult first throws UninitializedPropertyAccessException.
     */
    private lateinit var oneTapClient: SignInClient
    private lateinit var signInRequest: BeginSignInRequest

    fun configureGoogleOneTapLogin(activity: Activity) {
        oneTapClient = Identity.getSignInClient(activity)
        // Saved passwords are turned off, so only Google ID tokens are offered. With
        // setFilterByAuthorizedAccounts(false), every Google account on the device is listed, not
        // just ones used before. With auto-select off, the user always picks an account.
        signInRequest =
            BeginSignInRequest.builder().setPasswordRequestOptions(
                BeginSignInRequest.PasswordRequestOptions.builder().setSupported(false).build()
            ).setGoogleIdTokenRequestOptions(
                BeginSignInRequest.GoogleIdTokenRequestOptions.builder().setSupported(true)
                    .setServerClientId(googleAndroidWebClientId).setFilterByAuthorizedAccounts(false)
                    .build()
            ).setAutoSelectEnabled(false).build()
    }

    /**
     * Read from AppTypeConfigurationManager on every access. Used both as the server client id in
     * the request and as the audience checked during verification.
     */
    internal val googleAndroidWebClientId: String
        get() =
            AppTypeConfigurationManager.googleAndroidWebClientId


    fun onGoogleSignInResult(activityResult: ActivityResult, fragment: SocialSignInFragment) {
        // A cancelled or failed One Tap result returns here without calling either listener.
        if (activityResult.resultCode != Activity.RESULT_OK) {
            return
        }

        val data = activityResult.data
        val credential = oneTapClient.getSignInCredentialFromIntent(data)
        // A missing token becomes empty. The empty token skips verification, leaves
        // socialSignInUser null and ends in the invalid-token error.
        val idToken = credential.googleIdToken ?: ""

        var progressAlertDialog: ProgressAlertDialog? = null

        // The progress dialog is shown only when the fragment still has a context; otherwise the
        // later hide calls do nothing.
        fragment.context?.let {
            progressAlertDialog = ProgressAlertDialog.Factory.create(it, null)
            progressAlertDialog?.show()
        }

        // Verification fetches Google's public keys over the network, so it runs on the IO
        // dispatcher.
        CoroutineScope(Dispatchers.IO).launch {

            var socialSignInUser: SocialSignInUser? = null

            try {
                if (idToken.isNotEmpty()) {
                    // The token must be issued for this app's web client ID
                    val verifier = GoogleIdTokenVerifier.Builder(NetHttpTransport(), GsonFactory())
                        .setAudience(Collections.singletonList(googleAndroidWebClientId)).build()
                    // verify returns null when the signature, expiry, issuer or audience check
                    // fails, and that leads to the invalid-token message.
                    val googleIdToken = verifier.verify(idToken)
                    googleIdToken?.let {
                        // given_name and family_name are read with as? casts, so a missing or
                        // non-string claim becomes an empty string instead of throwing.
                        socialSignInUser = SocialSignInUser(
                            it.payload.subject,
                            (it.payload["given_name"] as? String ?: ""),
                            (it.payload["family_name"] as? String ?: ""),
                            it.payload.email,
                        )
                    }
                }

                // Switches back to Main before hiding the dialog and calling listeners.
                withContext(Dispatchers.Main) {
                    progressAlertDialog?.hide()

                    if (socialSignInUser == null) {
                        sendErrorCallBack(
                            MSResources.string(R.string.google_token_invalid_message)
                        )
                    } else {
                        sendSuccessCallBack(socialSignInUser!!)
                    }
                }

            } catch (e: Exception) {
                // Network or parse failures from verification end here. Their localized message is
                // preferred over the generic parsing-failed text.
                withContext(Dispatchers.Main) {
                    progressAlertDialog?.hide()
                    sendErrorCallBack(
                        e.localizedMessage ?: MSResources.string(R.string.google_token_parsing_failed_message)
                    )
                }
            }
        }
    }

    private fun doGoogleSignIn(fragment: SocialSignInFragment) {

        val activity = fragment.activity ?: return

        // The listeners are tied to the activity, so they are removed when the activity stops.
        oneTapClient.beginSignIn(signInRequest).addOnSuccessListener(activity) { result ->
            try {
                val intentSenderRequest =
                    IntentSenderRequest.Builder(result.pendingIntent.intentSender).build()

                // The outcome comes back through the fragment's socialSignInIntentSender
                // registration; onGoogleSignInResult takes that ActivityResult.
                fragment.socialSignInIntentSender.launch(intentSenderRequest)

            } catch (e: IntentSender.SendIntentException) {
                // Any beginSignIn failure is reported as no configured Google account. A cancelled
                // task produces no callback.
                sendErrorCallBack(e.localizedMessage ?: MSError.errorWithEnum(EnumMSError.Undefined).message)
            }
        }.addOnFailureListener(activity) { _ ->
            // No Google Accounts found.
            sendErrorCallBack(MSResources.string(R.string.no_google_account_configured_message))
        }.addOnCanceledListener {}
    }


    private fun doFacebookSignIn(fragment: Fragment) {

        // A new manager is made for each attempt. The callback is registered further down in this
        // same call, before the host can forward any activity result.
        val fbCallbackManager = CallbackManager.Factory.create()
        LoginManager.getInstance()
            .logInWithReadPermissions(fragment, fbCallbackManager, setOf("public_profile", "email"))

        val callback: FacebookCallback<LoginResult> = object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult) {

                // Once logged in, the Graph "me" request reads the profile fields named in params
                // using the new access token.
                val request = GraphRequest.newMeRequest(
                    result.accessToken
                ) { json, _ ->
                    if (json == null) {
                        sendErrorCallBack(MSError.errorWithEnum(EnumMSError.Undefined).message)
                    } else {
                        try {

                            // getString throws JSONException when a field is missing, for example
                            // when email is not granted. The catch below turns that into an error
                            // callback.
                            val facebookId = json.getString("id")
                            val firstName = json.getString("first_name")
                            val lastName = json.getString("last_name")
                            val email = json.getString("email")

                            sendSuccessCallBack(
                                SocialSignInUser(facebookId, firstName, lastName, email)
                            )

                        } catch (e: Exception) {
                            sendErrorCallBack(e.message ?: MSError.errorWithEnum(EnumMSError.Undefined).message)
                        }
                    }
                }
                val params = Bundle()
                params.putString("fields", "id, email, name, first_name, last_name")
                request.parameters = params
                request.executeAsync()
            }

            // Cancelling only unregisters the manager; neither listener is told.
            override fun onCancel() {
                clearCallbackManager()
            }

            override fun onError(error: FacebookException) {
                // toString includes the exception class name along with its message.
                sendErrorCallBack(error.toString())
            }
        }

        LoginManager.getInstance().registerCallback(fbCallbackManager, callback)
        // Kept so onActivityResult can forward results to it and clearCallbackManager can
        // unregister it.
        callbackManager = fbCallbackManager
    }

    internal fun sendSuccessCallBack(socialSignInUser: SocialSignInUser) {
        // Clearing before invoking means a listener that starts a new Facebook login keeps its new
        // manager instead of having it removed afterward.
        clearCallbackManager()
        onSignInSuccess?.invoke(socialSignInUser)
    }

    internal fun sendErrorCallBack(error: String) {
        clearCallbackManager()
        onSignInError?.invoke(error)
    }

    private fun clearCallbackManager() {
        // Unregisters from the shared LoginManager so the callback does not outlive its attempt.
        // The null check makes repeated calls do nothing.
        callbackManager?.let {
            LoginManager.getInstance().unregisterCallback(it)
            callbackManager = null
        }
    }

}
