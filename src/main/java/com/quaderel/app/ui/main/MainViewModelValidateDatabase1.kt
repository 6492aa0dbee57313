/*
 * Singleton no-op function that accepts any Resource and ignores it, fitting any (Resource<*>) ->
 * Unit parameter.
 */
package com.quaderel.app.ui.main

import resource.Resource

internal object MainViewModelValidateDatabase1 : (Resource<*>) -> Unit {

    override fun invoke(p1: Resource<*>) {
        // Do nothing
    }
}
