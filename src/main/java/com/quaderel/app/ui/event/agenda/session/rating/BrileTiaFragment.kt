/*
 * Builds a session's rating form at run time from the questions the view model sends, and posts
 * the answers back. Each time ratingFormLiveData emits, showForm rebuilds the questions container:
 * stars and closed questions become rating views, and every other type becomes an EditText kept in
 * openAnswers. On send, the responses come from the container's RatingInput children plus one
 * RatingResponse per open field. The view model drops unanswered ones and reports NoAnswers when
 * nothing is left; a true result shows a green snackbar and leaves the screen.
 */
package com.quaderel.app.ui.event.agenda.session.rating

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.briletia.BrileTiaFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.app.ui.widget.rating.closed.ClosedQuestionRatingView
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView
import com.quaderel.instytutwolnosci.R
import extensions.dp
import livedata.observe
import loading.LoadingObserver
import rating.RatingInput
import ratingmodel.RatingConfig
import ratingmodel.RatingResponse
import ui.loading.ProgressOverlay

/**
 * A session's rating form (BrileTia): its questions (stars, closed, open) filled with the user's
 * former answers, and the button that sends the answers.
 */
class BrileTiaFragment : Fragment() {

    /**
     * The lazy view models below first read this in onViewCreated, after onAttach has run
     * injectFragment.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val args: BrileTiaFragmentArgs by navArgs()

    private val viewModel: BrileTiaViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[BrileTiaViewModel::class.java]
    }

    /**
     * Scoped to the activity, so it is shared with the activity's other screens; only its
     * eventColors are read here.
     */
    private val mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    /** The open questions' fields, by question. */
    private val openAnswers = mutableMapOf<RatingConfig, EditText>()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is in place before any lifecycle
        // code can reach the view models.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brile_tia, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        observe(viewModel.ratingFormLiveData, viewLifecycleOwner, ::showForm)
        // Only true leaves the screen; false keeps the form open with its answers.
        observe(viewModel.ratingResultLiveData, viewLifecycleOwner) { sent ->
            if (sent) {
                showFragmentSnackbar(getString(R.string.rating_sent), R.color.snackbar_green_background_color)
                findNavController().navigateUp()
            }
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            if (state is BrileTiaUIModel.NoAnswers) {
                showFragmentSnackbar(getString(R.string.rating_no_answers), R.color.snackbar_red_background_color)
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        view.findViewById<Button>(R.id.brile_tia_send_button).setOnClickListener { send() }
        // Runs on every view creation, so the form is rebuilt whenever the view is recreated.
        viewModel.loadRatingForm(args.componentId, args.sessionId)
    }

    private fun showForm(form: BrileTiaForm) {
        val container = requireView().findViewById<LinearLayout>(R.id.brile_tia_questions_container)
        // Clearing the container and openAnswers together keeps the map matching the fields on
        // screen; otherwise send would also collect fields from an earlier emission.
        container.removeAllViews()
        openAnswers.clear()
        // Questions take the event's main colour, or black when the main view model has no event
        // colours.
        val color = mainViewModel.eventColors?.let { Color.parseColor(it.mainColor) } ?: Color.BLACK
        form.questions.forEach { question ->
            val former = form.answers[question.id]
            val questionView: View = when (question.type) {
                "stars" -> StarsRatingView(requireContext()).apply {
                    ratingConfig = question
                    setupUniversal(question.title)
                    // Example: if the answers have orders 1 to 5 and the former ids hold the id of
                    // the order-4 answer, the view shows 4 stars.
                    val chosen = question.answers.orEmpty().firstOrNull { it.id in former?.answerIdsResponse.orEmpty() }
                    chosen?.let { setRating(it.order.toFloat()) }
                }
                "closed" -> ClosedQuestionRatingView(requireContext()).apply {
                    setup(question, former?.answerIdsResponse.orEmpty(), color)
                }
                else -> EditText(requireContext()).apply {
                    hint = question.title
                    setText(former?.openQuestionResponse)
                    openAnswers[question] = this
                }
            }
            // Every question gets full width and a 16 dp gap above it.
            container.addView(questionView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = 16.dp })
        }
    }

    private fun send() {
        val container = requireView().findViewById<LinearLayout>(R.id.brile_tia_questions_container)
        // Children that are not RatingInput, or whose response is null, are dropped by mapNotNull;
        // open fields are added after them with empty answer ids.
        val responses = (0 until container.childCount).mapNotNull { (container.getChildAt(it) as? RatingInput)?.response } +
            openAnswers.map { (question, field) -> RatingResponse(-1, question.id, -1, field.text.toString(), emptyList()) }
        viewModel.sendRating(args.eventId, args.componentId, args.sessionId, responses)
    }

    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0
    }
}
