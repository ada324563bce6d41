package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.order_coupons

import com.norbelor.modisoftrewards.model.TokenModel

/*Data handed to OrderCouponsView: the token used for the coupon requests*/
class OrderCouponsViewModel (
    val tokenModel: TokenModel
)
