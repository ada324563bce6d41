/*
 * Keeps the app's persistent settings, such as login credentials, last visited store, dashboard
 * tab, onboarding status and a per-install id, in one private SharedPreferences store. The
 * companion hands the private constructor to SingletonHolder, so callers reach the class through
 * it with a Context. Every accessor reads or writes the single privatePref handle through the
 * PreferenceHelper get and set extensions. Username and password pass through encryptDecrypt on
 * the way in and out.
 */
package com.norbelor.modisoftrewards.module.preferencehelper

import android.content.Context
import android.content.SharedPreferences
import com.norbelor.modisoftrewards.extensions.encryptDecrypt
import com.norbelor.modisoftrewards.module.preferencehelper.PreferenceHelper.get
import com.norbelor.modisoftrewards.module.preferencehelper.PreferenceHelper.set
import com.norbelor.modisoftrewards.module.singletonholder.SingletonHolder
import java.util.UUID

class AppPreferences private constructor(ctx: Context) {
    /**
     * Assigned once in init; every getter and setter below depends on it.
     */
    private var privatePref: SharedPreferences

    companion object : SingletonHolder<AppPreferences, Context>(::AppPreferences) {
        //Mandotory Constants
        private const val PRIVATE_PREF_NAME = "PrivateSharedPreferences"

        //Permanent Constants
        private const val LOGIN_REMEMBER_ME_KEY = "LoginRememberMe"
        private const val USER_NAME_KEY = "Username"
        private const val PASSWORD_KEY = "Password"
        private const val LOGOUT_CLOSE_APP_KEY = "LogoutCloseAppStatus"
        private const val LAST_SELECTED_DASHBOARD_TAB_INDEX_KEY =
            "LastSelectedDashboardTabIndex"
        private const val LAST_VISITED_STORE_ID_KEY = "LastVisitedStoreId"
        private const val LAST_VISITED_CLIENT_CODE_KEY = "LastVisitedClientCode"
        private const val BOARDING_SCREEN_STATUS_KEY="BoardingScreenStatus"
        private const val APP_UNIQUE_ID_KEY = "AppUniqueId"

    }

    //initialization block
    init {
        // Opens the store named PRIVATE_PREF_NAME, so all keys in the companion live in that one
        // file.
        privatePref =
            PreferenceHelper.privatePrefs(ctx, PRIVATE_PREF_NAME)
    }

    /////////////////////////////////////////////Prefrence Helper Setter & Getters Start

    //1. Simple Generic
    fun setValue(value: Any?, key: String) {
        // The value is untyped, so how each type is written is decided by PreferenceHelper.set.
        privatePref.set(key, value)

    }

    fun getValue(key: String): String {
        // Always reads the key as a String, whatever type setValue stored under it.
        return privatePref.get<String>(key = key)
    }

    //2. Simple Specific
    fun setLoginRememberMe(rememberMe: Boolean?) {
        privatePref.set(LOGIN_REMEMBER_ME_KEY, rememberMe)
    }

    fun getLoginRememberMe() = privatePref.get<Boolean>(key = LOGIN_REMEMBER_ME_KEY)

    // Stored encrypted; read back decrypted
    fun setUsername(username: String?) {
        // A null username is passed to set as null instead of being encrypted.
        privatePref.set(USER_NAME_KEY, if (username == null) null else username.encryptDecrypt(true))
    }

    fun getUsername(): String {
        val uName = privatePref.get<String>(key = USER_NAME_KEY)
        // The empty check skips decryption when nothing is stored, and a null result from
        // decryption falls back to "".
        return if (uName.isNotEmpty()) uName.encryptDecrypt(false) ?: "" else ""
    }

    fun setPassword(password: String?) {
        privatePref.set(PASSWORD_KEY, if (password == null) null else password.encryptDecrypt(true))
    }

    fun getPassword(): String {
        // There is no empty check here, so the stored value always goes through encryptDecrypt,
        // with null turned into "".
        return privatePref.get<String>(key = PASSWORD_KEY).encryptDecrypt(false)?:""
    }

    fun setLastVisitedStoreInfo(storeId: Long, clientCode: Long) {
        // Stored under two separate keys and read back together by getLastVisitedStoreInfo.
        privatePref.set(LAST_VISITED_STORE_ID_KEY, storeId)
        privatePref.set(LAST_VISITED_CLIENT_CODE_KEY, clientCode)
    }

    fun getLastVisitedStoreInfo(): Pair<Long, Long> {
        // The first element is the store id and the second the client code; each becomes 0L when
        // get yields null.
        return Pair<Long, Long>(
            privatePref.get(LAST_VISITED_STORE_ID_KEY, 0L) ?: 0L,
            privatePref.get(LAST_VISITED_CLIENT_CODE_KEY, 0L) ?: 0L
        )
    }

    //logout & close app
    fun setLogoutCloseAppStatus(isLogout: Boolean) {
        privatePref.set(LOGOUT_CLOSE_APP_KEY, isLogout)
    }

    fun getLogoutCloseAppStatus(): Boolean {
        return privatePref.get(LOGOUT_CLOSE_APP_KEY, false) ?: false
    }

    fun setLastSelectedDashboardTabIndex(index: Int) {
        privatePref.set(LAST_SELECTED_DASHBOARD_TAB_INDEX_KEY, index)
    }

    fun getLastSelectedDashboardTabIndex(): Int {
        return privatePref.get(LAST_SELECTED_DASHBOARD_TAB_INDEX_KEY, 0) ?: 0

    }
    fun setBoardingScreenStatus(status: Boolean) {
        privatePref.set(BOARDING_SCREEN_STATUS_KEY, status)
    }

    fun getBoardingScreenStatus(): Boolean {
        return privatePref.get(BOARDING_SCREEN_STATUS_KEY, false) ?: false
    }

    // Generates and stores a random id on first access
    val appUniqueId: String get() {
        val uId = privatePref.get<String>(key = APP_UNIQUE_ID_KEY)
        // An empty value means no id yet, so the first call saves a new random UUID and later
        // calls return that saved id.
        if (uId.isEmpty()) {
            val uniqueId = UUID.randomUUID().toString()
            privatePref.set(APP_UNIQUE_ID_KEY, uniqueId)
            return uniqueId
        } else {
            return uId
        }
    }

    /////////////////////////////////////////////Prefrence Helper Setter & Getters End

}
