/*
 * Fetches catalog data for a signed-in user: store categories, main categories, sub-categories and
 * their items, item search, single item details and the items in a deal. Every method hands
 * callApi, inherited from BaseService, a body lambda that makes one NorbelorApiService call, the
 * expected response class, and success and failure lambdas that forward to the caller's callbacks.
 * Object responses other than Item get doInitialConfiguration run on them before the caller sees
 * them, while array responses are turned into lists. getSubCategoryItems and searchItems build a
 * JSON filter body in code, and their request objects carry the token themselves instead of taking
 * it as a separate argument.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.extensions.combine
import com.norbelor.modisoftrewards.extensions.objectToPrettyJsonString
import com.norbelor.modisoftrewards.model.Category
import com.norbelor.modisoftrewards.model.DealItemsDetail
import com.norbelor.modisoftrewards.model.Item
import com.norbelor.modisoftrewards.model.ItemsSearchRequest
import com.norbelor.modisoftrewards.model.ItemsSearchResponse
import com.norbelor.modisoftrewards.model.StoreCategoriesResponse
import com.norbelor.modisoftrewards.model.SubCategoryItemsRequest
import com.norbelor.modisoftrewards.model.SubCategoryItemsResponse
import com.norbelor.modisoftrewards.model.SubCategoryResponse
import com.norbelor.modisoftrewards.model.TokenModel

/**
 * Declares no fields of its own; each method gets its service from
 * NorbelorApiService.createService() inside its body lambda.
 */
class ProductService : BaseService() {

    /**
     * Fetches one page of categories for the order type, at most 50 per page.
     */
    fun getStoreCategories(
        context: Context,
        token: TokenModel,
        orderTypeId: Long,
        page: Long,
        success: (categories: StoreCategoriesResponse?) -> Unit,
        failure: (message: String?) -> Unit
    ) {
        // showLoader is true in every method here, and the fourth positional flag is false; that
        // flag is true only in getCategories and getDealItems, the two methods whose classType is
        // an array.
        callApi<StoreCategoriesResponse>(
            context = context,
            showLoader = true,
            false,
            false,
            classType = StoreCategoriesResponse::class.java,
            body = {
                NorbelorApiService.createService().getCZItemCategories(
                    token = token.token,
                    orderTypeId = orderTypeId,
                    page = page,
                    limit = 50,
                )
            },
            success = {response -> success.invoke(
                response!!.apply {
                    // The !! assertion means a null response throws inside this lambda instead of
                    // reaching success; otherwise the response runs doInitialConfiguration on
                    // itself, and apply hands that same object on.
                    doInitialConfiguration()
                }
                )},
            failure = { message -> failure.invoke(message) }
        )
    }

    /**
     * Requests the main categories as a JSON array; only the token is sent, with no order type,
     * page or limit.
     */
    fun getCategories(
        context: Context,
        token: TokenModel,
        success: (categories: List<Category>?) -> Unit,
        failure: (message: String?) -> Unit
    ) {
        callApi<Array<Category>>(
            context = context,
            showLoader = true,
            false,
            true,
            classType = Array<Category>::class.java,
            body = {
                NorbelorApiService.createService().getCZMainCategories(
                    token = token.token,
                )
            },
            success = { categories -> success.invoke(categories.toList()) },
            failure = { message -> failure.invoke(message) }
        )
    }

    /**
     * Looks up the sub-categories under categoryId for orderTypeId; unlike getStoreCategories, no
     * page or limit is sent.
     */
    fun getSubCategories(
        context: Context,
        token: TokenModel,
        categoryId: Long,
        orderTypeId: Long,
        success: (categories: SubCategoryResponse?) -> Unit,
        failure: (message: String?) -> Unit
    ) {
        callApi<SubCategoryResponse>(
            context = context,
            showLoader = true,
            false,
            false,
            classType = SubCategoryResponse::class.java,
            body = {
                NorbelorApiService.createService()
                    .getRewardsItemCategories(
                        token = token.token,
                        categoryId = categoryId, orderTypeId = orderTypeId
                    )
            },
            success = { response ->
                success.invoke(
                    response!!.apply {
                        // Same handling as in getStoreCategories: the response is configured in
                        // place, and a null response fails the !! assertion.
                        doInitialConfiguration()
                    }
                )
            },
            failure = { message -> failure.invoke(message) }
        )
    }

    /**
     * Sends the sub-category query as a JSON string body. The page number goes in page, and
     * each page holds at most 200 items.
     */
    fun getSubCategoryItems(
        context: Context,
        categoryItemsRequest: SubCategoryItemsRequest,
        success: (categories: SubCategoryItemsResponse?) -> Unit,
        failure: (message: String?) -> Unit
    ) {

        // The filter list and post map are built inside the body lambda, so they are rebuilt each
        // time callApi runs it; return@callApi returns the call, the same value the lambda would
        // yield as its last expression.
        callApi<SubCategoryItemsResponse>(
            context = context,
            showLoader = true,
            false,
            false,
            classType = SubCategoryItemsResponse::class.java,
            body = {
                val filters: MutableList<Map<String, Any>> = mutableListOf()
                categoryItemsRequest.itemsFilterRequests.forEach {
                    // Each filter request becomes one map, with Key set to filterTypeId and Values
                    // set to the result of combine over the values' string forms with "," as
                    // separator.
                    filters.add(
                        mutableMapOf(
                            "Key" to it.filterTypeId,
                            "Values" to it.filterValues.map { it.toString() }.combine(",")
                        )
                    )
                }
                val postObjectMap: MutableMap<String, Any> = mutableMapOf(
                    "OrderTypeId" to categoryItemsRequest.orderTypeId,
                    "SubCatID" to categoryItemsRequest.subCategoryId,
                    "Filters" to filters
                )
                if(categoryItemsRequest.subSubCategoryIds.isNotEmpty()){
                    // SubSubCtgs is added only when at least one id is given, so an empty list
                    // leaves the key out of the JSON altogether; for example, ids 12 and 15 become
                    // the strings "12" and "15" before combine.
                    postObjectMap["SubSubCtgs"] = categoryItemsRequest.subSubCategoryIds.map { it.toString() }.combine(",")
                }
                NorbelorApiService.createService().getCZSubCatgItems(
                    token = categoryItemsRequest.tokenModel.token,
                    postDataObject = postObjectMap.objectToPrettyJsonString(),
                    page = categoryItemsRequest.page,
                    limit = 200
                )
                    .let { response ->
                        return@callApi response
                    }
            },
            success = { response ->
                success.invoke(
                    response!!.apply {
                        // Paged item results get doInitialConfiguration, as the category responses
                        // do, before success is called.
                        doInitialConfiguration()
                    }
                )
            }, failure = { message -> failure.invoke(message) })
    }

    /**
     * Unlike the other object endpoints, the Item goes to success unchanged: there is no
     * doInitialConfiguration call and no !! assertion, so whatever callApi passes, including null,
     * reaches the caller.
     */
    fun getItemDetail(
        context: Context, token: TokenModel, id: Long,
        success: (offer: Item?) -> Unit, failure: (message: String?) -> Unit
    ) {
        callApi<Item>(
            context = context,
            showLoader = true,
            false,
            false,
            classType = Item::class.java,
            body = {
                NorbelorApiService.createService().getItemDetail(
                    token = token.token, id = id
                )
            },
            success = { response -> success.invoke(response) },
            failure = { message -> failure.invoke(message) }
        )
    }

    /**
     * Builds filters the same way as getSubCategoryItems but sends no SubSubCtgs key. Pages of at
     * most 200 items are selected through page.
     */
    fun searchItems(
        context: Context, itemsSearchRequest: ItemsSearchRequest,
        success: (items: ItemsSearchResponse) -> Unit, failure: (message: String) -> Unit
    ) {
        // The post map sends Text beside OrderTypeId and Filters; no SubCatID or SubSubCtgs key is
        // sent, and the page number and 200-item limit go as separate arguments, not in the JSON.
        callApi<ItemsSearchResponse>(
            context = context,
            showLoader = true,
            false,
            false,
            classType = ItemsSearchResponse::class.java,
            body = {
                val filters: MutableList<Map<String, Any>> = mutableListOf()
                itemsSearchRequest.itemsFilterRequests.forEach {
                    // Filters are built exactly as in getSubCategoryItems; for example, filter
                    // values 4 and 9 become "4" and "9" before combine.
                    filters.add(
                        mutableMapOf(
                            "Key" to it.filterTypeId,
                            "Values" to it.filterValues.map { it.toString() }.combine(",")
                        )
                    )
                }
                val postObjectMap: MutableMap<String, Any> = mutableMapOf(
                    "Text" to itemsSearchRequest.text,
                    "OrderTypeId" to itemsSearchRequest.orderTypeId,
                    "Filters" to filters
                )
                NorbelorApiService.createService()
                    .getCZItemSearch(
                        token = itemsSearchRequest.tokenModel.token,
                        postDataObject = postObjectMap.objectToPrettyJsonString(),
                        page = itemsSearchRequest.page,
                        limit = 200
                    )
                    .let { response ->
                        return@callApi response
                    }
            },
            success = { response ->
                success.invoke(
                    response!!.apply {
                        // Here success takes a non-null ItemsSearchResponse, and the !! assertion
                        // is what turns the response into that type after configuration.
                        doInitialConfiguration()
                    }
                )
            },
            failure = { message -> failure.invoke(message) }
        )
    }

    /**
     * Fetches the items of one deal, identified by both dealId and dealTypeId, with no paging
     * arguments.
     */
    fun getDealItems(
        context: Context,
        token: TokenModel,
        dealId: Long, dealTypeId: Long,
        success: (dealItems: List<DealItemsDetail>?) -> Unit,
        failure: (message: String?) -> Unit
    ) {
        // The array result is converted with toList before success, as in getCategories, and
        // doInitialConfiguration is not applied to the elements.
        callApi<Array<DealItemsDetail>>(
            context = context,
            showLoader = true,
            false,
            true,
            classType = Array<DealItemsDetail>::class.java,
            body = {
                NorbelorApiService.createService().getItemsInDeal(
                    token = token.token,
                    dealId = dealId, dealTypeId = dealTypeId,
                )
            },
            success = { response -> success.invoke(response.toList()) },
            failure = { message -> failure.invoke(message) }
        )
    }
}
