/*
 * Declares the app's HTTP endpoints for Retrofit and builds the clients that call them. Most
 * backend calls are form-encoded POSTs with an SToken field. The Google Directions and Geocoding
 * calls are GETs with query parameters, and card tokenization posts a JSON body. Every method is a
 * suspend function returning Response<ResponseBody>, so callers get the status and raw bytes and
 * do all parsing themselves. The companion caches one service for baseUrl, builds a fresh one for
 * any other URL, and derives image and Apple sign-in URLs from baseUrl. baseUrl must be set before
 * the first createService call, because the cached service keeps the URL it was built with.
 */
package com.norbelor.modisoftrewards.module.webservices

import java.security.KeyStore
import java.security.SecureRandom
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import com.bolt.consumersdk.CCConsumer
import com.norbelor.modisoftrewards.model.CCTokenizationRequest
import com.norbelor.modisoftrewards.module.app_type_configuration_manager.EnumAppType
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import java.util.concurrent.TimeUnit

// Uses the platform's default certificate validation and OkHttp's default host name check.
fun OkHttpClient.Builder.ignoreAllSSLErrors(): OkHttpClient.Builder {
    // Passing null to init is what selects the system trust anchors; passing a KeyStore here would
    // replace them with that store's certificates.
    val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply {
        init(null as KeyStore?)
    }
    // first() throws NoSuchElementException if the factory yields no X509TrustManager, and OkHttp
    // needs that X509 manager alongside the socket factory.
    val defaultTrustManager = trustManagerFactory.trustManagers
        .filterIsInstance<X509TrustManager>()
        .first()

    // getInstance("TLSv1.2") throws NoSuchAlgorithmException if no provider supports that
    // protocol. The null key-manager argument means no client certificate is offered.
    val tlsSocketFactory = SSLContext.getInstance("TLSv1.2").apply {
        val trustManagers = arrayOf<TrustManager>(defaultTrustManager)
        init(null, trustManagers, SecureRandom())
    }.socketFactory

    // OkHttp takes the trust manager separately from the socket factory in order to clean
    // certificate chains, so the same manager given to the SSLContext is passed here. Returning
    // this keeps the builder chainable.
    sslSocketFactory(tlsSocketFactory, defaultTrustManager)
    return this
}

/**
 * Paths that begin with "/" resolve from the host root and drop any path in the base URL, while
 * the Google paths without a slash are appended to it. A non-2xx status comes back as a Response
 * rather than an exception, but a network failure is thrown from the suspend call.
 */
interface NorbelorApiService {
    /**
     * Fields are URL-encoded in declaration order, so a password of a&b=c travels as
     * UPwd=a%26b%3Dc and arrives intact.
     */
    @FormUrlEncoded
    @POST("/SignOn/CheckCartzieCustomerLogin")
    suspend fun signIn(
        @Field("UName") userName: String,
        @Field("UPwd") password: String,
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OnSignupCZCustomer")
    suspend fun onSignupCZCustomer(
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("Password") password: String,
        @Field("FirstName") firstName: String,
        @Field("LastName") lastName: String,
        @Field("SToken") sToken: String,
        @Field("IDType") emailOrPhoneType: Int): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/SendSignupVerificationCode")
    suspend fun sendSignupVerificationCode(
        @Field("SessionID") sessionId: String,
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("SToken") sToken: String,
        @Field("IDType") emailOrPhoneType: Int): Response<ResponseBody>

    /**
     * Unlike the first send, this call and the validate call below carry no SToken, so SessionID
     * is the only session value they send.
     */
    @FormUrlEncoded
    @POST("/SignOn/ReSendSignupVerificationCode")
    suspend fun reSendSignupVerificationCode(
        @Field("SessionID") sessionId: String,
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("IDType") emailOrPhoneType: Int): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/ValidateSignupVerificationCode")
    suspend fun validateSignupVerificationCode(
        @Field("SessionID") sessionId: String,
        @Field("VerifyCode") verifyCode: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/InitiateCZResetPassword")
    suspend fun initiateCZResetPassword(
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("SToken") sToken: String,
        @Field("IDType") contactDetailsType: Int): Response<ResponseBody>

    /**
     * The verify, resend and password-update reset calls identify the customer by CustID instead
     * of SToken.
     */
    @FormUrlEncoded
    @POST("/SignOn/VerifyCZResetPasswordCode")
    suspend fun verifyCZResetPasswordCode(
        @Field("CustID") customerId: String,
        @Field("VerifyCode") verificationCode: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/ResendCZResetPasswordCode")
    suspend fun resendCZResetPasswordCode(
        @Field("CustID") customerId: String,
        @Field("IDType") contactDetailsType: Int): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/UpdateCZUserPassword")
    suspend fun updateCZUserPassword(
        @Field("Password") password: String,
        @Field("CustID") customerId: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OnCartzieSocialLogin")
    suspend fun socialSignin(
        @Field("SToken") sToken: String,
        @Field("Email") email: String,
        @Field("UserId") socialUserId: String,
        @Field("SignInType") socialSignInType: Int): Response<ResponseBody>

    /**
     * This call sends SignupType, while socialSignin sends SignInType, although both are filled
     * from an Int named socialSignInType.
     */
    @FormUrlEncoded
    @POST("/SignOn/OnSocialSignupCZCustomer")
    suspend fun onSocialSignupCZCustomer(
        @Field("EmailOrPhone") email: String,
        @Field("FirstName") firstName: String,
        @Field("LastName") lastName: String,
        @Field("SToken") sToken: String,
        @Field("UserId") socialUserId: String,
        @Field("SignupType") socialSignInType: Int): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OnCartzieSwitchApple")
    suspend fun onCartzieSwitchApple(
        @Field("SToken") sToken: String,
        @Field("UserId") socialUserId: String): Response<ResponseBody>

    /**
     * The form key is the literal lowercase "uname", whereas signIn sends "UName"; keys go out
     * exactly as written.
     */
    @FormUrlEncoded
    @POST("/SignOn/UpdatePasswordV3")
    suspend fun updatePassword(
        @Field("uname") emailOrPhone: String,
        @Field("OldPassword") oldPassword: String,
        @Field("UPwd") password: String,
        @Field("SToken") sToken: String): Response<ResponseBody>

    /**
     * Amount goes out as Double.toString text: 12.5 becomes "12.5" and 5 becomes "5.0", and values
     * of ten million and above switch to exponent form such as "1.0E7".
     */
    @FormUrlEncoded
    @POST("/SignOn/OnRewardsRedeem")
    suspend fun onRewardsRedeem(
        @Field("SToken") sToken: String,
        @Field("Amount") amount: Double): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetRewardsBarChartV2")
    suspend fun getRewardsBarChart(
        @Field("SToken") sToken: String): Response<ResponseBody>

    /**
     * A null ZipCode is left out of the body. Latitude and Longitude are non-null, so they are
     * always sent, and Page and Count page the results.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetNearByStores")
    suspend fun getNearByStores(
        @Field("SToken") token: String,
        @Field("ZipCode") zip: String?,
        @Field("OrderTypeId") orderTypeId: Long,
        @Field("GrpCatgs") groupCategories: String,
        @Field("Latitude") latitude: Double,
        @Field("Longitude") longitude: Double,
        @Field("Page") page: Long,
        @Field("Count") rows: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetStoresByLatLongSearch")
    suspend fun getStoresByLatLongSearch(
        @Field("SToken") token: String,
        @Field("ZipCode") zip: String?,
        @Field("Latitude") latitude: Double,
        @Field("Longitude") longitude: Double): Response<ResponseBody>

    /**
     * ZipCode is non-null here, so it is always sent, even as an empty ZipCode= when given "".
     */
    @FormUrlEncoded
    @POST("/SignOn/GetStoresBySearch")
    suspend fun getStoresBySearch(
        @Field("SToken") token: String,
        @Field("Text") text: String,
        @Field("ZipCode") zip: String,
        @Field("OrderTypeId") orderTypeId: Long,
        @Field("Latitude") latitude: Double,
        @Field("Longitude") longitude: Double,
        @Field("Page") page: Long,
        @Field("Count") rows: Long): Response<ResponseBody>

    /**
     * Null coordinates drop both fields from the body, so a text search can go out with no
     * location at all.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetStoresByTextSearch")
    suspend fun getStoresByTextSearch(
        @Field("SToken") token: String,
        @Field("Search") text: String,
        @Field("Latitude") latitude: Double?,
        @Field("Longitude") longitude: Double?): Response<ResponseBody>

    /**
     * Null coordinates are left out of the body, as in getStoresByTextSearch.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetStoreByID")
    suspend fun getStoreById(
        @Field("SToken") token: String,
        @Field("Latitude") latitude: Double?,
        @Field("Longitude") longitude: Double?): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCustomerAddress")
    suspend fun getCustomerAddress(@Field("SToken") sToken: String): Response<ResponseBody>

    @POST("/app/GetStatesList")
    suspend fun getStates(): Response<ResponseBody>

    /**
     * The request is serialized by GsonConverterFactory as a JSON body, not form-encoded. The
     * absolute path resolves against the host of whichever instance calls it, such as the one from
     * createCardConnectService.
     */
    @POST("/cardsecure/api/v1/ccn/tokenize")
    suspend fun doCardConnectTokenization(@Body ccTokenizationRequest: CCTokenizationRequest): Response<ResponseBody>

    /**
     * Data carries one pre-built string made by the caller; the same pattern repeats in the cart,
     * deal, delivery and order calls below.
     */
    @FormUrlEncoded
    @POST("/SignOn/AddCustomerAddress")
    suspend fun addCustomerAddress(
        @Field("SToken") sToken: String,
        @Field("Data") data: String): Response<ResponseBody>

    /**
     * PKID is a Long sent as decimal text; this call and markCustomerDefaultAddress both pick the
     * address by that key.
     */
    @FormUrlEncoded
    @POST("/SignOn/DeleteCustomerAddress")
    suspend fun deleteCustomerAddress(
        @Field("SToken") sToken: String,
        @Field("PKID") pkId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/MarkCustomerDefaultAddress")
    suspend fun markCustomerDefaultAddress(
        @Field("SToken") sToken: String,
        @Field("PKID") pkId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCartzieCart")
    suspend fun getCartzieCart(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/DeleteCZCart")
    suspend fun deleteCZCart(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCustomerProfile")
    suspend fun getCustomerProfile(
        @Field("SToken") sToken: String): Response<ResponseBody>

    /**
     * Sixteen fields, fifteen of them Strings in a row, so a positional call that swaps two of
     * them still compiles. The CardNumber field receives whatever is passed as ccnToken.
     */
    @FormUrlEncoded
    @POST("/SignOn/CreateCustomerProfileV3")
    suspend fun createCustomerProfile(@Field("SToken") sToken: String,
                                      @Field("AcctType") acctType: String,
                                      @Field("Expiry") expiry: String,
                                      @Field("Postal") postal: String,
                                      @Field("Name") name: String,
                                      @Field("Email") email: String,
                                      @Field("Phone") phone: String,
                                      @Field("Address") address: String,
                                      @Field("City") city: String,
                                      @Field("Region") region: String,
                                      @Field("DefaultAcct") defaultAcct: String,
                                      @Field("CardNumber") ccnToken: String,
                                      @Field("CardCVV") cardCVV: String,
                                      @Field("ExpiryMonth") expiryMonth: String,
                                      @Field("ExpiryYear") expiryYear: String,
                                      @Field("PKID") pkId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/DeleteCustomerProfileV3")
    suspend fun deleteCustomerProfile(@Field("SToken") sToken: String,
                                      @Field("PKID") pkId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetOrderAndGroupTypes")
    suspend fun getOrderAndGroupTypes(
        @Field("SToken") token: String): Response<ResponseBody>

    /**
     * Page and Count are Longs sent as decimal text; getCZSubCatgItems below takes the same four
     * fields.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetCZItemSearch")
    suspend fun getCZItemSearch(
        @Field("SToken") token: String,
        @Field("Data") postDataObject: String,
        @Field("Page") page: Long,
        @Field("Count") limit: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCZSubCatgItems")
    suspend fun getCZSubCatgItems(
        @Field("SToken") token: String,
        @Field("Data") postDataObject: String,
        @Field("Page") page: Long,
        @Field("Count") limit: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetItemDetail")
    suspend fun getItemDetail(
        @Field("SToken") token: String,
        @Field("ID") id: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/AddToCartV8")
    suspend fun addToCart(
        @Field("SToken") sToken: String,
        @Field("Data") data: String): Response<ResponseBody>

    /**
     * IsOrder goes out as the text true or false.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetCartItemsV8")
    suspend fun getCartItems(
        @Field("SToken") sToken: String,
        @Field("IsOrder") isOrder: Boolean): Response<ResponseBody>

    /**
     * A null Notes value is left out entirely, whereas an empty string still sends Notes= with no
     * text.
     */
    @FormUrlEncoded
    @POST("/SignOn/AddNotesToCartItem")
    suspend fun addNotesToCartItem(
        @Field("SToken") sToken: String,
        @Field("CartID") cartId: Long,
        @Field("Notes") notes: String?): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/AddRemoveModifierToCartItemV3")
    suspend fun addRemoveModifierToCartItem(
        @Field("SToken") sToken: String,
        @Field("CartID") cartId: Long,
        @Field("ItemKey") itemKey: Long,
        @Field("Qty") qty: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OrderHistoryV3")
    suspend fun getOrderHistory(
        @Field("SToken") sToken: String,
        @Field("Page") page: Long,
        @Field("Count") count: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OrderHistoryDetailV5")
    suspend fun getOrderHistoryDetail(
        @Field("SToken") sToken: String,
        @Field("Id") orderId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/CancelOrderV2")
    suspend fun cancelOrder(
        @Field("SToken") sToken: String,
        @Field("Id") id: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/RemoveCustomerStoreV2")
    suspend fun removeCustomerStore(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OnCouponUsage")
    suspend fun onCouponUsage(
        @Field("SToken") sToken: String,
        @Field("CouponID") couponId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/UpdateCustomerInfoV3")
    suspend fun updateCustomerInfo(
        @Field("SToken") sToken: String,
        @Field("FirstName") firstName: String,
        @Field("LastName") lastName: String): Response<ResponseBody>

    /**
     * applyDeal takes a Data string, while the coupon removal and coupon application below
     * identify the coupon by a single Long.
     */
    @FormUrlEncoded
    @POST("/SignOn/ApplyDealV2")
    suspend fun applyDeal(
        @Field("SToken") sToken: String,
        @Field("Data") data: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/RemoveCartItemByCouponIDV3")
    suspend fun removeCouponDiscount(
        @Field("SToken") sToken: String,
        @Field("ID") couponId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetItemsInDeal")
    suspend fun getItemsInDeal(
        @Field("SToken") token: String,
        @Field("DealID") dealId: Long,
        @Field("DealTypeID") dealTypeId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/ApplyCouponDiscountV4")
    suspend fun applyCouponDiscount(
        @Field("SToken") sToken: String,
        @Field("CouponID") dealId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OnCZRepeatOrderV2")
    suspend fun onCZRepeatOrder(
        @Field("SToken") sToken: String,
        @Field("Id") orderId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCustomersByIdV3")
    suspend fun getCustomersById(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/SaveVehicleInfo")
    suspend fun saveVehicleInfo(
        @Field("SToken") sToken: String,
        @Field("VehicleMakeID") vehicleMakeId: Long,
        @Field("VehicleTypeID") vehicleTypeId: Long,
        @Field("VehicleColorID") vehicleColorId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetVehicleInfoData")
    suspend fun getVehicleInfoData(
        @Field("SToken") token: String): Response<ResponseBody>

    /**
     * All item keys travel in the single ItemKeys string, so joining them is up to the caller.
     */
    @FormUrlEncoded
    @POST("/SignOn/RemoveRestrictedItemsV2")
    suspend fun removeRestrictedItems(
        @Field("SToken") sToken: String,
        @Field("ItemKeys") itemKeys: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetStoresForDealsByLatLongSearch")
    suspend fun getStoresForDealsByLatLongSearch(
        @Field("SToken") token: String,
        @Field("ZipCode") zip: String?,
        @Field("Latitude") latitude: Double,
        @Field("Longitude") longitude: Double,
        @Field("Page") page: Long,
        @Field("Count") rows: Long): Response<ResponseBody>

    /**
     * Page and Count are Ints here but Longs in most other paged calls; both serialize to the same
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetStoresbyCustomerIdV2")
    suspend fun getStoresByCustomerId(
        @Field("SToken") sToken: String,
        @Field("Page") page: Int,
        @Field("Count") count: Int): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetMultiStoreRewardsBalanceV2")
    suspend fun getMultiStoreRewardsBalance(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/AddCustomerStoreV2")
    suspend fun addCustomerStore(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetStoreDealsV5")
    suspend fun getStoreDeals(
        @Field("SToken") token: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/RewardsItemCategoriesV5")
    suspend fun getRewardsItemCategories(
        @Field("SToken") token: String,
        @Field("RowID") categoryId: Long,
        @Field("OrderTypeID") orderTypeId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCZMainCategories")
    suspend fun getCZMainCategories(
        @Field("SToken") token: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCZItemCategories")
    suspend fun getCZItemCategories(
        @Field("SToken") token: String,
        @Field("OrderTypeID") orderTypeId: Long,
        @Field("Page") page: Long,
        @Field("Count") limit: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCouponCodeListV3")
    suspend fun getCouponCodeList(
        @Field("SToken") sToken: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCustomerEarnedRewardsbyCustomerIdV2")
    suspend fun getCustomerEarnedRewards(
        @Field("SToken") sToken: String,
        @Field("Page") page: Long,
        @Field("Count") count: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/GetCustomerRedeemRewardsbyCustomerIdV2")
    suspend fun getCustomerRedeemRewards(
        @Field("SToken") sToken: String,
        @Field("Page") page: Long,
        @Field("Count") count: Long): Response<ResponseBody>

    /**
     * The /Delivery prefix, like /posapi further down, still resolves against the host root of the
     * same base URL.
     */
    @FormUrlEncoded
    @POST("/Delivery/ValidateADelivery")
    suspend fun validateADelivery(
        @Field("SToken") sToken: String,
        @Field("Data") data: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/Delivery/EstimateADelivery")
    suspend fun estimateADelivery(
        @Field("SToken") sToken: String,
        @Field("Data") data: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/PlaceOrderV10")
    suspend fun placeOrder(
        @Field("SToken") sToken: String,
        @Field("Data") data: String): Response<ResponseBody>

    /**
     * TranDate is sent exactly as the caller formats it; no date conversion happens here.
     */
    @FormUrlEncoded
    @POST("/SignOn/TransDetailsV2")
    suspend fun getTransDetails(
        @Field("SToken") sToken: String,
        @Field("TranID") tranId: Long,
        @Field("TranDate") tranDate: String): Response<ResponseBody>

    @GET("directions/json")
    suspend fun googleDirection(
        @Query("origin") origin: String,
        @Query("destination") destination: String,
        @Query("mode") mode: String,
        @Query("sensor") sensor: String,
        @Query("key") apiKey: String): Response<ResponseBody>

    /**
     * The first four parameters may be null, and Retrofit leaves a null query out of the URL, so
     * only the lookup that is filled in is sent.
     */
    @GET("geocode/json")
    suspend fun googleGeoCode(
        @Query("latlng") latlng: String?,
        @Query("address") address: String?,
        @Query("place_id") placeId: String?,
        @Query("result_type") resultType: String?,
        @Query("key") apiKey: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/SaveUserLastVisitItemv2")
    suspend fun saveUserLastVisitItem(
        @Field("SToken") token: String,
        @Field("ItemKey") itemKey: Long): Response<ResponseBody>

    /**
     * IDType is a Long in the change-email-or-phone calls and an Int in the signup calls; both
     * reach the form as the same digits.
     */
    @FormUrlEncoded
    @POST("/SignOn/SendChangeEmailOrPhoneVerificationCode")
    suspend fun sendChangeEmailOrPhoneVerificationCode(
        @Field("SToken") sToken: String,
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("OldPassword") password: String,
        @Field("IDType") emailOrPhoneType: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/ReSendChangeEmailOrPhoneVerificationCode")
    suspend fun reSendChangeEmailOrPhoneVerificationCode(
        @Field("SToken") sToken: String,
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("IDType") emailOrPhoneType: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/OnChangeEmailOrPhoneForCustomer")
    suspend fun onChangeEmailOrPhoneForCustomer(
        @Field("SToken") sToken: String,
        @Field("VerifyCode") verifyCode: String,
        @Field("EmailOrPhone") emailOrPhone: String,
        @Field("IDType") emailOrPhoneType: Long): Response<ResponseBody>

    /**
     * Date is passed through as text, and IsDelivery as true or false.
     */
    @FormUrlEncoded
    @POST("/SignOn/GetPickupTimes")
    suspend fun getPickupTimes(
        @Field("SToken") token: String,
        @Field("Date") date: String,
        @Field("IsDelivery") isDelivery: Boolean): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/SaveOrderTypeV2")
    suspend fun saveOrderType(
        @Field("SToken") sToken: String,
        @Field("OrderTypeID") orderTypeId: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/SetIsCustomerAtStoreV2")
    suspend fun setIsCustomerAtStore(
        @Field("SToken") sToken: String,
        @Field("Id") id: Long,
        @Field("IsCustomerAtStore") isCustomerAtStore: Boolean): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/posapi/GetCustomerOrderTypesForCheckoutV2")
    suspend fun getCustomerOrderTypesForCheckout(
        @Field("SToken") sToken: String): Response<ResponseBody>

    /**
     * Nine fields: eight Strings followed by the Long CZType. AppType and OSType are plain text
     * supplied by the caller.
     */
    @FormUrlEncoded
    @POST("/SignOn/SubmitContactUs")
    suspend fun submitContactUs(
        @Field("SToken") sToken: String,
        @Field("Email") email: String,
        @Field("PhoneNo") phoneNo: String,
        @Field("FirstName") firstName: String,
        @Field("LastName") lastName: String,
        @Field("Message") message: String,
        @Field("AppType") appType: String,
        @Field("OSType") osType: String,
        @Field("CZType") czType: Long): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/posapi/GetStoreAddressCZ")
    suspend fun getStoreAddress(@Field("SToken") token: String): Response<ResponseBody>

    /**
     * DeleteAccountService calls this method and deleteAccountForCustomer below with
     * TokenModel().token as SToken and the same SessionID.
     */
    @FormUrlEncoded
    @POST("/SignOn/SendDeleteAccountVerificationCode")
    suspend fun sendDeleteAccountVerificationCode(
        @Field("SToken") sToken: String,
        @Field("SessionID") sessionId: String): Response<ResponseBody>

    @FormUrlEncoded
    @POST("/SignOn/DeleteAccountForCustomer")
    suspend fun deleteAccountForCustomer(
        @Field("SToken") sToken: String,
        @Field("SessionID") sessionId: String,
        @Field("VerifyCode") verifyCode: String): Response<ResponseBody>

    /**
     * Static state shared by every caller: the cached service and the two base URLs.
     */
    companion object {

        // Set on the first createService call and never cleared or replaced afterwards.
        private var instance: NorbelorApiService? = null

        // Mutable: createImageUrl and createAppleSignInRedirectUri read it on every call, but
        // createService reads it only once.
        var baseUrl: String = "https://backend.example"

        // Ends with "/", as Retrofit requires for a base URL with a path; without it
        // createServiceWithUrl would throw IllegalArgumentException. The relative Google paths are
        // appended after api/.
        var baseUrlGoogleApi: String = "https://maps.googleapis.com/maps/api/"

        // Builds one service for baseUrl lazily and returns the same object afterwards, so
        // changing baseUrl later does not redirect calls made through it.
        fun createService(): NorbelorApiService {
            if (instance == null)
                instance = createServiceWithUrl(baseUrl)
            return instance!!
        }

        // A new Retrofit and OkHttp client are built on every call. A null endPoint becomes "",
        // which createServiceWithUrl swaps for its fixed fallback URL.
        fun createCardConnectService(): NorbelorApiService {
            return createServiceWithUrl(CCConsumer.getInstance().api.endPoint ?: "")
        }

        // A builder passed in is built as given, so the 120-second values apply only when client
        // is null. Retrofit checks its built-in ResponseBody converter before Gson, so responses
        // stay raw and Gson only serializes @Body requests. The RxJava2 adapter plays no part for
        // suspend methods, which Retrofit handles itself.
        fun createServiceWithUrl(url: String, client: OkHttpClient.Builder? = null): NorbelorApiService {

            var localClient = client
            if (localClient == null)
                localClient = OkHttpClient.Builder().apply {
                    // Read and connect timeouts are 120 seconds each; write and call timeouts keep
                    // OkHttp's defaults.
                    readTimeout(120, TimeUnit.SECONDS)
                    connectTimeout(120, TimeUnit.SECONDS)
                }

            // Retrofit rejects an empty base URL, so a placeholder is used instead
            return Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(if (url.trim().isEmpty()) "https://test.com" else url)
                .client(localClient.build()).build()
                .create(NorbelorApiService::class.java)
        }

        fun createImageUrl(url: String): String {
            // The input is trimmed first, so blank or whitespace-only input returns "" rather than
            // the bare baseUrl. Otherwise the trimmed path is appended with no separator, so
            // "/img/a.png" needs its own leading slash to form a valid URL.
            val urlOut = url.trim()
            return if (urlOut.isNotEmpty()) baseUrl + urlOut else urlOut
        }

        fun createAppleSignInRedirectUri(enumAppType: EnumAppType): String {
            // Produces baseUrl + "/signon/apple_login?apptype=" + enumAppType.value, with the
            // value inserted as is and not URL-encoded.
            return "%s/signon/apple_login?apptype=%s".format(baseUrl, enumAppType.value)
        }
    }
}
