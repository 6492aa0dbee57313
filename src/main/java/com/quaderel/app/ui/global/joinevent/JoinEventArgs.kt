/*
 * Rebuilds JoinEventActivity's arguments from a Bundle. The event and callbacks keys are required,
 * and a missing one fails with IllegalArgumentException carrying its message. transition_key may
 * be absent, which gives null.
 */
package com.quaderel.app.ui.global.joinevent

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.app.ui.main.MainActivityCallbacks
import com.quaderel.domain.event.model.EventDomainModel

/**
 * JoinEventActivity's arguments, as ActionGlobalJoinEventActivity puts them: "event",
 * "main_activity_callbacks" and "transition_key" (the shared-element name, or null).
 */
data class JoinEventArgs(
    val event: EventDomainModel,
    val callbacks: MainActivityCallbacks,
    val transitionName: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): JoinEventArgs {
            // The class loader is set before reading, so the serialized event and callbacks
            // resolve with this app's classes.
            bundle.classLoader = JoinEventArgs::class.java.classLoader
            require(bundle.containsKey("event")) { "Required argument \"event\" is missing and does not have an android:defaultValue" }
            require(bundle.containsKey("main_activity_callbacks")) {
                "Required argument \"main_activity_callbacks\" is missing and does not have an android:defaultValue"
            }
            // require checks only that the keys exist. A key holding null or a value of another
            // type throws at its cast instead.
            return JoinEventArgs(
                bundle.getSerializable("event") as EventDomainModel,
                bundle.getSerializable("main_activity_callbacks") as MainActivityCallbacks,
                bundle.getString("transition_key")
            )
        }
    }
}
