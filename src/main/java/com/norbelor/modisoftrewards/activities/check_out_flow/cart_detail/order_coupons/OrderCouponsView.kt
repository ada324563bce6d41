/*
 * Shows the order's coupons in a bottom sheet and lets the user apply or remove each one through
 * the cart service. The companion builds the view, sets its view model and close callback, then
 * shows the dialog. The view model must be set right after construction, because loading is posted
 * and reads it later. Any successful apply or remove sets a flag that is passed to the close
 * callback.
 */
package com.norbelor.modisoftrewards.activities.check_out_flow.cart_detail.order_coupons

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norbelor.modisoftrewards.activities.deals_flow.store_deals.coupons_view.CouponsAdapter
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetDialog
import com.norbelor.modisoftrewards.controls.bottom_sheet_example.CustomBottomSheetInterface
import com.norbelor.modisoftrewards.databinding.LayoutOrderCouponsViewBinding
import com.norbelor.modisoftrewards.extensions.RecyclerMarginItemDecoration
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setInvisibleState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.model.Deal
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.CartService

class OrderCouponsView @JvmOverloads constructor(context: Context,attrs: AttributeSet? = null,defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs,defStyleAttr),CustomBottomSheetInterface{

    companion object{
        fun showOrderCouponsView(context: Context,model: OrderCouponsViewModel,onScreenClose: (Boolean) -> Unit){
            var bottomSheetDialog: CustomBottomSheetDialog? = null
            val view = OrderCouponsView(context)
            view.viewModel = model
            // The lambda reads bottomSheetDialog when it runs, not when it is built, so by the
            // time the user closes, the dialog created below is already stored and can be
            // dismissed.
            view.onScreenClose = {
                bottomSheetDialog?.dismiss()
                onScreenClose.invoke(it)
            }
            bottomSheetDialog = CustomBottomSheetDialog.createAndShowWithAnimation(context,view)
        }
    }

    //region State Variable
    private var isCouponChanges = false

    /**
     * Receives true if at least one coupon was applied or removed successfully while the sheet was
     * open, otherwise false.
     */
    var onScreenClose: ((Boolean) -> Unit)? = null
    //endregion

    //region View Model
    var viewModel: OrderCouponsViewModel? = null
    //endregion

    //region private variable
    private val binding: LayoutOrderCouponsViewBinding = LayoutOrderCouponsViewBinding.inflate(LayoutInflater.from(context), this, false)

    private val closeButton: ImageButton
        get() = binding.closeButton

    private val noCouponsView: LinearLayout
        get() = binding.noCouponsView

    private val couponsView: LinearLayout
        get() = binding.couponsView

    private val orderCouponsRecyclerView: RecyclerView
        get() = binding.orderCouponsRecyclerView

    private val adapter: CouponsAdapter?
        get() = orderCouponsRecyclerView.adapter as? CouponsAdapter
    //endregion

    init{
        addView(binding.root)
        val layout = ConstraintSet()
        layout.match(binding.root, this)

        closeButton.setOnClickListener { onCustomBottomSheetBackPressed() }
        // Both panels start hidden until the first load decides which one to show.
        noCouponsView.setInvisibleState(true)
        couponsView.setInvisibleState(true)

        orderCouponsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)

        // Each item gets a bottom margin of 5 dp on phones and 10 dp otherwise, converted to
        // pixels.
        val pixelSpacing = MSResources.dpToPx(if(MSResources.isPhone()) 5.0 else 10.0)
        val itemSpacing = RecyclerMarginItemDecoration(Rect(0, 0, 0, pixelSpacing.toInt()), RecyclerView.VERTICAL,false)
        orderCouponsRecyclerView.addItemDecoration(itemSpacing)

        // The list starts empty and is filled by loadCoupons; every item click goes to the apply
        // or remove handler.
        orderCouponsRecyclerView.adapter = CouponsAdapter(emptyList(),"",false) { applyRemoveCouponClicked(it)}




        ///------- Initialize -----------------
        binding.root.post {
            // Posting defers the load until after the companion has assigned viewModel; calling it
            // directly in init would see null and return.
            loadCoupons()
        }

    }

    /**
     * Used by the close button and reports whether any coupon changed.
     */
    override fun onCustomBottomSheetBackPressed() {
        onScreenClose?.invoke(isCouponChanges)
    }




    //region API to load order coupons
    private fun loadCoupons(){
        // With no view model nothing is requested and both panels stay hidden.
        viewModel ?: return
        CartService().getOrderCoupons(context, viewModel!!.tokenModel, {
            adapter?.updateDeals(it,"")
            // A non-empty result, such as 3 coupons, gives true, which hides the empty message and
            // shows the list; an empty result does the opposite.
            hideShowNoCouponsView(it.size > 0)
        },{
            context.showToast(it)
        })
    }
    private fun hideShowNoCouponsView(isHide:Boolean){
        // The two panels are always set to opposite states here.
        noCouponsView.setInvisibleState(isHide)
        couponsView.setInvisibleState(!isHide)
    }
    //endregion

    //region callBack Events
    private fun applyRemoveCouponClicked(coupon: Deal){
        viewModel ?: return

        // The coupon's current flag picks the request, so each click toggles it.
        if(coupon.isAlreadyApplied){
            CartService().removeCoupon(context, viewModel!!.tokenModel, coupon.rowId,
                {responseModel->
                    responseModel.messageIfError?.let{
                        context.showToast(it)
                        return@removeCoupon
                    }

                    // The coupon is updated locally and the list redrawn instead of fetching the
                    // coupons again.
                    isCouponChanges = true
                    coupon.isAlreadyApplied = false
                    adapter?.reloadList()
                },{
                    context.showToast(it)
                })
        }else{
            CartService().applyCoupon(context, viewModel!!.tokenModel, coupon.rowId,
                {responseModel->
                    responseModel.messageIfError?.let{
                        context.showToast(it)
                        return@applyCoupon
                    }

                    isCouponChanges = true
                    coupon.isAlreadyApplied = true
                    adapter?.reloadList()
                },{
                    context.showToast(it)
                })
        }
    }
    //endregion
}
