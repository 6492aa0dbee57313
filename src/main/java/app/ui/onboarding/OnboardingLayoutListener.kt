/*
 * Runs a one-time layout adjustment once a view has been measured, with an integer variant
 * choosing the adjustment and the screen object passed as activator. On each global layout
 * callback, the listener checks that target has a nonzero measured size, detaches itself, and uses
 * isLayoutAlradyReady so the body runs at most once per instance. Variants 1 and 3 to 11 compare a
 * dialog's scroll view with its content and attach a ViewHeightListener to it. They then either
 * round the surrounding container with the content bottom-aligned, or let the scroll view fill its
 * constraints and round the scroll view itself. Variant 2 hands a reservation fragment its time
 * field, variant 0 sets the side menu's scale transformation from measured heights, and every
 * other value starts the horizontal event list's animation. The variant decides which types target
 * and activator are cast to, so a mismatched pair throws ClassCastException on the first measured
 * layout.
 */
package app.ui.onboarding

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.app.menu.SideNavigationManager2
import com.quaderel.app.ui.event.booking.popup.BookingOnBoardingDialogFragment
import com.quaderel.app.ui.event.booking.reservation.BookingReservationFragment
import com.quaderel.app.ui.event.pelravan.popup.PelraVanOnBoardingDialogFragment
import com.quaderel.app.ui.event.naszsklep.popup.NaszSklepOnBoardingDialogFragment
import com.quaderel.app.ui.event.privario.popup.PrivaRioOnBoardingDialogFragment
import com.quaderel.app.ui.event.targispecjal.popup.TargiSpecjalOnBoardingDialogFragment
import com.quaderel.app.ui.event.taxi.popup.TaxiOnBoardingDialogFragment
import com.quaderel.app.ui.event.tickets.popup.TicketDialog
import com.quaderel.app.ui.event.treasurehunt.onboarding.TreasureHuntOnboardingDialog
import com.quaderel.app.ui.event.treasurehunt.prizes.TreasureHuntPrizesDialog
import com.quaderel.app.ui.event.venues.map.VenueDetailsDialogFragment
import com.quaderel.app.ui.widget.eventlist.EventHorizontalListLayout
import com.quaderel.instytutwolnosci.R
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView
import listeners.ViewHeightListener
import app.menu.transform.ScaleTransformation
import app.util.dpToPx
import android.app.Activity
import androidx.fragment.app.Fragment

/**
 * Global layout listener that runs a one-time layout adjustment once [target] has been measured.
 * @param target the view being measured
 * @param variant selects which screen the adjustment belongs to
 * @param activator the screen (menu, fragment, dialog or list layout) that owns [target]
 */
class OnboardingLayoutListener(
    val target: View,
    val variant: Int,
    val activator: Any,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Set once the adjustment starts and never reset, so a later callback on this instance does
     * nothing even if it arrives before the removal takes effect. It is public and starts false.
     * Setting it to true before the first measured layout skips the adjustment, but the listener
     * still detaches itself.
     */
    var isLayoutAlradyReady = false

    /**
     * Called by the view tree after each layout pass while this listener is registered. Every
     * branch waits for a measured size and removes the listener before doing its work, so the new
     * layout requested by the layoutParams assignments below never reaches this listener again.
     */
    override fun onGlobalLayout() {
        // Branches match by value, not by position, so case 0 listed near the end is still chosen
        // over else. Any value outside 0 to 11, including negative ones, falls through to the list
        // animation.
        when (variant) {
            // booking onboarding dialog
            1 -> {
                // A height of 0 means target has not been measured yet. The callback then returns,
                // and the listener stays registered for the next layout pass.
                if (target.measuredHeight > 0) {
                    // Detaching here means the fits-or-scrolls choice is made on one measured pass
                    // only. A later resize or content change in this dialog does not re-evaluate
                    // it.
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        // The flag is set before any cast or lookup, so if one of them throws,
                        // this instance never tries the work again.
                        isLayoutAlradyReady = true
                        // The measurement comes from target, which must be a NestedScrollView
                        // whose content is child 0. If it has no child, getChildAt(0) returns null
                        // and the height read below fails. The view changes themselves go to views
                        // looked up by id on the fragment.
                        val nestedScrollView = target as NestedScrollView
                        // Throws ClassCastException unless the object registered with variant 1 is
                        // the booking onboarding dialog.
                        val fragment = activator as BookingOnBoardingDialogFragment
                        val nested =
                            fragment.findCachedViewById(R.id.booking_nested_scroll_view) as NestedScrollView
                        // Attaches a further ViewHeightListener to the scroll view found by id.
                        // The number passed is the variant minus one in every dialog case: 0 here,
                        // 2 for variant 3, and so on up to 10 for variant 11. It is registered
                        // from this callback onward, so it sees only later layout passes.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(
                            ViewHeightListener(
                                nested,
                                0
                            )
                        )
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Reached when the scroll view's measured height is strictly greater
                            // than its child's height. For example, 900 px against 600 px of
                            // content lands here, while 600 against 900, or exactly 900 against
                            // 900, takes the else branch. The child's height is its laid-out
                            // height from the last completed layout, not its measured height.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.booking_container_constraint_layout) as ConstraintLayout
                            // The container gets the rounded drawable, which the white tint below
                            // turns into a white rounded card behind the content.
                            scrollParent.background =
                                ContextCompat.getDrawable(
                                    scrollParent.context,
                                    R.drawable.shape_round_4dp
                                )
                            // A single-color ColorStateList gives the drawable the same white in
                            // every view state.
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            // Clipping to the outline of the rounded background keeps child
                            // drawing inside the rounded corners.
                            scrollParent.clipToOutline = true

                            // The same id as nested above, looked up again to change its
                            // constraints.
                            val scrollChild =
                                fragment.findCachedViewById(R.id.booking_nested_scroll_view) as NestedScrollView
                            // The cast requires the scroll view's parent to be a ConstraintLayout,
                            // since only its LayoutParams carry verticalBias.
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            // Wrapping lets the scroll view shrink to its content, which the check
                            // above showed is shorter than the space it had.
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // A bias of 1 puts all free vertical space above the wrapped scroll
                            // view, so it sits at the bottom of its constraints; 0.5 would center
                            // it.
                            params.verticalBias = 1f
                            // Assigning the params back is what applies them, and it requests a
                            // new layout.
                            scrollChild.layoutParams = params
                        } else {
                            // The content is as tall as the viewport or taller, so the scroll view
                            // is stretched to its constraints and scrolls within them.
                            val scrollChild =
                                fragment.findCachedViewById(R.id.booking_nested_scroll_view) as NestedScrollView
                            // Fill viewport stretches the child to at least the scroll view's
                            // height whenever the child is shorter. This keeps a gap from opening
                            // at the bottom of the rounded scroll view.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            // In ConstraintLayout.LayoutParams, a height of 0 means match
                            // constraints. The scroll view then takes the span between its top and
                            // bottom constraints instead of its content height.
                            params.height = 0
                            scrollChild.layoutParams = params

                            // Here the rounding goes on the scroll view rather than the container,
                            // because the scroll view now spans the whole constrained area.
                            scrollChild.background =
                                ContextCompat.getDrawable(
                                    scrollChild.context,
                                    R.drawable.shape_round_4dp
                                )
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            // Clipping to the rounded outline also trims scrolled content at the
                            // corners.
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // booking reservation time dropdown
            2 -> {
                // Same wait for a measured height as the dialog cases, checking height only.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        // For variant 2, target must be a CoordinatorLayout and activator a
                        // BookingReservationFragment, or the casts throw.
                        val layout = target as CoordinatorLayout
                        val fragment = activator as BookingReservationFragment
                        // Because this call waits for the first measured layout, the time field
                        // has been laid out when setupTimeAutoComplete receives it. The field is
                        // found by id, so it must exist in the fragment's view.
                        fragment.setupTimeAutoComplete(
                            fragment.findCachedViewById(R.id.booking_reservation_time_autocomplete) as MaterialAutoCompleteTextView
                        )
                    }
                }
            }
            // business matching onboarding dialog
            3 -> {
                // Same flow as variant 1, for the business matching dialog with its own view ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a PelraVanOnBoardingDialogFragment.
                        val fragment = activator as PelraVanOnBoardingDialogFragment
                        val nested =
                            fragment.findCachedViewById(R.id.business_matching_nested_scroll_view) as NestedScrollView
                        // Passes 2, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(
                            ViewHeightListener(
                                nested,
                                2
                            )
                        )
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: a 700 px scroll view holding 450 px of content rounds the
                            // business matching container and bottom-aligns the wrapped scroll
                            // view.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.business_matching_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(
                                    scrollParent.context,
                                    R.drawable.shape_round_4dp
                                )
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.business_matching_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 on the wrapped view leaves the container's unused height
                            // above the content.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild =
                                fragment.findCachedViewById(R.id.business_matching_nested_scroll_view) as NestedScrollView
                            // Taken when the content is at least as tall as the scroll view, for
                            // example 450 px of viewport against 1100 px of content.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            // Height 0 here is match constraints, so the scroll view fills the
                            // space the container gives it.
                            params.height = 0
                            scrollChild.layoutParams = params

                            // The scroll view itself gets the white rounded background in this
                            // branch.
                            scrollChild.background =
                                ContextCompat.getDrawable(
                                    scrollChild.context,
                                    R.drawable.shape_round_4dp
                                )
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // nasz sklep onboarding dialog
            4 -> {
                // Same steps for the nasz sklep dialog, with its own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a NaszSklepOnBoardingDialogFragment.
                        val fragment = activator as NaszSklepOnBoardingDialogFragment
                        val nested =
                            fragment.findCachedViewById(R.id.nasz_sklep_nested_scroll_view) as NestedScrollView
                        // Passes 3, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            3))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the nasz sklep container becomes the white rounded card.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.nasz_sklep_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.nasz_sklep_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 pins the wrapped scroll view to the bottom of its
                            // constraints.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.nasz_sklep_nested_scroll_view) as NestedScrollView
                            scrollChild.isFillViewport = true
                            // Needs the scroll view's parent to be a ConstraintLayout for this
                            // cast.
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the scroll view carries the rounded white
                            // background itself.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // photo booth onboarding dialog
            5 -> {
                // Same steps for the photo booth onboarding dialog, with its own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a PrivaRioOnBoardingDialogFragment.
                        val fragment = activator as PrivaRioOnBoardingDialogFragment
                        val nested = fragment.findCachedViewById(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView
                        // Passes 4, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            4))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the photo booth container is rounded and clipped.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.photo_booth_onboarding_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 pushes the wrapped scroll view to the bottom.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.photo_booth_onboarding_nested_scroll_view) as NestedScrollView
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            // Height 0 is match constraints, so the scroll view fills its
                            // constrained area.
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the rounding is on the scroll view itself.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // targi specjal onboarding dialog
            6 -> {
                // Same steps for the targi specjal dialog, with its own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a TargiSpecjalOnBoardingDialogFragment.
                        val fragment = activator as TargiSpecjalOnBoardingDialogFragment
                        val nested = fragment.findCachedViewById(R.id.targi_specjal_nested_scroll_view) as NestedScrollView
                        // Passes 5, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            5))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the targi specjal container gets the rounded white
                            // background.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.targi_specjal_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.targi_specjal_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 keeps free space above the wrapped scroll view.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.targi_specjal_nested_scroll_view) as NestedScrollView
                            // Fill viewport stretches a shorter child to the scroll view's height.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the scroll view carries the rounded
                            // background.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // taxi onboarding dialog
            7 -> {
                // Same steps for the taxi dialog, with its own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a TaxiOnBoardingDialogFragment.
                        val fragment = activator as TaxiOnBoardingDialogFragment
                        val nested = fragment.findCachedViewById(R.id.taxi_nested_scroll_view) as NestedScrollView
                        // Passes 6, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            6))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the taxi container is rounded, tinted white and clipped.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.taxi_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.taxi_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 aligns the wrapped scroll view to the bottom.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.taxi_nested_scroll_view) as NestedScrollView
                            // Height 0 and fill viewport together make the scroll view fill its
                            // constraints.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the scroll view itself is rounded.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // ticket dialog
            8 -> {
                // Same steps for the ticket dialog, with its own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a TicketDialog.
                        val fragment = activator as TicketDialog
                        val nested = fragment.findCachedViewById(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView
                        // Passes 7, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            7))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the ticket container becomes the rounded white card.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.dialog_ticket_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 aligns the wrapped scroll view to the bottom.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.dialog_ticket_nested_scroll_view) as NestedScrollView
                            // Taken when the ticket content is at least as tall as the scroll
                            // view.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the scroll view carries the rounded
                            // background.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // treasure hunt onboarding dialog
            9 -> {
                // Same steps for the treasure hunt onboarding dialog, with its own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a TreasureHuntOnboardingDialog.
                        val fragment = activator as TreasureHuntOnboardingDialog
                        val nested = fragment.findCachedViewById(R.id.treasure_onboarding_nested_scroll_view) as NestedScrollView
                        // Passes 8, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            8))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the treasure onboarding container is rounded and clipped.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.treasure_onboarding_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.treasure_onboarding_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 aligns the wrapped scroll view to the bottom.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.treasure_onboarding_nested_scroll_view) as NestedScrollView
                            // Fill viewport stretches a shorter child to the viewport height.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the rounding is on the scroll view.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // treasure hunt prizes dialog
            10 -> {
                // Same steps for the treasure hunt prizes dialog. Its scroll view id is
                // treasure_dialog_nested_scroll_view and its container id is
                // treasure_prizes_container_constraint_layout.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a TreasureHuntPrizesDialog.
                        val fragment = activator as TreasureHuntPrizesDialog
                        val nested = fragment.findCachedViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
                        // Passes 9, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            9))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the prizes container gets the rounded white background.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.treasure_prizes_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 aligns the wrapped scroll view to the bottom.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
                            // Taken when the prizes content is at least as tall as the scroll
                            // view.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the scroll view itself is rounded.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // venue details dialog
            11 -> {
                // Same steps for the venue details dialog, the highest numbered variant, with its
                // own ids.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        val nestedScrollView = target as NestedScrollView
                        // The activator must be a VenueDetailsDialogFragment.
                        val fragment = activator as VenueDetailsDialogFragment
                        val nested = fragment.findCachedViewById(R.id.venue_details_nested_scroll_view) as NestedScrollView
                        // Passes 10, one less than this variant.
                        nested.viewTreeObserver.addOnGlobalLayoutListener(ViewHeightListener(nested,
                            10))
                        // content fits: round the container and wrap the scroll view at the bottom, else let the scroll view fill and round it
                        if (nestedScrollView.measuredHeight > nestedScrollView.getChildAt(0).height) {
                            // Fits case: the venue details container is rounded, tinted and
                            // clipped.
                            val scrollParent =
                                fragment.findCachedViewById(R.id.venue_details_container_constraint_layout) as ConstraintLayout
                            scrollParent.background =
                                ContextCompat.getDrawable(scrollParent.context,
                                    R.drawable.shape_round_4dp)
                            scrollParent.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollParent.clipToOutline = true

                            val scrollChild =
                                fragment.findCachedViewById(R.id.venue_details_nested_scroll_view) as NestedScrollView
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                            // Bias 1 aligns the wrapped scroll view to the bottom.
                            params.verticalBias = 1f
                            scrollChild.layoutParams = params
                        } else {
                            val scrollChild = fragment.findCachedViewById(R.id.venue_details_nested_scroll_view) as NestedScrollView
                            // Height 0 below plus fill viewport make the scroll view fill its
                            // constraints.
                            scrollChild.isFillViewport = true
                            val params = scrollChild.layoutParams as ConstraintLayout.LayoutParams
                            params.height = 0
                            scrollChild.layoutParams = params

                            // In the scrolling case, the rounded background goes on the scroll
                            // view.
                            scrollChild.background =
                                ContextCompat.getDrawable(scrollChild.context,
                                    R.drawable.shape_round_4dp)
                            scrollChild.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                            scrollChild.clipToOutline = true
                        }
                    }
                }
            }
            // side menu
            0 -> {
                // Waits only for target to be measured. The menu root and top space heights below
                // are read as they stand at this callback, without a check of their own.
                if (target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        // Here target must be a TextView and activator a SideNavigationManager2.
                        val textView = target as TextView
                        // menuTransformation must be a ScaleTransformation and is cast at each
                        // assignment. verticalOffset takes the top space height, and minScale is
                        // the share of the root left after that space and dpToPx(16). With a 2000
                        // px root, a 200 px space and dpToPx(16) of 48, minScale is (2000 − 200 −
                        // 48) / 2000 = 0.876. The subtraction is done in Int, and toFloat runs
                        // before the division, so the result is not truncated. A root of height 0
                        // gives an infinite or NaN scale rather than an exception.
                        val manager = activator as SideNavigationManager2
                        (manager.menuTransformation as
                                ScaleTransformation).verticalOffset =
                            manager.activity.findCachedViewById(R.id.side_menu_top_space_view).height
                        (manager.menuTransformation as
                                ScaleTransformation).minScale =
                            ((manager.activity.findCachedViewById(R.id.layout_side_menu_root) as ConstraintLayout)
                                .height -
                                    manager.activity.findCachedViewById(R.id.side_menu_top_space_view)
                                        .height -
                                    dpToPx(16)).toFloat() /
                                    (manager.activity.findCachedViewById(R.id.layout_side_menu_root) as ConstraintLayout).height
                    }
                }
            }
            else -> {
                // Unlike the other branches, this one needs both a measured width and a measured
                // height, so a list laid out at zero width keeps the listener waiting.
                if (target.measuredWidth > 0 && target.measuredHeight > 0) {
                    target.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (!isLayoutAlradyReady) {
                        isLayoutAlradyReady = true
                        // target must be a RecyclerView and activator an
                        // EventHorizontalListLayout. The animation is started by calling
                        // safelyAnimateViews on the EventHorizontalListLayout type, with that
                        // layout as its argument.
                        val recyclerView = target as RecyclerView
                        EventHorizontalListLayout.safelyAnimateViews(activator as EventHorizontalListLayout)
                    }
                }
            }
        }
    }
}

/** The screens' views by id (the synthetic view cache's lookup). */
private fun Fragment.findCachedViewById(id: Int): View = requireView().findViewById(id)

/**
 * Activity counterpart, used by the side menu branch through manager.activity. It searches the
 * activity's whole view hierarchy. The Fragment version searches only the fragment's own view, and
 * requireView throws IllegalStateException whenever that fragment has no view.
 */
private fun Activity.findCachedViewById(id: Int): View = findViewById(id)
