/*
 * Thanks the user for a sent survey and closes on its OK button or on any touch passed to
 * isTouchInside; it reads none of its arguments.
 */
package com.quaderel.app.ui.event.quiz.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.popup_survey_completion.*

/** Thanks for a sent survey. */
class SurveyCompletionDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_survey_completion, container, false)

    override fun setupViews() {
        survey_completion_ok_button.setOnClickListener { dismissDialog() }
    }

    // Dismisses on every touch and always returns true.
    override fun isTouchInside(event: MotionEvent): Boolean {
        dismissDialog()
        return true
    }
}
