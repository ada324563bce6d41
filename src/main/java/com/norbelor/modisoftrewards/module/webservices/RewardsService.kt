/*
 * Wraps the rewards endpoints of NorbelorApiService so that each one goes through the inherited
 * callApi. Every method passes callApi a response class, a lambda that builds the call on a new
 * createService() instance, and success and failure callbacks. The fetch methods take their token
 * string from a new TokenModel(), while getTransactionDetail and the two redeem methods take it
 * from their arguments. Results and error strings reach the caller only through the callbacks, and
 * no method returns a value.
 */
package com.norbelor.modisoftrewards.module.webservices

import android.content.Context
import com.norbelor.modisoftrewards.extensions.toString
import com.norbelor.modisoftrewards.model.BarChartDetail
import com.norbelor.modisoftrewards.model.CouponRedeemRequest
import com.norbelor.modisoftrewards.model.GenericResponse
import com.norbelor.modisoftrewards.model.RewardsRedeemRequest
import com.norbelor.modisoftrewards.model.RewardsResponse
import com.norbelor.modisoftrewards.model.Store
import com.norbelor.modisoftrewards.model.TokenModel
import com.norbelor.modisoftrewards.model.TransactionDetails
import com.norbelor.modisoftrewards.module.msconstants.EnumDateFormat
import java.util.Date

class RewardsService: BaseService() {

    /**
     * Bar-chart data for the current token, passed to success as a single BarChartDetail.
     */
    fun getRewardsBarChartData(context: Context,
                               showLoader: Boolean,
                               success: (BarChartDetail) -> Unit,
                               failure: (String) -> Unit) {

        // The caller's showLoader is passed as the second argument, where every other method here
        // passes true.
        callApi(context, showLoader, true, false,
                BarChartDetail::class.java,
                { NorbelorApiService.createService().getRewardsBarChart(TokenModel().token) },
                { success(it) },
                { error -> failure(error) })
    }

    fun getCustomerRewards(context: Context,
                           page: Long,
                           isEarned: Boolean,
                           success: (RewardsResponse) -> Unit,
                           failure: (String) -> Unit) {

        // The page number is forwarded unchanged and the page size is fixed at 100, so page 3 asks
        // the server for page 3 of 100 rewards.
        callApi(context, true, true, false,
                RewardsResponse::class.java,
                {
                    // isEarned picks the endpoint: true goes to the earned-rewards call and false
                    // to the redeemed-rewards call, and both share the same paging arguments.
                    if (isEarned) {
                        NorbelorApiService.createService()
                                .getCustomerEarnedRewards(TokenModel().token, page, 100)
                    } else {
                        NorbelorApiService.createService()
                                .getCustomerRedeemRewards(TokenModel().token, page, 100)
                    }
                },
                { success(it) },
                { error -> failure(error) })
    }

    /**
     * Unlike the other fetch methods, this one uses the caller's TokenModel rather than building a
     * new one.
     */
    fun getTransactionDetail(context: Context,
                             token: TokenModel,
                             tranId: Long,
                             tranDate: Date,
                             success: (TransactionDetails) -> Unit,
                             failure: (String) -> Unit) {

        callApi(context, true, true, false,
                TransactionDetails::class.java,
                { NorbelorApiService.createService()
                            .getTransDetails(
                                    token.token,
                                    tranId,
                                    tranDate.toString(EnumDateFormat.formate18)
                                            ?: "")},
                { success(it) },
                { error -> failure(error) })
    }

    fun getMultiStoreRewardsBalance(context: Context,
                                    success: (List<Store>) -> Unit,
                                    failure: (String) -> Unit) {

        // The fourth argument is true only here, and the response is parsed as Array<Store> and
        // then converted with toList before success sees it.
        callApi(context, true, true, true,
                Array<Store>::class.java,
                { NorbelorApiService.createService().getMultiStoreRewardsBalance(TokenModel().token) },
                { success(it.toList()) },
                { error -> failure(error) })
    }

    fun redeemRewards(
        context: Context,
        request: RewardsRedeemRequest,
        success: (GenericResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        callApi(context, true, true, false,
            GenericResponse::class.java,
            { NorbelorApiService.createService().onRewardsRedeem(request.token.token, request.amount)},
            { success(it) },
            { error -> failure(error) })
    }

    fun redeemCoupon(
        context: Context,
        request: CouponRedeemRequest,
        success: (GenericResponse) -> Unit,
        failure: (String) -> Unit
    ) {
        // Only the token string and couponId are read from the request, and the server's
        // GenericResponse goes to success unchanged.
        callApi(context, true, true, false,
            GenericResponse::class.java,
            { NorbelorApiService.createService()
                .onCouponUsage(request.token.token, request.couponId)},
            { success(it) },
            { error -> failure(error) })
    }

}
