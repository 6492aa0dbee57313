/*
 * Draws one agenda session row: it inflates its layout, sets up a horizontal speaker list, and
 * offers setters that fill, show, hide and tint the child views. Selection uses two overlapping
 * marks. A tap on either mark calls the one stored listener with the state being asked for, and
 * setSelection then shows the matching mark. The text setters ignore null or empty values, so the
 * caller must hide views left over from an earlier bind. Path colour can be set from a color
 * resource id or from a hex string.
 */
package com.quaderel.app.ui.widget.session

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.quaderel.domain.speakers.SpeakerDomainModel
import com.quaderel.instytutwolnosci.R
import decoration.SpacingItemDecoration
import extensions.dp
import extensions.hide
import extensions.show
import androidx.core.content.ContextCompat
import kotlinx.android.synthetic.main.layout_session_item.view.*
import speakers.SpeakersAdapter

class SessionItemLayout(
    context: Context,
    attributeSet: AttributeSet
) : RelativeLayout(context, attributeSet) {

    /**
     * setSelection cancels these before it sets the marks directly, so a running flip cannot leave
     * a mark half-turned.
     */
    private val flipInAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_in_animation) as AnimatorSet
    private val flipOutAnimator = AnimatorInflater.loadAnimator(context, R.animator.flip_out_animation) as AnimatorSet

    /**
     * Stays null until setOnSelectionChangeListener is called, so taps made before then do
     * nothing.
     */
    private var selectionListener: ((Boolean) -> Unit)? = null

    init {
        View.inflate(context, R.layout.layout_session_item, this)
        session_speakers_recycler_view.apply {
            // The decoration is added once here rather than in setSpeakers, so rebinding a row
            // does not stack the spacing.
            addItemDecoration(SpacingItemDecoration(dp(8), dp(8), dp(5)))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        // A tap on a mark asks for the other state: attending (the unselected mark) or leaving.
        unselected_button.setOnClickListener { selectionListener?.invoke(true) }
        selected_button.setOnClickListener { selectionListener?.invoke(false) }
    }

    fun setEndTime(date: String) {
        session_end_time_text_view.text = date
    }

    /**
     * color goes through Color.parseColor, which throws IllegalArgumentException on a string it
     * cannot read; a null color keeps the current tints. The button is shown on every call.
     */
    fun setVideoCallButton(
        icon: String? = null,
        color: String? = null,
        onClick: (() -> Unit)?
    ) {
        video_call_button.apply {
            setOnClickListener { onClick?.invoke() }
            // Clips the button's content to its outline shape.
            clipToOutline = true
            color?.let {
                val socialColor = ColorStateList.valueOf(Color.parseColor(it))
                imageTintList = socialColor
                backgroundTintList = socialColor
            }
            show()
        }
    }

    fun hideVideoCallButton() {
        video_call_button.hide()
    }

    fun setNestedSessionsIndicator(color: String? = null) {
        nested_agenda_sessions_indicator.apply {
            show()
            color?.let {
                val socialColor = ColorStateList.valueOf(Color.parseColor(it))
                imageTintList = socialColor
                backgroundTintList = socialColor
            }
        }
    }

    fun setOnSelectionChangeListener(listener: (Boolean) -> Unit) {
        selectionListener = listener
    }

    fun setPathColor(color: Int) {
        // color is a color resource id, resolved through ContextCompat.getColor, unlike the hex
        // overload below.
        val pathColor = ContextCompat.getColor(context, color)
        ViewCompat.setBackgroundTintList(path_rectangle_view, ColorStateList.valueOf(pathColor))
    }

    fun setSelection(isSelected: Boolean) {
        // Both animators are cancelled if either one runs, because a half-done flip of either mark
        // would fight the values set below.
        if (flipInAnimator.isRunning || flipOutAnimator.isRunning) {
            flipInAnimator.cancel()
            flipOutAnimator.cancel()
        }

        // Only the chosen mark is shown. The other mark drops to alpha 0 but keeps its visibility.
        // rotationY goes back to 0 so a mark stopped mid-flip faces the front again.
        if (isSelected) {
            selected_button.show()
            selected_button.alpha = 1f
            selected_button.rotationY = 0f
            unselected_button.alpha = 0f
        } else {
            selected_button.alpha = 0f
            unselected_button.show()
            unselected_button.alpha = 1f
            unselected_button.rotationY = 0f
        }
    }

    fun hideNestedSessionsIndicator() {
        nested_agenda_sessions_indicator.hide()
    }

    fun setSelectedButtonColor(colorHex: String?) {
        selected_button.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.icon_accept_2))
        colorHex?.let { selected_button.setColorFilter(Color.parseColor(colorHex)) }
    }

    fun setUnselectedScaleType(scaleType: ImageView.ScaleType) {
        unselected_button.scaleType = scaleType
    }

    fun setSpeakers(speakers: List<SpeakerDomainModel>, listener: ((SpeakerDomainModel) -> Unit)?) {
        session_speakers_recycler_view.apply {
            // An empty list only hides the list and keeps the old adapter. A non-empty list gets a
            // new adapter on each call.
            if (speakers.isNotEmpty()) {
                show()
                adapter = SpeakersAdapter(1, speakers, listener)
            } else {
                hide()
            }
        }
    }

    fun setStartTime(date: String) {
        session_start_time_text_view.text = date
    }

    fun setSubtitle(subtitle: String?) {
        // A null or empty subtitle leaves the earlier text and visibility as they were.
        if (subtitle.isNullOrEmpty().not()) {
            session_subtitle_text_view.text = subtitle
            session_subtitle_text_view.show()
        }
    }

    fun setTitle(title: String?) {
        // Same rule as setSubtitle: a null or empty title changes nothing.
        if (title.isNullOrEmpty().not()) {
            session_title_text_view.text = title
            session_title_text_view.show()
        }
    }

    fun setPathColor(colorHex: String) {
        // A hex string that cannot be parsed gives 0, which is a fully transparent tint, instead
        // of throwing.
        val color = try {
            Color.parseColor(colorHex)
        } catch (e: IllegalArgumentException) {
            0
        }
        ViewCompat.setBackgroundTintList(path_rectangle_view, ColorStateList.valueOf(color))
    }
}
