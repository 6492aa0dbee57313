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
import injector.InjectorFactory
import injector.MembersInjector
import kotlin.jvm.internal.e_2

/**
 * One factory serves 30 screen and service types, chosen by switchId. initialize() stores the
 * target, then get() builds the matching injector for it.
 */
class SwitchingProvider : InjectorFactory<Any?> {
    /**
     * Stores switchId unchanged. Range handling happens only in the three-argument constructor.
     */
    constructor(component: AppComponent, switchId: Int) : super() {
        this.switchId = switchId
        this.component = component
    }

    /**
     * Ids outside 1..29 collapse to 0, so (component, 30, x) and (component, -1, x) both serve
     * CheckInFragment, while 29 is kept and reaches the else branch. The third argument is never
     * read.
     */
    constructor(component: AppComponent, switchId: Int, ignored: Int) :
        this(component, if (switchId in 1..29) switchId else 0)

    // The trailing null argument only selects the constructor overload for the seeded screen.
    override fun get(): MembersInjector<Any> {
        // get() and initialize() must use the same id numbering. Renumbering one when without the
        // other makes get() fail its cast on an object stored by initialize().
        when (switchId) {
            0 -> {
                // The cast is to a nullable type, so it passes while fragment is still null
                // (before initialize()). A non-null fragment of another type throws
                // ClassCastException.
                e_2.f(CheckInFragment::class.java, fragment as CheckInFragment?)
                return FragmentMembersInjector2(component)
            }
            1 -> {
                e_2.f(ChooseFilterGroupsDialogFragment::class.java, fragment as ChooseFilterGroupsDialogFragment?)
                // Case 1 passes 0 and case 0 passes nothing, unlike the null arguments below. The
                // argument lists differ per screen and are not interchangeable.
                return FragmentMembersInjector2(component, 0)
            }
            2 -> {
                e_2.f(CompletedQuizFragment::class.java, fragment as CompletedQuizFragment?)
                return FragmentMembersInjector2(component, null as Any?)
            }
            3 -> {
                e_2.f(ContactPersonFragment::class.java, fragment as ContactPersonFragment?)
                return FragmentMembersInjector2(component, null as com.obvovan.ptouch.sdk.CompatHelpers?)
            }
            4 -> {
                e_2.f(DashboardFragment::class.java, fragment as DashboardFragment?)
                return FragmentMembersInjector2(component, null as DashboardMarker?)
            }
            5 -> {
                e_2.f(EditProfileFragment::class.java, fragment as EditProfileFragment?)
                return FragmentMembersInjector2(component, null as EditProfileMarker?)
            }
            6 -> {
                e_2.f(EmailConfirmationFragment::class.java, fragment as EmailConfirmationFragment?)
                return FragmentMembersInjector2(component, null as EmailConfirmationMarker?)
            }
            7 -> {
                e_2.f(EventInfoFragment::class.java, fragment as EventInfoFragment?)
                return FragmentMembersInjector2(component, null as EventInfoMarker?)
            }
            8 -> {
                e_2.f(EventTagPickerActivity::class.java, fragment as EventTagPickerActivity?)
                return FragmentMembersInjector2(component, null as EventTagPickerMarker?)
            }
            9 -> {
                e_2.f(EventTicketsFragment::class.java, fragment as EventTicketsFragment?)
                return FragmentMembersInjector2(component, null as EventTicketsMarker?)
            }
            10 -> {
                e_2.f(ExhibitorDetailsFragment::class.java, fragment as ExhibitorDetailsFragment?)
                return FragmentMembersInjector2(component, null as ExhibitorDetailsMarker?)
            }
            11 -> {
                e_2.f(ExhibitorModeratorFragment::class.java, fragment as ExhibitorModeratorFragment?)
                return FragmentMembersInjector2(component, null as ExhibitorModeratorMarker?)
            }
            12 -> {
                e_2.f(ExhibitorsFragment::class.java, fragment as ExhibitorsFragment?)
                return FragmentMembersInjector2(component, null as ExhibitorsMarker?)
            }
            13 -> {
                e_2.f(FCMService::class.java, fragment as FCMService?)
                return FragmentMembersInjector2(component, null as FcmServiceMarker?)
            }
            14 -> {
                e_2.f(BralaVoFragment::class.java, fragment as BralaVoFragment?)
                return FragmentMembersInjector2(component, null as BralaVoMarker?)
            }
            15 -> {
                e_2.f(BralaVoThreadFragment::class.java, fragment as BralaVoThreadFragment?)
                return FragmentMembersInjector2(component, null as BralaVoThreadMarker?)
            }
            16 -> {
                e_2.f(FilterDialogFragment::class.java, fragment as FilterDialogFragment?)
                return FragmentMembersInjector2(component, null as FilterDialogMarker?)
            }
            17 -> {
                e_2.f(FilterGroupsDialogFragment::class.java, fragment as FilterGroupsDialogFragment?)
                return FragmentMembersInjector2(component, null as FilterGroupsDialogMarker?)
            }
            18 -> {
                e_2.f(ForgotPasswordFragment::class.java, fragment as ForgotPasswordFragment?)
                return FragmentMembersInjector2(component, null as ForgotPasswordMarker?)
            }
            19 -> {
                e_2.f(FormResponseFragment::class.java, fragment as FormResponseFragment?)
                return FragmentMembersInjector2(component, null as FormResponseMarker?)
            }
            20 -> {
                e_2.f(FormResultDialogFragment::class.java, fragment as FormResultDialogFragment?)
                return FragmentMembersInjector2(component, null as FormResultDialogMarker?)
            }
            21 -> {
                e_2.f(FormsFragment::class.java, fragment as FormsFragment?)
                return FragmentMembersInjector2(component, null as FormsMarker?)
            }
            22 -> {
                e_2.f(GamificationFragment::class.java, fragment as GamificationFragment?)
                return FragmentMembersInjector2(component, null as GamificationMarker?)
            }
            23 -> {
                e_2.f(GamificationFriendDialogFragment::class.java, fragment as GamificationFriendDialogFragment?)
                return FragmentMembersInjector2(component, null as GamificationFriendDialogMarker?)
            }
            24 -> {
                e_2.f(GamificationTimerFragment::class.java, fragment as GamificationTimerFragment?)
                return FragmentMembersInjector2(component, null as GamificationTimerMarker?)
            }
            25 -> {
                e_2.f(GdprFragment::class.java, fragment as GdprFragment?)
                return FragmentMembersInjector2(component, null as GdprMarker?)
            }
            26 -> {
                e_2.f(GeneralScheduleFragment::class.java, fragment as GeneralScheduleFragment?)
                return FragmentMembersInjector2(component, null as GeneralScheduleMarker?)
            }
            27 -> {
                e_2.f(HelpDeskFragment::class.java, fragment as HelpDeskFragment?)
                return FragmentMembersInjector2(component, null as HelpDeskMarker?)
            }
            28 -> {
                e_2.f(InboxFragment::class.java, fragment as InboxFragment?)
                return FragmentMembersInjector2(component, null as InboxMarker?)
            }
            else -> {
                // Reached by 29 and by any id above 28 or below 0 given to the two-argument
                // constructor, which does not clamp. So (component, 99) is treated as
                // InboxThreadFragment.
                e_2.f(InboxThreadFragment::class.java, fragment as InboxThreadFragment?)
                return FragmentMembersInjector2(component, null as InboxThreadMarker?)
            }
        }
    }

    /**
     * Each branch casts to a non-null type, so a null t throws NullPointerException and an object
     * of another type throws ClassCastException. The id-to-type mapping here must stay identical
     * to the one in get().
     */
    override fun initialize(t: Any?) {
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

    @JvmField
    val component: AppComponent
    /**
     * A var exposed as a plain field, so it can change after construction. get() and initialize()
     * read it on every call, and the cast types change with it.
     */
    @JvmField
    var switchId: Int
    /**
     * Typed as ComponentCallbacks so one field can hold fragments, EventTagPickerActivity and
     * FCMService alike. Every type cast to in initialize() must implement it.
     */
    @JvmField
    var fragment: ComponentCallbacks? = null
}
