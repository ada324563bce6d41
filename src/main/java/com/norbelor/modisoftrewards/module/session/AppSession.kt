/*
 * Keeps process-wide session state in a singleton: the login response, the selected address and a
 * cart summary. Sign-in stores the response, broadcasts through LocalBroadcastManager and
 * refreshes the cart. Sign-out clears the login, the cart fields and the address, broadcasts, and
 * then asks the dashboard to navigate. Customer getters derive their values from loginResponse and
 * yield 0 or "" when no user is signed in. The init block runs on first access of the object and
 * initializes Places.
 */
package com.norbelor.modisoftrewards.module.session

import android.content.Context

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.bolt.consumersdk.CCConsumer
import com.google.android.libraries.places.api.Places
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.dashboard.alert_pop_up_view.AlertPopupView
import com.norbelor.modisoftrewards.extensions.equalIgnoreCase
import com.norbelor.modisoftrewards.extensions.sendGoToMenuDashboardNotification
import com.norbelor.modisoftrewards.extensions.sendUserSignInNotification
import com.norbelor.modisoftrewards.extensions.sendUserSignOutNotification
import com.norbelor.modisoftrewards.model.LoginResponse
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.module.app.App
import com.norbelor.modisoftrewards.module.biometric_manager.MSBiometricManager
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService

object AppSession {
    /**
     * The explicit getLoginResponse() below has the same JVM signature as this property's
     * generated getter, so the getter is renamed to avoid the clash.
     */
    @get:JvmName("loginResponseValue")
    var loginResponse: LoginResponse? = null

    @get:JvmName("selectedMSAddressValue")
    var selectedMSAddress: MSAddress? = null

    /**
     * Both accessors are renamed because explicit get/set functions with these names exist below.
     */
    @get:JvmName("cartItemCountValue") @set:JvmName("cartItemCountValue")
    var cartItemCount: Int = 0
    @get:JvmName("cartTotalAmountValue") @set:JvmName("cartTotalAmountValue")
    var cartTotalAmount: Double = 0.0
    @get:JvmName("cartOrderTypeIdValue") @set:JvmName("cartOrderTypeIdValue")
    var cartOrderTypeId: Long = 0
    @get:JvmName("cartNorbelorIdValue") @set:JvmName("cartNorbelorIdValue")
    var cartNorbelorId: String = ""

    /**
     * The getter's JVM name would otherwise be isUserLogin(), which clashes with the function of
     * the same name.
     */
    @get:JvmName("isUserLoginValue")
    val isUserLogin get() = isUserLogin()
    @get:JvmName("customerIdValue")
    val customerId get() = getCustomerId()
    @get:JvmName("customerEmailValue")
    val customerEmail get() = getCustomerEmail()
    @get:JvmName("customerPhoneValue")
    val customerPhone get() = getCustomerPhone()
    @get:JvmName("customerNameValue")
    val customerName get() = getCustomerName()
    @get:JvmName("customerLoyaltyNoValue")
    val customerLoyaltyNo get() = getCustomerLoyaltyNo()

    fun getLoginResponse() = loginResponse

    fun getSelectedMSAddress() = selectedMSAddress

    init {
        // The API key is read through MSResources, and the application context is read from App,
        // so both must be usable when AppSession is first touched.
        Places.initialize(getContext(), MSResources.string(R.string.google_map_and_places_api_key))
    }

    fun isUserLogin(): Boolean {
        // A non-null loginResponse is the only test for being signed in.
        return loginResponse != null
    }

    fun getCustomerId(): Long {
        return loginResponse?.posCustomerInfo?.customerId ?: 0L
    }

    fun getCustomerEmail(): String {
        return loginResponse?.posCustomerInfo?.email ?: ""
    }

    fun getCustomerPhone(): String {
        return loginResponse?.posCustomerInfo?.phoneNo ?: ""
    }

    fun getCustomerName(): String {
        // fullName() on the customer info builds the name; with no login this returns "".
        return loginResponse?.posCustomerInfo?.fullName() ?: ""
    }

    fun getCustomerLoyaltyNo(): Long {
        return loginResponse?.posCustomerInfo?.loyaltyNo ?: 0L
    }

    fun getCartItemCount(): Int{
        return cartItemCount
    }

    fun setCartItemCount(items: Int){
        cartItemCount = items
    }

    fun getCartTotalAmount(): Double{
        return cartTotalAmount
    }

    fun setCartTotalAmount(amount: Double){
        cartTotalAmount = amount
    }

    fun getCartNorbelorId(): String{
        return cartNorbelorId
    }

    fun setCartNorbelorId(orderId: String){
        cartNorbelorId = orderId
    }
    
    fun getCartOrderTypeId(): Long{
        return cartOrderTypeId
    }

    fun setCartOrderTypeId(orderTypeId: Long){
        cartOrderTypeId = orderTypeId
    }

    fun doSignIn(loginResponse: LoginResponse) {
        // The response is stored before broadcasting, so any receiver that reads the session
        // already sees the user as signed in.
        this.loginResponse = loginResponse

        LocalBroadcastManager.getInstance(getContext()).sendUserSignInNotification()
        // The cart request is sent for the customer who has just been set.
        updateCartItemsCount()
    }

    // Shows the re-login prompt when no user is signed in; returns true if it was shown.
    fun handleReLogin(context: Context): Boolean {
        if (loginResponse == null) {
            AlertPopupView.showAlertPopupTypeForOneButton(context, MSResources.string(R.string.login_again_message), null) {
                // When the popup callback fires, it signs out with showLogin true.
                doSignOut(true)
            }
            return true
        }

        return false
    }

    fun doSignOut(showLogin: Boolean) {
        // The login is cleared first, so receivers of the sign-out broadcast see isUserLogin as
        // false.
        loginResponse = null
        val ctx = getContext()

        LocalBroadcastManager.getInstance(ctx).sendUserSignOutNotification()

        resetCartItemCount()
        // The local counters are zeroed before the cart is requested again, now with no user
        // signed in.
        updateCartItemsCount()
        // An empty URL returns early inside updateCardConnectUrl, so this call leaves the endpoint
        // unchanged.
        updateCardConnectUrl("")

        selectedMSAddress = null

        // The showLogin value is passed on to the dashboard navigation broadcast.
        LocalBroadcastManager.getInstance(ctx).sendGoToMenuDashboardNotification(showLogin)
    }

    fun onPasswordChange(password: String, usedEmailOrPhone: String) {
        loginResponse?.let { loginResponse ->
            if (usedEmailOrPhone.isEmpty()) {
                return
            }

            // The password is updated only when the identifier matches the stored email or phone,
            // ignoring case. The saved login details are then cleared.
            if (usedEmailOrPhone.equalIgnoreCase(getCustomerEmail()) || usedEmailOrPhone.equalIgnoreCase(getCustomerPhone())) {
                loginResponse.password = password
                clearSavedLoginDetail()
            }
        }
    }

    fun onEmailOrPhoneChange(emailOrPhone: String, isEmail: Boolean) {
        loginResponse?.let { loginResponse ->
            if (isEmail) {
                // The new value overwrites the in-memory customer info. It does not overwrite the
                // stored credentials, which are cleared just after.
                loginResponse.posCustomerInfo.email = emailOrPhone
            } else {
                loginResponse.posCustomerInfo.phoneNo = emailOrPhone
            }
            clearSavedLoginDetail()
        }
    }

    fun clearSavedLoginDetail() {
        // This clears both the biometric login detail and the saved username and password.
        MSBiometricManager().clearBiometricLoginDetail()
        App.appPreferences().setUsername(null)
        App.appPreferences().setPassword(null)

    }

    private fun resetCartItemCount(){
        cartItemCount = 0
        cartTotalAmount = 0.0
        cartNorbelorId = ""
        cartOrderTypeId = 0
    }
    
    fun updateCartItemsCount() {
        // Both callbacks are empty, so this method does not use the response.
        CartService().getCart(null, false, {}, {})
    }

    fun updateCardConnectUrl(urlStr: String) {
        if (urlStr.isEmpty()) return

        // The URL is set as the endpoint of the consumer SDK's API instance.
        CCConsumer.getInstance().getApi().setEndPoint(urlStr)
    }

    private fun getContext() = App.applicationContext()
}
