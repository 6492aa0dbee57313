/*
 * Handles a tap on a side menu component. If the tapped component is already showing, it only
 * closes the menu; otherwise it clears the back stack and opens the component's screen. Each
 * component type opens one of two ways: direct screens run the shared hideLoading step and
 * navigate at once, while the others go through activity.authorizeThen with a StartComponent
 * callback that receives hideLoading. The owner supplies the menu view, its adapter, the nav
 * controller and the activity, and the menu view's component field records which entry is bold.
 */
package com.quaderel.app.menu

import analytics.AnalyticsExtensions
import android.os.Bundle
import com.quaderel.app.extension.authorizeThen
import com.quaderel.app.extension.collapseActivityBottomSheet
import com.quaderel.app.extension.navigateSafely
import com.quaderel.domain.component.model.ComponentDomainModel
import navigation.ActionGlobalAgendaFragment
import navigation.ActionGlobalAudioVisualFragment
import app.navigation2.ActionGlobalEventInfoFragment
import app.navigation2.ActionGlobalExhibitorsFragment
import app.navigation2.ActionGlobalHelpDeskFragment
import app.navigation2.ActionGlobalInteractiveMapFragment
import app.navigation2.ActionGlobalPartnersFragment
import navigation.ActionGlobalPhotoBoothFragment
import app.navigation2.ActionGlobalSocialMediaFragment
import app.navigation2.ActionGlobalSpeakersFragment
import navigation.ActionGlobalSurveyQuizFragment
import app.navigation2.ActionGlobalVenuesFragment
import app.navigation2.ShowComponentAction
import app.ui.onboarding.ComponentNavigationIds
import app.ui.onboarding.MenuItemBold
import app.ui.onboarding.MenuItemWithIcon
import navigation.ComponentIntents
import app.ui.onboarding.MenuItem2

/**
 * Invoked with the tapped component and an optional event id, which most destinations receive as a
 * deep link or share code.
 */
class SideComponentSelectedAction(private val owner: SideNavigationManager) :
    (ComponentDomainModel, String?) -> Unit {

    override fun invoke(component: ComponentDomainModel, eventId: String?) {
        with(owner) {
            // The currently highlighted component, or null while no selection has been recorded.
            val selectedComponent = sideMenuView.component
            // Both halves must hold to skip navigation: the tapped id matches the recorded one (or
            // none is recorded), and the current destination is the one mapped from the
            // component's type. Example: with id 7 recorded and its mapped destination showing,
            // tapping id 7 only closes the menu, while tapping id 9 of the same type takes the
            // else branch and reloads.
            if ((selectedComponent == null || component.id == selectedComponent.id) &&
                navController.currentDestination?.id == ComponentNavigationIds.destinationIds[component.type]
            ) {
                sideMenuView.closeMenu(true)
            } else {
                // popAllBackStack runs before the type is checked, so a type that the when below
                // does not list still has its back stack popped, but then navigates nowhere and
                // leaves the menu open.
                popAllBackStack()
                val activity = owner.activity
                val componentType = component.type
                // Shared finishing step that collapses the bottom sheet, hides the loading screen,
                // updates the bold menu entry and logs analytics. Direct branches call it before
                // navigating. Authorized branches hand it to their StartComponent object instead
                // of calling it, so none of this runs here on that path.
                val hideLoading = {
                    activity.collapseActivityBottomSheet()
                    activity.loadingScreen.hideLoading()
                    val adapter = sideMenuView.adapter
                    // Bold the selected component's menu entry and remember it as the selected one
                    var boldComponent: ComponentDomainModel? = null
                    val menuElements2 = (adapter.menuElements as List<MenuItem2>).map {
                        // Rebuilds the whole list, so a previously bold entry goes back to
                        // MenuItemWithIcon and only items matching the tapped id become
                        // MenuItemBold. If no item matches, boldComponent stays null and the
                        // recorded selection is cleared.
                        if (it.component.id == component.id) {
                            // Records the component instance taken from the menu item, not the
                            // tapped argument, so the recorded selection is the adapter's own
                            // object.
                            boldComponent = it.component
                            MenuItemBold(it.component, it.eventColors)
                        } else MenuItemWithIcon(it.component, it.eventColors)
                    }
                    adapter.menuElements = menuElements2
                    sideMenuView.component = boldComponent
                    sideMenuView.closeMenu(true)
                    if (componentType != "AgendaComponent") {
                        // Every type except agenda reaches this point and logs its component id
                        // together with the view tag from ComponentIntents.viewTagFor.
                        val viewTag = ComponentIntents.viewTagFor(componentType)
                        // Log the "display_component" analytics event
                        val event = Bundle()
                        event.putInt("component_id", component.id)
                        event.putString("view_tag", viewTag.value)
                        AnalyticsExtensions.firebaseAnalytics.logEvent("display_component", event)
                    }
                }
                // Matching is exact string equality on component.type. For example,
                // "AgendaComponent" takes the direct path, while "AdminComponent" waits on
                // authorizeThen.
                when (componentType) {
                    "PelraVanComponent" -> {
                        // The view tag passed for authorization is the same one that hideLoading
                        // logs for this type.
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent1(activity, component, eventId, hideLoading)
                        )
                    }
                    "ExhibitorComponent" -> {
                        // hideLoading runs before navigateSafely, so the menu update and the
                        // analytics event happen first for this direct type.
                        hideLoading()
                        // popWithDeeplink is fixed to false here, and the event id goes in as the
                        // deep link.
                        activity.navigateSafely(
                            ActionGlobalExhibitorsFragment(
                                component = component,
                                popWithDeeplink = false,
                                deepLink = eventId
                            )
                        )
                    }
                    "LivioComponent" -> {
                        // Each authorized type has its own numbered StartComponent class. Livio
                        // uses 13, so the numbers do not follow the order of the branches.
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent13(activity, component, eventId, hideLoading)
                        )
                    }
                    "AudioVisualComponent" -> {
                        hideLoading()
                        // The audio-visual direction takes the component as audioVisualData and
                        // the event id as shareCode, not as deepLink.
                        activity.navigateSafely(
                            ActionGlobalAudioVisualFragment(
                                audioVisualData = component,
                                shareCode = eventId
                            )
                        )
                    }
                    "ModeratorComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent9(activity, component, eventId, hideLoading)
                        )
                    }
                    "WwwResourcesComponent" -> {
                        // ShowComponentAction is the only direct branch that passes the event id
                        // under the name eventId.
                        hideLoading()
                        activity.navigateSafely(
                            ShowComponentAction(
                                data = component,
                                eventId = eventId
                            )
                        )
                    }
                    "BralaVoComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent2(activity, component, eventId, hideLoading)
                        )
                    }
                    "TreasureHuntComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent4(activity, component, eventId, hideLoading)
                        )
                    }
                    "NewsSocialMediaComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalSocialMediaFragment(
                                component = component,
                                deepLink = eventId
                            )
                        )
                    }
                    "SpeakerComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalSpeakersFragment(
                                component = component,
                                deepLink = eventId
                            )
                        )
                    }
                    "EventInfoComponent" -> {
                        hideLoading()
                        // Event info is the only direct branch that does not forward the event id.
                        activity.navigateSafely(ActionGlobalEventInfoFragment(component = component))
                    }
                    "VenueComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalVenuesFragment(
                                component = component,
                                deepLink = eventId
                            )
                        )
                    }
                    "HelpDeskComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalHelpDeskFragment(
                                component = component,
                                deepLink = eventId
                            )
                        )
                    }
                    "AgendaComponent" -> {
                        // hideLoading skips analytics for this type, so opening the agenda from
                        // here logs no display_component event.
                        hideLoading()
                        // Besides the component, the agenda direction takes the component id
                        // separately and a trailing positional false.
                        activity.navigateSafely(
                            ActionGlobalAgendaFragment(
                                agendaData = component,
                                componentId = component.id,
                                shareCode = eventId,
                                false
                            )
                        )
                    }
                    "AdminComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent10(activity, component, eventId, hideLoading)
                        )
                    }
                    "AttendeesComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent3(activity, component, eventId, hideLoading)
                        )
                    }
                    "FormComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent11(activity, component, eventId, hideLoading)
                        )
                    }
                    "LeadScanComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent8(activity, component, eventId, hideLoading)
                        )
                    }
                    "PrivaRioComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalPhotoBoothFragment(
                                privaRioData = component,
                                shareCode = eventId
                            )
                        )
                    }
                    "PartnerComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalPartnersFragment(
                                component = component,
                                deepLink = eventId
                            )
                        )
                    }
                    "SurveyQuizComponent" -> {
                        // Survey quiz, like agenda, audio-visual and photo booth, forwards the
                        // event id as shareCode.
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalSurveyQuizFragment(
                                surveyQuizData = component,
                                shareCode = eventId
                            )
                        )
                    }
                    "TargiSpecjalComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent14(activity, component, eventId, hideLoading)
                        )
                    }
                    "BookingComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent6(activity, component, eventId, hideLoading)
                        )
                    }
                    "TaxiComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent7(activity, component, eventId, hideLoading)
                        )
                    }
                    "InteractiveMapComponent" -> {
                        hideLoading()
                        activity.navigateSafely(
                            ActionGlobalInteractiveMapFragment(
                                component = component,
                                deepLink = eventId
                            )
                        )
                    }
                    "GamificationComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent5(activity, component, eventId, hideLoading)
                        )
                    }
                    "QrCodeComponent" -> {
                        activity.authorizeThen(
                            ComponentIntents.viewTagFor(componentType),
                            StartComponent12(activity, component, eventId, hideLoading)
                        )
                    }
                }
            }
        }
    }
}
