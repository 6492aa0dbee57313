/*
 * Binds one agenda session into a SessionItemLayout row. In selection mode it shows the selection
 * mark and tints it, the video call button and the nested-session indicator with the event's main
 * colour, and sends taps to the listeners. Otherwise it hides all of them. Title, place, times and
 * speakers are set on every bind. Times are formatted in the event's timezone and follow the
 * device's 12 or 24 hour setting.
 */
package com.quaderel.app.ui.widget.session

import agendasession.AgendaSessionDomainModel as AgendaSession
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.speakers.SpeakerDomainModel
import extensions.hide
import kotlinx.android.synthetic.main.layout_session_item.view.*
import links.openLink
import android.text.format.DateFormat
import app.time.AgendaDateFormatter

class SessionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(
        session: AgendaSession,
        eventColors: EventColorsDomainModel,
        selectionMode: Boolean,
        onSessionClickListener: (AgendaSession) -> Unit,
        onSessionSpeakerClickListener: ((SpeakerDomainModel) -> Unit)?,
        onSelectionChangeListener: ((AgendaSession) -> Unit)?,
        eventTimezone: String
    ) {
        // The row's view must be a SessionItemLayout, or this cast throws ClassCastException.
        with(itemView as SessionItemLayout) {
            session.reminderEnabled?.let { }

            setOnClickListener { onSessionClickListener(session) }

            if (selectionMode) {
                // Both buttons start hidden; setSelection shows the one of the session's state.
                unselected_button.hide()
                selected_button.hide()
                val primaryColor = eventColors.mainColor
                setSelectedButtonColor(primaryColor)
                setSelection(session.isSelected)
                // The Boolean the layout passes is ignored; the caller gets the session and works
                // out the new state from it.
                setOnSelectionChangeListener { onSelectionChangeListener?.invoke(session) }
                session.videoCallUrl?.let {
                    setVideoCallButton(it, primaryColor) { context?.openLink(session.videoCallUrl!!) }
                } ?: hideVideoCallButton()
                if (session.nestedSessions.isEmpty()) {
                    hideNestedSessionsIndicator()
                } else {
                    setNestedSessionsIndicator(primaryColor)
                }
            } else {
                unselected_button.hide()
                selected_button.hide()
                hideNestedSessionsIndicator()
                hideVideoCallButton()
            }

            // A tag hex that cannot be parsed makes the path transparent rather than throwing.
            setPathColor(session.tag.hex)

            setTitle(session.title)
            // setSubtitle skips a null or empty value, so with no place the subtitle an earlier
            // bind set is hidden here.
            setSubtitle(session.place?.value)
            if (session.place?.value.isNullOrEmpty()) session_subtitle_text_view.hide()
            // Both times read is24HourFormat on each bind, so a changed device setting shows up
            // the next time the row is bound.
            setStartTime(AgendaDateFormatter.formatTime(session.startTime, DateFormat.is24HourFormat(context), eventTimezone))
            setEndTime(AgendaDateFormatter.formatTime(session.endTime, DateFormat.is24HourFormat(context), eventTimezone))

            // A non-null speaker listener returns Unit, so the elvis stops there. With a null
            // listener the chain yields null, and the tap opens the session instead.
            setSpeakers(session.speakers) { speaker ->
                onSessionSpeakerClickListener?.invoke(speaker) ?: onSessionClickListener(session)
            }
        }
    }
}
