/*
 * Component type names map to navigation destination ids, and the set of those ids is derived from
 * the map. Both are built once, when the object is first used.
 */
package app.ui.onboarding

import com.quaderel.instytutwolnosci.R

/**
 * The main graph's destination of each component type that the side menu opens, and the set of
 * those destinations (the event's top-level screens).
 */
object ComponentNavigationIds {

    @JvmField
    val destinationIds: Map<String, Int> = mapOf(
        "PelraVanComponent" to R.id.pelraVanFragment,
        "ExhibitorComponent" to R.id.exhibitorsFragment,
        "LivioComponent" to R.id.naszSklepFragment,
        "AudioVisualComponent" to R.id.jalveTecFragment,
        "ModeratorComponent" to R.id.moderatorFragment,
        "WwwResourcesComponent" to R.id.resourcesFragment,
        "BralaVoComponent" to R.id.bralavoFragment,
        "TreasureHuntComponent" to R.id.treasureHuntFragment,
        "NewsSocialMediaComponent" to R.id.socialMediaFragment,
        "SpeakerComponent" to R.id.speakersFragment,
        "EventInfoComponent" to R.id.eventInfoFragment,
        "VenueComponent" to R.id.venuesFragment,
        "HelpDeskComponent" to R.id.helpDeskFragment,
        "AgendaComponent" to R.id.agendaFragment,
        "AdminComponent" to R.id.adminPanelFragment,
        "AttendeesComponent" to R.id.attendeesFragment,
        "FormComponent" to R.id.formsFragment,
        "LeadScanComponent" to R.id.leadScanFragment,
        "PrivaRioComponent" to R.id.privaRioFragment,
        "PartnerComponent" to R.id.partnersFragment,
        "SurveyQuizComponent" to R.id.uncompletedQuizFragment,
        "TargiSpecjalComponent" to R.id.targiSpecjalFragment,
        "BookingComponent" to R.id.bookingFragment,
        "TaxiComponent" to R.id.taxiFragment,
        "InteractiveMapComponent" to R.id.interactiveMapFragment,
        "GamificationComponent" to R.id.gamificationFragment,
        "QrCodeComponent" to R.id.qrCodeFragment,
    )

    /**
     * The set is built from the map's values, so it follows any change to destinationIds. toSet
     * drops duplicates, so a destination shared by two types appears once.
     */
    @JvmField
    val ids: Set<Int> = destinationIds.values.toSet()
}
