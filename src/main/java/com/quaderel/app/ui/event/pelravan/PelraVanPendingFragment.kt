package com.quaderel.app.ui.event.pelravan

/** The business-matching screen's tab of the meetings waiting for an answer. */
class PelraVanPendingFragment : PelraVanMeetingsFragment(false)
