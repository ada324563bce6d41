/*
 * Holds one store as parsed from JSON through the Gson field names, plus the display strings,
 * filters and view models derived from it. The no-argument constructor fills neutral defaults, and
 * createStoreFromStoreInfo starts from those defaults and copies in contact, address and
 * coordinate fields. A store is identified by the pair clientCode and storeId, which both
 * isSameStore and tokenModel use. Many properties are var, so callers can change location,
 * balance, hours or order types in place, and every derived getter reads the current values on
 * each access.
 */
package com.norbelor.modisoftrewards.model

import android.content.Context
import android.text.Spannable
import com.google.android.gms.maps.model.LatLng
import com.google.gson.annotations.SerializedName
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewModel
import com.norbelor.modisoftrewards.controls.custom_map_view.MapPin
import com.norbelor.modisoftrewards.controls.custom_map_view.MapViewModel
import com.norbelor.modisoftrewards.extensions.combine
import com.norbelor.modisoftrewards.extensions.createAddress
import com.norbelor.modisoftrewards.extensions.createAddressSecond
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.isValidLatLong
import com.norbelor.modisoftrewards.extensions.toAmountString
import com.norbelor.modisoftrewards.module.msconstants.EnumOrderTypeId
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.NorbelorApiService

/**
 * Each property's SerializedName gives its JSON key; since Gson builds objects through a
 * no-argument constructor when one exists, keys absent from the payload keep the defaults set
 * below.
 */
class Store(
    @SerializedName("CustomerId")
    val customerId: Long,
    @SerializedName("ClientCode")
    val clientCode: Long,
    @SerializedName("IsMyStore")
    var isMyStore: Boolean,
    @SerializedName("PhoneNo")
    var phoneNo: String,
    @SerializedName("StoreId")
    val storeId: Long,
    @SerializedName("StoreName")
    var storeName: String,
    @SerializedName("Street")
    var street: String,
    @SerializedName("City")
    var city: String,
    @SerializedName("Zip")
    var zip: String,
    @SerializedName("StateName")
    var stateName: String,
    @SerializedName("StateCode")
    var stateCode: String,
    @SerializedName("Deals")
    val deals: List<Deal>,
    @SerializedName("ItemsCount")
    val itemsCount: Int,
    @SerializedName("CartTotal")
    val cartTotal: Double,
    @SerializedName("NorbelorID")
    val norbelorId: String,
    @SerializedName("RewardsBalance")
    var rewardsBalance: Double,
    @SerializedName("StoreOpenTime")
    val storeOpenTime: String,
    @SerializedName("StoreCloseTime")
    var storeCloseTime: String,
    @SerializedName("IsStoreClosed")
    var isStoreClosed: Boolean,
    @SerializedName("NextOpenMessage")
    val nextOpenMessage: String,
    @SerializedName("IsElligibleForRedeem")
    var isElligibleForRedeem: Boolean,
    @SerializedName("RedeemAmounts")
    var redeemAmounts: List<RedeemAmount>,
    @SerializedName("ErrorMessage")
    val errorMessage: String,
    @SerializedName("OrderTypes")
    var orderTypes: List<OrderType>,
    @SerializedName("IsApplySingleStore")
    var isApplySingleStore: Boolean,
    @SerializedName("OrderTypeID")
    val orderTypeId: Long,
    @SerializedName("Latitude")
    var latitude: Double,
    @SerializedName("Longitude")
    var longitude: Double,
    @SerializedName("BusinessTypeBannerURL")
    var businessTypeBannerURL: String,
    @SerializedName("BusinessTypeID")
    val businessTypeId: Long,
    @SerializedName("BusinessTypeText")
    val businessTypeText: String,
    @SerializedName("Miles")
    var miles: Double?,
    @SerializedName("GroupCategories")
    var groupCategories: List<GroupCategory>,
    @SerializedName("StoreLogoURL")
    var storeLogoUrl: String,
    @SerializedName("IsDealsAvailable")
    val isDealsAvailable: Boolean
) {

    // Arguments follow the primary constructor's order: ids and counts are zero, strings and lists
    // empty, flags false, and miles null, so milesText starts out empty.
    constructor() : this(0,0L,false,"",0,"","","","","", "", listOf(),0,0.0,"",0.0,"","",false,"",false, listOf(),"",listOf(),false,0,0.0,0.0,"",0,"",null,
        listOf(),"",false)

    companion object {
        // Only name, phone, address parts and the given coordinates are set; customerId,
        // clientCode and storeId stay 0, so the tokenModel of such a store is TokenModel(0, 0),
        // and isSameStore matches any two stores built this way.
        fun createStoreFromStoreInfo(storeInfo: StoreInfo, latitude: Double, longitude: Double): Store {
            val store = Store()
            store.storeName = storeInfo.storeName
            store.phoneNo = storeInfo.storePhone
            store.street = storeInfo.street
            store.city = storeInfo.city
            store.zip = storeInfo.zip
            store.stateName = storeInfo.stateName
            store.stateCode = storeInfo.stateCode
            store.latitude = latitude
            store.longitude = longitude
            return store
        }
    }

    // The address uses the short stateCode; with withPhone it is joined to phoneNo by a newline
    // through the combine extension.
    fun formattedAddress(withPhone: Boolean): String {
        val address = createAddress(street, "", city, stateCode, zip, "")
        if (withPhone) {
            return listOf(address, phoneNo).combine("\n")
        }
        return address
    }

    fun formattedAddressSecond(withPhone: Boolean): String {
        val address = createAddressSecond(street, "", city, stateCode, zip, "")
        if (withPhone) {
            return listOf(address, phoneNo).combine("\n")
        }
        return address
    }

    // Unlike the display formats, this one uses the full stateName and passes "US" as the last
    // argument, giving the geocoder a country.
    fun formattedAddressForGeocode(): String {
        return createAddress(street, "", city, stateName, zip, "US")
    }

    // Same as the geocode form but without the "US" argument; createCustomMapViewModel uses it as
    // the pin text.
    fun formattedAddressForMap(): String {
        return createAddress(street, "", city, stateName, zip, "")
    }

    // Only the place's coordinates are copied; name and address fields stay as they were.
    fun updateGooglePlaceDetail(place: GooglePlace) {
        updateLatLong(place.latitude,place.longitude)
    }

    fun updateLatLong(latitude: Double, longitude: Double) {
        this.latitude = latitude
        this.longitude = longitude
    }

    fun rewardsBalanceAmountString(): String {
        return rewardsBalance.toAmountString(true)
    }

    val norbelorIdValue: String get() {
        // This value comes from the token model built from clientCode and storeId, not from the
        // norbelorId field.
        return tokenModel.norbelorId
    }

    // Returns the status text paired with a color resolved from a theme attribute of the given
    // context. When closed, the closed text is all semi-bold and red; otherwise, with
    // storeCloseTime "10:00 PM", the text is the open-until string followed by " - 10:00 PM", with
    // the first part semi-bold, the time regular, and the color green.
    fun getStoreTime(context: Context, textSize: Float): Pair<Spannable,Int>{

        val storeTimeString: Spannable
        val color: Int
        val fontBold = MSFont(textSize, MSResources.appSemiBoldFontRes())
        val fontRegular = MSFont(textSize, MSResources.appRegularFontRes())

        if(isStoreClosed){
            val storeCloseText = MSResources.string(R.string.closed_text)
            storeTimeString = storeCloseText.getSpannableString(
                listOf(SpannableStringModel(storeCloseText,null, fontBold))
            )
            color = MSResources.colorAttribute(context,R.attr.red_color)
        }else{
            val storeCloseTime = " - $storeCloseTime"
            val openUntilText = MSResources.string(R.string.open_until_text)
            storeTimeString = (openUntilText + storeCloseTime).getSpannableString(
                listOf(
                    SpannableStringModel(openUntilText,null, fontBold),
                    SpannableStringModel(storeCloseTime, null, fontRegular)
                ))

            color = MSResources.colorAttribute(context,R.attr.green_color)
        }
        return Pair(storeTimeString, color)
    }

    // With storeOpenTime "6:00 AM" and storeCloseTime "10:00 PM" this gives "6:00 AM - 10:00 PM";
    // empty fields leave just " - ".
    fun getStoreOpenCloseTime(): String {
        return "%s - %s".format(storeOpenTime, storeCloseTime)
    }

    val storeCloseMsg: String get() {
        return nextOpenMessage
    }

    fun getEnabledOrderTypes(): List<OrderType> {
        return orderTypes.filter { it.isEnabled }
    }

    // When isIncludeScanAndGo is false, enabled types whose typeId equals the ScanAndGo value are
    // dropped as well.
    fun getEnabledOrderTypes(isIncludeScanAndGo: Boolean): List<OrderType> {
        return if (isIncludeScanAndGo) getEnabledOrderTypes() else orderTypes.filter { it.isEnabled && (it.typeId != EnumOrderTypeId.ScanAndGo.value) }
    }

    // Enabled ScanAndGo types are included in this list.
    val enabledOrderTypesName: String get() {
        return getEnabledOrderTypes().joinToString(separator = ", ",
            transform = {it.typeName})
    }

    // A new TokenModel is built on each access from clientCode and storeId.
    val tokenModel: TokenModel get() {
        return TokenModel(clientCode, storeId)
    }

    // A null argument gives false; otherwise both storeId and clientCode must match, so equal
    // storeIds under different client codes are different stores.
    fun isSameStore(store: Store?): Boolean {
        if (store == null) return false
        return (storeId == store.storeId) && (clientCode == store.clientCode)
    }

    // Only checks that orderTypes is non-empty, so a store whose types are all disabled still
    // counts.
    fun isStoreEligibleForOnlineOrders(): Boolean {
        return orderTypes.isNotEmpty()
    }

    // groupBy keeps the order in which label types first appear, and each group is keyed by its
    // first deal's sortOrder. For example, label A led by a deal with sortOrder 3 and label B led
    // by sortOrder 1 come out as [B, A]. If two groups' first deals share a sortOrder, the group
    // seen later replaces the earlier one under that key.
    fun formatCouponsAndDeals(): List<DealTypeBaseRendererModel> {

        //grouping deals with respect to label type
        val groupedDeals =  deals.groupBy { it.labelType }.toMutableMap()
        val dealTypeMap = LinkedHashMap<Long, DealTypeBaseRendererModel>()

        //each group is keyed by the sort order of its first deal
        for (deal in groupedDeals) {
            // Groups from groupBy always hold at least one deal, so the skip never happens in
            // practice.
            val firstDeal = deal.value.firstOrNull() ?: continue
            dealTypeMap[  firstDeal.sortOrder] = DealTypeBaseRendererModel(deal.value, firstDeal.labelType, firstDeal.getEnumDealTypeId())
        }

        val dealTypes = mutableListOf<DealTypeBaseRendererModel>()

        //sort the group list with reference of sort order
        dealTypeMap.keys.sorted().forEach{

            // Every key comes from dealTypeMap itself, so the lookup always succeeds; the guard
            // only satisfies nullability.
            val deal = dealTypeMap[it] ?: return@forEach
            dealTypes.add(deal)
        }
        return dealTypes
    }

    // The Maps LatLng constructor clamps latitude to the range -90 to 90 and wraps longitude, so
    // the check runs on those adjusted values.
    fun isValidLatLong(): Boolean {
        return LatLng(latitude, longitude).isValidLatLong()
    }

    // The decision uses this store's single orderTypeId, not the orderTypes list.
    fun isScanAndGoCheckoutType():Boolean{
        return EnumOrderTypeId.isScanAndGoCheckoutType(orderTypeId)
    }

    // A null distance gives an empty string; 2.345 gives "2.3" followed by a space and the miles
    // label, with the decimal separator taken from the default locale.
    val milesText: String get() {
        val miles = miles ?: return ""
        return "%.01f %s".format(miles,MSResources.string(R.string.miles_text))
    }

    // After trimming, a blank URL becomes null, so callers can treat null as having no banner
    // image.
    val businessTypeBannerImageUrl: String? get() {
        val imageUrl = NorbelorApiService.createImageUrl(businessTypeBannerURL).trim()
        return imageUrl.ifEmpty { null }
    }

    // Same rule as the banner: a blank logo URL after trimming is returned as null.
    val storeLogoImageUrl: String? get() {
        val imageUrl = NorbelorApiService.createImageUrl(storeLogoUrl).trim()
        return imageUrl.ifEmpty { null }
    }

    val groupCategoriesName: String get() {
        return groupCategories.joinToString(separator = ", ",
            transform = {it.name})
    }

    val promoOrComboDeals: List<Deal> get() {
        return deals.filter { it.isPromoOrComboDeal() }
    }

    // Builds a map with a single pin at this store's coordinates, using the name and the map
    // address form, titled with the store name.
    fun createCustomMapViewModel(): CustomMapViewModel{
        val pin = MapPin(storeName, formattedAddressForMap(), latitude, longitude, -1)
        val mapViewModel = MapViewModel(listOf(pin))
        return CustomMapViewModel(storeName, mapViewModel)
    }

}
