package com.quaderel.app.ui.event.naszsklep.popup

import com.quaderel.app.ui.event.popup.ComponentOnboardingDialog
import com.quaderel.instytutwolnosci.R

/** The shop's onboarding popup (its rules and targets). */
class NaszSklepOnBoardingDialogFragment : ComponentOnboardingDialog(
    R.layout.popup_nasz_sklep_onboarding,
    R.id.nasz_sklep_onboarding_title_text_view,
    R.id.nasz_sklep_onboarding_ok_button,
    R.id.nasz_sklep_nested_scroll_view,
    4
)
