/*
 * Combines a title label and a Spinner of meeting places into one inflated layout, and reports the
 * chosen place as a domain model rather than as a row index. Callers must call setAdapter before
 * setPlaces, because setPlaces writes through the lateinit adapter. setPlaces puts a placeholder
 * entry at the front and keeps the full list in places, so that a selected position maps straight
 * back to a model. Child views are looked up once through findCachedView and then reused.
 */
package com.quaderel.app.ui.widget.spinner

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.AdapterView
import android.widget.Spinner
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaderel.domain.pelravan.model.PelraVanPlaceTagDomainModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import places.PlacesSpinnerAdapter

class MeetingSpinner(
    context: Context,
    attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {

    /**
     * Receives the model at the selected position, including the placeholder at position 0, so a
     * listener must be ready to get that entry too; while this is null, selections are dropped.
     */
    var onItemSelectedListener: ((PelraVanPlaceTagDomainModel) -> Unit)? = null

    private val viewCache = LinkedHashMap<Int, View>()

    private var eventColors: EventColorsDomainModel? = null

    /**
     * Matches the adapter rows one to one: index 0 is the placeholder and index n+1 is the nth
     * place passed to setPlaces. It stays null until setPlaces runs, so earlier selections produce
     * no callback.
     */
    private var places: ArrayList<PelraVanPlaceTagDomainModel>? = null

    private lateinit var _adapter: PlacesSpinnerAdapter

    init {
        View.inflate(getContext(), R.layout.layout_meeting_spinner, this)

        findCachedView<Spinner>(R.id.meeting_spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // The position can index places directly because the adapter was filled from
                    // this same list in the same order. getOrNull turns a missing list or an
                    // out-of-range position into no callback instead of an exception.
                    places?.getOrNull(position)?.let { onItemSelectedListener?.invoke(it) }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
    }

    fun setTitle(title: String) {
        findCachedView<TextView>(R.id.meeting_spinner_title_text_view).setText(title)
    }

    fun setTitle(@StringRes titleRes: Int) {
        findCachedView<TextView>(R.id.meeting_spinner_title_text_view).setText(titleRes)
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        this.eventColors = eventColors
    }

    fun setPlaces(places: List<PelraVanPlaceTagDomainModel>) {
        // The placeholder has id 0 and amount 0 and takes the empty-selection string as its name;
        // listeners can tell it apart from real places by these values.
        val placesTemp = context.getString(
            R.string.business_matching_place_for_meeting_empty
        ).let { errorTitle ->
            PelraVanPlaceTagDomainModel(
                id = 0,
                placeId = "",
                name = errorTitle,
                amount = 0
            )
        }.let { defaultPlace ->
            ArrayList<PelraVanPlaceTagDomainModel>()
                .apply {
                    add(defaultPlace)
                }
        }.apply {
            addAll(places)
        }
        this.places = placesTemp
        // Only names go to the adapter, so the text shown in the row is the place's name. This
        // line throws UninitializedPropertyAccessException if setAdapter has not run yet.
        _adapter.addAll(placesTemp.map { it.name })

        // Index 0 is always the placeholder, so the spinner opens on the empty-selection text
        // rather than on a real place.
        findCachedView<Spinner>(R.id.meeting_spinner).setSelection(0)
    }

    fun setAdapter(adapter: PlacesSpinnerAdapter) {
        this._adapter = adapter
        findCachedView<Spinner>(R.id.meeting_spinner).adapter = this._adapter
    }

    // Looks up a child view by id and keeps it for later lookups.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(id: Int): T {
        // A miss falls through to findViewById, and a null result is not cached, so later calls
        // look it up again. The cast is unchecked, so asking for the wrong type fails with
        // ClassCastException where the caller uses the view, not here.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }
}
