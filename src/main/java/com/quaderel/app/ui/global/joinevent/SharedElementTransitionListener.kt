package com.quaderel.app.ui.global.joinevent

import android.transition.Transition

/**
 * Listens to JoinEventActivity's shared-element enter transition (the moving header, logo and
 * card). No first-commit line says what the screen does at its steps, so it does nothing there.
 */
class SharedElementTransitionListener(private val activity: JoinEventActivity) : Transition.TransitionListener {
    override fun onTransitionStart(transition: Transition) {}
    override fun onTransitionEnd(transition: Transition) {}
    override fun onTransitionCancel(transition: Transition) {}
    override fun onTransitionPause(transition: Transition) {}
    override fun onTransitionResume(transition: Transition) {}
}
