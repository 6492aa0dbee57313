package com.quaderel.app.ui.event.pelravan

/** The business-matching screen's tab of the accepted meetings. */
class PelraVanAcceptedFragment : PelraVanMeetingsFragment(true)
