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
import kp.a_2
import kp.b_2

/**
 * Builds the members injector for one of thirty screen types, picked by kind. Kinds 0 through 28
 * select their matching branch. Any other value, including 29, reaches the QrReaderActivity
 * branch. The primary constructor does no range check, so an out-of-range kind passed here is kept
 * as is.
 */
class ActivityFragmentInjectorFactory(
    val component: AppComponent,
    var kind: Int
) : a_2<Any>() {

    // Kinds outside 1..29 fall back to 0.
    constructor(component: AppComponent, kind: Int, ignored: Int) : this(
        component,
        if (kind in 1..29) kind else 0
    )

    /**
     * Holds the instance stored by b(). It is null until b() runs, and a() passes it on unchanged,
     * null included.
     */
    var target: Any? = null

    // The second constructor argument only selects the injector overload.
    override fun a(): b_2<Any> {
        // Kind and target must agree. If kind is reassigned after b() stored a value, the cast in
        // the newly selected branch throws ClassCastException for a non-null target of the old
        // type. A null target passes every one of these nullable casts.
        return when (kind) {
            // Kind 0 is also what the three-argument constructor produces for values outside
            // 1..29. For example, kind 30 or -1 given there ends up in this branch rather than the
            // else branch.
            0 -> {
                kotlin.jvm.internal.e_2.f(InteractiveMapFragment::class.java, target as InteractiveMapFragment?)
                // Only this branch uses the single-argument constructor. Every other branch passes
                // a second argument that is either 0 or null cast to a distinct type, and that
                // static type alone decides which ActivityMembersInjector overload runs. Changing
                // a cast type changes the overload, not the value passed.
                ActivityMembersInjector(component)
            }
            1 -> {
                kotlin.jvm.internal.e_2.f(InvitationsFragment::class.java, target as InvitationsFragment?)
                // The literal 0 picks the integer overload. It is the only branch that passes a
                // non-null second argument.
                ActivityMembersInjector(component, 0)
            }
            2 -> {
                kotlin.jvm.internal.e_2.f(JoinEventActivity::class.java, target as JoinEventActivity?)
                // Casting null to Any? steers resolution to the overload taking that type instead
                // of one of the more specific ones below.
                ActivityMembersInjector(component, null as Any?)
            }
            3 -> {
                kotlin.jvm.internal.e_2.f(LeadScanFormEditFragment::class.java, target as LeadScanFormEditFragment?)
                ActivityMembersInjector(component, null as com.obvovan.ptouch.sdk.CompatHelpers?)
            }
            4 -> {
                kotlin.jvm.internal.e_2.f(LeadScanFormsListFragment::class.java, target as LeadScanFormsListFragment?)
                ActivityMembersInjector(component, null as LeadScanFormsListVariant?)
            }
            5 -> {
                kotlin.jvm.internal.e_2.f(LeadScanFragment::class.java, target as LeadScanFragment?)
                ActivityMembersInjector(component, null as LeadScanVariant?)
            }
            6 -> {
                kotlin.jvm.internal.e_2.f(LinkedInActivity::class.java, target as LinkedInActivity?)
                ActivityMembersInjector(component, null as LinkedInVariant?)
            }
            7 -> {
                kotlin.jvm.internal.e_2.f(LoginFragment::class.java, target as LoginFragment?)
                ActivityMembersInjector(component, null as LoginVariant?)
            }
            8 -> {
                kotlin.jvm.internal.e_2.f(ModeratorCouponsFragment::class.java, target as ModeratorCouponsFragment?)
                ActivityMembersInjector(component, null as ModeratorCouponsVariant?)
            }
            9 -> {
                kotlin.jvm.internal.e_2.f(ModeratorFragment::class.java, target as ModeratorFragment?)
                ActivityMembersInjector(component, null as ModeratorVariant?)
            }
            10 -> {
                kotlin.jvm.internal.e_2.f(
                    MultipleFilterDialogFragment::class.java,
                    target as MultipleFilterDialogFragment?
                )
                ActivityMembersInjector(component, null as MultipleFilterVariant?)
            }
            11 -> {
                kotlin.jvm.internal.e_2.f(MyFriendsFragment::class.java, target as MyFriendsFragment?)
                ActivityMembersInjector(component, null as MyFriendsVariant?)
            }
            12 -> {
                kotlin.jvm.internal.e_2.f(MyProfileFragment::class.java, target as MyProfileFragment?)
                ActivityMembersInjector(component, null as MyProfileVariant?)
            }
            13 -> {
                kotlin.jvm.internal.e_2.f(MyScheduleFragment::class.java, target as MyScheduleFragment?)
                ActivityMembersInjector(component, null as MyScheduleVariant?)
            }
            14 -> {
                kotlin.jvm.internal.e_2.f(NaszSklepFragment::class.java, target as NaszSklepFragment?)
                ActivityMembersInjector(component, null as NaszSklepVariant?)
            }
            15 -> {
                kotlin.jvm.internal.e_2.f(
                    NaszSklepOnBoardingDialogFragment::class.java,
                    target as NaszSklepOnBoardingDialogFragment?
                )
                ActivityMembersInjector(component, null as NaszSklepOnBoardingVariant?)
            }
            16 -> {
                kotlin.jvm.internal.e_2.f(NewLeadFragment::class.java, target as NewLeadFragment?)
                ActivityMembersInjector(component, null as NewLeadVariant?)
            }
            17 -> {
                kotlin.jvm.internal.e_2.f(
                    NotificationDetailsFragment::class.java,
                    target as NotificationDetailsFragment?
                )
                ActivityMembersInjector(component, null as NotificationDetailsVariant?)
            }
            18 -> {
                kotlin.jvm.internal.e_2.f(NotificationsFragment::class.java, target as NotificationsFragment?)
                ActivityMembersInjector(component, null as NotificationsVariant?)
            }
            19 -> {
                kotlin.jvm.internal.e_2.f(OnboardingActivity::class.java, target as OnboardingActivity?)
                ActivityMembersInjector(component, null as OnboardingVariant?)
            }
            20 -> {
                kotlin.jvm.internal.e_2.f(PartnerDetailsFragment::class.java, target as PartnerDetailsFragment?)
                ActivityMembersInjector(component, null as PartnerDetailsVariant?)
            }
            21 -> {
                kotlin.jvm.internal.e_2.f(PartnersFragment::class.java, target as PartnersFragment?)
                ActivityMembersInjector(component, null as PartnersVariant?)
            }
            22 -> {
                kotlin.jvm.internal.e_2.f(PrivaRioFragment::class.java, target as PrivaRioFragment?)
                ActivityMembersInjector(component, null as PrivaRioVariant?)
            }
            23 -> {
                kotlin.jvm.internal.e_2.f(
                    PrivaRioOnBoardingDialogFragment::class.java,
                    target as PrivaRioOnBoardingDialogFragment?
                )
                ActivityMembersInjector(component, null as PrivaRioOnBoardingVariant?)
            }
            24 -> {
                kotlin.jvm.internal.e_2.f(PhotoFragment::class.java, target as PhotoFragment?)
                ActivityMembersInjector(component, null as PhotoVariant?)
            }
            25 -> {
                kotlin.jvm.internal.e_2.f(
                    PostBralaVoThreadFragment::class.java,
                    target as PostBralaVoThreadFragment?
                )
                ActivityMembersInjector(component, null as PostBralaVoThreadVariant?)
            }
            26 -> {
                kotlin.jvm.internal.e_2.f(QrCodeDialogFragment::class.java, target as QrCodeDialogFragment?)
                ActivityMembersInjector(component, null as QrCodeDialogVariant?)
            }
            27 -> {
                kotlin.jvm.internal.e_2.f(QrCodeFragment::class.java, target as QrCodeFragment?)
                ActivityMembersInjector(component, null as QrCodeVariant?)
            }
            28 -> {
                kotlin.jvm.internal.e_2.f(
                    QrCodeUserGroupsSuccessDialog::class.java,
                    target as QrCodeUserGroupsSuccessDialog?
                )
                ActivityMembersInjector(component, null as QrCodeUserGroupsSuccessVariant?)
            }
            else -> {
                // Reached for kind 29. It is also reached for any kind outside 0..28 that came in
                // through the primary constructor.
                kotlin.jvm.internal.e_2.f(QrReaderActivity::class.java, target as QrReaderActivity?)
                ActivityMembersInjector(component, null as QrReaderVariant?)
            }
        }
    }

    /**
     * Stores value as the target for the current kind. A value of the wrong type throws
     * ClassCastException before the assignment, so target keeps its previous value. The cast uses
     * kind at call time, so kind should be settled before this is called.
     */
    override fun b(value: Any) {
        when (kind) {
            // Each cast here must name the same type as the cast in the matching branch of a().
            // Otherwise a stored target fails there instead.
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
            28 -> target =
                value as QrCodeUserGroupsSuccessDialog
            else -> target = value as QrReaderActivity
        }
    }
}
