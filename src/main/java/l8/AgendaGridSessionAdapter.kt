/*
 * Lays out an agenda as a vertical grid in which each item's height is proportional to its
 * duration. Gaps without a session become blank spacers, and sessions become cards.
 * getItemViewType and onCreateViewHolder must agree on the two type codes, 1 for a gap and 0 for a
 * session, and onBindViewHolder casts the holder by the same null check on session. A tap on a
 * card goes to onSessionClickListener, and a tap on its attend icons goes to
 * onSessionSelectionChangeListener with the state the tap asks for. The adapter never changes
 * isSelected itself, so the icons change only when a new agendaSessions list is assigned.
 */
package l8

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import extensions.hide
import extensions.show
import com.quaderel.app.ui.agenda.model.AgendaGridItem
import agendasession.AgendaSessionDomainModel as AgendaSession
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.instytutwolnosci.R
import kotlin.math.max
import kotlin.properties.Delegates

class AgendaGridSessionAdapter(
    private val eventColors: EventColorsDomainModel,
    private val onSessionClickListener: (AgendaSession) -> Unit,
    private val onSessionSelectionChangeListener: (AgendaSession, Boolean) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type code for gaps; session items use the literal 0 in both getItemViewType and
     * onCreateViewHolder.
     */
    private val emptyViewType = 1

    /**
     * Every assignment triggers notifyDataSetChanged, which rebinds all rows and resets each
     * card's icons to the state in the new list.
     */
    var agendaSessions: List<AgendaGridItem> by Delegates.observable(
        emptyList()
    ) { _, _, _ -> notifyDataSetChanged() }

    override fun getItemCount() = agendaSessions.size

    override fun getItemViewType(position: Int): Int =
        when {
            agendaSessions[position].session == null -> emptyViewType
            else -> 0
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val agendaGridItem = agendaSessions[position]

        with(holder) {

            when {

                agendaGridItem.session == null -> {
                    (this as AgendaGridEmptySpaceViewHolder)

                    with(itemView) {
                        // A gap's height is the one-hour section height scaled by sectionHours, so
                        // with a 120px hour a 0.25-hour gap is 30px. toInt drops any fraction.
                        val oneHourHeight = resources.getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height)

                        val height = (oneHourHeight * agendaGridItem.sectionHours).toInt()

                        layoutParams.height = height
                    }
                }

                else -> {
                    (this as AgendaGridSessionViewHolder)

                    val color = eventColors.mainColor

                    with(itemView) {

                        // Fresh flip animators are inflated into the holder on every bind,
                        // replacing any left from an earlier bind.
                        _flipInAnimation = AnimatorInflater.loadAnimator(
                            context,
                            R.animator.flip_in_animation
                        ) as AnimatorSet

                        _flipOutAnimation = AnimatorInflater.loadAnimator(
                            context,
                            R.animator.flip_out_animation
                        ) as AnimatorSet

                        val oneHourHeight = resources.getDimensionPixelOffset(R.dimen.agenda_grid_hour_section_height)

                        agendaGridItem.session?.let { session ->

                            // Sessions are sized by duration in hours, never less than half an hour
                            val sectionHours = max(
                                0.5, (session.endTime - session.startTime).toDouble() / 3.6E6
                            )

                            // Dividing by 3.6E6 treats startTime and endTime as milliseconds. A
                            // 90-minute session spans 5,400,000 ms, or 1.5 hours, so with a 120px
                            // hour it is 180px tall. A 10-minute session is raised to 0.5 hours,
                            // or 60px.
                            layoutParams.height = (oneHourHeight * sectionHours).toInt()

                            // The side stripe takes the session's tag colour, while the attend
                            // icon and the nested marker use the event's main colour.
                            // Color.parseColor throws on a string it cannot parse.
                            val sessionColor = session.tag.hex
                            ViewCompat.setBackgroundTintList(
                                findViewById(R.id.session_grid_path_rectangle_view),
                                ColorStateList.valueOf(Color.parseColor(sessionColor))
                            )

                            findViewById<TextView>(R.id.session_grid_title_text_view).text =
                                session.title

                            // A tap anywhere on the card opens the session; the attend icons have
                            // their own listeners, which take the taps that land on them.
                            setOnClickListener { onSessionClickListener(session) }

                            session.isSelected

                            // The selected icon gets its drawable and, when the event has a main
                            // colour, a colour filter before it is hidden below; the unselected
                            // icon keeps the drawable from its layout.
                            findViewById<ImageView>(R.id.session_grid_attend_selected_button).setImageDrawable(
                                ContextCompat.getDrawable(itemView.context, R.drawable.icon_accept_2)
                            )

                            if (color != null) {
                                findViewById<ImageView>(R.id.session_grid_attend_selected_button).setColorFilter(
                                    Color.parseColor(
                                        color
                                    )
                                )
                            }

                            // Both attend icons start hidden on every bind; the one of the
                            // session's state shows again, and a tap on it asks for the other.
                            findViewById<ImageView>(R.id.session_grid_attend_unselected_button).hide()
                            findViewById<ImageView>(R.id.session_grid_attend_selected_button).hide()
                            // Each listener passes the state the tap asks for instead of toggling,
                            // so a repeated tap sends the same value again.
                            findViewById<ImageView>(R.id.session_grid_attend_unselected_button).setOnClickListener { onSessionSelectionChangeListener(session, true) }
                            findViewById<ImageView>(R.id.session_grid_attend_selected_button).setOnClickListener { onSessionSelectionChangeListener(session, false) }

                            with(session.isSelected) {
                                when (this) {
                                    true -> {
                                        // The selected state is forced to its final look. Any flip
                                        // in progress is cancelled, the selected icon is shown
                                        // fully opaque and unrotated, and the unselected one is
                                        // made transparent, so a recycled card keeps no alpha or
                                        // rotation from an earlier state.
                                        if (_flipInAnimation.isRunning || _flipOutAnimation.isRunning) {
                                            _flipInAnimation.cancel()
                                            _flipOutAnimation.cancel()
                                        }
                                        itemView.findViewById<ImageView>(R.id.session_grid_attend_selected_button).show()
                                        itemView.findViewById<ImageView>(R.id.session_grid_attend_selected_button).alpha =
                                            1f
                                        itemView.findViewById<ImageView>(R.id.session_grid_attend_selected_button).rotationY =
                                            0f
                                        itemView.findViewById<ImageView>(R.id.session_grid_attend_unselected_button).alpha =
                                            0f
                                    }
                                    else -> findViewById<ImageView>(R.id.session_grid_attend_unselected_button).apply { show(); alpha = 1f }
                                }
                            }

                            // The nested-sessions marker shows only when the session has nested
                            // sessions, and both its image and its background are tinted with the
                            // main colour.
                            when (session.nestedSessions.isNotEmpty()) {
                                true -> {
                                    val nestedIndicator =
                                        findViewById<ImageView>(R.id.session_grid_nested_agenda_sessions_indicator)
                                    nestedIndicator.show()
                                    val colorStateList = ColorStateList.valueOf(Color.parseColor(color))
                                    nestedIndicator.imageTintList = colorStateList
                                    nestedIndicator.backgroundTintList = colorStateList
                                }
                                false -> {
                                    findViewById<ImageView>(R.id.session_grid_nested_agenda_sessions_indicator).hide()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Any view type other than the two codes throws, so a new item kind needs a branch both
        // here and in getItemViewType.
        return when (viewType) {
            emptyViewType -> AgendaGridEmptySpaceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_grid_empty_space, parent, false)
            )
            0 -> AgendaGridSessionViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_agenda_grid_session, parent, false)
            )
            else -> throw IllegalArgumentException("Unknown view holder type.")
        }
    }
}
