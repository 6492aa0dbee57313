package com.quaderel.app.ui.event.agenda.session.discussion.question

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.quaderel.instytutwolnosci.R

/**
 * The notice after a question was sent: the session's moderators may check it before everyone
 * sees it. OK closes the notice and the question form.
 */
class AddDiscussionQuestionModerationDialog : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.session_question_sent)
            .setMessage(R.string.session_question_moderation)
            .setPositiveButton(R.string.ok) { _, _ ->
                findNavController().popBackStack(R.id.addDiscussionQuestionFragment, true)
            }
            .create()

    companion object {
        @JvmStatic
        fun directions(): NavDirections = object : NavDirections {
            override fun getActionId() = R.id.action_global_addDiscussionQuestionModerationDialog
            override fun getArguments() = Bundle()
        }
    }
}
