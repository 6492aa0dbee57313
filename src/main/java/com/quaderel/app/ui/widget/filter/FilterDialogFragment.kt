/*
 * Reads the category and the event colours from the fragment arguments and builds one
 * FiltersCategoryView over that category, whose rows change the category's items in place. Apply
 * passes that same category object to the activity-scoped FilterViewModel and fades out. Cancel
 * only fades out. A touch outside the card dismisses through the base class.
 */
package com.quaderel.app.ui.widget.filter

import android.content.Context
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.common.filter.FilterViewModel
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject

/**
 * One filter category (the "filter_category" argument) with its items to check; apply hands it,
 * as checked, to the activity's FilterViewModel, cancel leaves it.
 */
class FilterDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so every fragment of that activity asking for FilterViewModel gets
     * this instance. It is built on first use, after injection has set the factory.
     */
    private val filterViewModel: FilterViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(FilterViewModel::class.java)
    }

    /**
     * Read from the arguments on every access; a missing category makes the !! throw.
     */
    private val filterCategory: FilterCategory get() = requireArguments().getParcelable(ARG_FILTER_CATEGORY)!!

    private val eventColors: EventColorsDomainModel get() = requireArguments().getSerializable(ARG_EVENT_COLORS) as EventColorsDomainModel

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is set before the view model is
        // first needed.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_filter, container, false)

    override fun setupViews() {
        val view = requireView()
        // Read once, so the view edits and the apply button hands over the same object.
        val category = filterCategory
        view.findViewById<LinearLayout>(R.id.filter_container_linear_layout)
            .addView(FiltersCategoryView(requireContext(), eventColors).apply { this.filterCategory = category })
        view.findViewById<View>(R.id.filter_apply_button).setOnClickListener {
            filterViewModel.updateFilterCategory(category)
            dismissDialog()
        }
        view.findViewById<View>(R.id.filter_cancel_button).setOnClickListener { dismissDialog() }
    }

    /** A touch outside the card closes the dialog. */
    override fun isTouchInside(event: MotionEvent): Boolean {
        val card = Rect()
        requireView().findViewById<View>(R.id.filter_card_linear_layout).getGlobalVisibleRect(card)
        // rawX and rawY are screen coordinates, matching the card's global rectangle. Returning
        // true consumes the touch-down.
        if (!card.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismissDialog()
            return true
        }
        return false
    }

    companion object {
        const val ARG_FILTER_CATEGORY = "filter_category"
        const val ARG_EVENT_COLORS = "event_colors"
    }
}
