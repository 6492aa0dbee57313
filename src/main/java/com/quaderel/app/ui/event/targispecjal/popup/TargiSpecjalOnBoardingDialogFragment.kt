package com.quaderel.app.ui.event.targispecjal.popup

import com.quaderel.app.ui.event.popup.ComponentOnboardingDialog
import com.quaderel.instytutwolnosci.R

/** The trade fair's onboarding popup (how the groups collect points). */
class TargiSpecjalOnBoardingDialogFragment : ComponentOnboardingDialog(
    R.layout.popup_targi_specjal_onboarding,
    R.id.targi_specjal_onboarding_title_text_view,
    R.id.targi_specjal_onboarding_ok_button,
    R.id.targi_specjal_nested_scroll_view,
    6
)
