/*
 * Stores one set of sign-in credentials in app preferences and shows a system biometric prompt
 * that gates their use. Saving writes the user name and the encryptDecrypt(true) form of the
 * password under fixed keys, and reading applies encryptDecrypt(false) and returns null unless
 * every part is non-empty. getDeviceBioMetricDetail reports TouchID or None with display text.
 * authenticateWithBiometric reports each outcome through one callback on the UI thread.
 */
package com.norbelor.modisoftrewards.module.biometric_manager

import android.content.Context
import android.os.Build
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.fragment.app.FragmentActivity
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.msconstants.BiometryType
import com.norbelor.modisoftrewards.module.msresources.MSResources
import java.util.concurrent.Executors

class MSBiometricManager {

    /**
     * Writes empty strings rather than removing the keys; getBiometricLoginDetail treats empty
     * values as absent and returns null.
     */
    fun clearBiometricLoginDetail() {
        App.appPreferences().setValue("", "BiometricUserName")
        App.appPreferences().setValue("", "BiometricUserPassword")
    }

    fun saveBiometricLoginDetail(model: BiometricLoginDetail): Boolean {
        App.appPreferences().setValue(model.userName, "BiometricUserName")
        App.appPreferences().setValue(model.password.encryptDecrypt(true), "BiometricUserPassword")
        return true
    }

    fun getBiometricLoginDetail(): BiometricLoginDetail? {
        val biometricUserName = App.appPreferences().getValue("BiometricUserName")
        val biometricUserPassword = App.appPreferences().getValue("BiometricUserPassword")

        val userPassword = biometricUserPassword.encryptDecrypt(false)
        // All three must be non-empty, so a cleared pair or a stored password that decodes to null
        // or empty both yield null.
        if (biometricUserName.isNotEmpty() && biometricUserPassword.isNotEmpty() && !userPassword.isNullOrEmpty()) {
            return BiometricLoginDetail(biometricUserName, userPassword)
        }
        return null
    }

    fun getDeviceBioMetricDetail(context: Context): Pair<BiometryType, String> {
        // Only two outcomes: any usable state becomes TouchID, whatever kind of sensor the device
        // has.
        val type = if (isDeviceBiometricEnable()) BiometryType.TouchID else BiometryType.None
        return Pair(type, getTextForBiometricType(context, type))
    }

    fun authenticateWithBiometric(
        activity: FragmentActivity,
        title: String,
        subTitle: String?,
        description: String?,
        callback: ((Boolean, String?) -> Unit)?
    ) {
        // Prompt callbacks run on this background thread, so each result is reposted to the UI
        // thread before the callback is invoked; the executor is shut down once a terminal error
        // or a success ends the prompt.
        val executor = Executors.newSingleThreadExecutor()
        val biometricPrompt =
            BiometricPrompt(activity, executor, object : BiometricPrompt.AuthenticationCallback() {
                override fun onAuthenticationError(errorCode: Int, errString: CharSequence) {
                    super.onAuthenticationError(errorCode, errString)
                    // A tap on the negative button is not reported as an error
                    if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                        activity.runOnUiThread { callback?.invoke(false, errString.toString()) }
                    }
                    executor.shutdown()
                }

                override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
                    super.onAuthenticationSucceeded(result)
                    activity.runOnUiThread { callback?.invoke(true, null) }
                    executor.shutdown()
                }

                // Called for each rejected attempt while the prompt stays open, so the executor is
                // kept and the callback may fire several times before a final result.
                override fun onAuthenticationFailed() {
                    super.onAuthenticationFailed()
                    activity.runOnUiThread { callback?.invoke(false, "There was a problem verifying your identity.") }
                }
            })
        // The library's builder throws without negative button text when device credentials are
        // not allowed; here that text labels the cancel button.
        val promptInfo = BiometricPrompt.PromptInfo.Builder()
            .setTitle(title)
            .setSubtitle(subTitle)
            .setDescription(description)
            .setNegativeButtonText(MSResources.string(R.string.cancel_text))
            .build()
        biometricPrompt.authenticate(promptInfo)
    }

    private fun isBiometricPromptEnabled(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
    }

    private fun isSdkVersionSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    private fun isHardwareSupported(context: Context): Boolean {
        val manager = FingerprintManagerCompat.from(context)
        return manager.isHardwareDetected
    }

    private fun isFingerprintAvailable(context: Context): Boolean {
        val manager = FingerprintManagerCompat.from(context)
        return manager.hasEnrolledFingerprints()
    }

    /**
     * Counts any canAuthenticate result other than the three hardware errors as enabled, so both
     * BIOMETRIC_SUCCESS and BIOMETRIC_ERROR_NONE_ENROLLED give true. Weak (class 2) biometrics
     * qualify.
     */
    private fun isDeviceBiometricEnable(): Boolean {
        val biometricManager = BiometricManager.from(App.applicationContext())
        return !listOf(
            BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED,
            BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE,
            BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE
        ).contains(biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK))
    }

    /**
     * Yields an empty string for None, so callers get text only for TouchID.
     */
    private fun getTextForBiometricType(context: Context, type: BiometryType): String {
        return when (type) {
            BiometryType.TouchID -> MSResources.string(R.string.biometric_type_touch_id_text)
            else -> ""
        }
    }
}
