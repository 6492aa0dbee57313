/*
 * Builds a Dagger members injector for one of thirty screen classes, chosen by an integer kind
 * fixed at construction. Two parallel when-tables map each kind to a screen type. seedInstance
 * casts the incoming instance to that type and stores it in target. build casts target to the same
 * type, requires it to be non-null, and returns an ActivityMembersInjector over the shared
 * AppComponent. Dagger's AndroidInjector.Builder.create calls seedInstance and then build, so both
 * tables must list the same type for every kind, and kind must not change between the two calls.
 */
package app.injection

import com.quaderel.app.ui.event.agenda.myschedule.MyScheduleFragment
import com.quaderel.app.ui.event.bralavo.post.PostBralaVoThreadFragment
import com.quaderel.app.ui.event.interactivemap.InteractiveMapFragment
import com.quaderel.app.ui.event.leadscan.LeadScanFragment
import com.quaderel.app.ui.event.leadscan.formeditor.LeadScanFormEditFragment
import com.quaderel.app.ui.event.leadscan.formslist.LeadScanFormsListFragment
import com.quaderel.app.ui.event.leadscan.newlead.NewLeadFragment
import com.quaderel.app.ui.event.moderator.ModeratorFragment
import com.quaderel.app.ui.event.moderator.coupons.ModeratorCouponsFragment
import com.quaderel.app.ui.event.naszsklep.NaszSklepFragment
import com.quaderel.app.ui.event.naszsklep.popup.NaszSklepOnBoardingDialogFragment
import com.quaderel.app.ui.event.partners.PartnersFragment
import com.quaderel.app.ui.event.partners.details.PartnerDetailsFragment
import com.quaderel.app.ui.event.privario.PrivaRioFragment
import com.quaderel.app.ui.event.privario.details.PhotoFragment
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment
import com.quaderel.app.ui.event.qrcode.QrCodeFragment
import com.quaderel.app.ui.event.qrcode.popup.QrCodeUserGroupsSuccessDialog
import com.quaderel.app.ui.global.authorize.LinkedInActivity
import com.quaderel.app.ui.global.authorize.login.LoginFragment
import com.quaderel.app.ui.global.friends.invitations.InvitationsFragment
import com.quaderel.app.ui.global.friends.myfriends.MyFriendsFragment
import com.quaderel.app.ui.global.joinevent.JoinEventActivity
import com.quaderel.app.ui.global.notifications.NotificationsFragment
import com.quaderel.app.ui.global.notifications.details.NotificationDetailsFragment
import com.quaderel.app.ui.global.onboarding.OnboardingActivity
import com.quaderel.app.ui.global.profile.myprofile.MyProfileFragment
import com.quaderel.app.ui.global.qrcode.QrCodeDialogFragment
import com.quaderel.app.ui.qrreader.QrReaderActivity
import com.quaderel.app.ui.widget.filter.MultipleFilterDialogFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import injection.AppComponent

/**
 * Holds the component that every returned injector is built from, and the kind that picks the
 * screen type. With the secondary constructor, kind -3 or 30 becomes 0 and builds for
 * InteractiveMapFragment. The primary constructor keeps such a value, and both tables send it to
 * the else branch, QrReaderActivity. Because kind is a var, changing it after seedInstance makes
 * build cast target against another type, which throws ClassCastException unless the stored
 * instance happens to be of that type.
 */
class ActivityFragmentInjectorFactory(
    val component: AppComponent,
    var kind: Int
) : AndroidInjector.Builder<Any>() {

    // Kinds outside 1..29 fall back to 0.
    constructor(component: AppComponent, kind: Int, ignored: Int) : this(
        component,
        if (kind in 1..29) kind else 0
    )

    /**
     * Instance passed to seedInstance, typed Any? so that one field serves every kind; it stays
     * null until seedInstance runs, and build rejects that state.
     */
    var target: Any? = null

    // The second constructor argument only selects the injector overload.
    override fun build(): AndroidInjector<Any> {
        // Each branch first checks target and then builds. For example, kind 5 with a seeded
        // LeadScanFragment passes the check and returns ActivityMembersInjector(component, null as
        // LeadScanFragmentMarker?). The target itself is never handed to the injector here; it is
        // only checked for presence and type.
        return when (kind) {
            0 -> {
                // The nullable cast lets a null target through, so that checkBuilderRequirement
                // can throw its IllegalStateException naming the class. A target of another type
                // throws ClassCastException at the cast instead, before the check runs.
                Preconditions.checkBuilderRequirement(target as InteractiveMapFragment?, InteractiveMapFragment::class.java)
                // Kind 0 is the only branch that constructs the injector from the component alone.
                ActivityMembersInjector(component)
            }
            1 -> {
                Preconditions.checkBuilderRequirement(target as InvitationsFragment?, InvitationsFragment::class.java)
                // Kind 1 is the only branch whose second argument is an Int literal rather than a
                // null cast to a type.
                ActivityMembersInjector(component, 0)
            }
            2 -> {
                Preconditions.checkBuilderRequirement(target as JoinEventActivity?, JoinEventActivity::class.java)
                // Kind 2 types its null as Object?, while kinds 3 through 29 each cast to their
                // own distinct nullable type, one per branch.
                ActivityMembersInjector(component, null as Object?)
            }
            3 -> {
                Preconditions.checkBuilderRequirement(target as LeadScanFormEditFragment?, LeadScanFormEditFragment::class.java)
                ActivityMembersInjector(component, null as com.obvovan.ptouch.sdk.CompatHelpers?)
            }
            4 -> {
                Preconditions.checkBuilderRequirement(target as LeadScanFormsListFragment?, LeadScanFormsListFragment::class.java)
                ActivityMembersInjector(component, null as LeadScanFormsListFragmentMarker?)
            }
            5 -> {
                Preconditions.checkBuilderRequirement(target as LeadScanFragment?, LeadScanFragment::class.java)
                ActivityMembersInjector(component, null as LeadScanFragmentMarker?)
            }
            6 -> {
                Preconditions.checkBuilderRequirement(target as LinkedInActivity?, LinkedInActivity::class.java)
                // Activities such as LinkedInActivity share the same table and injector class as
                // fragments; only the seeded type and the argument type tell them apart.
                ActivityMembersInjector(component, null as LinkedInActivityMarker?)
            }
            7 -> {
                Preconditions.checkBuilderRequirement(target as LoginFragment?, LoginFragment::class.java)
                ActivityMembersInjector(component, null as LoginFragmentMarker?)
            }
            8 -> {
                Preconditions.checkBuilderRequirement(target as ModeratorCouponsFragment?, ModeratorCouponsFragment::class.java)
                ActivityMembersInjector(component, null as ModeratorCouponsFragmentMarker?)
            }
            9 -> {
                Preconditions.checkBuilderRequirement(target as ModeratorFragment?, ModeratorFragment::class.java)
                ActivityMembersInjector(component, null as ModeratorFragmentMarker?)
            }
            10 -> {
                Preconditions.checkBuilderRequirement(
                    target as MultipleFilterDialogFragment?,
                    MultipleFilterDialogFragment::class.java
                )
                ActivityMembersInjector(component, null as MultipleFilterDialogFragmentMarker?)
            }
            11 -> {
                Preconditions.checkBuilderRequirement(target as MyFriendsFragment?, MyFriendsFragment::class.java)
                ActivityMembersInjector(component, null as MyFriendsFragmentMarker?)
            }
            12 -> {
                Preconditions.checkBuilderRequirement(target as MyProfileFragment?, MyProfileFragment::class.java)
                ActivityMembersInjector(component, null as MyProfileFragmentMarker?)
            }
            13 -> {
                Preconditions.checkBuilderRequirement(target as MyScheduleFragment?, MyScheduleFragment::class.java)
                ActivityMembersInjector(component, null as MyScheduleFragmentMarker?)
            }
            14 -> {
                Preconditions.checkBuilderRequirement(target as NaszSklepFragment?, NaszSklepFragment::class.java)
                ActivityMembersInjector(component, null as NaszSklepFragmentMarker?)
            }
            15 -> {
                Preconditions.checkBuilderRequirement(
                    target as NaszSklepOnBoardingDialogFragment?,
                    NaszSklepOnBoardingDialogFragment::class.java
                )
                // Dialog fragments follow the same pattern. From kind 4 onward, each argument type
                // is the screen class name with a Marker suffix, so adding a kind means adding a
                // matching marker type and a matching seedInstance entry.
                ActivityMembersInjector(component, null as NaszSklepOnBoardingDialogFragmentMarker?)
            }
            16 -> {
                Preconditions.checkBuilderRequirement(target as NewLeadFragment?, NewLeadFragment::class.java)
                ActivityMembersInjector(component, null as NewLeadFragmentMarker?)
            }
            17 -> {
                Preconditions.checkBuilderRequirement(
                    target as NotificationDetailsFragment?,
                    NotificationDetailsFragment::class.java
                )
                ActivityMembersInjector(component, null as NotificationDetailsFragmentMarker?)
            }
            18 -> {
                Preconditions.checkBuilderRequirement(target as NotificationsFragment?, NotificationsFragment::class.java)
                ActivityMembersInjector(component, null as NotificationsFragmentMarker?)
            }
            19 -> {
                Preconditions.checkBuilderRequirement(target as OnboardingActivity?, OnboardingActivity::class.java)
                ActivityMembersInjector(component, null as OnboardingActivityMarker?)
            }
            20 -> {
                Preconditions.checkBuilderRequirement(target as PartnerDetailsFragment?, PartnerDetailsFragment::class.java)
                ActivityMembersInjector(component, null as PartnerDetailsFragmentMarker?)
            }
            21 -> {
                Preconditions.checkBuilderRequirement(target as PartnersFragment?, PartnersFragment::class.java)
                ActivityMembersInjector(component, null as PartnersFragmentMarker?)
            }
            22 -> {
                Preconditions.checkBuilderRequirement(target as PrivaRioFragment?, PrivaRioFragment::class.java)
                ActivityMembersInjector(component, null as PrivaRioFragmentMarker?)
            }
            23 -> {
                Preconditions.checkBuilderRequirement(
                    target as PrivaRioOnBoardingDialogFragment?,
                    PrivaRioOnBoardingDialogFragment::class.java
                )
                ActivityMembersInjector(component, null as PrivaRioOnBoardingDialogFragmentMarker?)
            }
            24 -> {
                Preconditions.checkBuilderRequirement(target as PhotoFragment?, PhotoFragment::class.java)
                ActivityMembersInjector(component, null as PhotoFragmentMarker?)
            }
            25 -> {
                Preconditions.checkBuilderRequirement(
                    target as PostBralaVoThreadFragment?,
                    PostBralaVoThreadFragment::class.java
                )
                ActivityMembersInjector(component, null as PostBralaVoThreadFragmentMarker?)
            }
            26 -> {
                Preconditions.checkBuilderRequirement(target as QrCodeDialogFragment?, QrCodeDialogFragment::class.java)
                ActivityMembersInjector(component, null as QrCodeDialogFragmentMarker?)
            }
            27 -> {
                Preconditions.checkBuilderRequirement(target as QrCodeFragment?, QrCodeFragment::class.java)
                ActivityMembersInjector(component, null as QrCodeFragmentMarker?)
            }
            28 -> {
                Preconditions.checkBuilderRequirement(
                    target as QrCodeUserGroupsSuccessDialog?,
                    QrCodeUserGroupsSuccessDialog::class.java
                )
                // Kind 28 is the last explicit case; the else branch below serves 29 and, under
                // the primary constructor, any unlisted value such as -1 or 30.
                ActivityMembersInjector(component, null as QrCodeUserGroupsSuccessDialogMarker?)
            }
            else -> {
                // Because else takes every unlisted kind, an unexpected kind does not fail as
                // unknown here. It demands a QrReaderActivity and fails at this cast or check if
                // the seeded instance is anything else.
                Preconditions.checkBuilderRequirement(target as QrReaderActivity?, QrReaderActivity::class.java)
                ActivityMembersInjector(component, null as QrReaderActivityMarker?)
            }
        }
    }

    /**
     * Stores the screen instance for the current kind, and a second call replaces the first. The
     * cast is non-null, so a value of another screen type throws ClassCastException here and
     * leaves target unchanged.
     */
    override fun seedInstance(value: Any) {
        // This table must stay aligned with the one in build. For kind 13, for instance, both use
        // MyScheduleFragment, so a MyScheduleFragment seeded here passes the cast there.
        when (kind) {
            0 -> target = value as InteractiveMapFragment
            1 -> target = value as InvitationsFragment
            2 -> target = value as JoinEventActivity
            3 -> target =
                value as LeadScanFormEditFragment
            4 -> target =
                value as LeadScanFormsListFragment
            5 -> target = value as LeadScanFragment
            6 -> target = value as LinkedInActivity
            7 -> target = value as LoginFragment
            8 -> target =
                value as ModeratorCouponsFragment
            9 -> target = value as ModeratorFragment
            10 -> target =
                value as MultipleFilterDialogFragment
            11 -> target = value as MyFriendsFragment
            12 -> target = value as MyProfileFragment
            13 -> target = value as MyScheduleFragment
            14 -> target = value as NaszSklepFragment
            15 -> target =
                value as NaszSklepOnBoardingDialogFragment
            16 -> target = value as NewLeadFragment
            17 -> target =
                value as NotificationDetailsFragment
            18 -> target = value as NotificationsFragment
            19 -> target = value as OnboardingActivity
            20 -> target = value as PartnerDetailsFragment
            21 -> target = value as PartnersFragment
            22 -> target = value as PrivaRioFragment
            23 -> target =
                value as PrivaRioOnBoardingDialogFragment
            24 -> target = value as PhotoFragment
            25 -> target =
                value as PostBralaVoThreadFragment
            26 -> target = value as QrCodeDialogFragment
            27 -> target = value as QrCodeFragment
            // Kind 28 expects the success dialog; any unlisted kind falls to the else line below
            // and expects QrReaderActivity, matching build's else branch.
            28 -> target =
                value as QrCodeUserGroupsSuccessDialog
            else -> target = value as QrReaderActivity
        }
    }
}
