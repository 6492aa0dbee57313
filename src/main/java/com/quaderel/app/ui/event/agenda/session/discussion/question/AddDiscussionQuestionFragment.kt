/*
 * Shows the question form and sends its text and anonymous choice through
 * SessionDiscussionViewModel. The view model is obtained with this fragment as owner, so it is an
 * instance of its own, separate from the discussion list's. At start the form sets the discussion
 * source, which also loads the session, profile and questions. A send either marks the text field
 * with an error or, once the post succeeds, hides the keyboard and opens the moderation dialog.
 * directions builds the navigation action that opens this form with a session's arguments.
 */
package com.quaderel.app.ui.event.agenda.session.discussion.question

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import app.ui.callbacks.SessionFragmentArgs
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.hideFragmentKeyboard
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionUIModel
import com.quaderel.app.ui.event.agenda.session.discussion.SessionDiscussionViewModel
import com.quaderel.instytutwolnosci.R
import discussion.DiscussionSource
import livedata.observe

/**
 * The question form of a session's discussion: the question, whether to ask anonymously, and the
 * send button; a sent question shows the moderation notice, then the form closes.
 */
class AddDiscussionQuestionFragment : Fragment() {

    /**
     * Filled by injectFragment in onAttach; it must be set before the lazy viewModel is first
     * read.
     */
    lateinit var viewModelFactory: ViewModelFactory

    private val args: SessionFragmentArgs by navArgs()

    private val viewModel: SessionDiscussionViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SessionDiscussionViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_add_discussion_question, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only InvalidQuestion and QuestionSent change this form; DiscussionLoaded and
        // QuestionDeleted are ignored.
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            when (state) {
                is SessionDiscussionUIModel.InvalidQuestion ->
                    view.findViewById<EditText>(R.id.add_question_edit_text).error = getString(R.string.session_question_empty)
                is SessionDiscussionUIModel.QuestionSent -> {
                    // The keyboard is hidden before navigating, so it does not stay open over the
                    // moderation dialog.
                    hideFragmentKeyboard()
                    navigateFromFragment(AddDiscussionQuestionModerationDialog.directions())
                }
                else -> Unit
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Reads the text and the anonymous box at the moment of the tap. Empty text comes back as
        // InvalidQuestion and shows the field error, with nothing sent.
        view.findViewById<Button>(R.id.add_question_send_button).setOnClickListener {
            viewModel.sendQuestion(
                view.findViewById<EditText>(R.id.add_question_edit_text).text.toString(),
                view.findViewById<CheckBox>(R.id.add_question_anonymous_check_box).isChecked
            )
        }
        // Required before any send: without a source, sendQuestion returns without posting
        // anything or reporting a state.
        viewModel.setDiscussionSource(DiscussionSource(args.eventId, args.componentId, args.sessionId))
    }

    companion object {
        /** The class-init marker DialogClickListener reads. */
        @JvmField
        val stable = 0

        /** The class-init marker MyScheduleConsumer reads. */
        @JvmField
        val FRAGMENT_ID = 0

        /** To the question form of the session of [args]. */
        @JvmStatic
        fun directions(args: SessionFragmentArgs): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.action_global_addDiscussionQuestionFragment
            // Passes the session's arguments as they are, so this form's navArgs reads the same
            // event, component and session ids as the screen that opened it.
            override fun getArguments() = args.toBundle()
        }
    }
}
