/*
 * Creates a new default ScaleTransformation on every call, as a factory callback.
 */
package com.quaderel.app.menu

import app.menu.transform.ScaleTransformation

object TopLeftCornerTransformationFactory : () -> ScaleTransformation {
    override fun invoke(): ScaleTransformation = ScaleTransformation()
}
