/*
 * Builds the filter-groups popup from its navigation arguments and the activity's
 * MultipleFilterViewModel. setupViews adds one FiltersCategoryView per category, in ascending
 * order and given the event colours. It also gives the apply, cancel and clear buttons each a
 * FilterDialogClickListener, told apart by the codes 0, 1 and 2. The view model comes through the
 * injected factory, so onAttach must inject before viewModelLazy is first read.
 */
package com.quaderel.app.ui.widget.filtergroups

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import app.filter.widget.FilterDialogClickListener
import app.filter.widget.FilterGroupsDialogFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.app.ui.widget.filter.FiltersCategoryView
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject

/**
 * The filter groups (business-matching filter categories) of a list, each with its items to
 * check; apply hands them, as checked, to the activity's MultipleFilterViewModel, clear unchecks
 * them all first, cancel leaves them.
 */
open class FilterGroupsDialogFragment : BaseDialogFragment() {

    /**
     * Set by injectFragment in onAttach; reading it earlier fails, because it is lateinit.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: FilterGroupsDialogFragmentArgs by navArgs()

    /**
     * The view model is fetched on first access, once the fragment is attached. It is scoped to
     * the activity, so other fragments of that activity get the same instance and see the same
     * filters.
     */
    @JvmField
    val viewModelLazy: Lazy<MultipleFilterViewModel> = lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MultipleFilterViewModel::class.java)
    }

    /**
     * Exposes the delegated navArgs as a plain method, so callers outside this class can read the
     * arguments.
     */
    fun getArgs(): FilterGroupsDialogFragmentArgs = navArgs

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so viewModelFactory is already set while the
        // fragment attaches.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_filter_groups, container, false)

    override fun setupViews() {
        val view = requireView()
        val container = view.findViewById<LinearLayout>(R.id.filter_groups_container_linear_layout)
        // sortedBy is stable, so categories with equal order keep their argument order; for
        // example, orders 2, 1, 2 show as 1, 2, 2.
        navArgs.filterCategories.sortedBy { it.order }.forEach { category ->
            container.addView(FiltersCategoryView(requireContext(), navArgs.eventColors).apply { filterCategory = category })
        }
        // The second argument tells the shared listener class which button fired: 0 is apply, 1 is
        // cancel and 2 is clear.
        view.findViewById<View>(R.id.filter_groups_apply_button).setOnClickListener(FilterDialogClickListener(this, 0))
        view.findViewById<View>(R.id.filter_groups_cancel_button).setOnClickListener(FilterDialogClickListener(this, 1))
        view.findViewById<View>(R.id.filter_groups_clear_button).setOnClickListener(FilterDialogClickListener(this, 2))
    }

    /** A touch outside the card closes the dialog. */
    override fun isTouchInside(event: MotionEvent): Boolean {
        // rawX and rawY are screen coordinates, as are the bounds getGlobalVisibleRect fills in,
        // so the two compare directly.
        val card = Rect()
        requireView().findViewById<View>(R.id.filter_groups_card_linear_layout).getGlobalVisibleRect(card)
        // Rect.contains excludes the right and bottom edges, so a touch exactly on either edge
        // counts as outside the card.
        if (!card.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismissDialog()
            return true
        }
        // True only when the touch fell outside and the dialog was dismissed; a touch on the card
        // returns false.
        return false
    }
}
