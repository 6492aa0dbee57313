package com.quaderel.app.ui.event.treasurehunt.onboarding

import android.view.View
import app.ui.clicks.ClickDispatcher
import com.quaderel.app.ui.event.popup.ComponentOnboardingDialog
import com.quaderel.instytutwolnosci.R

/** The treasure hunt's rules, shown the first time the hunt is opened. */
class TreasureHuntOnboardingDialog : ComponentOnboardingDialog(
    R.layout.popup_treasure_hunt_onboarding,
    R.id.treasure_onboarding_title_text_view,
    R.id.treasure_onboarding_ok_button,
    R.id.treasure_onboarding_nested_scroll_view,
    9
) {
    override fun okClickListener(): View.OnClickListener = ClickDispatcher(this, 5)
}
