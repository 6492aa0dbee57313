/*
 * Names the screen or popup behind an analytics event. Each subclass is a singleton object whose
 * only state is the fixed name passed to the base constructor. A screen picks its tag, and the tag
 * travels with it through navigation arguments and intents.
 */
package com.quaderel.app.firebase.analytics

import java.io.Serializable

/**
 * The screen or popup an analytics event comes from; [value] is the name sent with the event.
 * Passed in navigation arguments and intents, so it is Serializable.
 */
sealed class ViewTag(val value: String) : Serializable {

    /**
     * Every value is lower snake case ending in "_view", popups included. A tag read back from an
     * intent or arguments may be a new instance of the object, so compare tags with is or by
     * value, not with ===.
     */
    object AgendaSessionAttendeesViewTag : ViewTag("agenda_session_attendees_view")

    object AgendaSessionDescriptionView : ViewTag("agenda_session_description_view")

    object AvailabilityViewTag : ViewTag("availability_view")

    object BookingOnBoardingViewTag : ViewTag("booking_on_boarding_view")

    object DashboardViewTag : ViewTag("dashboard_view")

    object EditProfileViewTag : ViewTag("edit_profile_view")

    object EventAttendeesViewTag : ViewTag("event_attendees_view")

    object ExhibitorDetailsViewTag : ViewTag("exhibitor_details_view")

    object InboxViewTag : ViewTag("inbox_view")

    object JoinEventViewTag : ViewTag("join_event_view")

    object LicensesViewTag : ViewTag("licenses_view")

    object LivioViewTag : ViewTag("livio_view")

    object MyFriendsViewTag : ViewTag("my_friends_view")

    object MyProfileViewTag : ViewTag("my_profile_view")

    object NotificationDetailViewTag : ViewTag("notification_detail_view")

    object NotificationsViewTag : ViewTag("notifications_view")

    object OnboardingViewTag : ViewTag("onboarding_view")

    object PartnerDetailsViewTag : ViewTag("partner_details_view")

    object PelraVanChoosePersonViewTag : ViewTag("pelra_van_choose_person_view")

    object PelraVanMeetingViewTag : ViewTag("pelra_van_meeting_view")

    object QrCodePopupViewTag : ViewTag("qr_code_popup_view")

    object QrCodeScannerViewTag : ViewTag("qr_code_scanner_view")

    object SettingsViewTag : ViewTag("settings_view")

    object SideMenuViewTag : ViewTag("side_menu_view")

    object SortPopupViewTag : ViewTag("sort_popup_view")

    object TicketPopupViewTag : ViewTag("ticket_popup_view")

    object TicketsViewTag : ViewTag("tickets_view")

    object UserProfileViewTag : ViewTag("user_profile_view")

    object UserTagPickerViewTag : ViewTag("user_tag_picker_view")

    /**
     * No two tags share a value, so each value maps back to exactly one tag; a new tag needs a
     * value not already used here.
     */
    object WhiteListPopupViewTag : ViewTag("white_list_popup_view")
}
