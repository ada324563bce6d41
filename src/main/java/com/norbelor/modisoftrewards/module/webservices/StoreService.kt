/*
 * Exposes store lookup, store search, deals, order and group types, pickup times, vehicle info and
 * store address requests as callback-style calls. Each method passes BaseService.callApi a context
 * (or null), three flags, a response class and a lambda that creates a fresh service from
 * NorbelorApiService and issues one request. Parsed results come back through a success lambda,
 * which sometimes unwraps or converts them before calling the caller's callback, and error strings
 * come back through failure. The class keeps no state between calls. Some methods send the
 * caller's TokenModel token, while others build a new TokenModel() and send its token instead.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.extensions.combine
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.DealsResponse
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.NearByStoresResponse
import com.norbelor.modisoftrewards.model.OrderAndGroupTypeResponse
import com.norbelor.modisoftrewards.model.PickupTime
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.StoreAddress
import com.norbelor.modisoftrewards.model.StoreSearchResponse
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.model.VehicleInfo
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import java.util.Date

/**
 * Each method wraps one endpoint in callApi. They differ only in the loader, login and
 * JSON-array flags, the class the response is parsed into, and how the parsed result is handed to
 * success.
 */
class StoreService: BaseService() {
    /**
     * Fetches a single Store using the caller's token. Nullable latitude and longitude are
     * forwarded exactly as given, unlike getStoresByTextSearch, which drops a lone coordinate. The
     * parsed Store goes to success unchanged.
     */
    fun getStoreDetail(
        context: Context,
        token: TokenModel,
        latitude: Double?,
        longitude: Double?,
        success: (data: Store) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            classType = Store::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getStoreById(token = token.token, latitude, longitude)
            },
            { success(it) },
            { failure(it) }
        )
    }

    /**
     * The caller chooses whether the loader shows. The response is parsed as DealsResponse, and
     * only its stores list reaches success, so any other fields in that response are discarded
     * here.
     */
    fun getStoreDeals(
        context: Context,
        token: TokenModel,
        showLoader: Boolean,
        success: (data: List<Store>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader,
            requiresLogin = false,
            isJsonArray = false,
            classType = DealsResponse::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getStoreDeals(token = token.token)
            },
            { success(it.stores) },
            { failure(it) }
        )
    }

    /**
     * Takes no token from the caller and instead sends the token of a newly built TokenModel().
     * The bare true in second position is the showLoader flag, so the loader always shows for this
     * call.
     */
    fun getGetOrderAndGroupTypes(
        context: Context,
        success: (data: OrderAndGroupTypeResponse) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            true,
            requiresLogin = false,
            isJsonArray = false,
            classType = OrderAndGroupTypeResponse::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getOrderAndGroupTypes(token = TokenModel().token)
            },
            { success(it) },
            { failure(it) }
        )
    }

    /**
     * The response is parsed as an Array<Store> and converted with toList() before success, so
     * callers always get a List, even for an empty array.
     */
    fun getStoresByTextSearch(
        context: Context,
        searchText: String,
        latitude: Double?,
        longitude: Double?,
        success: (data: List<Store>) -> Unit,
        failure: (error: String) -> Unit // ==> failure callback
    ) {
        // Text search, lat/long search and pickup times get a JSON array; the other calls here do
        // not.
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = true,
            classType = Array<Store>::class.java,
            {
                // Worked cases for the coordinate rule below: latitude 45.5 with longitude null
                // sends both as null; latitude null with longitude -73.6 also sends both as null,
                // because the longitude branch tests latitude; only 45.5 with -73.6 sends both
                // values.
                val service = NorbelorApiService.createService()
                // Coordinates are only sent when both are known
                service.getStoresByTextSearch(
                    token = TokenModel().token,
                    text = searchText,
                    latitude =
                    if (latitude != null && longitude != null) latitude else null,
                    longitude =
                    if (latitude != null) longitude else null
                )
            },
            { success(it.toList()) },
            { failure(it) } // ==> call failure callback
        )
    }

    /**
     * Latitude and longitude are non-null here, so they are always sent. Zip may be null and is
     * forwarded as is. The Array<Store> result is converted to a List for success.
     */
    fun getStoresByLatLongSearch(
        context: Context,
        zip: String?,
        latitude: Double,
        longitude: Double,
        success: (data: List<Store>) -> Unit,
        failure: (error: String) -> Unit // ==> failure callback
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = true,
            classType = Array<Store>::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getStoresByLatLongSearch(
                    token = TokenModel().token,
                    zip = zip,
                    latitude = latitude,
                    longitude = longitude
                )
            },
            { success(it.toList()) },
            { failure(it) } // ==> call failure callback
        )
    }

    /**
     * Requests one page of nearby stores, filtered by order type and group categories. The page
     * number is passed through unchanged, and the page size is fixed at 10 rows. The whole
     * NearByStoresResponse is handed to success.
     */
    fun getNearByStores(
        context: Context,
        zip: String?,
        orderTypeId: Long,
        groupCategories: List<Long>,
        latitude: Double,
        longitude: Double,
        page: Long,
        success: (data: NearByStoresResponse) -> Unit,
        failure: (error: String) -> Unit // ==> failure callback
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            classType = NearByStoresResponse::class.java,
            {
                val service = NorbelorApiService.createService()
                // The Long category ids are mapped to strings and passed to combine with a comma
                // separator, so the request carries one string parameter instead of a list.
                service.getNearByStores(
                    token = TokenModel().token,
                    zip = zip,
                    orderTypeId = orderTypeId,
                    groupCategories = groupCategories.map { it.toString() }.combine(","),
                    latitude = latitude,
                    longitude = longitude,
                    page = page,
                    rows = 10,
                )
            },
            { success(it) },
            { failure(it) } // ==> call failure callback
        )
    }

    /**
     * Text search with paging. Unlike the other searches here, zip is non-null. The page size is
     * fixed at 50 rows, and the full StoreSearchResponse reaches success.
     */
    fun searchStores(
        context: Context,
        text: String,
        zip: String,
        orderTypeId: Long,
        latitude: Double,
        longitude: Double,
        page: Long,
        success: (data: StoreSearchResponse) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            classType = StoreSearchResponse::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getStoresBySearch(
                    token = TokenModel().token,
                    text = text,
                    zip = zip,
                    orderTypeId = orderTypeId,
                    latitude = latitude,
                    longitude = longitude,
                    page = page,
                    rows = 50
                )
            },
            { success(it) },
            { failure(it) }
        )
    }

    /**
     * Uses the same StoreSearchResponse type and 50-row page size as searchStores, but sends no
     * search text or order type. Zip may be null here.
     */
    fun getStoresForDealsByLatLongSearch(
        context: Context,
        zip: String?,
        latitude: Double,
        longitude: Double,
        page: Long,
        success: (data: StoreSearchResponse) -> Unit,
        failure: (error: String) -> Unit // ==> failure callback
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            classType = StoreSearchResponse::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getStoresForDealsByLatLongSearch(
                    token = TokenModel().token,
                    zip = zip,
                    latitude = latitude,
                    longitude = longitude,
                    page = page,
                    rows = 50
                )
            },
            { success(it) },
            { failure(it) } // ==> call failure callback
        )
    }

    /**
     * Records itemKey against the caller's token as the last visited item. The parsed
     * GenericResponse is passed to success without change.
     */
    fun saveLastVisitStoreItem(
        token: TokenModel,
        itemKey: Long,
        success: (data: GenericResponse) -> Unit,
        failure: (error: String) -> Unit
    ) {
        // This call takes no Context and passes null to callApi, yet it still asks for the loader.
        callApi(
            null,
            showLoader = true,
            requiresLogin = false,
            isJsonArray = false,
            classType = GenericResponse::class.java,
            {
                val service = NorbelorApiService.createService()
                service.saveUserLastVisitItem(
                    token = token.token,
                    itemKey = itemKey
                )
            },
            { success(it) },
            { failure(it) }
        )
    }

    /**
     * Fetches pickup or delivery time slots for one date, with isDelivery choosing which. The
     * response is parsed as an Array<PickupTime> and converted to a List before success.
     */
    fun getPickupTimeRange(
        context: Context,
        token: TokenModel,
        date: Date,
        isDelivery: Boolean,
        success: (data: List<PickupTime>) -> Unit,
        failure: (error: String) -> Unit
    ) {
        // Pickup times, vehicle info and the store address are the only calls here that set
        // requiresLogin.
        callApi(
            context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = true,
            classType = Array<PickupTime>::class.java,
            {
                val service = NorbelorApiService.createService()
                // The date is formatted with the toString extension using EnumDateFormat.formate6
                // and false. If that returns null, an empty string is sent as the date, rather
                // than the request being skipped.
                service.getPickupTimes(
                    token = token.token,
                    date = date.toString(EnumDateFormat.formate6, false) ?: "",
                    isDelivery = isDelivery
                )
            },
            { success(it.toList()) },
            { failure(it) }
        )
    }

    /**
     * Fetches a single VehicleInfo object for the caller's token, with login required. The parsed
     * object reaches success unchanged.
     */
    fun getVehicleInfo(
        context: Context,
        token: TokenModel,
        success: (data: VehicleInfo) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = VehicleInfo::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getVehicleInfoData(
                    token = token.token
                )
            },
            { success(it) },
            { failure(it) }
        )
    }

    /**
     * Fetches a single StoreAddress for the caller's token, with login required, as getVehicleInfo
     * does. The parsed object reaches success unchanged.
     */
    fun getStoreAddress(
        context: Context,
        token: TokenModel,
        success: (data: StoreAddress) -> Unit,
        failure: (error: String) -> Unit
    ) {
        callApi(
            context,
            showLoader = true,
            requiresLogin = true,
            isJsonArray = false,
            classType = StoreAddress::class.java,
            {
                val service = NorbelorApiService.createService()
                service.getStoreAddress(
                    token = token.token
                )
            },
            { success(it) },
            { failure(it) }
        )
    }
}
