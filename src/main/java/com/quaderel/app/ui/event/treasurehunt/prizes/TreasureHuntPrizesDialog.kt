/*
 * Lists the treasures passed as an argument, one inflated row each, inside the dialog's scrolling
 * container. setupViews reads the list and fills each row's name and a found-or-points text. It
 * then wires the close button to ClickDispatcher 6 and attaches an OnboardingLayoutListener to the
 * scroll view. Views are looked up through findCachedViewById, and onDestroyView empties its cache
 * so that no view of a destroyed tree is returned.
 */
package com.quaderel.app.ui.event.treasurehunt.prizes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.ui.clicks.ClickDispatcher
import app.ui.onboarding.OnboardingLayoutListener
import com.google.android.material.button.MaterialButton
import com.quaderel.app.ui.event.treasurehunt.TreasureHuntPrizesArgs
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.treasurehunt.model.TreasureHuntTreasureDomainModel
import com.quaderel.instytutwolnosci.R

/** The treasures of the hunt, their points and which the user found (argument "treasures"). */
class TreasureHuntPrizesDialog : BaseDialogFragment() {

    /**
     * Maps a view id to the view found for it in the current view tree.
     */
    private val viewCache = mutableMapOf<Int, View>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_treasure_hunt_prizes, container, false)

    /**
     * The argument was stored as an ArrayList of treasures; this generic cast cannot be checked at
     * run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setupViews() {
        val treasures = requireArguments().getSerializable(TreasureHuntPrizesArgs.TREASURES) as List<TreasureHuntTreasureDomainModel>
        val list = findCachedViewById(R.id.treasure_prizes_list_layout) as LinearLayout
        // Each row is inflated against the container without attaching it, then added in list
        // order so that it takes the container's layout params.
        treasures.forEach { treasure ->
            val row = layoutInflater.inflate(R.layout.item_treasure_hunt_treasure, list, false)
            row.findViewById<TextView>(R.id.item_treasure_name_text_view).text = treasure.name
            // Both strings get the points as their argument; a collected treasure uses the "found"
            // text instead of the points text.
            row.findViewById<TextView>(R.id.item_treasure_points_text_view).text =
                getString(if (treasure.collected) R.string.treasure_hunt_treasure_found else R.string.treasure_hunt_treasure_points, treasure.points)
            list.addView(row)
        }
        (findCachedViewById(R.id.treasure_prizes_close_button) as MaterialButton).setOnClickListener(ClickDispatcher(this, 6))
        val scrollView = findCachedViewById(R.id.treasure_dialog_nested_scroll_view) as NestedScrollView
        scrollView.viewTreeObserver.addOnGlobalLayoutListener(OnboardingLayoutListener(scrollView, 10, this))
    }

    /** A view of the dialog, kept once found (OnboardingLayoutListener reads the container and the scroll view). */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    /** Closes the dialog (its close button, through ClickDispatcher 6). */
    fun closeDialog() = dismissDialog()

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the cached views here means a new view tree is searched afresh.
        viewCache.clear()
    }
}
