/*
 * Keeps rangeBars and the bars container in step and uses the view model as the store that
 * outlives the view. Days and availability arrive through LiveData, and each availability emission
 * redraws every bar. That redraw prefers the availability saved from the last destroyed view over
 * the loaded one. onDestroyView stores the bars' availability in the view model, and a day tap
 * passes the same list to selectDay.
 */
package com.quaderel.app.ui.event.availability

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.availability.ui.AvailabilityRangeBar
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import day.DayHeaderItem
import day.DayItem
import kotlinx.android.synthetic.main.fragment_availability.*
import livedata.observe
import scheduleitem.AvailabilityItem

/**
 * My availability for business matching, one event day at a time: the day tabs, a range bar for
 * each time I am available (added with the add button, removed with a bar's delete button), and
 * the save button that sends the availability of every day (AvailabilityClickListener 0 / 1).
 * Switching days keeps the edits of the day left.
 */
class AvailabilityFragment : Fragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @javax.inject.Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel: AvailabilityViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(AvailabilityViewModel::class.java)
    }

    private val _mainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java)
    }

    /**
     * Falls back to "UTC" when the view model has no event time zone.
     */
    lateinit var _eventTimezone: String
    /**
     * Set only when the main view model has event colours; showAvailability checks for this before
     * building bars.
     */
    lateinit var _eventColors: EventColorsDomainModel

    /**
     * Holds the bars in the same order as the container's children; each add or remove changes
     * both.
     */
    @JvmField
    val rangeBars = mutableListOf<AvailabilityRangeBar>()

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_availability, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _eventTimezone = viewModel.eventTimeZone ?: "UTC"
        _mainViewModel.eventColors?.let { _eventColors = it }
        // The list outlives the view, so bars from a destroyed view are dropped before new ones
        // are built.
        rangeBars.clear()
        availability_save_button.setOnClickListener(AvailabilityClickListener(this, 0))
        availability_add_button.setOnClickListener(AvailabilityClickListener(this, 1))

        observe(viewModel.getDaysLiveData(), viewLifecycleOwner, ::showDays)
        // Saved bars win over the loaded list, so edits made before the view was recreated come
        // back instead of the stored availability.
        observe(viewModel.availabilityLiveData, viewLifecycleOwner) { availability ->
            showAvailability(viewModel.getSavedCurrentAvailability() ?: availability)
        }
        observe(viewModel.getStateLiveData(), viewLifecycleOwner) {
            showFragmentSnackbar(getString(R.string.availability_sent), R.color.snackbar_green_background_color)
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        viewModel.observeAvailability()
        viewModel.loadAvailability()
    }

    override fun onDestroyView() {
        // The bars being edited come back when the view is made again.
        viewModel.setSavedCurrentAvailability(getAvailabilities())
        super.onDestroyView()
    }

    /** The availability the bars now show. */
    fun getAvailabilities(): List<AvailabilityItem> = rangeBars.map { it.availability }

    /**
     * Returns null while the fragment has no view.
     */
    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    /** A bar's delete button (ClickHandler 6). */
    fun removeRangeBar(rangeBar: AvailabilityRangeBar) {
        // Removing the bar from the list as well as the container keeps it out of
        // getAvailabilities, and so out of what is saved or sent.
        rangeBars.remove(rangeBar)
        availability_seek_bars_container_linear_layout.removeView(rangeBar)
    }

    private fun showAvailability(availability: List<AvailabilityItem>) {
        rangeBars.clear()
        availability_seek_bars_container_linear_layout.removeAllViews()
        // Returns after clearing, so without event colours the day shows no bars at all.
        if (!::_eventColors.isInitialized) return
        availability.forEach { item ->
            val rangeBar = AvailabilityRangeBar(requireContext(), _eventColors, _eventTimezone)
            rangeBar.setAvailability(item)
            rangeBar.setOnDeleteClickListener { bar -> removeRangeBar(bar as AvailabilityRangeBar) }
            rangeBars.add(rangeBar)
            availability_seek_bars_container_linear_layout.addView(rangeBar)
        }
    }

    private fun showDays(days: List<DayItem>) {
        availability_days_container.removeAllViews()
        days.forEach { item ->
            val dayView = layoutInflater.inflate(R.layout.item_availability_day, availability_days_container, false) as TextView
            dayView.text = item.day.date
            dayView.isSelected = item is DayHeaderItem
            dayView.setOnClickListener {
                // Tapping the selected day does nothing; any other day hands the bars' current
                // availability to selectDay along with the chosen day.
                if (item !is DayHeaderItem) viewModel.selectDay(item.day, getAvailabilities())
            }
            availability_days_container.addView(dayView)
        }
    }
}
