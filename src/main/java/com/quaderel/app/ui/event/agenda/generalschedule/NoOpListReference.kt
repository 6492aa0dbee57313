/*
 * Provides one shared function over nullable lists that does nothing with what it receives.
 */
package com.quaderel.app.ui.event.agenda.generalschedule

import kotlin.jvm.internal.Lambda

// Observer that ignores the emitted list.
internal class NoOpListReference : Lambda<Unit>(1), (List<*>?) -> Unit {

    override fun invoke(list: List<*>?) {
    }

    companion object {
        @JvmField
        val INSTANCE = NoOpListReference()
    }
}
