package com.quaderel.app.ui.main

import java.io.Serializable

/**
 * What the join-event screen gets from the main screen in its navigation arguments (MainActivity's
 * companion object): it sets the main screen's resume flags through it. Serializable, because it
 * travels in the arguments Bundle.
 */
interface MainActivityCallbacks : Serializable
