/*
 * Uses the same seed-then-build scheme for eight user and venue screens. seedInstance casts the
 * given instance by index into target. build checks that target is set and returns a
 * UserVenueMembersInjector from component, with the constructor overload chosen by the type of the
 * extra argument. index drives both switches, so it must stay fixed between the two calls.
 */
package app.injection

import androidx.fragment.app.Fragment
import com.quaderel.app.ui.event.tickets.melrovio.UserMelroVioFragment
import com.quaderel.app.ui.event.venues.VenuesCategoriesFragment
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.event.venues.map.VenuesMapFragment
import com.quaderel.app.ui.global.consents.UserConsentsDialogFragment
import com.quaderel.app.ui.global.joinevent.whitelist.WhiteListDialogFragment
import com.quaderel.app.ui.global.profile.userprofile.UserProfileFragment
import com.quaderel.app.ui.global.user.UserActionsDialogFragment
import dagger.android.AndroidInjector
import dagger.internal.Preconditions
import injection.AppComponent

/**
 * The primary constructor does not clamp, so an index of 7, or anything outside 0..6, reaches else
 * and expects a WhiteListDialogFragment. Through the secondary constructor, 8 becomes 0, which
 * targets UserActionsDialogFragment.
 */
class UserFragmentInjectorFactory(
    @JvmField val component: AppComponent,
    @JvmField var index: Int,
): AndroidInjector.Builder<Any>() {

    /**
     * Typed Fragment? rather than Any?, so each seeded instance must also be a Fragment; it stays
     * null until seedInstance runs.
     */
    @JvmField var target: Fragment? = null

    // The extra parameter only selects this overload; indices outside 1..7 fall back to 0.
    constructor(component: AppComponent, index: Int, overloadMarker: Int) :
        this(component, if (index in 1..7) index else 0)

    // Each branch verifies the target was set, then picks the matching injector constructor overload.
    override fun build(): AndroidInjector<Any> = when (index) {
        // As in EventFragmentInjectorFactory, the nullable cast lets null reach
        // checkBuilderRequirement, which throws IllegalStateException. The checked instance is
        // discarded and only component goes to the injector.
        0 -> Preconditions.checkBuilderRequirement(target as UserActionsDialogFragment?, UserActionsDialogFragment::class.java).let { UserVenueMembersInjector(component) }
        // Indices 1 to 3 select overloads with an Int, an Object-typed null and another typed
        // null. From index 4 on, the null is typed as the factory named after the target class.
        1 -> Preconditions.checkBuilderRequirement(target as UserConsentsDialogFragment?, UserConsentsDialogFragment::class.java).let { UserVenueMembersInjector(component, 0) }
        2 -> Preconditions.checkBuilderRequirement(target as UserMelroVioFragment?, UserMelroVioFragment::class.java).let { UserVenueMembersInjector(component, null as Object?) }
        3 -> Preconditions.checkBuilderRequirement(target as UserProfileFragment?, UserProfileFragment::class.java).let { UserVenueMembersInjector(component, null as com.obvovan.ptouch.sdk.CompatHelpers?) }

        4 -> Preconditions.checkBuilderRequirement(target as VenueDetailsDialogFragment?, VenueDetailsDialogFragment::class.java).let { UserVenueMembersInjector(component, null as VenueDetailsDialogFragmentInjectorFactory?) }
        5 -> Preconditions.checkBuilderRequirement(target as VenuesCategoriesFragment?, VenuesCategoriesFragment::class.java).let { UserVenueMembersInjector(component, null as VenuesCategoriesFragmentInjectorFactory?) }
        6 -> Preconditions.checkBuilderRequirement(target as VenuesMapFragment?, VenuesMapFragment::class.java).let { UserVenueMembersInjector(component, null as VenuesMapFragmentInjectorFactory?) }
        else -> Preconditions.checkBuilderRequirement(target as WhiteListDialogFragment?, WhiteListDialogFragment::class.java).let { UserVenueMembersInjector(component, null as WhiteListDialogFragmentInjectorFactory?) }
    }

    /**
     * Casts by index before storing, so a wrong instance fails here with ClassCastException. The
     * index-to-class order must match build's when entry for entry.
     */
    override fun seedInstance(target: Any) {
        when (index) {
            0 -> this.target = target as UserActionsDialogFragment
            1 -> this.target = target as UserConsentsDialogFragment
            2 -> this.target = target as UserMelroVioFragment
            3 -> this.target = target as UserProfileFragment

            4 -> this.target = target as VenueDetailsDialogFragment
            5 -> this.target = target as VenuesCategoriesFragment
            6 -> this.target = target as VenuesMapFragment
            else -> this.target = target as WhiteListDialogFragment
        }
    }
}
