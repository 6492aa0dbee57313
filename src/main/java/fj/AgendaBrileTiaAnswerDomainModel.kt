package fj

/** An answer of a rating question: its text ([answer]) and an optional longer [description]. */
data class AgendaBrileTiaAnswerDomainModel(
    @JvmField val id: Int,
    @JvmField val order: Int,
    @JvmField val answer: String,
    @JvmField val description: String?,
)

/** An answer of a closed question as shown: chosen or not. */
sealed class RatingAnswerState(@JvmField val answer: AgendaBrileTiaAnswerDomainModel)

class SelectedRatingAnswer(answer: AgendaBrileTiaAnswerDomainModel) : RatingAnswerState(answer)

class UnselectedRatingAnswer(answer: AgendaBrileTiaAnswerDomainModel) : RatingAnswerState(answer)

/** The answers of a closed question as shown; [onChange] redraws them on every new list. */
class RatingAnswersState(answers: List<RatingAnswerState>, private val onChange: (List<RatingAnswerState>) -> Unit) {
    var answers: List<RatingAnswerState> = answers
        set(value) {
            field = value
            onChange(value)
        }
}
