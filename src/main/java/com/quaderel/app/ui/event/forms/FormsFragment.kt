/*
 * Shows the forms of the component passed under "component". onCreate hands the component to
 * FormsViewModel, which starts following the stored forms, and then starts the first load. The
 * view observes the list, the refresh outcome, errors and connectivity. A swipe refresh sets
 * refreshPending, so the success snackbar appears only for a refresh the user asked for. A tapped
 * form opens the result dialog when completed and the response screen otherwise; FormsAdapter
 * below draws the rows.
 */
package com.quaderel.app.ui.event.forms

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.collapseFragmentBottomSheet
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.extension.showFragmentPermanentOfflineSnackbar
import com.quaderel.app.extension.showFragmentSnackbar
import com.quaderel.app.ui.event.forms.result.FormResultDialogFragment
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.forms.model.FormDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import forms.FormsRefreshedState
import kotlinx.android.synthetic.main.fragment_forms.*
import livedata.observe
import loading.LoadingObserver
import navigation.ComponentDirections
import ui.loading.ProgressOverlay
import javax.inject.Inject

/**
 * The forms of a forms component (argument "component"): a form not filled in yet opens to be
 * filled in, a completed one shows that it was sent.
 */
class FormsFragment : Fragment() {

    /**
     * Injected in onAttach, before onCreate first reads viewModel.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    /**
     * Worked: a swipe sets this true, and the next state clears it and, if that state is
     * FormsRefreshedState, shows the snackbar. When the view is rebuilt after a form,
     * stateLiveData hands back its last state with this false, so no snackbar repeats. It is not
     * kept in saved state.
     */
    private var refreshPending = false

    val viewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(FormsViewModel::class.java) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come first, because loadForms reads the component stored here, which is lateinit in
        // the view model.
        viewModel.setFormsParameters(component)
        viewModel.loadForms()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_forms, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(component.title)
        LoadingObserver(this, ProgressOverlay(this), viewModel.loadingScreenLiveData)
        val adapter = FormsAdapter(::openForm)
        forms_recycler_view.adapter = adapter
        forms_swipe_refresh_layout.setOnRefreshListener {
            refreshPending = true
            viewModel.refreshForms()
        }
        // Every emitted list goes through submitList, which diffs it against the shown one; an
        // empty list shows the empty text.
        observe(viewModel.formsLiveData, viewLifecycleOwner) { forms ->
            adapter.submitList(forms)
            if (forms.isEmpty()) forms_empty_text_view.show() else forms_empty_text_view.hide()
        }
        observe(viewModel.stateLiveData, viewLifecycleOwner) { state ->
            forms_swipe_refresh_layout.isRefreshing = false
            val wasPending = refreshPending
            refreshPending = false
            if (state == FormsRefreshedState && wasPending) {
                showFragmentSnackbar(getString(R.string.connection_refreshed_successfully), R.color.snackbar_green_background_color)
            }
        }
        observe(viewModel.networkLiveData, viewLifecycleOwner) { showFragmentError(it) }
        // Online collapses the bottom sheet; offline shows the permanent offline snackbar.
        observe(viewModel.connectionLiveData, viewLifecycleOwner) { online ->
            if (online) collapseFragmentBottomSheet() else showFragmentPermanentOfflineSnackbar()
        }
    }

    private fun openForm(form: FormDomainModel) {
        // Worked: a completed form passes only its title to the result dialog; an open one passes
        // the component and its id, under "component" and "form_id", to the response screen.
        if (form.completed) {
            navigateFromFragment(
                ComponentDirections(R.id.action_formsFragment_to_formResultDialogFragment, FormResultDialogFragment.arguments(form.title))
            )
        } else {
            navigateFromFragment(
                ComponentDirections(R.id.action_formsFragment_to_formResponseFragment, Bundle().apply {
                    putSerializable("component", component)
                    putInt("form_id", form.id)
                })
            )
        }
    }
}

/** The forms list: title, subtitle and whether the user sent it. */
class FormsAdapter(private val onFormClick: (FormDomainModel) -> Unit) :
    ListAdapter<FormDomainModel, FormsAdapter.RowViewHolder>(
        object : DiffUtil.ItemCallback<FormDomainModel>() {
            override fun areItemsTheSame(old: FormDomainModel, new: FormDomainModel) = old.id == new.id
            override fun areContentsTheSame(old: FormDomainModel, new: FormDomainModel) = old == new
        }
    ) {
    // Looks up both text views once per holder, not on every bind.
    class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val titleTextView: TextView = view.findViewById(R.id.item_form_title_text_view)
        val subtitleTextView: TextView = view.findViewById(R.id.item_form_subtitle_text_view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_form, parent, false))

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val form = getItem(position)
        holder.titleTextView.text = form.title
        // A null subtitle becomes empty text, so a recycled row never keeps the previous form's
        // subtitle.
        holder.subtitleTextView.text = if (form.completed) holder.itemView.context.getString(R.string.forms_completed) else form.subtitle.orEmpty()
        // Set on every bind, so the click carries the form now shown in this row.
        holder.itemView.setOnClickListener { onFormClick(form) }
    }
}
