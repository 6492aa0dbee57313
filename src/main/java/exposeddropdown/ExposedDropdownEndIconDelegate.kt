/*
 * Runs the end icon of a TextInputLayout as a toggle for an AutoCompleteTextView dropdown. setUp
 * must run first: it builds the popup backgrounds, installs the arrow icon and click handler,
 * registers listeners on the layout, and creates the fade animators that the lateinit fields hold.
 * Clicks on the icon and touches routed through onDropdownTouched share the same path: they check
 * how long ago the popup was dismissed, may swallow one click via ignoreNextClick, and otherwise
 * flip popupShowing through setPopupState before showing or dismissing the dropdown.
 */
package exposeddropdown

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.graphics.drawable.StateListDrawable
import android.view.accessibility.AccessibilityManager
import android.widget.AutoCompleteTextView
import androidx.appcompat.content.res.AppCompatResources
import app.ui.animation.AnimationConstants
import app.ui.listeners.AnimatorEndListener
import app.ui.listeners2.ViewAnimationListener
import com.google.android.material.textfield.TextInputLayout
import com.quaderel.instytutwolnosci.R

class ExposedDropdownEndIconDelegate(layout: TextInputLayout) : EndIconDelegate(layout) {

    /**
     * Window in milliseconds after a dismissal during which ignoreNextClick stays in force; the
     * two durations below are also milliseconds.
     */
    private val falseEndIconChecker = 300
    private val fadeInDuration = 67
    private val fadeOutDuration = 50

    val focusListener = DropdownFocusListener(this, 0)
    val dismissRunnable = DropdownDismissRunnable(this, 1)
    val textWatcher = DropdownTextWatcher(this, layout)
    val accessibilityStateListener = AccessibilityStateListener(this, 1)
    val endIconChangeListener = StateChangeListener(this, 1)

    /**
     * When true and still inside the window, the next click is consumed without toggling, and the
     * flag is cleared.
     */
    var ignoreNextClick = false
    var popupShowing = false

    /**
     * Starting at Long.MAX_VALUE makes the elapsed time negative until a real dismissal time is
     * stored, so the first click always clears ignoreNextClick.
     */
    var lastDismissTime = Long.MAX_VALUE

    lateinit var stateDrawable: StateListDrawable
    lateinit var popupBackground: l4.h_2
    var accessibilityManager: AccessibilityManager? = null
    lateinit var fadeInAnimator: ValueAnimator
    lateinit var fadeOutAnimator: ValueAnimator

    /**
     * Every end icon mode except END_ICON_NONE is accepted.
     */
    override fun isSupportedMode(mode: Int): Boolean = mode != TextInputLayout.END_ICON_NONE

    override fun setUp() {
        val boxCornerRadius = context.resources
            .getDimensionPixelOffset(R.dimen.mtrl_shape_corner_size_small_component)
        val boxCornerRadiusBottomEdge = boxCornerRadius.toFloat()
        val boxCornerRadiusTopEdge = 0f
        val boxStrokeWidthFocused = context.resources
            .getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_elevation).toFloat()
        val boxPadding = context.resources
            .getDimensionPixelOffset(R.dimen.mtrl_exposed_dropdown_menu_popup_vertical_padding)

        // Corners set from the first edge argument take boxCornerRadius here, so all four corners
        // are rounded; popupDrawable below uses 0 for those corners.
        val dropdownPopupDrawable = createPopupShapeDrawable(
            boxPadding, boxCornerRadiusBottomEdge, boxCornerRadiusBottomEdge, boxStrokeWidthFocused
        )
        val popupDrawable = createPopupShapeDrawable(
            boxPadding, boxCornerRadiusTopEdge, boxCornerRadiusBottomEdge, boxStrokeWidthFocused
        )
        popupBackground = dropdownPopupDrawable
        // StateListDrawable returns the first matching state, so the empty state set, which
        // matches anything, must be added after state_above_anchor or it would shadow it.
        stateDrawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_above_anchor), dropdownPopupDrawable)
            addState(intArrayOf(), popupDrawable)
        }

        val drawable = AppCompatResources.getDrawable(context, R.drawable.mtrl_dropdown_arrow)
        textInputLayout.endIconDrawable = drawable

        textInputLayout.endIconContentDescription = textInputLayout.resources
            .getText(R.string.exposed_dropdown_menu_content_description)
        // Example: with the flag set, a click 200 ms after dismissal only clears the flag, while
        // one 400 ms after clears it and toggles the popup.
        textInputLayout.setEndIconOnClickListener { v ->
            val editText = textInputLayout.editText as? AutoCompleteTextView? ?: return@setEndIconOnClickListener
            val elapsed = System.currentTimeMillis() - lastDismissTime
            if (elapsed < 0 || elapsed > falseEndIconChecker) {
                ignoreNextClick = false
            }
            if (!ignoreNextClick) {
                setPopupState(!popupShowing)
                if (popupShowing) {
                    // Focus is requested before showDropDown so the field holds focus while the
                    // list is open.
                    editText.requestFocus()
                    editText.showDropDown()
                } else {
                    editText.dismissDropDown()
                }
            } else {
                ignoreNextClick = false
            }
        }
        textInputLayout.r0.add(accessibilityStateListener)
        // When r is already non-null, the listener runs at once against the layout instead of
        // waiting for a later change.
        if (textInputLayout.r != null) {
            accessibilityStateListener.onTextInputLayoutChanged(textInputLayout)
        }
        textInputLayout.v0_3.add(endIconChangeListener)
        // Both animators report each frame to the same update listener; fade-in goes 0 to 1 over
        // 67 ms, fade-out 1 to 0 over 50 ms, and only fade-out has an end listener.
        fadeInAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            interpolator = AnimationConstants.linearInterpolator
            duration = fadeInDuration.toLong()
            addUpdateListener(ViewAnimationListener(this@ExposedDropdownEndIconDelegate, 3))
        }
        fadeOutAnimator = ValueAnimator.ofFloat(1f, 0f).apply {
            interpolator = AnimationConstants.linearInterpolator
            duration = fadeOutDuration.toLong()
            addUpdateListener(ViewAnimationListener(this@ExposedDropdownEndIconDelegate, 3))
            addListener(AnimatorEndListener(this@ExposedDropdownEndIconDelegate, 4))
        }
        // The nullable cast keeps a null service result as null instead of throwing.
        accessibilityManager = context
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager?
    }

    /**
     * Values for e and f come from topEdge and values for h and g from bottomEdge; padding becomes
     * the top and bottom of a Rect, created when absent, and invalidateSelf makes the drawable
     * redraw with it.
     */
    fun createPopupShapeDrawable(
        padding: Int, topEdge: Float,
        bottomEdge: Float, elevation: Float,
    ): l4.h_2 {
        val shapeAppearanceBuilder = o1.h_2(1)
        shapeAppearanceBuilder.e = l4.a_2(topEdge)
        shapeAppearanceBuilder.f = l4.a_2(topEdge)
        shapeAppearanceBuilder.h = l4.a_2(bottomEdge)
        shapeAppearanceBuilder.g = l4.a_2(bottomEdge)
        val shapeAppearanceModel = l4.k_2(shapeAppearanceBuilder)

        val backgroundPaint = l4.h_2.J

        val surfaceColor = kotlin.jvm.internal.k_2.k(
            context,
            l4.h_2::class.java.simpleName, R.attr.colorSurface
        )

        val popupShapeDrawable = l4.h_2().apply {
            h(context)
            j(ColorStateList.valueOf(surfaceColor))
            i(elevation)
            setShapeAppearanceModel(shapeAppearanceModel)
        }

        popupShapeDrawable.a.h.run {
            if (this == null) {
                popupShapeDrawable.a.h = Rect()
            }
            popupShapeDrawable.a.h.set(0, padding, 0, padding)
            popupShapeDrawable.invalidateSelf()
        }
        return popupShapeDrawable
    }

    /**
     * Only a real change of state does anything; on a change it stores the new value, cancels
     * fade-in and starts fade-out, so repeated calls with the same value leave the animators
     * alone.
     */
    fun setPopupState(isShowing: Boolean) {
        if (popupShowing != isShowing) {
            popupShowing = isShowing
            fadeInAnimator.cancel()
            fadeOutAnimator.start()
        }
    }

    companion object {
        @JvmStatic
        fun onDropdownTouched(
            delegate: ExposedDropdownEndIconDelegate,
            editText: AutoCompleteTextView?
        ) {
            // A null field ends the call with no state change.
            editText ?: return
            // The ignore flag only holds within 300 ms after the last dismissal
            val elapsed = System.currentTimeMillis() - delegate.lastDismissTime
            if (elapsed < 0 || elapsed > delegate.falseEndIconChecker) {
                delegate.ignoreNextClick = false
            }
            if (!delegate.ignoreNextClick) {
                // The state is flipped first, so popupShowing already holds the new value when
                // choosing between show and dismiss.
                delegate.setPopupState(!delegate.popupShowing)
                if (delegate.popupShowing) {
                    editText.requestFocus()
                    editText.showDropDown()
                } else {
                    editText.dismissDropDown()
                }
            } else {
                // Inside the window a set flag swallows just this one touch.
                delegate.ignoreNextClick = false
            }
        }
    }
}
