/*
 * Shows a component's partners grouped by category, and redraws the whole list whenever the
 * categories or the partners change. The component comes serialized in the fragment arguments.
 * onCreate starts the view model's load and observation once per fragment instance. onViewCreated
 * ties both LiveData streams to one redraw, so whichever value arrives last triggers a full layout
 * built from both current values. Taps in the grids and results from the search screen both end in
 * openPartner, which navigates with the partner id and the same component.
 */
package com.quaderel.app.ui.event.partners

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_partners.*
import loading.LoadingObserver
import partners.PartnerDomainModel
import partners.PartnersAdapter
import partners.PartnersCategoryView
import partners.PartnersCategoryDomainModel
import ui.loading.ProgressOverlay

/**
 * The partners of a component by category: each category's partners in a grid of logos, more
 * columns for a lower level; a partner (tapped, or found with the toolbar's search) opens its details.
 */
class PartnersFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The value is read lazily from the arguments under the key "component", and requireArguments
     * throws if the fragment has no arguments.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    /**
     * The view model is scoped to this fragment. It is lazy so that viewModelFactory is read only
     * after onAttach has run injection.
     */
    private val _viewModel: PartnersViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[PartnersViewModel::class.java]
    }

    /**
     * Injection has to happen before any access to _viewModel, because _viewModel needs the
     * injected factory.
     */
    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 442 is the partner search's request code.
        if (requestCode == 442 && resultCode == Activity.RESULT_OK && data != null) {
            // A result without the extra opens partner 0, the default given to getIntExtra.
            openPartner(data.getIntExtra("SEARCH_RESULT_PARTNERS", 0))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These calls run in onCreate, not onViewCreated, so a view that is recreated while the
        // fragment survives does not start the load and observation again.
        _viewModel.loadPartners(_component)
        _viewModel.observePartners(_component)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_partners, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        setupSearchListener(SearchConfig.PartnersSearchConfig(_component.id), false)
        // Each observer reads the other stream's current value and treats a list not yet posted as
        // empty. For example, categories that arrive before any partners draw no category and show
        // the empty text until the partners come.
        _viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            showCategories(categories, _viewModel.partnersLiveData.value.orEmpty())
        }
        _viewModel.partnersLiveData.observe(viewLifecycleOwner) { partners ->
            showCategories(_viewModel.categoriesLiveData.value.orEmpty(), partners)
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
    }

    private fun showCategories(categories: List<PartnersCategoryDomainModel>, partners: List<PartnerDomainModel>) {
        // Every call rebuilds from scratch, so old category views and their adapters are dropped.
        partners_container_linear_layout.removeAllViews()
        categories.forEach { category ->
            val ofCategory = partners.filter { it.categoryId == category.id }
            // A category with no matching partners adds no view at all.
            if (ofCategory.isEmpty()) return@forEach
            val view = PartnersCategoryView(requireContext())
            (view.getChildById(R.id.partners_category_name_text_view) as TextView).text = category.name
            (view.getChildById(R.id.partners_category_recycler_view) as RecyclerView).apply {
                // The column count is the category level clamped to 1..MAX_COLUMNS: a level of 0
                // or below gives 1 column, level 2 gives 2, and level 5 gives 3.
                layoutManager = GridLayoutManager(context, category.level.coerceIn(1, MAX_COLUMNS))
                // The adapter's click callback hands back an untyped item, which is cast to
                // PartnerDomainModel to get its id.
                adapter = PartnersAdapter(R.layout.item_partner, ofCategory) { partner -> openPartner((partner as PartnerDomainModel).id) }
            }
            partners_container_linear_layout.addView(view)
        }
        // The empty text shows whenever no category produced a view, which includes the case where
        // either list is still empty.
        if (partners_container_linear_layout.childCount == 0) partners_empty_text_view.show() else partners_empty_text_view.hide()
    }

    private fun openPartner(partnerId: Int) {
        navigateFromFragment(ActionPartnersFragmentToPartnerDetailsFragment(partnerId, _component))
    }

    companion object {
        /**
         * This is the upper bound for a category grid's column count.
         */
        const val MAX_COLUMNS = 3
    }
}
