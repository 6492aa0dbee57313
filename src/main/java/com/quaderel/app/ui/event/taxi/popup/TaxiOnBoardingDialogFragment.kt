package com.quaderel.app.ui.event.taxi.popup

import com.quaderel.app.ui.event.popup.ComponentOnboardingDialog
import com.quaderel.instytutwolnosci.R

/** The taxi's onboarding popup (ordering and canceling a taxi). */
class TaxiOnBoardingDialogFragment : ComponentOnboardingDialog(
    R.layout.popup_taxi_onboarding,
    R.id.taxi_onboarding_title_text_view,
    R.id.taxi_onboarding_ok_button,
    R.id.taxi_nested_scroll_view,
    7
)
