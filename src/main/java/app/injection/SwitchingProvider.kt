/*
 * Builds a members injector for one of thirty screen or component types, chosen by an integer id
 * fixed at construction. The caller first passes the instance to seedInstance, which casts it to
 * the type for the current id and stores it in fragment. build then checks that an instance was
 * stored and returns a FragmentMembersInjector2 made from the component and an argument whose
 * static type picks the overload for that id. Both methods branch on the same switchId, so the id
 * must not change between the two calls, and seedInstance must run before build.
 */
package app.injection

import android.content.ComponentCallbacks
import com.quaderel.app.firebase.FCMService
import com.quaderel.app.ui.event.admin.checkin.event.CheckInFragment
import com.quaderel.app.ui.event.agenda.generalschedule.GeneralScheduleFragment
import com.quaderel.app.ui.event.exhibitors.ExhibitorsFragment
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsFragment
import com.quaderel.app.ui.event.bralavo.BralaVoFragment
import com.quaderel.app.ui.event.bralavo.thread.BralaVoThreadFragment
import com.quaderel.app.ui.event.forms.FormsFragment
import com.quaderel.app.ui.event.forms.response.FormResponseFragment
import com.quaderel.app.ui.event.forms.result.FormResultDialogFragment
import com.quaderel.app.ui.event.gamification.GamificationFragment
import com.quaderel.app.ui.event.gamification.friend.GamificationFriendDialogFragment
import com.quaderel.app.ui.event.gamification.timer.GamificationTimerFragment
import com.quaderel.app.ui.event.helpdesk.HelpDeskFragment
import com.quaderel.app.ui.event.info.EventInfoFragment
import com.quaderel.app.ui.event.moderator.exhibitor.ExhibitorModeratorFragment
import com.quaderel.app.ui.event.quiz.completed.CompletedQuizFragment
import com.quaderel.app.ui.event.tag.EventTagPickerActivity
import com.quaderel.app.ui.event.tickets.event.EventTicketsFragment
import com.quaderel.app.ui.global.authorize.confirmation.EmailConfirmationFragment
import com.quaderel.app.ui.global.authorize.forgot.ForgotPasswordFragment
import com.quaderel.app.ui.global.authorize.gdpr.GdprFragment
import com.quaderel.app.ui.global.dashboard.DashboardFragment
import com.quaderel.app.ui.global.inbox.InboxFragment
import com.quaderel.app.ui.global.inbox.thread.InboxThreadFragment
import com.quaderel.app.ui.global.profile.contactperson.ContactPersonFragment
import com.quaderel.app.ui.global.settings.editprofile.EditProfileFragment
import com.quaderel.app.ui.widget.filter.FilterDialogFragment
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupsDialogFragment
import com.quaderel.app.ui.widget.filtergroups.FilterGroupsDialogFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import injection.AppComponent

/**
 * Ids 0 to 28 each name one type in the branches below. Every other id, including negative ones,
 * falls through to the InboxThreadFragment branch in both seedInstance and build.
 */
class SwitchingProvider : AndroidInjector.Builder<Any> {
    /**
     * Stores the id unchanged, so a caller using this constructor gets the else branch for any
     * value outside 0 to 28. For example, 42 selects InboxThreadFragment.
     */
    constructor(component: AppComponent, switchId: Int) : super() {
        this.switchId = switchId
        this.component = component
    }

    /**
     * Clamps the id before delegating: values in 1 to 29 pass through and anything else becomes 0.
     * So an id of 35 or -1 selects CheckInFragment, while 29 stays 29 and lands in the else
     * branch. The third argument is never read; it only distinguishes this overload from the
     * two-argument one.
     */
    constructor(component: AppComponent, switchId: Int, ignored: Int) :
        this(component, if (switchId in 1..29) switchId else 0)

    // The trailing null argument only selects the constructor overload for the seeded screen.
    override fun build(): AndroidInjector<Any> {
        // In each branch the cast and the check run before the injector is made. If seedInstance
        // was never called, fragment is null and checkBuilderRequirement throws
        // IllegalStateException naming the expected class. If fragment holds a different type, the
        // cast throws ClassCastException first. The injector receives only component plus the
        // overload selector, not the stored instance.
        when (switchId) {
            0 -> {
                // Id 0 uses the one-argument overload; it is the only branch with no selector
                // argument.
                Preconditions.checkBuilderRequirement(fragment as CheckInFragment?, CheckInFragment::class.java)
                return FragmentMembersInjector2(component)
            }
            1 -> {
                Preconditions.checkBuilderRequirement(fragment as ChooseFilterGroupsDialogFragment?, ChooseFilterGroupsDialogFragment::class.java)
                // The Int literal selects an overload distinct from the null-typed selectors used
                // in the other branches.
                return FragmentMembersInjector2(component, 0)
            }
            2 -> {
                Preconditions.checkBuilderRequirement(fragment as CompletedQuizFragment?, CompletedQuizFragment::class.java)
                // Casting null to a type fixes its static type, so Kotlin overload resolution
                // picks one variant instead of finding a bare null ambiguous among the many
                // overloads.
                return FragmentMembersInjector2(component, null as Object?)
            }
            3 -> {
                Preconditions.checkBuilderRequirement(fragment as ContactPersonFragment?, ContactPersonFragment::class.java)
                return FragmentMembersInjector2(component, null as com.obvovan.ptouch.sdk.CompatHelpers?)
            }
            4 -> {
                Preconditions.checkBuilderRequirement(fragment as DashboardFragment?, DashboardFragment::class.java)
                // From here on, each branch casts null to a marker type named after its screen,
                // which gives every id its own overload.
                return FragmentMembersInjector2(component, null as DashboardFragmentMarker?)
            }
            5 -> {
                Preconditions.checkBuilderRequirement(fragment as EditProfileFragment?, EditProfileFragment::class.java)
                return FragmentMembersInjector2(component, null as EditProfileFragmentMarker?)
            }
            6 -> {
                Preconditions.checkBuilderRequirement(fragment as EmailConfirmationFragment?, EmailConfirmationFragment::class.java)
                return FragmentMembersInjector2(component, null as EmailConfirmationFragmentMarker?)
            }
            7 -> {
                Preconditions.checkBuilderRequirement(fragment as EventInfoFragment?, EventInfoFragment::class.java)
                return FragmentMembersInjector2(component, null as EventInfoFragmentMarker?)
            }
            8 -> {
                // An activity type is stored in the same slot as the fragments. This compiles
                // because fragment is typed ComponentCallbacks rather than as a fragment class.
                Preconditions.checkBuilderRequirement(fragment as EventTagPickerActivity?, EventTagPickerActivity::class.java)
                return FragmentMembersInjector2(component, null as EventTagPickerActivityMarker?)
            }
            9 -> {
                Preconditions.checkBuilderRequirement(fragment as EventTicketsFragment?, EventTicketsFragment::class.java)
                return FragmentMembersInjector2(component, null as EventTicketsFragmentMarker?)
            }
            10 -> {
                Preconditions.checkBuilderRequirement(fragment as ExhibitorDetailsFragment?, ExhibitorDetailsFragment::class.java)
                return FragmentMembersInjector2(component, null as ExhibitorDetailsFragmentMarker?)
            }
            11 -> {
                Preconditions.checkBuilderRequirement(fragment as ExhibitorModeratorFragment?, ExhibitorModeratorFragment::class.java)
                return FragmentMembersInjector2(component, null as ExhibitorModeratorFragmentMarker?)
            }
            12 -> {
                Preconditions.checkBuilderRequirement(fragment as ExhibitorsFragment?, ExhibitorsFragment::class.java)
                return FragmentMembersInjector2(component, null as ExhibitorsFragmentMarker?)
            }
            13 -> {
                // A service type shares the same slot, so the field name does not limit what may
                // be seeded here.
                Preconditions.checkBuilderRequirement(fragment as FCMService?, FCMService::class.java)
                return FragmentMembersInjector2(component, null as FCMServiceMarker?)
            }
            14 -> {
                Preconditions.checkBuilderRequirement(fragment as BralaVoFragment?, BralaVoFragment::class.java)
                return FragmentMembersInjector2(component, null as BralaVoFragmentMarker?)
            }
            15 -> {
                Preconditions.checkBuilderRequirement(fragment as BralaVoThreadFragment?, BralaVoThreadFragment::class.java)
                return FragmentMembersInjector2(component, null as BralaVoThreadFragmentMarker?)
            }
            16 -> {
                Preconditions.checkBuilderRequirement(fragment as FilterDialogFragment?, FilterDialogFragment::class.java)
                return FragmentMembersInjector2(component, null as FilterDialogFragmentMarker?)
            }
            17 -> {
                Preconditions.checkBuilderRequirement(fragment as FilterGroupsDialogFragment?, FilterGroupsDialogFragment::class.java)
                return FragmentMembersInjector2(component, null as FilterGroupsDialogFragmentMarker?)
            }
            18 -> {
                Preconditions.checkBuilderRequirement(fragment as ForgotPasswordFragment?, ForgotPasswordFragment::class.java)
                return FragmentMembersInjector2(component, null as ForgotPasswordFragmentMarker?)
            }
            19 -> {
                Preconditions.checkBuilderRequirement(fragment as FormResponseFragment?, FormResponseFragment::class.java)
                return FragmentMembersInjector2(component, null as FormResponseFragmentMarker?)
            }
            20 -> {
                Preconditions.checkBuilderRequirement(fragment as FormResultDialogFragment?, FormResultDialogFragment::class.java)
                return FragmentMembersInjector2(component, null as FormResultDialogFragmentMarker?)
            }
            21 -> {
                Preconditions.checkBuilderRequirement(fragment as FormsFragment?, FormsFragment::class.java)
                return FragmentMembersInjector2(component, null as FormsFragmentMarker?)
            }
            22 -> {
                Preconditions.checkBuilderRequirement(fragment as GamificationFragment?, GamificationFragment::class.java)
                return FragmentMembersInjector2(component, null as GamificationFragmentMarker?)
            }
            23 -> {
                Preconditions.checkBuilderRequirement(fragment as GamificationFriendDialogFragment?, GamificationFriendDialogFragment::class.java)
                return FragmentMembersInjector2(component, null as GamificationFriendDialogFragmentMarker?)
            }
            24 -> {
                Preconditions.checkBuilderRequirement(fragment as GamificationTimerFragment?, GamificationTimerFragment::class.java)
                return FragmentMembersInjector2(component, null as GamificationTimerFragmentMarker?)
            }
            25 -> {
                Preconditions.checkBuilderRequirement(fragment as GdprFragment?, GdprFragment::class.java)
                return FragmentMembersInjector2(component, null as GdprFragmentMarker?)
            }
            26 -> {
                Preconditions.checkBuilderRequirement(fragment as GeneralScheduleFragment?, GeneralScheduleFragment::class.java)
                return FragmentMembersInjector2(component, null as GeneralScheduleFragmentMarker?)
            }
            27 -> {
                Preconditions.checkBuilderRequirement(fragment as HelpDeskFragment?, HelpDeskFragment::class.java)
                return FragmentMembersInjector2(component, null as HelpDeskFragmentMarker?)
            }
            28 -> {
                Preconditions.checkBuilderRequirement(fragment as InboxFragment?, InboxFragment::class.java)
                return FragmentMembersInjector2(component, null as InboxFragmentMarker?)
            }
            else -> {
                // Reached for 29 and for any id outside 0 to 28. An unexpected id passed through
                // the two-argument constructor therefore requires an InboxThreadFragment seed.
                Preconditions.checkBuilderRequirement(fragment as InboxThreadFragment?, InboxThreadFragment::class.java)
                return FragmentMembersInjector2(component, null as InboxThreadFragmentMarker?)
            }
        }
    }

    /**
     * Must be called before build, with an instance of the type that matches switchId. A
     * mismatched type fails with ClassCastException before the assignment, so fragment keeps its
     * previous value. A second successful call overwrites the earlier instance.
     */
    override fun seedInstance(t: Any) {
        // The branch order and id mapping here must match build exactly. Otherwise build would
        // cast the stored instance to a type it was never checked against.
        when (switchId) {
            0 -> fragment = t as CheckInFragment
            1 -> fragment = t as ChooseFilterGroupsDialogFragment
            2 -> fragment = t as CompletedQuizFragment
            3 -> fragment = t as ContactPersonFragment
            4 -> fragment = t as DashboardFragment
            5 -> fragment = t as EditProfileFragment
            6 -> fragment = t as EmailConfirmationFragment
            7 -> fragment = t as EventInfoFragment
            8 -> fragment = t as EventTagPickerActivity
            9 -> fragment = t as EventTicketsFragment
            10 -> fragment = t as ExhibitorDetailsFragment
            11 -> fragment = t as ExhibitorModeratorFragment
            12 -> fragment = t as ExhibitorsFragment
            13 -> fragment = t as FCMService
            14 -> fragment = t as BralaVoFragment
            15 -> fragment = t as BralaVoThreadFragment
            16 -> fragment = t as FilterDialogFragment
            17 -> fragment = t as FilterGroupsDialogFragment
            18 -> fragment = t as ForgotPasswordFragment
            19 -> fragment = t as FormResponseFragment
            20 -> fragment = t as FormResultDialogFragment
            21 -> fragment = t as FormsFragment
            22 -> fragment = t as GamificationFragment
            23 -> fragment = t as GamificationFriendDialogFragment
            24 -> fragment = t as GamificationTimerFragment
            25 -> fragment = t as GdprFragment
            26 -> fragment = t as GeneralScheduleFragment
            27 -> fragment = t as HelpDeskFragment
            28 -> fragment = t as InboxFragment
            else -> fragment = t as InboxThreadFragment
        }
    }

    /**
     * Set once in the constructor and passed unchanged to every injector that build returns.
     */
    @JvmField
    val component: AppComponent
    /**
     * Read by both seedInstance and build, so it must hold the same value across both calls. A
     * change in between makes build cast the stored instance to another branch's type.
     */
    @JvmField
    var switchId: Int
    /**
     * Holds the instance given to seedInstance. It is typed ComponentCallbacks so that one field
     * can take fragments, an activity and a service alike. It stays null until seedInstance
     * succeeds, and build treats null as a missing requirement.
     */
    @JvmField
    var fragment: ComponentCallbacks? = null
}
