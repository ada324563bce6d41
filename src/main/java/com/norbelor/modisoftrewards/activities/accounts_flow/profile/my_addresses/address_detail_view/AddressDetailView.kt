/*
 * Shows a single address, either saved or new, with an editable unit field, a two-font address
 * label and a map with one pin, and lets the user save or delete it. Setting msAddress fills every
 * part of the view. The constructor wires the buttons, gets the map fragment from the hosting
 * BaseActivity and adds a layout listener that detects the soft keyboard. That listener sets isUp
 * through changeAddressDetailPosition, and topHandleClicked reads isUp to choose whether to show
 * or hide the keyboard. Save and delete call AddressesService and report success through
 * onAddressSave and onAddressDelete, or show a toast on error.
 */
package com.norbelor.modisoftrewards.activities.accounts_flow.profile.my_addresses.address_detail_view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.activities.base.base_activity.BaseActivity
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertView
import com.norbelor.modisoftrewards.activities.dashboard.custom_alert_view.CustomAlertViewModel
import com.norbelor.modisoftrewards.controls.custom_map_view.CustomMapViewFragment
import com.norbelor.modisoftrewards.controls.custom_map_view.MapPin
import com.norbelor.modisoftrewards.controls.custom_map_view.MapViewModel
import com.norbelor.modisoftrewards.databinding.LayoutAddressDetailViewBinding
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.hideKeyboard
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.MSAddress
import com.norbelor.modisoftrewards.model.MSFont
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources
import com.norbelor.modisoftrewards.module.webservices.AddressesService

class AddressDetailView : LinearLayout {

    /**
     * Stays null when the context is not a BaseActivity, so every map call uses a safe call and is
     * then skipped.
     */
    private var customMapViewFragment: CustomMapViewFragment? = null
    /**
     * True while the keyboard is judged open; only changeAddressDetailPosition sets it, from the
     * layout listener.
     */
    var isUp = false

    var msAddress: MSAddress? = null
        set(value) {
            field = value
            // A null address or an id of 0 counts as new, and new addresses get no delete button.
            val isNewAddress = value == null || value.id == 0L

            value?.let {
                this.unitCustomEditTextView.updateText(it.address2)
                val formattedAddress = it.formattedAddressThird()
                val mainAddress = formattedAddress.first
                val subAddress = formattedAddress.second
                // The one pin uses the same two address parts as the label plus the address
                // coordinates; loadData is given a list that holds only this pin.
                val mapPin = MapPin(
                    mainAddress,
                    subAddress,
                    it.latitude,
                    it.longitude,
                    -1
                )
                this.customMapViewFragment?.loadData(MapViewModel(listOf(mapPin)))
                // Main and sub parts are joined by a newline so each can get its own span and font
                // below.
                val address = String.format("%s\n%s", mainAddress, subAddress)

                // Phones use 16 bold for the main line and 13 regular for the sub line; other
                // devices use 26 and 20.
                val mainAddressFont = if (MSResources.isPhone()) {
                    MSFont(
                        MSResources.textSizeInPx(16f),
                        MSResources.appBoldFontRes()
                    )
                } else {
                    MSFont(
                        MSResources.textSizeInPx(26f),
                        MSResources.appBoldFontRes()
                    )
                }
                val subAddressFont = if (MSResources.isPhone()) {
                    MSFont(
                        MSResources.textSizeInPx(13f),
                        MSResources.appRegularFontRes()
                    )
                } else {
                    MSFont(
                        MSResources.textSizeInPx(20f),
                        MSResources.appRegularFontRes()
                    )
                }
                // Each SpannableStringModel pairs one part of the joined text with its font.
                this.addressTextView.text = address.getSpannableString(
                    listOf(
                        SpannableStringModel(
                            mainAddress,
                            null,
                            mainAddressFont
                        ),
                        SpannableStringModel(subAddress, null, subAddressFont)
                    )
                )
            } ?: run {
                // Clearing the unit text, the label and the pins keeps a previously shown address
                // from staying visible.
                this.unitCustomEditTextView.updateText("")
                this.addressTextView.text = ""
                this.customMapViewFragment?.loadData(MapViewModel(emptyList()))
            }
            // This runs after either branch, so the delete button always tracks the latest value.
            this.deleteButton.setGoneState(isNewAddress)
        }
    /**
     * Called only when the server reply has no error message, with the address that was sent and
     * its new id.
     */
    var onAddressSave: ((msAddress: MSAddress) -> Unit)? = null
    /**
     * Called only after a confirmed, error-free delete, with the address that was shown.
     */
    var onAddressDelete: ((msAddress: MSAddress) -> Unit)? = null

    /**
     * Assigned first in the constructor; the getters below read through it each time, so they must
     * not be used before inflation.
     */
    private lateinit var binding: LayoutAddressDetailViewBinding
    private val topHandleButton get() = this.binding.topHandleButton
    private val addressTextView get() = this.binding.addressTextView
    private val deleteButton get() = this.binding.deleteButton
    private val headingTextView get() = this.binding.headingTextView
    private val unitCustomEditTextView get() = this.binding.unitCustomEditTextView
    private val saveAddressButton get() = this.binding.saveAddressButton

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Inflated without attaching, then added by hand and matched to this view's bounds.
        this.binding = LayoutAddressDetailViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            false
        )
        this.addView(this.binding.root)
        val constraintSet = ConstraintSet()
        constraintSet.match(this.binding.root, this)

        this.topHandleButton.setOnClickListener {
            topHandleClicked()
        }

        this.headingTextView.text =
            MSResources.string(R.string.enter_address_details_text, true)
        this.deleteButton.text = MSResources.string(R.string.delete_text, true)
        this.deleteButton.setOnClickListener {
            deleteClicked()
        }
        this.saveAddressButton.text =
            MSResources.string(R.string.saved_addresses_text, true)
        this.saveAddressButton.setOnClickListener {
            saveAddressClicked()
        }

        this.unitCustomEditTextView.updatePlaceHolder(
            MSResources.string(
                R.string.apt_suite_floor_text
            )
        )
        this.unitCustomEditTextView.doInitialConfig(null, null)
        this.unitCustomEditTextView.setOnEnterClick {
            this.unitCustomEditTextView.hideKeyboard()
        }

        (context as? BaseActivity)?.let {
            // The map is a fragment found by id in the activity's fragment manager; route drawing
            // and the my-location button are turned off for this view.
            this.customMapViewFragment =
                it.supportFragmentManager.findFragmentById(R.id.address_detail_custom_map_view_fragment) as CustomMapViewFragment
            this.customMapViewFragment?.showRoute = false
            this.customMapViewFragment?.setShowMyLocationButton(false)
        }

        // Runs on every layout pass. Example: with a root height of 2000 and a visible frame
        // bottom of 1400, keypadHeight is 600, which is above 300 (15%), so the bottom padding
        // becomes 600 minus 50dp in pixels and isUp turns true. With a bottom of 1900 the gap is
        // 100, so padding resets to 0 and the field loses focus.
        this.binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            this.binding.root.getWindowVisibleDisplayFrame(r)
            val screenHeight = this.binding.root.rootView.height

            // r.bottom is the position above soft keypad or device button.
            // if keypad is shown, the r.bottom is smaller than that before.
            val keypadHeight = screenHeight - r.bottom
            if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                this.binding.root.updatePadding(null, null, null, keypadHeight - MSResources.dpToPx(50.0).toInt(), false)
                changeAddressDetailPosition(true)
            } else {
                this.binding.root.updatePadding(null, null, null, 0, false)
                changeAddressDetailPosition(false)
            }
        }
    }

    /**
     * Does not set isUp itself; showing or hiding the keyboard changes the layout, and the
     * listener then updates isUp.
     */
    private fun topHandleClicked() {
        if (this.isUp) {
            this.unitCustomEditTextView.hideKeyboard(context)
        } else {
            this.unitCustomEditTextView.showKeyboard()
        }
    }

    /**
     * Does nothing when no address is set; otherwise it asks for confirmation and shows the same
     * two-line text as the label.
     */
    private fun deleteClicked() {
        val msAddress = this.msAddress ?: return
        val formattedAddress = msAddress.formattedAddressThird()
        val address = String.format("%s\n%s", formattedAddress.first, formattedAddress.second)
        val customAlertViewModel = CustomAlertViewModel(
            title = MSResources.string(R.string.remove_address_text),
            subTitle = address,
            icon = MSResources.resourceAttribute(context, R.attr.location_theme),
            firstButtonText = MSResources.string(R.string.cancel_text, true),
            secondButtonText = MSResources.string(
                R.string.ok_text,
                true
            )
        )
        // The first button only closes the alert; the second sends the delete by id. A reply with
        // messageIfError shows that message as a toast and does not notify, and a failed call
        // shows its message as a toast.
        CustomAlertView.showCustomAlert(
            context,
            customAlertViewModel,
            { },
            {
                val addressesService = AddressesService()
                addressesService.deleteCustomerAddress(
                    context,
                    msAddress.id,
                    {
                        it.messageIfError?.let {
                            context.showToast(it)
                        } ?: run {
                            onAddressDelete?.invoke(msAddress)
                        }
                    },
                    {
                        context.showToast(it)
                    }
                )
            }
        )
    }

    private fun saveAddressClicked() {
        // Does nothing when no address is set, so there is no save without a selected address.
        val msAddress = this.msAddress ?: return
        this.unitCustomEditTextView.hideKeyboard()
        // The unit text and the server id go on a new MSAddress built from the current one, so the
        // msAddress field is not reassigned here.
        val msAddressLocal = MSAddress(msAddress)
        msAddressLocal.address2 = this.unitCustomEditTextView.text
        val addressesService = AddressesService()
        addressesService.addCustomerAddress(
            context,
            msAddressLocal,
            {
                it.messageIfError?.let {
                    context.showToast(it)
                } ?: run {
                    // The id from the reply is written before the callback, so a new address with
                    // id 0 is passed on with the id the server gave it.
                    msAddressLocal.id = it.id
                    onAddressSave?.invoke(msAddressLocal)
                }
            },
            {
                context.showToast(it)
            }
        )
    }

    /**
     * When the keyboard closes, the unit field's focus is cleared.
     */
    private fun changeAddressDetailPosition(show: Boolean) {
        this.isUp = show
        if (!show) {
            this.unitCustomEditTextView.clearFieldFocus()
        }
    }
}
