/*
 * Singleton no-op function that accepts any Throwable and drops it without logging or rethrowing.
 */
package com.quaderel.app.ui.main

internal object MainViewModelValidateDatabase2 : (Throwable) -> Unit {

    override fun invoke(p1: Throwable) {
        // Do nothing
    }
}
