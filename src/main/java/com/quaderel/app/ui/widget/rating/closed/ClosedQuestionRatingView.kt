/*
 * Renders one closed rating question as a title row plus one row per answer, rebuilt from scratch
 * on every state change. setup stores the config and colour and marks each answer selected or
 * unselected by its id. It wraps those states in a RatingAnswersState whose callback re-renders
 * the rows. A tap hands the row's answer to AnswerClickFunction with this view, and response reads
 * the selected ids back out of the same state.
 */
package com.quaderel.app.ui.widget.rating.closed

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import extensions.dp
import fj.RatingAnswerState
import fj.RatingAnswersState
import fj.SelectedRatingAnswer
import fj.UnselectedRatingAnswer
import rating.RatingInput
import ratingmodel.RatingConfig
import ratingmodel.RatingResponse

/**
 * A closed question of a rating form: its title and its answers; a tap chooses an answer or takes
 * the choice back (AnswerClickFunction). Chosen answers show in bold on the event's colour.
 */
class ClosedQuestionRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs), RatingInput {

    var ratingConfig: RatingConfig? = null
    /**
     * Holds the current answer states; render and response both depend on it, and it stays null
     * until setup runs.
     */
    var ratingAnswersState: RatingAnswersState? = null
    private var selectedColor = Color.BLACK

    init {
        orientation = VERTICAL
    }

    /** Shows [config]'s answers, those of [chosenAnswerIds] chosen. */
    fun setup(config: RatingConfig, chosenAnswerIds: List<Int>, color: Int) {
        ratingConfig = config
        selectedColor = color
        // Ids are matched against chosenAnswerIds. For example, answers 4, 7 and 9 with chosen [7]
        // give unselected, selected and unselected. A config with null answers gives no answer
        // rows.
        val states = config.answers.orEmpty().map<_, RatingAnswerState> {
            if (it.id in chosenAnswerIds) SelectedRatingAnswer(it) else UnselectedRatingAnswer(it)
        }
        ratingAnswersState = RatingAnswersState(states) { render(it) }
        // The first render happens here; later renders arrive through the state's callback.
        render(states)
    }

    private fun render(states: List<RatingAnswerState>) {
        // Every render drops all children, the title included, so repeated renders never stack
        // rows.
        removeAllViews()
        addView(TextView(context).apply {
            text = ratingConfig?.title
            setTypeface(null, Typeface.BOLD)
            setTextColor(Color.parseColor("#FF212121"))
        })
        states.forEach { state ->
            addView(TextView(context).apply {
                text = state.answer.answer
                setPadding(0, 8.dp, 0, 8.dp)
                // Selection is read from the state's class; the text style, colour and isSelected
                // all follow from it.
                val chosen = state is SelectedRatingAnswer
                setTypeface(null, if (chosen) Typeface.BOLD else Typeface.NORMAL)
                setTextColor(if (chosen) selectedColor else Color.parseColor("#FF616161"))
                isSelected = chosen
                setOnClickListener { AnswerClickFunction(this@ClosedQuestionRatingView).invoke(state.answer) }
            })
        }
    }

    override val response: RatingResponse?
        get() {
            val config = ratingConfig ?: return null
            // Ids are kept in the order of the state's answer list, with unselected answers
            // filtered out.
            val ids = ratingAnswersState?.answers.orEmpty().filterIsInstance<SelectedRatingAnswer>().map { it.answer.id }
            // With nothing selected the answer is null rather than an empty response; otherwise it
            // carries the config id and the selected ids.
            return if (ids.isEmpty()) null else RatingResponse(-1, config.id, -1, null, ids)
        }
}
