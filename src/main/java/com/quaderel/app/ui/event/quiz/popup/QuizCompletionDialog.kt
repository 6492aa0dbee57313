/*
 * Shows the result of a sent quiz as one line of text and closes on its OK button or on any touch
 * passed to isTouchInside. The companion builds the navigation both to this dialog and to the
 * survey one, putting the result under QUIZ_RESULT, which setupViews reads back and casts.
 */
package com.quaderel.app.ui.event.quiz.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavDirections
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.domain.quiz.model.QuizResultDomainModel
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.popup_quiz_completion.*
import navigation.ComponentDirections

/** A sent quiz's result (argument "quiz_result"): the score and the correct answers when the quiz shows them. */
class QuizCompletionDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_quiz_completion, container, false)

    override fun setupViews() {
        val result = requireArguments().getSerializable(QUIZ_RESULT) as QuizResultDomainModel
        // With visibleResults the format gets correct answers, total correct answers and score, in
        // that order; without it, a fixed text replaces all three numbers.
        quiz_completion_result_text_view.text = if (result.visibleResults) {
            getString(R.string.quiz_completion_result, result.correctAnswers, result.totalCorrectAnswers, result.score)
        } else {
            getString(R.string.quiz_completion_no_result)
        }
        quiz_completion_ok_button.setOnClickListener { dismissDialog() }
    }

    /**
     * Every touch reported here closes the dialog, and true is returned in every case.
     */
    override fun isTouchInside(event: MotionEvent): Boolean {
        dismissDialog()
        return true
    }

    companion object {
        const val QUIZ_RESULT = "quiz_result"

        /** The completion dialog of a quiz of that mode ("survey": the survey's, else the quiz's). */
        fun directions(mode: String, result: QuizResultDomainModel): NavDirections = ComponentDirections(
            if (mode == "survey") R.id.action_global_surveyCompletionDialog else R.id.action_global_quizCompletionDialog,
            Bundle().apply { putSerializable(QUIZ_RESULT, result) }
        )
    }
}
