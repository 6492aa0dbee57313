package com.quaderel.app.ui.event.privario.popup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.onboarding.OnboardingLayoutListener
import com.quaderel.domain.component.info.ComponentInfoDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.dialog_priva_rio_onboarding.*

/**
 * The photo booth's onboarding popup: the component's description and a button in the event's
 * colour that closes it. Its card fits its content, or scrolls when taller (OnboardingLayoutListener
 * variant 5).
 */
class PrivaRioOnBoardingDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.dialog_priva_rio_onboarding, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = requireArguments().getSerializable("component_info") as ComponentInfoDomainModel.PrivaRio
        val colors = requireArguments().getSerializable("event_colors") as EventColorsDomainModel
        photo_booth_onboarding_description_text_view.text = info.description
        photo_booth_onboarding_ok_button.backgroundTintList = ColorStateList.valueOf(Color.parseColor(colors.mainColor))
        photo_booth_onboarding_ok_button.setTextColor(Color.parseColor(colors.mainTextColor))
        photo_booth_onboarding_ok_button.setOnClickListener { dismiss() }
        photo_booth_onboarding_nested_scroll_view.viewTreeObserver.addOnGlobalLayoutListener(
            OnboardingLayoutListener(photo_booth_onboarding_nested_scroll_view, 5, this))
    }

    /** A view of this dialog's layout, as the shared layout listener looks them up. */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)
}
