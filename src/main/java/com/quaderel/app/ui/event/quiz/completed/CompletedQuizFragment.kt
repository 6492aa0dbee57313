/*
 * Lists the sent quizzes and surveys of one component and reopens the result of a tapped one.
 * onCreate hands the component to QuizViewModel, which starts observing both lists, but this view
 * reads only the completed list and starts no load of its own. A tap stores the quiz's mode in
 * _resultMode and asks for the result. The QuizSubmitSuccess that comes back through stateLiveData
 * then opens the completion dialog chosen by that mode, and failures of the request show through
 * networkLiveData.
 */
package com.quaderel.app.ui.event.quiz.completed

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.quiz.state.QuizSubmitSuccess
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.popup.QuizCompletionDialog
import com.quaderel.app.ui.event.quiz.uncompleted.QuizListAdapter
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_completed_quiz.*
import livedata.observe
import javax.inject.Inject

/** The quizzes and surveys sent (argument "component"): one shows its result again. */
class CompletedQuizFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use in onCreate; requireArguments throws without arguments, and the cast fails
     * when "component" is missing or holds another type.
     */
    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java) }

    /**
     * Mode of the last tapped quiz; until a tap it is empty, which QuizCompletionDialog.directions
     * treats as a quiz rather than a survey.
     */
    private var _resultMode = ""

    override fun onAttach(context: Context) {
        // viewModelFactory has to be injected here, since the lazy viewModel is first read in
        // onCreate.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.setQuizParameters(component)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_completed_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adapter = QuizListAdapter { quiz ->
            _resultMode = quiz.mode
            viewModel.showQuizResult(quiz)
        }
        completed_quiz_recycler_view.adapter = adapter
        observe(viewModel.completedQuizzesLiveData, viewLifecycleOwner) { quizzes ->
            adapter.submitList(quizzes)
            if (quizzes.isEmpty()) completed_quiz_empty_text_view.show() else completed_quiz_empty_text_view.hide()
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is QuizSubmitSuccess) navigateFromFragment(QuizCompletionDialog.directions(_resultMode, state.quizResult))
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }
}
