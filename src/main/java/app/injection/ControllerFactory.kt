/*
 * Builds a members injector for one of thirty screens picked by index, in two calls that share
 * only target. seedInstance casts and stores the screen, then build checks that it was stored and
 * returns a FragmentMembersInjector made from the shared component. AndroidInjector.Builder's
 * create runs seedInstance and then build, so both read the same index. Because index is a var,
 * changing it between the calls makes build cast the stored screen to another branch's type and
 * throw ClassCastException. The seeded screen itself is never handed to the injector here.
 */
package app.injection

import com.quaderel.app.ui.camera.CameraActivity
import com.quaderel.app.ui.event.admin.AdminPanelFragment
import com.quaderel.app.ui.event.admin.checkin.agenda.AgendaCheckInFragment
import com.quaderel.app.ui.event.admin.checkin.agenda.tickets.AgendaCheckInTicketsFragment
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionFragment
import com.quaderel.app.ui.event.agenda.session.discussion.question.AddDiscussionQuestionModerationDialog
import com.quaderel.app.ui.event.attendees.AttendeesFragment
import com.quaderel.app.ui.event.availability.AvailabilityFragment
import com.quaderel.app.ui.event.banner.BannerActivity
import com.quaderel.app.ui.event.booking.BookingAcceptedFragment
import com.quaderel.app.ui.event.booking.BookingFragment
import com.quaderel.app.ui.event.booking.BookingPendingFragment
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment
import com.quaderel.app.ui.event.jalvetec.JalveTecFragment
import com.quaderel.app.ui.event.jalvetec.category.JalveTecCategoryFragment
import com.quaderel.app.ui.event.jalvetec.photogallery.JalveTecPhotoGalleryFragment
import com.quaderel.app.ui.event.jalvetec.photoviewer.JalveTecPhotoViewerFragment
import com.quaderel.app.ui.event.pelravan.PelraVanAcceptedFragment
import com.quaderel.app.ui.event.pelravan.PelraVanFragment
import com.quaderel.app.ui.event.pelravan.PelraVanPendingFragment
import com.quaderel.app.ui.event.pelravan.meeting.PelraVanMeetingFragment
import com.quaderel.app.ui.event.pelravan.person.PelraVanChoosePersonFragment
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment
import com.quaderel.app.ui.global.authorize.AuthorizeActivity
import com.quaderel.app.ui.global.inbox.add_thread.AddInboxThreadFragment
import com.quaderel.app.ui.global.profile.avatar.AvatarDialogFragment
import com.quaderel.app.ui.global.settings.about.AboutApplicationFragment
import com.quaderel.app.ui.global.settings.email.ChangeEmailFragment
import com.quaderel.app.ui.global.settings.password.ChangePasswordFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import injection.AppComponent

/**
 * Works like EventFragmentInjectorFactory over the thirty screens FragmentMembersInjector serves
 * (AboutApplicationFragment to ChangePasswordFragment, in the order of that injector's cases). Values
 * 0..28 are explicit, anything else maps to ChangePasswordFragment; the three-argument constructor
 * sends values outside 1..29 to 0.
 */
class ControllerFactory(
    @JvmField val component: AppComponent,
    @JvmField var index: Int,
) : AndroidInjector.Builder<Any>() {

    /**
     * Written only by seedInstance and read only by build. It starts null, so calling build first
     * fails Dagger's builder requirement check with an IllegalStateException naming the screen
     * class. A reused builder keeps the last seeded screen until seedInstance runs again.
     */
    @JvmField var target: Any? = null

    // The extra parameter only selects this overload; indices outside 1..29 fall back to 0.
    constructor(component: AppComponent, index: Int, overloadMarker: Int) :
        this(component, if (index in 1..29) index else 0)

    // Each branch checks the target was set, then picks the injector overload of its screen.
    override fun build(): AndroidInjector<Any> = when (index) {
        // Index 0 also catches everything the three-argument constructor moved, so
        // ControllerFactory(c, 40, 0) lands here and needs an AboutApplicationFragment seeded. The
        // let discards the checked value: the check only guards. This branch alone uses the
        // single-argument constructor.
        0 -> Preconditions.checkBuilderRequirement(target as AboutApplicationFragment?, AboutApplicationFragment::class.java).let { FragmentMembersInjector(component) }
        // Here the second argument is the Int literal 0 rather than a typed null, so an Int-taking
        // constructor is chosen.
        1 -> Preconditions.checkBuilderRequirement(target as AddDiscussionQuestionFragment?, AddDiscussionQuestionFragment::class.java).let { FragmentMembersInjector(component, 0) }
        // The null is cast to Any? so overload resolution has one candidate; a bare null would fit
        // every nullable overload and not compile. The same holds for the typed nulls in all later
        // branches.
        2 -> Preconditions.checkBuilderRequirement(target as AddDiscussionQuestionModerationDialog?, AddDiscussionQuestionModerationDialog::class.java).let { FragmentMembersInjector(component, null as Any?) }
        3 -> Preconditions.checkBuilderRequirement(target as AddInboxThreadFragment?, AddInboxThreadFragment::class.java).let { FragmentMembersInjector(component, null as com.obvovan.ptouch.sdk.CompatHelpers?) }
        // From index 4 on, each branch casts null to a Tag type of its own, so the cast's type is
        // the only thing telling the branches' constructors apart. Giving two branches the same
        // type would send both to one constructor.
        4 -> Preconditions.checkBuilderRequirement(target as AdminPanelFragment?, AdminPanelFragment::class.java).let { FragmentMembersInjector(component, null as AdminPanelFragmentTag?) }
        5 -> Preconditions.checkBuilderRequirement(target as AgendaCheckInFragment?, AgendaCheckInFragment::class.java).let { FragmentMembersInjector(component, null as AgendaCheckInFragmentTag?) }
        6 -> Preconditions.checkBuilderRequirement(target as AgendaCheckInTicketsFragment?, AgendaCheckInTicketsFragment::class.java).let { FragmentMembersInjector(component, null as AgendaCheckInTicketsFragmentTag?) }
        7 -> Preconditions.checkBuilderRequirement(target as AttendeesFragment?, AttendeesFragment::class.java).let { FragmentMembersInjector(component, null as AttendeesFragmentTag?) }
        // Indices do not follow simple-name alphabetical order: the JalveTec screens sit at 8 to
        // 11 ahead of AuthorizeActivity at 12, and the PelraVan screens sit at 21 to 26 ahead of
        // CameraActivity at 27. An index has to be read from this table, not guessed from a name.
        8 -> Preconditions.checkBuilderRequirement(target as JalveTecCategoryFragment?, JalveTecCategoryFragment::class.java).let { FragmentMembersInjector(component, null as JalveTecCategoryFragmentTag?) }
        9 -> Preconditions.checkBuilderRequirement(target as JalveTecFragment?, JalveTecFragment::class.java).let { FragmentMembersInjector(component, null as JalveTecFragmentTag?) }
        10 -> Preconditions.checkBuilderRequirement(target as JalveTecPhotoGalleryFragment?, JalveTecPhotoGalleryFragment::class.java).let { FragmentMembersInjector(component, null as JalveTecPhotoGalleryFragmentTag?) }
        11 -> Preconditions.checkBuilderRequirement(target as JalveTecPhotoViewerFragment?, JalveTecPhotoViewerFragment::class.java).let { FragmentMembersInjector(component, null as JalveTecPhotoViewerFragmentTag?) }
        // An activity goes through the same builder and injector class as the fragments, as do
        // BannerActivity at 15 and CameraActivity at 27. The cast and check only require the
        // seeded object to have this type.
        12 -> Preconditions.checkBuilderRequirement(target as AuthorizeActivity?, AuthorizeActivity::class.java).let { FragmentMembersInjector(component, null as AuthorizeActivityTag?) }
        13 -> Preconditions.checkBuilderRequirement(target as AvailabilityFragment?, AvailabilityFragment::class.java).let { FragmentMembersInjector(component, null as AvailabilityFragmentTag?) }
        14 -> Preconditions.checkBuilderRequirement(target as AvatarDialogFragment?, AvatarDialogFragment::class.java).let { FragmentMembersInjector(component, null as AvatarDialogFragmentTag?) }
        15 -> Preconditions.checkBuilderRequirement(target as BannerActivity?, BannerActivity::class.java).let { FragmentMembersInjector(component, null as BannerActivityTag?) }
        16 -> Preconditions.checkBuilderRequirement(target as BookingAcceptedFragment?, BookingAcceptedFragment::class.java).let { FragmentMembersInjector(component, null as BookingAcceptedFragmentTag?) }
        17 -> Preconditions.checkBuilderRequirement(target as BookingFragment?, BookingFragment::class.java).let { FragmentMembersInjector(component, null as BookingFragmentTag?) }
        18 -> Preconditions.checkBuilderRequirement(target as BookingOnBoardingDialogFragment?, BookingOnBoardingDialogFragment::class.java).let { FragmentMembersInjector(component, null as BookingOnBoardingDialogFragmentTag?) }
        19 -> Preconditions.checkBuilderRequirement(target as BookingPendingFragment?, BookingPendingFragment::class.java).let { FragmentMembersInjector(component, null as BookingPendingFragmentTag?) }
        20 -> Preconditions.checkBuilderRequirement(target as BookingReservationFragment?, BookingReservationFragment::class.java).let { FragmentMembersInjector(component, null as BookingReservationFragmentTag?) }
        21 -> Preconditions.checkBuilderRequirement(target as PelraVanAcceptedFragment?, PelraVanAcceptedFragment::class.java).let { FragmentMembersInjector(component, null as PelraVanAcceptedFragmentTag?) }
        22 -> Preconditions.checkBuilderRequirement(target as PelraVanChoosePersonFragment?, PelraVanChoosePersonFragment::class.java).let { FragmentMembersInjector(component, null as PelraVanChoosePersonFragmentTag?) }
        23 -> Preconditions.checkBuilderRequirement(target as PelraVanFragment?, PelraVanFragment::class.java).let { FragmentMembersInjector(component, null as PelraVanFragmentTag?) }
        24 -> Preconditions.checkBuilderRequirement(target as PelraVanMeetingFragment?, PelraVanMeetingFragment::class.java).let { FragmentMembersInjector(component, null as PelraVanMeetingFragmentTag?) }
        25 -> Preconditions.checkBuilderRequirement(target as PelraVanOnBoardingDialogFragment?, PelraVanOnBoardingDialogFragment::class.java).let { FragmentMembersInjector(component, null as PelraVanOnBoardingDialogFragmentTag?) }
        26 -> Preconditions.checkBuilderRequirement(target as PelraVanPendingFragment?, PelraVanPendingFragment::class.java).let { FragmentMembersInjector(component, null as PelraVanPendingFragmentTag?) }
        27 -> Preconditions.checkBuilderRequirement(target as CameraActivity?, CameraActivity::class.java).let { FragmentMembersInjector(component, null as CameraActivityTag?) }
        // 28 is the last explicit index. Without the three-argument constructor nothing bounds
        // index, so 29, 30 or -5 all reach the else. ControllerFactory(c, -5) builds the
        // ChangePasswordFragment injector, while ControllerFactory(c, -5, 0) builds the
        // AboutApplicationFragment one.
        28 -> Preconditions.checkBuilderRequirement(target as ChangeEmailFragment?, ChangeEmailFragment::class.java).let { FragmentMembersInjector(component, null as ChangeEmailFragmentTag?) }
        else -> Preconditions.checkBuilderRequirement(target as ChangePasswordFragment?, ChangePasswordFragment::class.java).let { FragmentMembersInjector(component, null as ChangePasswordFragmentTag?) }
    }

    /**
     * Casts to the screen type for index before assigning, so a screen of the wrong type throws
     * ClassCastException here and leaves the earlier target unchanged. With index 3, for example,
     * seeding a BookingFragment fails while an AddInboxThreadFragment is stored.
     */
    override fun seedInstance(target: Any) {
        // This table must match build's case for case. An index mapped to different types in the
        // two whens would seed one type and then fail build's cast.
        when (index) {
            0 -> this.target = target as AboutApplicationFragment
            1 -> this.target = target as AddDiscussionQuestionFragment
            2 -> this.target = target as AddDiscussionQuestionModerationDialog
            3 -> this.target = target as AddInboxThreadFragment
            4 -> this.target = target as AdminPanelFragment
            5 -> this.target = target as AgendaCheckInFragment
            6 -> this.target = target as AgendaCheckInTicketsFragment
            7 -> this.target = target as AttendeesFragment
            8 -> this.target = target as JalveTecCategoryFragment
            9 -> this.target = target as JalveTecFragment
            10 -> this.target = target as JalveTecPhotoGalleryFragment
            11 -> this.target = target as JalveTecPhotoViewerFragment
            12 -> this.target = target as AuthorizeActivity
            13 -> this.target = target as AvailabilityFragment
            14 -> this.target = target as AvatarDialogFragment
            15 -> this.target = target as BannerActivity
            16 -> this.target = target as BookingAcceptedFragment
            17 -> this.target = target as BookingFragment
            18 -> this.target = target as BookingOnBoardingDialogFragment
            19 -> this.target = target as BookingPendingFragment
            20 -> this.target = target as BookingReservationFragment
            21 -> this.target = target as PelraVanAcceptedFragment
            22 -> this.target = target as PelraVanChoosePersonFragment
            23 -> this.target = target as PelraVanFragment
            24 -> this.target = target as PelraVanMeetingFragment
            25 -> this.target = target as PelraVanOnBoardingDialogFragment
            26 -> this.target = target as PelraVanPendingFragment
            27 -> this.target = target as CameraActivity
            // Index 28 and the else below mirror build, so index 29 expects a
            // ChangePasswordFragment in both calls.
            28 -> this.target = target as ChangeEmailFragment
            else -> this.target = target as ChangePasswordFragment
        }
    }
}
