/*
 * Shows a picker that renders one filter-group view per category the view model supplies, with
 * save and cancel buttons, a fade-in on open and a fade-out on close. onCreate injects
 * dependencies, sets up and tints the views, then initializes the view model with the event and
 * component ids from the navigation arguments. Four LiveData streams then drive the screen: the
 * category list is matched to views keyed by category id, activity states close the screen or show
 * an error, network states show snackbars, and the loading flag toggles the save button. Edits
 * made inside each group view are sent back through updateFilterCategory.
 */
package com.quaderel.app.ui.event.tag

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.pm.ActivityInfo
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.navArgs
import app.ui.listeners.AnimatorEndListener
import app.nav.eventtagpicker.EventTagPickerActivityArgs
import app.nav.eventtagpicker.EventTagPickerClickListener
import app.nav.eventtagpicker.EventTagPickerUIModel
import app.nav.eventtagpicker.FinishedUIModel
import app.nav.eventtagpicker.LoadingUIModel
import app.nav.eventtagpicker.PelraVanState
import com.quaderel.app.base.networkobserver.NetworkIdleUIModel
import com.google.android.material.button.MaterialButton
import com.quaderel.app.base.networkobserver.InfoNetworkState
import com.quaderel.app.base.networkobserver.NetworkLoadingUIModel
import com.quaderel.app.base.networkobserver.NetworkOfflineUIModel
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.app.base.networkobserver.ServerUnavailableUIModel
import com.quaderel.app.extension.hideKeyboard
import com.quaderel.app.extension.showSnackbarWithDefaults
import com.quaderel.app.firebase.analytics.ViewTag
import com.quaderel.app.model.filter.FilterCategory
import com.quaderel.app.ui.widget.EmptyStatePlaceholder
import com.quaderel.app.ui.widget.filtergroups.ChooseFilterGroupView2
import com.quaderel.instytutwolnosci.R
import dagger.android.AndroidInjection
import insets.WindowInsetsListener
import ui.loading.ButtonLoadingIndicator
import tracking.ViewTagTracker
import analytics.AnalyticsExtensions.logViewTag
import livedata.observe
import app.viewmodel.ViewModelFactory
import extensions.dpToPx
import extensions.hide
import extensions.show
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

class EventTagPickerActivity : AppCompatActivity() {

    /**
     * Must be injected before viewModel is first read, because the lazy delegate passes it to
     * ViewModelProviders; onCreate injects on its first line.
     */
    @Inject lateinit var viewModelFactory: ViewModelFactory

    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Each id is looked up once and kept in viewCache; a null result is not stored, so a missing
     * id is searched again on each call.
     */
    fun findCachedView(resId: Int): View? {
        var viewCached = viewCache[resId]
        if (viewCached == null) {
            findViewById<View>(resId)?.let {
                viewCache[resId] = it
                viewCached = it
            }
        }
        return viewCached
    }

    private val navArgs by navArgs<EventTagPickerActivityArgs>()

    private lateinit var _saveButtonLoadingIndicator: ButtonLoadingIndicator

    /**
     * The lazy block registers all four observers on first access, which happens in onCreate at
     * the getEventColors call, after injection and setContentView, so callbacks find the inflated
     * views.
     */
    val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(EventTagPickerViewModel::class.java)
            .apply {
                observe(filtersLiveData, this@EventTagPickerActivity, ::onFiltersUpdate)
                observe(stateLiveData, this@EventTagPickerActivity, ::updateActivityState)
                observe(networkLiveData, this@EventTagPickerActivity, ::updateNetworkState)
                // Only a value of true maps to loading; false and null both map to idle.
                observe(loadingScreenLiveData, this@EventTagPickerActivity) { updateLoadingState(if (it == true) NetworkLoadingUIModel else NetworkIdleUIModel) }
            }
    }

    /**
     * Every activity-state and network-state update resets this to false.
     */
    @JvmField
    val isProcessing = AtomicBoolean(false)

    /**
     * Maps category id to its group view; onFiltersUpdate keeps it matched with the children of
     * the container layout.
     */
    @JvmField
    val filterViews = mutableMapOf<Int, ChooseFilterGroupView2>()

    /**
     * super is not called, so back does not finish the activity here; it only starts the fade-out.
     */
    override fun onBackPressed() {
        animateFadeOut()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // AndroidInjection must run before super.onCreate so the injected fields are set first.
        AndroidInjection.inject(this)
        val viewTag = ViewTag.UserTagPickerViewTag
        ViewTagTracker(viewTag, null, null).attachTo(this)
        logViewTag(viewTag)

        super.onCreate(savedInstanceState)

        // Portrait is requested on every API level except 26 (O), where the orientation is left
        // unset.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        setContentView(R.layout.activity_event_tag_picker)

        // Lets content draw behind the system bars; the root layout's insets listener then
        // receives the window insets.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        (findCachedView(R.id.event_tag_picker_root_constraint_layout) as ConstraintLayout)
            .setOnApplyWindowInsetsListener(WindowInsetsListener(1))
        (findCachedView(R.id.event_tag_picker_container_frame_layout) as LinearLayout).clipToOutline =
            true
        (findCachedView(R.id.event_tag_picker_empty_placeholder) as EmptyStatePlaceholder).setText(
            getString(R.string.tag_picker_no_filters_available)
        )
        (findCachedView(R.id.event_tag_picker_empty_placeholder) as EmptyStatePlaceholder).setOnClickListener(
            EventTagPickerClickListener(this, 0)
        )

        // The save button is tinted only when the view model returns colors; Color.parseColor
        // throws IllegalArgumentException for a string it cannot parse.
        viewModel.getEventColors()?.let { eventColor ->
            val backgroundColor = Color.parseColor(eventColor.mainColor)
            val textColor = Color.parseColor(eventColor.mainTextColor)

            (findCachedView(R.id.event_tag_picker_save_button) as MaterialButton)
                .apply {
                    backgroundTintList = ColorStateList.valueOf(backgroundColor)
                    setTextColor(textColor)
                }
        }

        // Wraps the same cached save button that updateLoadingState later shows as loading and
        // disables.
        _saveButtonLoadingIndicator = ButtonLoadingIndicator(
            this,
            findCachedView(R.id.event_tag_picker_save_button) as MaterialButton
        )
        (findCachedView(R.id.event_tag_picker_save_button) as MaterialButton).setOnClickListener(
            EventTagPickerClickListener(this, 1)
        )
        (findCachedView(R.id.event_tag_picker_cancel_button) as MaterialButton).setOnClickListener(
            EventTagPickerClickListener(this, 2)
        )

        // Starts the data load; results arrive through the observers registered above.
        viewModel.initialize(navArgs.eventId, navArgs.componentId)

        // Fades the whole root in from transparent to opaque over 500 ms.
        val shadowAnimator = ObjectAnimator.ofPropertyValuesHolder(
            findCachedView(R.id.event_tag_picker_root_constraint_layout),
            PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        )
        shadowAnimator.apply {
            duration = 500
            start()
        }
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    fun animateFadeOut() {
        // Fades the root out over 300 ms; the end listener receives this activity.
        ObjectAnimator.ofPropertyValuesHolder(
            findCachedView(R.id.event_tag_picker_root_constraint_layout),
            PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        ).apply {
            duration = 300
            addListener(AnimatorEndListener(this@EventTagPickerActivity, 6))
            start()
        }
    }

    private fun onFiltersUpdate(categories: List<FilterCategory>?) {
        // A null or empty list removes every group view and clears filterViews, so a later
        // non-empty list rebuilds from scratch.
        if (categories == null || categories.isEmpty()) {
            hide(findCachedView(R.id.event_tag_picker_nested_scroll_view) as NestedScrollView)
            show(findCachedView(R.id.event_tag_picker_empty_placeholder) as EmptyStatePlaceholder)
            (findCachedView(R.id.event_tag_picker_container_linear_layout) as LinearLayout).removeAllViews()
            filterViews.clear()
        } else {
            hide(findCachedView(R.id.event_tag_picker_empty_placeholder) as EmptyStatePlaceholder)
            show(findCachedView(R.id.event_tag_picker_nested_scroll_view) as NestedScrollView)

            // Example: with existing views for ids 3 and 7 and new categories 3 and 5, view 3 gets
            // the new category, view 5 is created and appended, and view 7 is removed below.
            val addedCategories = mutableSetOf<Int>()
            categories.forEachIndexed { index, category ->
                addedCategories.add(category.id)
                val filterView = filterViews[category.id]
                if (filterView != null) {
                    filterView.filterCategory = category
                } else {
                    // getEventColors must be non-null whenever categories arrive; the !! throws
                    // otherwise.
                    ChooseFilterGroupView2(this, viewModel.getEventColors()!!).apply {
                        filterCategory = category

                        onFiltersCategoryUpdate = { updatedCategory ->
                            updatedCategory?.let { viewModel.updateFilterCategory(it) }
                        }

                        // Set from the list at creation time and recomputed for all views after
                        // the removal step.
                        lastField = index == categories.lastIndex

                        // Moves focus to the next category's input, if there is one
                        onNextFieldRequested = {
                            val nextPosition = index + 1
                            if (nextPosition < categories.size) {
                                val nextCategory = categories[nextPosition]
                                val nextView = filterViews[nextCategory.id]?.autoCompleteTextView
                                // Returns requestFocus's result, or false when the next category
                                // has no view yet.
                                nextView?.requestFocus() ?: false
                            } else {
                                false
                            }
                        }

                        layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            // Adds a 4 dp top margin between consecutive groups.
                            setMargins(0, 4.dpToPx(), 0, 0)
                        }

                        (findCachedView(R.id.event_tag_picker_container_linear_layout) as LinearLayout).addView(
                            this
                        )

                        // Registered only after being added, so the map and the container stay in
                        // step.
                        filterViews[category.id] = this
                    }
                }
            }

            // filter builds a separate list of stale ids, so removing entries from filterViews
            // inside forEach does not modify the collection being iterated.
            filterViews.keys.filter { !addedCategories.contains(it) }.forEach {
                val viewToRemove = filterViews[it]!!
                (findCachedView(R.id.event_tag_picker_container_linear_layout) as LinearLayout).removeView(viewToRemove)
                filterViews.remove(it)
            }

            if (filterViews.isNotEmpty()) {
                // Only the view for the last category in the new list keeps lastField set to true.
                val lastCategoryId = categories.last().id
                filterViews.forEach { (id, filterGroupView) ->
                    filterGroupView.lastField = id == lastCategoryId
                }
            }
        }
    }

    private fun updateActivityState(state: EventTagPickerUIModel) {
        // Every branch clears isProcessing; FinishedUIModel also closes the screen with the
        // fade-out, and PelraVanState shows the data-loading error snackbar.
        when (state) {
            is FinishedUIModel -> {
                isProcessing.set(false)
                animateFadeOut()
            }
            is PelraVanState -> {
                isProcessing.set(false)
                showSnackbarWithDefaults(
                    this,
                    getString(R.string.tag_picker_error_loading_data),
                    R.color.snackbar_red_background_color,
                    findCachedView(R.id.event_tag_picker_root_coordinator_layout) as CoordinatorLayout
                )
            }
            is LoadingUIModel -> {
                isProcessing.set(false)
            }
            else -> isProcessing.set(false)
        }
    }

    private fun updateNetworkState(state: NetworkUIModel) {
        // Offline, server-unavailable and info states each show a red snackbar in the coordinator
        // layout; info uses its own message text, and other states show nothing.
        when (state) {
            is NetworkOfflineUIModel -> {
                showSnackbarWithDefaults(
                    this,
                    resources.getString(R.string.connection_offline_text),
                    R.color.snackbar_red_background_color,
                    findCachedView(R.id.event_tag_picker_root_coordinator_layout) as CoordinatorLayout
                )
            }
            is ServerUnavailableUIModel -> {
                showSnackbarWithDefaults(
                    this,
                    resources.getString(R.string.error_server_unavailable),
                    R.color.snackbar_red_background_color,
                    findCachedView(R.id.event_tag_picker_root_coordinator_layout) as CoordinatorLayout
                )
            }
            is InfoNetworkState -> {
                showSnackbarWithDefaults(
                    this,
                    state.message,
                    R.color.snackbar_red_background_color,
                    findCachedView(R.id.event_tag_picker_root_coordinator_layout) as CoordinatorLayout
                )
            }
            else -> {
                // Nothing to do here
            }
        }

        // Runs after the when, so isProcessing is cleared for every network state, including those
        // that show no snackbar.
        isProcessing.set(false)
    }

    private fun updateLoadingState(state: NetworkUIModel) {
        // While loading, the save button shows the indicator and is disabled, so it cannot be
        // pressed again until idle.
        if (state is NetworkLoadingUIModel) {
            _saveButtonLoadingIndicator.showLoading()
            (findCachedView(R.id.event_tag_picker_save_button) as MaterialButton).isEnabled = false
        } else {
            _saveButtonLoadingIndicator.hideLoading()
            (findCachedView(R.id.event_tag_picker_save_button) as MaterialButton).isEnabled = true
        }
    }
}
