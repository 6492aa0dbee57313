/*
 * Shows one answer of a quiz question and tracks whether it is drawn as selected. bind sets the
 * answer, its choice mode and its look, and installs a click dispatcher on the whole row.
 * markSelected and applyDefaultStyleIfEditing switch between the bold event-coloured look and the
 * plain one through the shared selected flag.
 */
package quizquestion

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import app.ui.clicks.ClickDispatcher
import bf.QuizAnswerContract
import com.quaderel.domain.event.model.EventColorsDomainModel
import com.quaderel.domain.quiz.model.QuizAnswerDomainModel
import com.quaderel.instytutwolnosci.R
import androidx.recyclerview.widget.RecyclerView

/**
 * A choice of a quiz question (item_quiz_answer): tapping it (ClickDispatcher 18) marks it and
 * hands it to the question screen (_hostCallback) as a single or multiple choice.
 */
class QuizQuestionHolder(
    view: View,
    @JvmField val _hostCallback: Any,
    private val eventColors: EventColorsDomainModel?,
) : RecyclerView.ViewHolder(view), QuizAnswerContract {

    /**
     * The value is -1 until the first bind, and getQuizAnswerID reports it, so after recycling it
     * follows the latest bind.
     */
    var answerId = -1
        private set
    var multipleChoice = false
        private set
    private var selected = false

    private val textView: TextView = view.findViewById(R.id.item_quiz_answer_text_view)

    fun bind(answer: QuizAnswerDomainModel, multipleChoice: Boolean, selected: Boolean) {
        answerId = answer.id
        this.multipleChoice = multipleChoice
        textView.text = answer.text
        if (selected) markSelected() else applyDefaultStyleIfEditing()
        itemView.setOnClickListener(ClickDispatcher(this, 18))
    }

    /** The selected look: bold in the event's main colour. */
    fun markSelected() {
        selected = true
        textView.setTypeface(null, Typeface.BOLD)
        // Without event colours only the weight changes; Color.parseColor throws
        // IllegalArgumentException on a colour string it cannot parse.
        eventColors?.let { textView.setTextColor(Color.parseColor(it.mainColor)) }
    }

    override fun getQuizAnswerID(): Int = answerId

    override fun applyDefaultStyleIfEditing() {
        // When not selected only the typeface is reset; the colour goes back to text_primary only
        // when leaving the selected look.
        if (!selected) {
            textView.setTypeface(null, Typeface.NORMAL)
            return
        }
        selected = false
        textView.setTypeface(null, Typeface.NORMAL)
        textView.setTextColor(textView.context.getColor(R.color.text_primary))
    }
}
