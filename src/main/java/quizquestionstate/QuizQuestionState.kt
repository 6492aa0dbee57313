package quizquestionstate

import com.quaderel.domain.quiz.model.QuizResultDomainModel

/** What the question screen (QuizQuestionFragment) is told besides its questions. */
sealed class QuizQuestionState

/** The quiz is submitted: its result (the completion dialog shows it). */
data class QuizQuestionSubmitSuccess(val quizResult: QuizResultDomainModel) : QuizQuestionState()

