/*
 * Builds one ChooseFilterGroupView2 per category from the navigation arguments, ordered by each
 * category's order, and flags only the last one. The save and cancel buttons each get a
 * FilterGroupsClickListener over this fragment, which reaches the arguments, views and view model
 * through getArgs, findCachedViewById and filterViewModelLazy. A touch outside the card dismisses
 * through the base class fade.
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
import app.filter.widget.FilterGroupsClickListener
import app.filter.widget.FilterGroupsDialogFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.common.filter.MultipleFilterViewModel
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject

/**
 * The filter groups to choose tags in, one auto-complete field each; save checks that every
 * required group has a choice (scrolling to the first without one) and hands the groups to the
 * activity's MultipleFilterViewModel, cancel closes.
 */
class ChooseFilterGroupsDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val navArgs: FilterGroupsDialogFragmentArgs by navArgs()

    /**
     * Kept as a Lazy, so the activity-scoped view model is created only when its value is first
     * read, after injection in onAttach.
     */
    @JvmField
    val filterViewModelLazy: Lazy<MultipleFilterViewModel> = lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MultipleFilterViewModel::class.java)
    }

    fun getArgs(): FilterGroupsDialogFragmentArgs = navArgs

    /**
     * Looks the view up on every call despite its name, and returns null once the fragment has no
     * view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_choose_filter_groups, container, false)

    override fun setupViews() {
        val view = requireView()
        val container = view.findViewById<LinearLayout>(R.id.choose_filter_groups_container_linear_layout)
        // Example: orders 2, 0, 1 are laid out as 0, 1, 2, and only the category with order 2 gets
        // lastField true. An empty list adds no groups.
        val categories = navArgs.filterCategories.sortedBy { it.order }
        categories.forEachIndexed { index, category ->
            container.addView(ChooseFilterGroupView2(requireContext(), navArgs.eventColors).apply {
                filterCategory = category
                lastField = index == categories.lastIndex
            })
        }
        // Both buttons share one listener class, told apart by the number passed along with the
        // fragment.
        view.findViewById<View>(R.id.choose_filter_groups_save_button).setOnClickListener(FilterGroupsClickListener(this, 0))
        view.findViewById<View>(R.id.choose_filter_groups_cancel_button).setOnClickListener(FilterGroupsClickListener(this, 1))
    }

    /** A touch outside the card closes the dialog. */
    override fun isTouchInside(event: MotionEvent): Boolean {
        val card = Rect()
        requireView().findViewById<View>(R.id.choose_filter_groups_card_linear_layout).getGlobalVisibleRect(card)
        if (!card.contains(event.rawX.toInt(), event.rawY.toInt())) {
            dismissDialog()
            return true
        }
        return false
    }
}
