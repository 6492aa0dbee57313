package com.quaderel.app.ui.widget.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import analytics.AnalyticsExtensions
import com.quaderel.app.firebase.analytics.ViewTag
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Base of the app's pop-ups: a frameless full-screen dialog whose own layout draws the card. It
 * logs the pop-up's view tag, lets the subclass bind its views in setupViews, hands every touch to
 * isTouchInside (which dismisses on a touch outside the card) and fades the window out when
 * dismissed through dismissDialog.
 */
abstract class BaseDialogFragment : DialogFragment() {

    /** Set once the fade-out has started, so a second dismiss request does nothing. */
    @JvmField
    val dismissing = AtomicBoolean(false)

    /** The tag logged when the pop-up is shown; null logs nothing. */
    open fun getViewTag(): ViewTag? = null

    /** Binds the pop-up's views; called once its view is created. */
    open fun setupViews() {}

    /** A touch on the dialog window; true when it was handled (for instance by dismissing). */
    open fun isTouchInside(event: MotionEvent): Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getViewTag()?.let { AnalyticsExtensions.logViewTag(it) }
        dialog?.window?.let { window ->
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.decorView.setOnTouchListener { _, event ->
                event.action == MotionEvent.ACTION_DOWN && isTouchInside(event)
            }
        }
        setupViews()
    }

    /** Fades the pop-up out, then dismisses it (once). */
    fun dismissDialog() {
        if (dismissing.getAndSet(true)) return
        val decorView = dialog?.window?.decorView
        if (decorView == null) {
            dismissAllowingStateLoss()
            return
        }
        ObjectAnimator.ofFloat(decorView, "alpha", 1f, 0f).apply {
            duration = FADE_DURATION
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    dismissAllowingStateLoss()
                }
            })
            start()
        }
    }

    companion object {
        const val FADE_DURATION = 300L

        /** Java callers' name for dismissDialog. */
        @JvmStatic
        fun closeDialog(fragment: BaseDialogFragment) {
            fragment.dismissDialog()
        }
    }
}
