/*
 * Wraps the order-related remote calls. Each method builds a fresh API service and sends one
 * request with the caller's token and ids, then hands the parsed body to success or an error
 * string to failure. Parsing and dispatch go through the inherited callApi. No state is kept
 * between calls.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.MyOrdersResponse
import com.norbelor.modisoftrewards.model.Order
import com.norbelor.modisoftrewards.model.OrderType
import com.norbelor.modisoftrewards.model.RepeatOrderResponse
import com.norbelor.modisoftrewards.model.TokenModel

class OrderService : BaseService() {
    fun getGetCustomerOrderTypeSummary(context: Context, token: TokenModel, showLoader: Boolean, success:  (response: List<OrderType>)->Unit,failure: (error:String) -> Unit)
    {
        // The response is parsed as Array<OrderType> and turned into a List before it reaches
        // success. This is the only method whose loader flag comes from the caller.
        callApi(context,showLoader,true,true, Array<OrderType>::class.java, { NorbelorApiService.createService().getCustomerOrderTypesForCheckout(token.token) }, { success(it.toList()) }) { failure (it) }
    }
    fun getMyOrders(context: Context,page:Long,success:  (response: MyOrdersResponse)->Unit,failure: (error:String) -> Unit)
    {
        // The token is read from a newly constructed TokenModel rather than from a parameter, and
        // each page asks for a fixed size of 50.
        callApi(context,true,true,false, MyOrdersResponse::class.java, { NorbelorApiService.createService().getOrderHistory(TokenModel().token,page,50) }, { success(it) }) { failure (it) }
    }
    fun getOrderHistoryDetail(context: Context,token: TokenModel,orderId:Long,success:  (response: Order)->Unit,failure: (error:String) -> Unit)
    {
        // doInitialConfig runs on the parsed Order before success, so the callback receives an
        // object that is already configured.
        callApi(context,true,true,false, Order::class.java, { NorbelorApiService.createService().getOrderHistoryDetail(token.token,orderId) }, { res -> res.doInitialConfig(); success(res) }) { failure (it) }
    }
    fun cancelOrder(context: Context,token: TokenModel,orderId:Long,success:  (response: GenericResponse)->Unit,failure: (error:String) -> Unit)
    {
        callApi(context,true,true,false, GenericResponse::class.java, { NorbelorApiService.createService().cancelOrder(token.token,orderId) }, { success(it) }) { failure (it) }
    }
    fun setIsCustomerAtStore(context: Context,token: TokenModel,orderId:Long,success:  (response: GenericResponse)->Unit,failure: (error:String) -> Unit)
    {
        // The at-store flag is always sent as true.
        callApi(context,true,true,false, GenericResponse::class.java, { NorbelorApiService.createService().setIsCustomerAtStore(token.token,orderId,true) }, { success(it) }) { failure (it) }
    }
    fun repeatOrder(context: Context,token: TokenModel,orderId:Long,success:  (response: RepeatOrderResponse)->Unit,failure: (error:String) -> Unit)
    {
        callApi(context,true,true,false, RepeatOrderResponse::class.java, { NorbelorApiService.createService().onCZRepeatOrder(token.token,orderId) }, { success(it) }) { failure (it) }
    }

}
