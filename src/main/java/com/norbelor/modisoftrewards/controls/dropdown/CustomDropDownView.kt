/*
 * A bordered drop-down control that wraps a Spinner whose adapter rows are an optional hint
 * followed by each model's itemValue. Touches on a list with no selectable rows are consumed, and
 * on the down event the dataSource is asked for models, which go through setDropDownData and open
 * the list on success. selectedIndex converts between model indices and spinner positions,
 * shifting by one when a hint exists, and selection changes are reported to the delegate. Icon,
 * padding and border sizing wait for layout via post, because they depend on measured heights.
 */
package com.norbelor.modisoftrewards.controls.dropdown

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintSet
import com.norbelor.modisoftrewards.R
import com.norbelor.modisoftrewards.controls.adapters.customspinneradapter.CustomSpinnerAdapter
import com.norbelor.modisoftrewards.databinding.LayoutCustomDropDownViewBinding
import com.norbelor.modisoftrewards.extensions.addDefaultBorder
import com.norbelor.modisoftrewards.extensions.dpToPx
import com.norbelor.modisoftrewards.extensions.getSpannableString
import com.norbelor.modisoftrewards.extensions.isPhone
import com.norbelor.modisoftrewards.extensions.itemAtIndex
import com.norbelor.modisoftrewards.extensions.match
import com.norbelor.modisoftrewards.extensions.setGoneState
import com.norbelor.modisoftrewards.extensions.setWidthHeight
import com.norbelor.modisoftrewards.extensions.showToast
import com.norbelor.modisoftrewards.extensions.updatePadding
import com.norbelor.modisoftrewards.model.SpannableStringModel
import com.norbelor.modisoftrewards.module.msresources.MSResources

@SuppressLint("ClickableViewAccessibility")
class CustomDropDownView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : LinearLayoutCompat(
    context, attrs, defStyle
) {

    /**
     * Inflated without attaching, so init can add the root itself and then match it to this view.
     */
    private val binding = LayoutCustomDropDownViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        false
    )

    private val headingTextView: TextView get() = binding.headingTextView
    private val spinnerBackView: LinearLayout get() = binding.spinnerBackView
    private val spinner: Spinner get() = binding.spinner
    private val arrowIconImageView: ImageView get() = binding.arrowIconImageView

    var dataSource: DropDownDataSourceInterface? = null
    var delegate: DropDownDelegateInterface? = null
    /**
     * Replaced only through setDropDownData, which also rebuilds the adapter so model indices and
     * spinner rows stay aligned.
     */
    var models: List<DropDownModel> = listOf(); private set

    /**
     * When non-null, this text occupies spinner position 0 and pushes every model row down by one.
     * It is changed only by updatePlaceHolder.
     */
    private var hintText: String? = null
    /**
     * Picks the error or theme border color in drawBorder.
     */
    private var isError = false

    init {

        addView(binding.root)

        ConstraintSet().match(binding.root, this)

        // Returning true consumes the touch so the spinner does not open a list with nothing to
        // choose. Returning false lets the spinner handle the touch normally.
        spinner.setOnTouchListener { _, event ->

            return@setOnTouchListener dropDownClick(isDownAction = event?.action == MotionEvent.ACTION_DOWN)
        }

        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Resolved through selectedIndex, so picking the hint row reports null to the
                // delegate.
                delegate?.onDropDownValueChange(this@CustomDropDownView, selectedModel)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    /**
     * On non-phones the icon is 25 by 25 with a 25dp right margin. On phones it is 20 by 20 with
     * 23dp.
     */
    fun doInitialConfigWithArrowDownIcon() {

        if (!context.isPhone()) {
            doInitialConfig(
                MSResources.resourceAttribute(context, R.attr.arrow_down_gray),
                Size(25, 25),
                25
            )
            return
        }

        doInitialConfig(MSResources.resourceAttribute(context, R.attr.arrow_down_gray), Size(20, 20), 23)
    }

    fun doInitialConfigWithClockIcon() {

        if (!context.isPhone()) {
            doInitialConfig(
                MSResources.resourceAttribute(context, R.attr.clock_gray),
                Size(25, 25),
                25
            )
            return
        }

        doInitialConfig(MSResources.resourceAttribute(context, R.attr.clock_gray), Size(20, 20), 23)
    }

    /**
     * Redraws at once, but the corner radius comes from spinnerBackView.height, which is 0 before
     * layout.
     */
    fun enableDisableErrorView(enable: Boolean) {

        isError = enable
        drawBorder()
    }

    fun doInitialConfig(rightDrawable: Int?, size: Size, paddingRight: Int) {

        // Posted because spinner and background heights are zero until measured. For example, a
        // 48px spinner on a phone at density 2 gets a first padding value of 24 - 14 = 10px.
        spinnerBackView.post {

            spinner.updatePadding(
                (spinner.height / 2) - dpToPx(if (context.isPhone()) 7 else 10), null, 0, null, false)

            if (rightDrawable != null) {

                arrowIconImageView.setWidthHeight(size.width, size.height, true)
                arrowIconImageView.setImageResource(rightDrawable)
                arrowIconImageView.setGoneState(false)

                val layoutParams = arrowIconImageView.layoutParams

                // The margin is only applied when the parent uses LinearLayout params; otherwise
                // paddingRight has no effect.
                if (layoutParams is LinearLayout.LayoutParams) {
                    layoutParams.rightMargin = dpToPx(paddingRight)
                }

            } else {
                arrowIconImageView.setGoneState(true)
            }

            drawBorder()
        }
    }

    /**
     * The getter gives null when selectedIndex is null. The setter matches by itemId, so an
     * unknown value yields -1 from indexOfFirst, which selectedIndex treats as no selection.
     */
    var selectedModel: DropDownModel?
        get() { return models.itemAtIndex(selectedIndex ?: return null) }
        set(value) {
            if (value == null) {
                selectedIndex = -1
                return
            }

            selectedIndex = models.indexOfFirst { it.itemId == value.itemId }
        }

    /**
     * The asterisk is passed to getSpannableString together with the red color.
     */
    fun updateHeading(text: String, isMandatory: Boolean) {

        val heading = if (isMandatory) {
            "$text *"
        } else {
            text
        }

        headingTextView.text = heading.getSpannableString(
            listOf(
                SpannableStringModel(
                    "*",
                    MSResources.color(com.norbelor.modisoftrewards.R.color.color_red), null
                )
            )
        )
    }

    /**
     * On error, the returned models are still applied but the list stays closed and errorMsg is
     * shown as a toast. On success, the list is opened.
     */
    private fun fetchData() {

        dataSource?.getDropDownData(this) { models, errorMsg ->

            if (errorMsg == null) {
                setDropDownData(
                    models = models,
                    selectedPosition = null,
                    performClick = true
                )
                return@getDropDownData
            }

            setDropDownData(
                models = models,
                selectedPosition = null,
                performClick = false
            )

            context.showToast(errorMsg)
        }
    }

    private fun dropDownClick(isDownAction: Boolean): Boolean {

        val count = spinner.adapter?.count ?: 0

        // With a hint, one row is only the hint, so more than one row is needed. For example, a
        // hint with 3 models gives count 4, so the touch goes to the spinner.
        val canOpenList = if (hintText == null) {
            count > 0
        } else {
            count > 1
        }

        if (canOpenList) {

            return false
        }

        // Move and up events are also consumed but do not fetch, so each gesture triggers at most
        // one request.
        if (isDownAction) {

            fetchData()
        }

        return true
    }

    fun setDropDownData(
        models: List<DropDownModel>, selectedPosition: Int?, performClick: Boolean
    ) {

        this.models = models

        // The hint is prepended so it becomes adapter row 0.
        val hintTexts = if (hintText == null) arrayOf() else arrayOf(hintText!!)
        val modelsText = models.map { it.itemValue }

        spinner.adapter = CustomSpinnerAdapter(
            context, hintTexts + modelsText
        )

        // Applied after the new adapter is set. A null position selects the hint row, or -1 when
        // there is no hint.
        selectedIndex = selectedPosition

        if (performClick) {
            spinner.performClick()
        }
    }

    // Index into models; the spinner's first row is the hint when one is set.
    private var selectedIndex: Int?
        get() {

            // For example, with a hint, position 3 maps to model 2 and position 0 to null. Without
            // a hint, a negative position means nothing is selected.
            val position = spinner.selectedItemPosition

            if (hintText == null) {
                return if (position < 0) null else position
            }

            return if (position > 0) position - 1 else null
        }
        set(position) {

            // For example, with a hint, model 2 becomes setSelection(3) and null becomes 0.
            // Without a hint, null becomes setSelection(-1).
            val childPosition = position ?: -1

            if (childPosition >= 0) {

                val index = if (hintText != null) childPosition + 1 else childPosition
                spinner.setSelection(index)
                return
            }

            val index = if (hintText != null) 0 else childPosition
            spinner.setSelection(index)
        }

    fun updatePlaceHolder(hint: String) {

        // Read before hintText changes, because the getter's offset depends on hintText and would
        // otherwise shift by one.
        val currentIndex = selectedIndex
        hintText = hint
        setDropDownData(models, currentIndex, false)
    }

    fun hideShowHeading(hide: Boolean) {

        headingTextView.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * The pixel value is truncated by toInt rather than rounded.
     */
    private fun dpToPx(dp: Int): Int {

        return context.dpToPx(dp).toInt()
    }

    private fun drawBorder() {

        val backgroundColor = MSResources.colorAttribute(context, R.attr.controls_background_color)
        // Half the measured height gives fully rounded ends. A zero height before layout gives
        // square corners.
        val radius = spinnerBackView.height / 2.0f
        spinnerBackView.addDefaultBorder(
            backgroundColor,
            radius,
            MSResources.colorAttribute(
                context,
                if (isError) R.attr.border_error_color else R.attr.border_theme_color
            )
        )
    }
}
