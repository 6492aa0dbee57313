/*
 * Directions to four component screens through their global actions. Each passes the bundle
 * ComponentIntents.componentArguments builds: the component under "component" and the share code
 * under "deep_link".
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R

/** The agenda (general schedule) of an agenda component. */
data class ActionGlobalAgendaFragment(
    val agendaData: ComponentDomainModel,
    val componentId: Int,
    val shareCode: String?,
    val popWithDeeplink: Boolean
) : NavDirections {
    override fun getActionId() = R.id.action_global_agendaFragment
    /**
     * The agenda adds its component id and pop-with-deeplink flag to a newly built bundle, so
     * "component_id" and "pop_with_deeplink" travel beside the component.
     */
    override fun getArguments(): Bundle = ComponentIntents.componentArguments(agendaData, shareCode).apply {
        putInt("component_id", componentId)
        putBoolean("pop_with_deeplink", popWithDeeplink)
    }
}

/** The audio-visual gallery of a component. */
data class ActionGlobalAudioVisualFragment(val audioVisualData: ComponentDomainModel, val shareCode: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_audioVisualFragment
    /**
     * Only the component and share code are passed; these screens get no separate component id.
     */
    override fun getArguments() = ComponentIntents.componentArguments(audioVisualData, shareCode)
}

/** The photo booth of a component. */
data class ActionGlobalPhotoBoothFragment(val privaRioData: ComponentDomainModel, val shareCode: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_photoBoothFragment
    override fun getArguments() = ComponentIntents.componentArguments(privaRioData, shareCode)
}

/** The quizzes and surveys of a component. */
data class ActionGlobalSurveyQuizFragment(val surveyQuizData: ComponentDomainModel, val shareCode: String?) : NavDirections {
    override fun getActionId() = R.id.action_global_surveyQuizFragment
    override fun getArguments() = ComponentIntents.componentArguments(surveyQuizData, shareCode)
}
