/*
 * Click handler that flips one answer between selected and unselected in a
 * ClosedQuestionRatingView's ratingAnswersState, reassigning a rebuilt answers list.
 */
package com.quaderel.app.ui.widget.rating.closed

import fj.AgendaBrileTiaAnswerDomainModel
import fj.SelectedRatingAnswer
import fj.UnselectedRatingAnswer

// Toggles the selection state of the clicked answer.
internal class AnswerClickFunction(private val receiver: ClosedQuestionRatingView) :
	kotlin.jvm.functions.Function1<AgendaBrileTiaAnswerDomainModel, kotlin.Unit> {
	override operator fun invoke(answer: AgendaBrileTiaAnswerDomainModel) {
		// Throws NullPointerException if ratingAnswersState is null. Answers are matched by id, so
		// every entry sharing that id flips, and all others are kept as they were.
		receiver.ratingAnswersState!!.answers =
			receiver.ratingAnswersState!!.answers.map {
				var newAnswer = it

				if (it.answer.id == answer.id) {
					newAnswer = when (it) {
						is SelectedRatingAnswer -> UnselectedRatingAnswer(it.answer)
						else -> SelectedRatingAnswer(it.answer)
					}
				}

				newAnswer
			}
	}
}
