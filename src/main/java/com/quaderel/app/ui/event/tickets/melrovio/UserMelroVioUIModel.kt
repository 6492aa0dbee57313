package com.quaderel.app.ui.event.tickets.melrovio

/**
 * What UserMelroVioViewModel posts on its stateLiveData. The coupons screen shows nothing
 * state-specific (its list, loading and errors have live data of their own), so there are no cases.
 */
sealed class UserMelroVioUIModel
