/*
 * Lists a venue component's categories with their venue counts and opens the venues map from them.
 * onCreate asks VenuesViewModel to load the component's venues and to observe the categories for
 * its id, so loading runs once per fragment instance. onViewCreated sets the toolbar title and
 * search, attaches the adapter, and observes the categories, errors and loading state. Tapping a
 * category opens the map filtered to that category, titled with its name. A venue picked in the
 * toolbar search comes back through onActivityResult and opens the unfiltered map at that venue.
 */
package com.quaderel.app.ui.event.venues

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
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.setupSearchListener
import com.quaderel.app.extension.showFragmentError
import com.quaderel.app.ui.event.venues.map.ActionVenuesCategoriesFragmentToVenuesMapFragment
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_venues_categories.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay
import venuescategories.VenuesCategoryWithCount

/**
 * The venue categories of a component with their venue counts; a category opens its venues on the
 * map, a venue found with the toolbar's search opens the map at it.
 */
class VenuesCategoriesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use; the cast throws if the "component" argument is missing.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    private val _viewModel: VenuesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[VenuesViewModel::class.java]
    }

    /**
     * Built with the fragment, before any view exists. _component is read only when a row is
     * clicked. The map gets the component, the category id, no venue and the category's name as
     * title.
     */
    private val _adapter = CategoriesAdapter {
        navigateFromFragment(ActionVenuesCategoriesFragmentToVenuesMapFragment(_component, it.category.id, null, it.category.name))
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the factory is set before the view model is
        // first built.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 436 is the venues search's request code; all the component's venues are shown, the found one selected.
        if (requestCode == 436 && resultCode == Activity.RESULT_OK && data != null) {
            // getIntExtra falls back to 0 when the extra is absent; null is passed as the
            // category, so nothing is filtered.
            navigateFromFragment(ActionVenuesCategoriesFragmentToVenuesMapFragment(_component, null,
                data.getIntExtra("SEARCH_RESULT_VENUES", 0), _component.title))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so rebuilding the view does not reload. The
        // observers attached later still receive the latest categories.
        _viewModel.loadVenues(_component)
        _viewModel.observeCategories(_component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_venues_categories, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        setupSearchListener(SearchConfig.VenuesSearchConfig(_component.id), false)
        venues_categories_recycler_view.layoutManager = LinearLayoutManager(context)
        venues_categories_recycler_view.adapter = _adapter
        // The adapter outlives the view, so a new view shows the previous list until this observer
        // delivers.
        _viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            _adapter.categories = categories
            // The list stays attached when empty; only the empty text is toggled.
            if (categories.isEmpty()) venues_categories_empty_text_view.show() else venues_categories_empty_text_view.hide()
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
    }

    private class CategoriesAdapter(private val onClick: (VenuesCategoryWithCount) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var categories: List<VenuesCategoryWithCount> = emptyList()
            set(value) {
                field = value
                // Every new list redraws all rows; no per-item changes are computed.
                notifyDataSetChanged()
            }

        override fun getItemCount() = categories.size

        /**
         * The holder keeps no fields, so each bind finds its text views again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_venues_category, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            holder.itemView.findViewById<TextView>(R.id.item_venues_category_name_text_view).text = category.category.name
            // The count shows as decimal text, so 12 becomes "12".
            holder.itemView.findViewById<TextView>(R.id.item_venues_category_count_text_view).text = category.count.toString()
            // The listener is set again on each bind, so a recycled row always opens the category
            // it now shows.
            holder.itemView.setOnClickListener { onClick(category) }
        }
    }
}
