/*
 * Lists the exhibitors of the component passed under "component". onCreate has ExhibitorsViewModel
 * refresh them from the server and follow the stored ones. The view only observes what the view
 * model posts: the list goes to the adapter, errors to showFragmentError and the loading flag to a
 * progress overlay. A row tap and a result of the toolbar's exhibitor search both go through
 * openExhibitor to that exhibitor's details. The activity-scoped MainViewModel gives the rows
 * their colours and sign-in status.
 */
package com.quaderel.app.ui.event.exhibitors

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.exhibitors.details.ExhibitorDetailsDirections
import com.quaderel.app.ui.event.exhibitors.recycler.ExhibitorsRecyclerAdapter
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_exhibitors.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/**
 * The exhibitors of a component, VIP ones first; an exhibitor (tapped, or found with the toolbar's
 * search) opens its details. Video call buttons show for a signed-in user.
 */
class ExhibitorsFragment : Fragment() {

    /**
     * Set by injectFragment in onAttach; both lazy view models read it, so neither may be touched
     * before onAttach.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use; requireArguments throws when the fragment has no arguments, and the cast
     * fails when "component" is missing.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    private val _viewModel: ExhibitorsViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ExhibitorsViewModel::class.java]
    }

    private val _mainViewModel: MainViewModel by lazy {
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java]
    }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 425 is the exhibitor search's request code.
        if (requestCode == 425 && resultCode == Activity.RESULT_OK && data != null) {
            openExhibitor(data.getIntExtra("SEARCH_RESULT_EXHIBITOR", 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These run in onCreate rather than onViewCreated. Returning here from the details
        // rebuilds only the view, so it starts no new load or subscription.
        _viewModel.loadExhibitors(_component)
        _viewModel.observeExhibitors(_component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_exhibitors, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        setupSearchListener(SearchConfig.ExhibitorSearchConfig(_component.id, null), false)
        // The sign-in status is read once here; a later change only reaches the rows when the view
        // is created again.
        val adapter = ExhibitorsRecyclerAdapter(_mainViewModel.eventColors, _mainViewModel.authorizationStatus) { openExhibitor(it.id) }
        exhibitors_recycler_view.layoutManager = LinearLayoutManager(context)
        exhibitors_recycler_view.adapter = adapter
        // Tied to the view's lifecycle, so a recreated view gets the last posted list again; an
        // empty list shows the empty text.
        _viewModel.exhibitorsLiveData.observe(viewLifecycleOwner) { exhibitors ->
            adapter.itemList = exhibitors
            if (exhibitors.isEmpty()) exhibitors_empty_text_view.show() else exhibitors_empty_text_view.hide()
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
    }

    private fun openExhibitor(exhibitorId: Int) {
        navigateFromFragment(ExhibitorDetailsDirections(exhibitorId, _component))
    }
}
