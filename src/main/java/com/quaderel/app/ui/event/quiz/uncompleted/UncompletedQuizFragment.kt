/*
 * Shows the quizzes and surveys not yet sent for the component in QuizFragmentArgs, and is the
 * screen that loads them. onCreate hands the component to QuizViewModel and starts the first load;
 * the list then follows uncompletedQuizzesLiveData. Tapping a quiz opens its questions with the
 * component id, quiz id and mode. The button opens the completed list, and a swipe calls
 * refreshQuizzes, whose end comes back as QuizRefreshed or QuizRetry. QuizListAdapter draws each
 * row here and in the completed list.
 */
package com.quaderel.app.ui.event.quiz.uncompleted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.quiz.state.QuizFragmentArgs
import app.quiz.state.QuizRefreshed
import app.quiz.state.QuizRetry
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.quiz.QuizViewModel
import com.quaderel.app.ui.event.quiz.question.QuizQuestionFragment
import com.quaderel.domain.quiz.model.QuizDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import kotlinx.android.synthetic.main.fragment_uncompleted_quiz.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import navigation.ComponentIntents
import ui.loading.ProgressOverlay
import javax.inject.Inject

/** The quizzes and surveys not sent yet (QuizFragmentArgs): one opens its questions. */
class UncompletedQuizFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<QuizFragmentArgs>()

    /**
     * True from a swipe until its refresh ends. stateLiveData hands its last value to each new
     * view's observer, and the flag keeps such a replayed QuizRefreshed from showing the snackbar
     * again.
     */
    private var refreshPending = false

    /**
     * Scoped to this fragment, so CompletedQuizFragment holds its own instance of the same class.
     */
    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(QuizViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before loadQuizzes, which reads the component set here.
        viewModel.setQuizParameters(args.component)
        viewModel.loadQuizzes()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_uncompleted_quiz, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(args.component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        val adapter = QuizListAdapter { quiz ->
            navigateFromFragment(
                ComponentDirections(R.id.action_uncompletedQuizFragment_to_quizQuestionFragment, Bundle().apply {
                    // These keys are the ones QuizQuestionFragment reads; the mode later picks the
                    // quiz or survey dialog after submit.
                    putInt(QuizQuestionFragment.COMPONENT_ID, args.component.id)
                    putInt(QuizQuestionFragment.QUIZ_ID, quiz.id)
                    putString(QuizQuestionFragment.QUIZ_MODE, quiz.mode)
                })
            )
        }
        uncompleted_quiz_recycler_view.adapter = adapter
        uncompleted_quiz_swipe_refresh_layout.setOnRefreshListener {
            // Set before the call, so the outcome always finds the flag raised.
            refreshPending = true
            viewModel.refreshQuizzes()
        }
        uncompleted_quiz_completed_button.setOnClickListener {
            navigateFromFragment(
                ComponentDirections(R.id.action_uncompletedQuizFragment_to_completedQuizFragment,
                    ComponentIntents.componentArguments(args.component, null))
            )
        }
        observe(viewModel.uncompletedQuizzesLiveData, viewLifecycleOwner) { quizzes ->
            adapter.submitList(quizzes)
            if (quizzes.isEmpty()) uncompleted_quiz_empty_text_view.show() else uncompleted_quiz_empty_text_view.hide()
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is QuizRefreshed || state is QuizRetry) uncompleted_quiz_swipe_refresh_layout.isRefreshing = false
            // Example: a swipe raises the flag, QuizRefreshed finds wasPending true and shows the
            // snackbar, and the flag drops. A replay on a new view finds it false and shows
            // nothing. QuizRetry only drops the flag, and the error comes through networkLiveData.
            val wasPending = refreshPending
            if (state is QuizRefreshed || state is QuizRetry) refreshPending = false
            if (state is QuizRefreshed && wasPending) {
                showFragmentSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
    }

    companion object {
        /** Read by DialogClickListener to load the class; no meaning of its own. */
        @JvmField
        val stable = 0
    }
}

/** A list of quizzes: title and how many questions (quiz) or that it is a survey. */
class QuizListAdapter(private val onQuizClick: (QuizDomainModel) -> Unit) :
    ListAdapter<QuizDomainModel, QuizListAdapter.RowViewHolder>(
        object : DiffUtil.ItemCallback<QuizDomainModel>() {
            /**
             * Rows match by id; a matched row is rebound only when its model is not == the old
             * one.
             */
            override fun areItemsTheSame(old: QuizDomainModel, new: QuizDomainModel) = old.id == new.id
            override fun areContentsTheSame(old: QuizDomainModel, new: QuizDomainModel) = old == new
        }
    ) {
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.item_quiz_title_text_view)
        val subtitleTextView: TextView = view.findViewById(R.id.item_quiz_subtitle_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_quiz, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val quiz = getItem(position)
        holder.titleTextView.text = quiz.title
        // Only the exact mode "survey" gets the survey label; any other mode shows
        // questionCounter.
        holder.subtitleTextView.text = if (quiz.mode == "survey") {
            holder.itemView.context.getString(R.string.quiz_survey)
        } else {
            holder.itemView.context.getString(R.string.quiz_questions_count, quiz.questionCounter)
        }
        // Set on every bind, so the click passes the quiz bound at that moment.
        holder.itemView.setOnClickListener { onQuizClick(quiz) }
    }
}
