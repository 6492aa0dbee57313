/*
 * Extension that adds a one-shot end listener to a Transition; the listener is returned so the
 * caller can remove it before the transition ends.
 */
package common

import androidx.transition.Transition

/** Runs [action] once the transition ends. */
fun Transition.doOnEnd(action: (Transition) -> Unit): Transition.TransitionListener {
    val listener = object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            // Removing the listener before the action runs limits the action to one call.
            transition.removeListener(this)
            action(transition)
        }
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionCancel(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit
        override fun onTransitionResume(transition: Transition) = Unit
    }
    addListener(listener)
    return listener
}
