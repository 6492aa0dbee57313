/*
 * Shows up to three attendee avatars in a horizontal, non-touchable list beside a "more attendees"
 * text button. The layout is inflated and the list wired in init, so later calls can find their
 * views. Callers set attendees for the avatars, then call setAttendeesCount, which registers a
 * RecyclerLayoutListener and fills in the button text from the total.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import attendees.AttendeesAdapter
import com.quaderel.domain.common.IPerson
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.dp
import extensions.show
import recycler.RecyclerLayoutListener
import decoration.SpacingItemDecoration

class SessionAttendeesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : RelativeLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Assigned to the recycler in init, so every list submitted through attendees is drawn there.
     */
    val adapter = AttendeesAdapter()

    /** The session's first attendees, shown as avatars. */
    var attendees: List<IPerson>
        get() = adapter.currentList
        set(value) = adapter.submitList(value.take(3))

    init {
        // Inflated with attachToRoot true, so the layout's views are children of this view before
        // the findViewById calls below.
        LayoutInflater.from(context)
            .inflate(R.layout.layout_session_attendees, this, true)

        findViewById<UntouchableRecyclerView>(R.id.session_attendees_recycler_view).apply {
            this.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            this.addItemDecoration(SpacingItemDecoration(8.dp, 8.dp, 8.dp))
            this.adapter = this@SessionAttendeesView.adapter
        }
    }

    /**
     * A null count passes 0 to the listener and leaves the button text unchanged, while a known
     * count passes 1. Each call registers another global layout listener.
     */
    fun setAttendeesCount(attendeesCount: Int?) {
        if (attendeesCount == null) {
            findViewById<UntouchableRecyclerView>(R.id.session_attendees_recycler_view).viewTreeObserver.addOnGlobalLayoutListener(
                RecyclerLayoutListener(findViewById<UntouchableRecyclerView>(R.id.session_attendees_recycler_view), this, 0)
            )

            findViewById<TextView>(R.id.session_attendees_other_attendees_button).show()
        } else {
            // Subtracts the three shown avatars: 5 attendees give 2 and use the plural string, and
            // 4 give 1 and use the singular one.
            val remainingAttendeesCount = (attendeesCount - 3)

            findViewById<UntouchableRecyclerView>(R.id.session_attendees_recycler_view).viewTreeObserver.addOnGlobalLayoutListener(
                RecyclerLayoutListener(findViewById<UntouchableRecyclerView>(R.id.session_attendees_recycler_view), this, 1)
            )

            // At 3 or fewer attendees the result is 0 or negative, so no branch matches and the
            // button keeps its previous text but is still shown.
            if (remainingAttendeesCount == 1) {
                findViewById<TextView>(R.id.session_attendees_other_attendees_button).text = String.format(context.getString(R.string.session_attendees_more), remainingAttendeesCount)
            } else if (remainingAttendeesCount > 1) {
                findViewById<TextView>(R.id.session_attendees_other_attendees_button).text = String.format(context.getString(R.string.session_attendees_more_plural), remainingAttendeesCount)
            }

            findViewById<TextView>(R.id.session_attendees_other_attendees_button).show()
        }
    }

    fun setEventColors(eventColors: EventColorsDomainModel) {
        // Color.parseColor throws IllegalArgumentException if mainColor is not a parseable color
        // string.
        val appMainColor = Color.parseColor(eventColors.mainColor)

        findViewById<TextView>(R.id.session_attendees_other_attendees_button).setTextColor(appMainColor)

        findViewById<ImageView>(R.id.sessions_attendees_arrow_button).setColorFilter(appMainColor)
    }
}
