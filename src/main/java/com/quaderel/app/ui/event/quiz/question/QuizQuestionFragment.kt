/*
 * Steps through the questions of one quiz or survey and submits on the last. onCreate gives
 * QuizQuestionViewModel the ids, and it loads the questions. Both the question list and the
 * current index call showQuestion, which redraws the counter, text, buttons and answer area.
 * Choice questions get an AnswersAdapter whose holders receive this fragment. An open question
 * gets a QuizAnswerEditTextView whose text changes go to handleTextResponse. A
 * QuizQuestionSubmitSuccess closes this screen and opens the completion dialog for the quiz mode.
 */
package com.quaderel.app.ui.event.quiz.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.quiz.QuizAnswerEditTextView
import com.quaderel.domain.quiz.model.QuizQuestionDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_quiz_question.*
import livedata.observe
import loading.LoadingObserver
import quizquestion.QuizQuestionHolder
import quizquestionstate.QuizQuestionSubmitSuccess
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The questions of a quiz or survey, one at a time (arguments "component_id", "quiz_id",
 * "quiz_mode"): a choice (mode 0 single, 1 multiple) is tapped, an open answer (mode 2) typed;
 * the last question sends the quiz and its result shows.
 */
class QuizQuestionFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(QuizQuestionViewModel::class.java) }

    /**
     * Scoped to the activity, not to this fragment; its eventColors colour both the choice rows
     * and the text field.
     */
    private val mainViewModel by lazy { ViewModelProviders.of(requireActivity(), viewModelFactory).get(MainViewModel::class.java) }

    /**
     * Subscription to the current text field; it is disposed before another question's field is
     * set up, when a choice question shows and in onDestroyView, so only one question's typing
     * reaches the view model.
     */
    private var _textAnswers: Disposable? = null

    /** The open-answer question set up in the text field (set up again only for another question). */
    private var _textQuestionId: Int? = null

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getInt gives 0 for a missing key, so absent ids reach the view model as 0.
        viewModel.setQuizParameters(requireArguments().getInt(COMPONENT_ID), requireArguments().getInt(QUIZ_ID))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_quiz_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        quiz_question_previous_button.setOnClickListener { viewModel.showPreviousQuestion() }
        quiz_question_next_button.setOnClickListener {
            // With 5 questions, index 4 gives 4 + 1 >= 5 and the tap submits, while index 3 moves
            // on. Before the questions arrive the count is 0, so the check is true and the tap
            // submits.
            val last = (viewModel.currentQuestionLiveData.value ?: 0) + 1 >= (viewModel.questionsLiveData.value?.size ?: 0)
            if (last) viewModel.submitQuiz() else viewModel.showNextQuestion()
        }
        // Either value can change first, so both redraw; showQuestion returns early until the
        // questions have arrived.
        observe(viewModel.questionsLiveData, viewLifecycleOwner) { showQuestion() }
        observe(viewModel.currentQuestionLiveData, viewLifecycleOwner) { showQuestion() }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is QuizQuestionSubmitSuccess) {
                findNavController().popBackStack()
                // The question screen is popped before navigating, so the dialog does not open
                // over it; a missing QUIZ_MODE becomes empty and is treated as a quiz.
                navigateFromFragment(QuizCompletionDialog.directions(requireArguments().getString(QUIZ_MODE).orEmpty(), state.quizResult))
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }

    private fun showQuestion() {
        val questions = viewModel.questionsLiveData.value ?: return
        val index = viewModel.currentQuestionLiveData.value ?: 0
        val question = questions.getOrNull(index) ?: return
        // The counter is one-based: index 2 of 5 questions shows 3 and 5.
        quiz_question_counter_text_view.text = getString(R.string.quiz_question_counter, index + 1, questions.size)
        quiz_question_text_view.text = question.text
        quiz_question_previous_button.isEnabled = index > 0
        // The label follows the same last-question rule as the next button's click.
        quiz_question_next_button.setText(if (index + 1 >= questions.size) R.string.quiz_submit else R.string.quiz_next)
        if (question.mode.code == OPEN_ANSWER) {
            quiz_question_answers_recycler_view.hide()
            quiz_question_text_answer_container.show()
            // a saved answer comes back with the question: the field keeps what is typed
            if (_textQuestionId == question.id) return
            _textQuestionId = question.id
            _textAnswers?.dispose()
            // An open question with no answer entry stops after the old subscription is disposed,
            // so no field is subscribed.
            val answer = question.answers.firstOrNull() ?: return
            // The container's first child is reused when it already is such a view; a new one is
            // created and added only otherwise.
            val answerView = quiz_question_text_answer_container.getChildAt(0) as? QuizAnswerEditTextView
                ?: QuizAnswerEditTextView(requireContext()).also { quiz_question_text_answer_container.addView(it) }
            // The first stored response, if any, fills the field; eventColors must be set by now,
            // or the non-null assertion throws.
            answerView.setupQuizAnswer(answer, question.responses.firstOrNull(), mainViewModel.eventColors!!)
            _textAnswers = answerView.onAnswerTextChangeObservable.subscribe({ viewModel.handleTextResponse(it) }, { })
        } else {
            // Cleared so that coming back to an open question sets its field up again.
            _textQuestionId = null
            _textAnswers?.dispose()
            quiz_question_text_answer_container.hide()
            quiz_question_answers_recycler_view.show()
            // A new adapter on each redraw binds the choices with the responses the question holds
            // at that moment.
            quiz_question_answers_recycler_view.adapter = AnswersAdapter(question)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _textAnswers?.dispose()
        // The next view's container starts empty, so the id is cleared to force a fresh setup
        // there.
        _textQuestionId = null
    }

    /** The choices of a question; the chosen ones marked. */
    private inner class AnswersAdapter(private val question: QuizQuestionDomainModel) : RecyclerView.Adapter<QuizQuestionHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = QuizQuestionHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_quiz_answer, parent, false),
            this@QuizQuestionFragment,
            mainViewModel.eventColors
        )

        override fun getItemCount() = question.answers.size

        override fun onBindViewHolder(holder: QuizQuestionHolder, position: Int) {
            val answer = question.answers[position]
            // The second argument is true only for code 1; a choice shows as chosen when any
            // stored response points at its id.
            holder.bind(answer, question.mode.code == MULTIPLE_CHOICE, question.responses.any { it.quizAnswerId == answer.id })
        }
    }

    companion object {
        const val COMPONENT_ID = "component_id"
        const val QUIZ_ID = "quiz_id"
        const val QUIZ_MODE = "quiz_mode"

        /** The question modes (their codes): 0 single choice, 1 multiple choice, 2 open answer. */
        const val MULTIPLE_CHOICE = 1
        /**
         * Any other code, 0 included, gets the choice list in showQuestion.
         */
        const val OPEN_ANSWER = 2

        /** Read by DialogClickListener to load the class; no meaning of its own. */
        @JvmField
        val stable = 0
    }
}
