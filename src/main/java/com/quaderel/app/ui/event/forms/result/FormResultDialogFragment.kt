/*
 * Shows the thank-you dialog for a sent form. The caller builds its arguments with
 * arguments(formTitle); setupViews shows that title, observes the user's first name and then asks
 * the view model to load it. The heading is a plain thanks when the name is empty, which covers
 * both no stored user and a failed lookup, and otherwise thanks the user by name.
 */
package com.quaderel.app.ui.event.forms.result

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProviders
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.ui.widget.dialog.BaseDialogFragment
import com.quaderel.instytutwolnosci.R
import kotlinx.android.synthetic.main.popup_form_result.*
import livedata.observe
import javax.inject.Inject

/**
 * Tells the user a form is sent (after sending it, or when a completed form is opened again),
 * thanking the signed-in user (argument "form_title").
 */
class FormResultDialogFragment : BaseDialogFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(FormResultViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.popup_form_result, container, false)

    override fun setupViews() {
        // With no arguments requireArguments throws; a bundle without a title shows empty text.
        form_result_form_text_view.text = requireArguments().getString(FORM_TITLE).orEmpty()
        observe(viewModel.userNameLiveData, viewLifecycleOwner) { name ->
            form_result_title_text_view.text =
                if (name.isEmpty()) getString(R.string.form_result_thanks) else getString(R.string.form_result_thanks_user, name)
        }
        form_result_ok_button.setOnClickListener { dismissDialog() }
        viewModel.loadUser()
    }

    /**
     * Every touch passed here dismisses the dialog and is reported as handled.
     */
    override fun isTouchInside(event: MotionEvent): Boolean {
        dismissDialog()
        return true
    }

    companion object {
        const val FORM_TITLE = "form_title"

        /**
         * FORM_TITLE is the only key setupViews reads.
         */
        fun arguments(formTitle: String) = Bundle().apply { putString(FORM_TITLE, formTitle) }
    }
}
