/*
 * Declares only a nested enum of eight named interpolation curves, with no other members.
 */
package com.quaderel.app.menu.transformations

class TopLeftCornerTransformation {
    enum class InterpolationType {
        LINEAR,
        ACCELERATE,
        DECELERATE,
        ACCELERATE_DECELERATE,
        ANTICIPATE,
        OVERSHOOT,
        ANTICIPATE_OVERSHOOT,
        BOUNCE
    }
}
