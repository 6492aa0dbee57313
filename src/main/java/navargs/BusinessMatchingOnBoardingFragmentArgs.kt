package navargs

import android.os.Bundle
import androidx.navigation.NavArgs
import com.quaderel.domain.event.model.EventColorsDomainModel
import java.io.Serializable

/** The business-matching on-boarding popup's arguments: the event's colours and what it shows. */
data class BusinessMatchingOnBoardingFragmentArgs(
    val theme: EventColorsDomainModel,
    val onboarding: BusinessMatchingOnboarding
) : NavArgs {

    fun toBundle() = Bundle().apply {
        putSerializable("theme", theme)
        putSerializable("onboarding", onboarding)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = BusinessMatchingOnBoardingFragmentArgs(
            bundle.getSerializable("theme") as EventColorsDomainModel,
            bundle.getSerializable("onboarding") as BusinessMatchingOnboarding
        )
    }
}

/** The component's on-boarding: its name, description and an optional image. */
data class BusinessMatchingOnboarding(
    val onboardingName: String,
    val onboardingDescription: String,
    val onboardingImage: OnboardingImage?
) : Serializable

/** An on-boarding image: its address and its size in pixels. */
data class OnboardingImage(val url: String, val width: Int, val height: Int) : Serializable
