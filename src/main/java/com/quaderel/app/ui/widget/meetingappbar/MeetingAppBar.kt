/*
 * Builds and drives a top app bar from the meeting_appbar layout, whose child views are found by
 * id once and then reused from a cache. A MeetingAppBarConfig goes through setupWithConfig, which
 * sets the bar's height and then the title, image, exit icon, button visibility from a bit mask,
 * and tab visibility in turn. The last config is kept, so setAuthorization can re-apply its height
 * rule later. Colors, titles, click listeners, the search intent and single-button toggles are set
 * by separate calls that a caller may make before or after a config. A later setupWithConfig
 * overwrites any visibility or exit listener that those calls set on the same views.
 */
package com.quaderel.app.ui.widget.meetingappbar

import extensions.hide
import extensions.show

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.quaderel.app.ui.global.search.SearchActivity
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_ARCHIVE
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_AVAILABILITY
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_AVATAR
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_CANCEL
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_DOTS
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_DOWNLOAD
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_EDIT
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_FILTER
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_INFO
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_QR
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_SAVE
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_SEARCH
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_SETTINGS
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_SORT
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_TICKET
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_VIDEO_CALL
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.BUTTON_VIEW_TYPE
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.EXIT_ICON_LEFT_BACK
import com.quaderel.app.ui.widget.meetingappbar.MeetingAppBarConfig.Companion.EXIT_ICON_X
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R

import kotlin.reflect.KClass

import schedule.AgendaViewType as TicketsHost
import schedule.GridViewType as TicketsHostGrid
import schedule.ListViewType as TicketsHostList

/**
 * A widget to be used as Top Bar for screens where unified style is required.
 * The widget can be configured using [MeetingAppBarConfig] model.
 */
class MeetingAppBar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs) {

    /**
     * LayoutInflater.inflate with a non-null root attaches the layout to that root and returns the
     * root, so container is this bar itself and not a separate child view.
     */
    private val container = LayoutInflater.from(context).inflate(R.layout.view_meetingappbar, this) as ViewGroup
    /**
     * The tab layout is inflated without a parent and starts hidden; init appends it to the bar,
     * and only setupTabs or a caller using this public field can show it.
     */
    val tabLayout = (LayoutInflater.from(context).inflate(R.layout.view_tablayout, null) as TabLayout).apply {
        hide()
    }

    /**
     * Maps a view id to the view that findViewById first returned for it. The key is only the id,
     * so typed and untyped lookups of the same id share one instance.
     */
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Stores a reference to the caller's config object, not a copy, so later changes to that
     * object are seen when setAuthorization re-applies it.
     */
    var _lastConfig: MeetingAppBarConfig? = null

    /**
     * Runs after the property initializers above, so container, tabLayout and viewCache already
     * exist when setColors uses them; moving this block above viewCache would make setColors use
     * an uninitialized map.
     */
    init {
        setColors(
            ContextCompat.getColor(context, R.color.white_100),
            ContextCompat.getColor(context, R.color.text_primary)
        )
        container.addView(tabLayout)
    }

    /**
     * Pads the inner linear container by the top system window inset, so the bar's content sits
     * below the status bar while the bar's background stays behind it.
     */
    override fun onApplyWindowInsets(insets: WindowInsets): WindowInsets {
        insets.let {
            getCachedView(R.id.meetingappbar_container, LinearLayout::class).setPadding(0, it.systemWindowInsetTop, 0, 0)
        }
        return super.onApplyWindowInsets(insets)
    }

    /**
     * Configures MeetingAppBar with a config class.
     */
    fun setupWithConfig(config: MeetingAppBarConfig) {
        // Saved before the enabled check, so a disabled config is also what setAuthorization will
        // replay.
        _lastConfig = config

        // layoutParams is dereferenced without a null check, so this needs the bar to already have
        // layout params, as it does once it is inflated into a parent.
        if (config.enabled) {
            layoutParams.height = LayoutParams.WRAP_CONTENT
            setupTitle(config.titleRes)
            setupImage(config.imageRes)
            setupExitIcon(config.exitIconMode)
            setupButtons(config.buttonsMask)
            setupTabs(config)
            setupAuthorizationVisibility(config)
        } else {
            // A disabled config only collapses the height; titles, icons and buttons keep the
            // state from earlier calls and reappear as they were when an enabled config is
            // applied.
            layoutParams.height = 0
        }

        // Asks for a new measure pass so that the height change above takes effect.
        getCachedView(R.id.meetingappbar_container, LinearLayout::class).requestLayout()
    }

    /**
     * Sets the icon resource on the leftmost side of the bar.
     */
    fun setLeftExitIcon() {
        // Like any setupExitIcon call, this also resets the exit click listener to the default
        // back action, so a custom listener must be set after it.
        setupExitIcon(EXIT_ICON_LEFT_BACK)
    }

    /**
     * Makes info button visible.
     */
    fun showInfoButton() {
        // Toggles only this view; the next setupWithConfig sets its visibility again from the
        // BUTTON_INFO bit.
        getCachedView(R.id.appbar_info_button, ImageView::class).show()
    }

    /**
     * Makes filter indicator visible.
     */
    fun showFilterIndicator() {
        // setupButtons never touches the indicator, so its shown or hidden state survives later
        // configs.
        getCachedView(R.id.appbar_filter_indicator).show()
    }

    /**
     * Makes filter indicator invisible.
     */
    fun hideFilterIndicator() {
        getCachedView(R.id.appbar_filter_indicator).hide()
    }

    /**
     * Makes filter indicator container invisible;
     */
    fun hideFilterContainer() {
        // This is the same container that the BUTTON_FILTER bit controls, so the next
        // setupWithConfig can show it again.
        getCachedView(R.id.appbar_filter_container, FrameLayout::class).hide()
    }

    /**
     * Makes edit button invisible;
     */
    fun hideEditButton() {
        getCachedView(R.id.appbar_edit_button, ImageView::class).hide()
    }

    /**
     * Makes info button invisible;
     */
    fun hideInfoButton() {
        getCachedView(R.id.appbar_info_button, ImageView::class).hide()
    }

    /**
     * Sets colors of the bar.
     * @param primaryColor - [Int] background color for container and tab layout
     * @param secondaryColor - [Int] color for appbar elements and selected tab color.
     */
    fun setColors(primaryColor: Int, secondaryColor: Int) {
        // Because container is the bar itself, this colors the whole bar background.
        container.setBackgroundColor(primaryColor)
        tabLayout.apply {
            setBackgroundColor(primaryColor)
            // Normal and selected tab text get the same color, so only the indicator marks the
            // selected tab.
            setTabTextColors(secondaryColor, secondaryColor)
            setSelectedTabIndicatorColor(secondaryColor)
        }

        // set textviews
        getCachedView(R.id.appbar_title, TextView::class).setTextColor(secondaryColor)
        getCachedView(R.id.appbar_save_button, Button::class).setTextColor(secondaryColor)
        getCachedView(R.id.appbar_cancel_button, Button::class).setTextColor(secondaryColor)

        // set buttons
        getCachedView(R.id.appbar_exit_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        // SRC_IN keeps each icon's shape and alpha and replaces its pixels with the secondary
        // color.
        getCachedView(R.id.appbar_filter_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_sort_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_view_type_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_edit_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_search_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_qr_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_info_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_dots_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_settings_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_ticket_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_availability_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_video_call_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)
        getCachedView(R.id.appbar_download_button, ImageView::class).setColorFilter(secondaryColor, PorterDuff.Mode.SRC_IN)

        // The archive button inverts the scheme: secondary color for its background, primary color
        // for its text and icon, so it stands out against the bar.
        getCachedView(R.id.appbar_archive_button, MaterialButton::class).apply {
            iconTint = (ColorStateList.valueOf(primaryColor))
            backgroundTintList = (ColorStateList.valueOf(secondaryColor))
            setTextColor(primaryColor)
        }

        // change indicator color
        (getCachedView(R.id.appbar_filter_indicator).background as GradientDrawable).apply {
            // The indicator's background is cast to GradientDrawable, so the layout must give it
            // such a drawable, or this line throws ClassCastException.
            setColor(ColorStateList.valueOf(secondaryColor))
        }
    }

    /**
     * Sets bar colors from the event colors.
     * @param eventColors - [EventColorsDomainModel]
     */
    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor accepts strings such as "#FF0000" or "#80FF0000" and throws
        // IllegalArgumentException for text it cannot parse, so both event colors must be in such
        // a form.
        setColors(Color.parseColor(eventColors.mainColor), Color.parseColor(eventColors.mainTextColor))
    }

    /**
     * Sets a title text.
     */
    fun setTitle(title: String) {
        getCachedView(R.id.appbar_title, TextView::class).text = title
    }

    /**
     * Sets which type of icon to show. Between list view and grid view
     * @param viewType - [TicketsHost]
    */
    fun setViewTypeButton(viewType: TicketsHost) {
        // Only the grid and list subtypes change the icon; any other TicketsHost value leaves the
        // current drawable in place.
        when(viewType) {
            is TicketsHostGrid -> {
                getCachedView(R.id.appbar_view_type_button, ImageView::class).setImageDrawable(context.getDrawable(R.drawable.icon_grid_view))
            }
            is TicketsHostList -> {
                getCachedView(R.id.appbar_view_type_button, ImageView::class).setImageDrawable(context.getDrawable(R.drawable.icon_list_view))
            }
        }
    }

    /**
     * Sets an onClickListener for back button
     */
    fun setOnExitClickListener(listener: () -> Unit) {
        getCachedView(R.id.appbar_exit_button, ImageView::class).setOnClickListener { listener() }
    }

    /**
     * Create a new intent to open search activity
     */
    fun createSearchIntent(context: Context?, searchIconCoords: Pair<Int, Int>?, searchConfig: SearchConfig): Intent {
        val intent = Intent(context, SearchActivity::class.java)

        // Without given coordinates the search button's center is used, in its parent's
        // coordinates: x 900 and width 97 give 900 + 48 = 948, since width / 2 is integer division
        // before the float add and toInt truncates.
        val resolvedIconCoords = searchIconCoords ?: Pair(
            with(getCachedView(R.id.appbar_search_button, ImageView::class)) {
                (x + width / 2).toInt()
            },
            with(getCachedView(R.id.appbar_search_button, ImageView::class)) {
                (y + height / 2).toInt()
            })

        // The cast throws ClassCastException unless the passed SearchConfig instance implements
        // Parcelable.
        intent.putExtra("EXTRA_SEARCH_CONFIG", searchConfig as android.os.Parcelable)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", resolvedIconCoords.first)
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", resolvedIconCoords.second)

        return intent
    }

    /**
     * Sets an onClickListener for save button
     */
    fun setOnSaveClickListener(listener: (View) -> Unit) {
        // Click listeners that take a View get the cached view for the same id, which is the
        // instance that was clicked.
        getCachedView(R.id.appbar_save_button, Button::class).setOnClickListener { listener(getCachedView(R.id.appbar_save_button)) }
    }

    /**
     * Sets an onClickListener for cancel button
     */
    fun setOnCancelClickListener(listener: () -> Unit) {
        getCachedView(R.id.appbar_cancel_button, Button::class).setOnClickListener { listener() }
    }

    /**
     * Sets an onClickListener for dots button
     */
    fun setOnDotsClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_dots_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_dots_button)) }
    }

    /**
     * Sets an onClickListener for ticket button
     */
    fun setOnTicketClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_ticket_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_ticket_button)) }
    }

    /**
     * Sets an onClickListener for availability button
     */
    fun setOnAvailabilityClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_availability_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_availability_button)) }
    }

    /**
     * Sets an onClickListener for edit button
     */
    fun setOnEditClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_edit_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_edit_button)) }
    }

    /**
     * Sets an onClickListener for settings button
     */
    fun setOnSettingsClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_settings_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_settings_button)) }
    }

    /**
     * Sets an onClickListener for search button
     */
    fun setOnSearchClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_search_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_search_button)) }
    }

    /**
     * Sets an onClickListener for filter button
     */
    fun setOnFilterClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_filter_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_filter_button)) }
    }

    /**
     * Sets an onClickListener for sort button
     */
    fun setOnSortClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_sort_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_sort_button)) }
    }

    /**
     * Sets an onClickListener for qr button
     */
    fun setOnQrClickListener(listener: (View) -> Unit) {
        getCachedView(R.id.appbar_qr_button, ImageView::class).setOnClickListener { listener(getCachedView(R.id.appbar_qr_button)) }
    }

    /**
     * Sets an onClickListener for video call button
     */
    fun setOnVideoCallListener(listener: () -> Unit) {
        // Listener setters like this one take no argument and drop the clicked view.
        getCachedView(R.id.appbar_video_call_button, ImageView::class).setOnClickListener { listener() }
    }

    /**
     * Sets an onClickListener for view type button
     */
    fun setOnViewTypeClickListener(listener: () -> Unit) {
        getCachedView(R.id.appbar_view_type_button, ImageView::class).setOnClickListener { listener() }
    }

    /**
     * Sets an onClickListener for info button
     */
    fun setOnInfoClickListener(listener: () -> Unit) {
        getCachedView(R.id.appbar_info_button, ImageView::class).setOnClickListener { listener() }
    }

    /**
     * Sets an onClickListener for download button
     */
    fun setOnDownloadClickListener(listener: () -> Unit) {
        getCachedView(R.id.appbar_download_button, ImageView::class).setOnClickListener { listener() }
    }

    /**
     * Sets an onClickListener for archive button.
     */
    fun setOnArchiveClickListener(listener: () -> Unit) {
        // Only the click is wired here; setArchiveButton supplies the text and setColors the tint.
        getCachedView(R.id.appbar_archive_button, MaterialButton::class).setOnClickListener { listener() }
    }

    /**
     * Sets archive button text depending on the given flag.
     */
    fun setArchiveButton(archived : Boolean) {
        // true sets the R.string.inbox text and false sets R.string.inbox_archived; nothing else
        // on the button changes.
        if(archived) {
            with(getCachedView(R.id.appbar_archive_button, MaterialButton::class)){
                text = resources.getString(R.string.inbox)
            }
        } else {
            with(getCachedView(R.id.appbar_archive_button, MaterialButton::class)){
                text = resources.getString(R.string.inbox_archived)
            }
        }
    }

    /**
     * Re-applies authorization visibility using the last config, if any.
    */
    fun setAuthorization(isLoggedIn: Boolean) {
        // Does nothing until setupWithConfig has run once, and otherwise only recomputes the bar
        // height from the saved config's enabled flag, without a layout request.
        _lastConfig?.let { setupAuthorizationVisibility(it) }
    }

    private fun setupTabs(config: MeetingAppBarConfig) {
        // Visibility comes only from the config, so a tab layout shown by a caller is hidden again
        // when a config with showTabs false is applied.
        if (config.showTabs)
            tabLayout.show()
        else
            tabLayout.hide()
    }

    private fun setupButtons(buttonsMask: Int) {
        // With infix and binding tighter than !=, each line tests one bit: for mask BUTTON_SEARCH
        // or BUTTON_QR = 4 or 128 = 132, 132 and 4 = 4 makes search visible, and 132 and 1 = 0
        // hides the filter container.
        getCachedView(R.id.appbar_filter_container, FrameLayout::class).isVisible = (buttonsMask and BUTTON_FILTER != 0)
        getCachedView(R.id.appbar_edit_button, ImageView::class).isVisible = (buttonsMask and BUTTON_EDIT != 0)
        getCachedView(R.id.appbar_search_button, ImageView::class).isVisible = (buttonsMask and BUTTON_SEARCH != 0)
        getCachedView(R.id.appbar_info_button, ImageView::class).isVisible = (buttonsMask and BUTTON_INFO != 0)
        getCachedView(R.id.appbar_dots_button, ImageView::class).isVisible = (buttonsMask and BUTTON_DOTS != 0)
        getCachedView(R.id.appbar_settings_button, ImageView::class).isVisible = (buttonsMask and BUTTON_SETTINGS != 0)
        getCachedView(R.id.appbar_save_button, Button::class).isVisible = (buttonsMask and BUTTON_SAVE != 0)
        getCachedView(R.id.appbar_qr_button, ImageView::class).isVisible = (buttonsMask and BUTTON_QR != 0)
        getCachedView(R.id.appbar_ticket_button, ImageView::class).isVisible = (buttonsMask and BUTTON_TICKET != 0)
        getCachedView(R.id.appbar_availability_button, ImageView::class).isVisible = (buttonsMask and BUTTON_AVAILABILITY != 0)
        getCachedView(R.id.appbar_sort_button, ImageView::class).isVisible = (buttonsMask and BUTTON_SORT != 0)
        // The avatar bit controls a container frame, not an image view, so anything placed inside
        // it is shown or hidden with it.
        getCachedView(R.id.appbar_person_avatar_container_frame_layout, FrameLayout::class).isVisible = (buttonsMask and BUTTON_AVATAR != 0)

        getCachedView(R.id.appbar_video_call_button, ImageView::class).isVisible = (buttonsMask and BUTTON_VIDEO_CALL != 0)
        getCachedView(R.id.appbar_archive_button, MaterialButton::class).isVisible = (buttonsMask and BUTTON_ARCHIVE != 0)
        getCachedView(R.id.appbar_view_type_button, ImageView::class).isVisible = (buttonsMask and BUTTON_VIEW_TYPE != 0)
        getCachedView(R.id.appbar_download_button, ImageView::class).isVisible = (buttonsMask and BUTTON_DOWNLOAD != 0)
        // Each view in this list gets its visibility set on every call, so a bit missing from a
        // new mask hides a button that an earlier config or call had shown.
        getCachedView(R.id.appbar_cancel_button, Button::class).isVisible = (buttonsMask and BUTTON_CANCEL != 0)
    }

    private fun setupImage(imageRes: Int) {
        // NONE is 0, which is never a valid Android resource id, so it can mark the absence of an
        // image.
        if (imageRes != NONE) {
            getCachedView(R.id.appbar_image, ImageView::class).apply {
                show()
                setImageDrawable(context.getDrawable(imageRes))
            }
        } else {
            getCachedView(R.id.appbar_image, ImageView::class).hide()
        }
    }

    private fun setupTitle(titleRes: Int) {
        // With NONE the title is left as it was, so text set earlier by setTitle survives a config
        // without titleRes.
        if (titleRes != NONE) {
            getCachedView(R.id.appbar_title, TextView::class).text = context.getString(titleRes)
        }
    }

    private fun setupExitIcon(exitIconMode: Int) {
        // Set on every call, so it replaces any listener from setOnExitClickListener; if the
        // context is not an Activity, for example a wrapper, the click does nothing.
        getCachedView(R.id.appbar_exit_button, ImageView::class).setOnClickListener { (context as? Activity)?.onBackPressed() }

        // Modes 1 and 2 choose the back arrow or the cross icon and show the button, and the
        // drawable is set before show so the old icon never flashes.
        when (exitIconMode) {
            EXIT_ICON_LEFT_BACK -> {
                getCachedView(R.id.appbar_exit_button, ImageView::class).apply {
                    setImageDrawable(context.getDrawable(R.drawable.icon_left_long))
                    show()
                }
            }
            EXIT_ICON_X -> {
                getCachedView(R.id.appbar_exit_button, ImageView::class).apply {
                    setImageDrawable(context.getDrawable(R.drawable.icon_x_3))
                    show()
                }
            }
            else -> {
                // EXIT_ICON_NONE and any unknown mode hide the button, though the default back
                // listener set above stays attached.
                getCachedView(R.id.appbar_exit_button, ImageView::class).hide()
            }
        }
    }

    /**
     * Restores WRAP_CONTENT height for an enabled config, and keeps a disabled config collapsed to
     * 0.
     */
    private fun setupAuthorizationVisibility(config: MeetingAppBarConfig) {
        // Gives the same height that setupWithConfig chose, computed from enabled alone, so it can
        // be replayed without the rest of the setup.
        layoutParams.height = if (config.enabled) LayoutParams.WRAP_CONTENT else 0
    }

    /**
     * The class argument only fixes T for the cast; the first lookup of an id fills the cache, and
     * later calls with any class cast that same instance.
     */
    private fun <T : View> getCachedView(viewId: Int, viewCLass: KClass<T>) = viewCache.getOrPut(viewId, { findViewById<T>(viewId) }) as T
    /**
     * Public untyped form of the same lookup, used where only View methods are needed, sharing one
     * cache entry per id with the typed form.
     */
    fun getCachedView(viewId: Int) = viewCache.getOrPut(viewId, { findViewById<View>(viewId) })

    companion object {
        // Matches MeetingAppBarConfig.NONE, which marks title and image resources as absent in
        // setupTitle and setupImage.
        const val NONE = 0
    }
}
