/*
 * Fades the views a transition targets. The capture methods record each view's current alpha.
 * createAnimator then builds an ObjectAnimator on View.ALPHA that runs between the fixed fromAlpha
 * and toAlpha with the given interpolator.
 */
package transition

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.transition.Transition
import android.transition.TransitionValues
import android.view.View
import android.view.ViewGroup

/**
 * A transition that fades the views it targets from [fromAlpha] to [toAlpha] with [interpolator]
 * (JoinEventActivity's enter and return transitions: everything but the shared views fades).
 */
class AlphaTransition(
    private val fromAlpha: Float,
    private val toAlpha: Float,
    private val fadeInterpolator: TimeInterpolator
) : Transition() {

    /**
     * The captured start and end alphas are stored under PROPERTY_ALPHA. createAnimator does not
     * read them.
     */
    override fun captureStartValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPERTY_ALPHA] = transitionValues.view.alpha
    }

    override fun captureEndValues(transitionValues: TransitionValues) {
        transitionValues.values[PROPERTY_ALPHA] = transitionValues.view.alpha
    }

    override fun createAnimator(
        sceneRoot: ViewGroup,
        startValues: TransitionValues?,
        endValues: TransitionValues?
    ): Animator? {
        // Uses the end view, else the start view. A view found in neither scene gets no animator.
        val view: View = endValues?.view ?: startValues?.view ?: return null
        return ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha).apply {
            interpolator = fadeInterpolator
        }
    }

    private companion object {
        const val PROPERTY_ALPHA = "transition:alpha"
    }
}
