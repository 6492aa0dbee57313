/*
 * Feeds a RecyclerView with an agenda list of section headers, sessions and nested sessions held
 * in itemList, whose diffing delegate is given this adapter. Each item's type number picks the
 * holder in onCreateViewHolder (0 section, 1 session, 2 nested session), and onBindViewHolder
 * casts the item to the class matching that holder, so an item's type and class must agree or the
 * cast throws. Nested rows are bound by a private extension on SessionItemLayout that draws each
 * run of adjacent nested rows as one group, rounding only its outer corners.
 */
package com.quaderel.app.ui.widget.session

import android.graphics.drawable.GradientDrawable
import android.text.format.DateFormat
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import agendasession.AgendaSessionDomainModel as AgendaSession
import com.quaderel.domain.agenda.SessionsListItem
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import invitations.DiffingObservableList
import kotlin.properties.ObservableProperty
import extensions.dp
import extensions.show
import java.util.Locale
import nestedsession.NestedSessionViewHolder
import sectionheader.SectionViewHolder
import app.time.AgendaDateFormatter

class SessionsRecyclerAdapter(
    private val eventColors: EventColorsDomainModel,
    private val eventTimezone: String,
    private val onSessionClickListener: (AgendaSession) -> Unit,
    private val selectionMode: Boolean,
    private val onSelectionChangeListener: (AgendaSession) -> Unit,
    private val onAdditionalClickListener: (AgendaSession, Int) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The cast exposes the diffing list as a Kotlin ObservableProperty so itemList can delegate to
     * it, and every assignment to itemList goes through that delegate's change hooks.
     */
    @Suppress("UNCHECKED_CAST")
    private val itemListDelegate =
        DiffingObservableList(arrayListOf<SessionsListItem>(), this, 1) as ObservableProperty<List<SessionsListItem>>
    var itemList: List<SessionsListItem> by itemListDelegate

    override fun getItemViewType(position: Int): Int {
        // The item's own type number is the view type, so it must be 0, 1 or 2, because
        // onCreateViewHolder throws for any other value.
        return itemList[position].type
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SessionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_session, parent, false)
            )
            0 -> SectionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_section, parent, false)
            )
            2 -> NestedSessionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_session, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown type!")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SessionViewHolder -> {
                val item = itemList[position] as SessionsListItem.SessionItem
                holder.bind(
                    item.session,
                    eventColors,
                    selectionMode,
                    onSessionClickListener,
                    null,
                    onSelectionChangeListener,
                    eventTimezone
                )
            }
            is NestedSessionViewHolder -> {
                // The row is bound through the layout-level bind below, not a method of the
                // holder, so the inflated item_session root must be a SessionItemLayout for the
                // cast that follows.
                val item = itemList[position] as SessionsListItem.NestedSessionItem
                // First and last are measured against the group of adjacent nested sessions, so
                // each group gets rounded top corners on its first row and rounded bottom ones on
                // its last row.
                val isFirstOnItem: Boolean = position == 0 || itemList[position - 1].type != 2
                // The position check comes first, so the last row never reads position + 1.
                // Example: types [0, 2, 2, 1] make position 1 first only and position 2 last only,
                // while a lone nested row between rows of other types is both.
                val isLastOnItem: Boolean = position == itemCount.minus(1) || itemList[position + 1].type != 2
                (holder.itemView as SessionItemLayout).bind(
                    item.session,
                    selectionMode,
                    eventColors,
                    onSessionClickListener,
                    NestedSessionClickListener(onSessionClickListener, item.session),
                    NestedSessionSpeakerListener(onSelectionChangeListener, onSessionClickListener, item.session),
                    isLastOnItem,
                    isFirstOnItem
                )
            }
            is SectionViewHolder -> {
                val item = itemList[position] as SessionsListItem.SectionItem
                holder.bind(item.section)
            }
            else -> {}
        }
    }

    /**
     * Binds one nested row: click and selection wiring, title, place, speakers, then the
     * group-aware path shape and a time range. Selection changes go to the adapter's own
     * onSelectionChangeListener, which is not a parameter here.
     */
    private fun SessionItemLayout.bind(
        session: AgendaSession,
        selectionMode: Boolean,
        eventColors: EventColorsDomainModel,
        onSessionClickListener: (AgendaSession) -> Unit,
        videocallButtonCallback: () -> Unit,
        speakerCallback: () -> Unit,
        isLast: Boolean,
        isFirst: Boolean
    ) {
        setOnClickListener {
            onSessionClickListener(session)
        }
        // In selection mode the unselected marker is shown and the selected state follows
        // session.isSelected in the event's main color. Otherwise both markers and the video-call
        // button are hidden.
        if (selectionMode) {
            findViewById<ImageView>(R.id.unselected_button).show()
            setSelectedButtonColor(eventColors.mainColor)
            setSelection(session.isSelected)
            setOnSelectionChangeListener { onSelectionChangeListener(session) }
            val videoCallLink = session.videoCallUrl
            // The button appears only when the session has a link and is hidden otherwise, so a
            // recycled row does not keep a previous session's button.
            if (videoCallLink != null)
                setVideoCallButton(videoCallLink, eventColors.mainColor, videocallButtonCallback)
            else
                hideVideoCallButton()
            hideNestedSessionsIndicator()
        } else {
            hideNestedSessionsIndicator()
            findViewById<ImageView>(R.id.unselected_button).visibility = View.GONE
            findViewById<ImageView>(R.id.selected_button).visibility = View.GONE
            hideVideoCallButton()
        }
        setPathColor(session.tag.hex)
        setTitle(session.title)
        setSubtitle(session.place?.value)
        setSpeakers(session.speakers) { speakerCallback() }
        // Displays session time:
        findViewById<RelativeLayout>(R.id.session_time_section_relative_layout).show()
        // Only the first and the last nested item get rounded path corners
        val topCornerRadius = if (isFirst) 2.dp.toFloat() else 0f
        val bottomCornerRadius = if (isLast) 2.dp.toFloat() else 0f
        val rectangleDrawable = (findViewById<View>(R.id.path_rectangle_view).background as? GradientDrawable)
        // The array holds an x and a y radius for the top-left, top-right, bottom-right and
        // bottom-left corners in that order, so the first four values round the top and the last
        // four the bottom. A first-only row gets 2.dp on top and square corners below. No radii
        // are set if the background is not a GradientDrawable.
        rectangleDrawable?.cornerRadii = floatArrayOf(topCornerRadius, topCornerRadius, topCornerRadius, topCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius, bottomCornerRadius)
        (findViewById<View>(R.id.path_rectangle_view).layoutParams as RelativeLayout.LayoutParams).setMargins(
            (findViewById<View>(R.id.path_rectangle_view).layoutParams as RelativeLayout.LayoutParams).leftMargin,
            0,
            (findViewById<View>(R.id.path_rectangle_view).layoutParams as RelativeLayout.LayoutParams).rightMargin,
            0)
        // Margins top and bottom for session body section:
        (findViewById<RelativeLayout>(R.id.session_body_section_relative_layout).layoutParams as RelativeLayout.LayoutParams).setMargins(0, 8.dp, 0, 8.dp)
        // Transparent background for the item:
        findViewById<RelativeLayout>(R.id.session_item_root_relative_layout).setBackgroundColor(ContextCompat.getColor(context, R.color.transparent))
        // Displays readable time:
        findViewById<TextView>(R.id.session_subtitle_text_view).text = DateFormat.is24HourFormat(context).let { is24HourTimeFormat ->
            "${AgendaDateFormatter.formatTime(session.startTime, is24HourTimeFormat, eventTimezone)} - ${AgendaDateFormatter.formatTime(session.endTime, is24HourTimeFormat, eventTimezone)}"
                .uppercase(Locale.getDefault())
        }
        // The subtitle view ends with the start and end times, each formatted in eventTimezone
        // with a 24-hour clock when the device uses one, joined by a dash, uppercased with the
        // default locale and sized 13sp.
        findViewById<TextView>(R.id.session_subtitle_text_view).setTextSize(TypedValue.COMPLEX_UNIT_SP, 13F)
        // Displays underline:
        findViewById<View>(R.id.nested_session_underline).show()
    }

    /**
     * Passed as the video-call callback, so that button reports the row's session through the
     * session-click callback.
     */
    private class NestedSessionClickListener(
        private val onSessionClickListener: (AgendaSession) -> Unit,
        private val session: AgendaSession
    ) : () -> Unit {

        override fun invoke() {
            onSessionClickListener(session)
        }
    }

    private class NestedSessionSpeakerListener(
        private val onSelectionChangeListener: (AgendaSession) -> Unit,
        private val onSessionClickListener: (AgendaSession) -> Unit,
        private val session: AgendaSession
    ) : () -> Unit {

        /**
         * A speaker tap reports a selection change first and then a session click, both for this
         * row's session.
         */
        override fun invoke() {
            onSelectionChangeListener(session)
            onSessionClickListener(session)
        }
    }

    /**
     * Adapts the two-argument additional-click callback to one argument by fixing the item's
     * session, while selectState is passed through unchanged.
     */
    private class SessionAdditionalClickListener(
        private val onAdditionalClickListener: (AgendaSession, Int) -> Unit,
        private val item: SessionsListItem.SessionItem
    ) : (Int) -> Unit {

        override operator fun invoke(selectState: Int) {
            onAdditionalClickListener(item.session, selectState)
        }
    }
}
