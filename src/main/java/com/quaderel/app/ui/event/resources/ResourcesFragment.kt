/*
 * Shows a component's resource categories as a list, where each row opens that category's screen,
 * and sends a resource picked in the toolbar's search on to its web page. The component comes from
 * the "component" argument, and the injected factory builds the view model, which onCreate asks
 * once to load and watch the resources. The view then observes categories, network errors and
 * loading state through its own lifecycle. A view rebuilt from the back stack therefore subscribes
 * again without starting a new load.
 */
package com.quaderel.app.ui.event.resources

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
import com.quaderel.app.ui.event.resources.category.ActionResourcesFragmentToResourcesCategoryFragment
import com.quaderel.app.ui.event.resources.detail.ActionToResourceDetailsWebViewFragment
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.domain.resources.ResourceDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resources.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/**
 * The web resources of a component by category; a category opens its resources, a resource found
 * with the toolbar's search opens its page.
 */
class ResourcesFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read once, on first use in onCreate. A missing argument bundle, or a value that is not a
     * ComponentDomainModel, throws there.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    private val _viewModel: ResourcesViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[ResourcesViewModel::class.java]
    }

    /**
     * Built together with the fragment, before any argument exists. _component is only read inside
     * the click lambda, when a row is tapped.
     */
    private val _adapter = CategoriesAdapter { navigateFromFragment(ActionResourcesFragmentToResourcesCategoryFragment(it, _component)) }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that viewModelFactory is set before onCreate
        // first touches _viewModel.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 437 is the resources search's request code; the result is the resource itself.
        if (requestCode == 437 && resultCode == Activity.RESULT_OK) {
            (data?.getSerializableExtra("SEARCH_RESULT_RESOURCES") as? ResourceDomainModel)?.let {
                navigateFromFragment(ActionToResourceDetailsWebViewFragment(it))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Started here rather than in onViewCreated, so the load and the watch on the component's
        // id run once per fragment instead of on every view recreation.
        _viewModel.loadResources(_component)
        _viewModel.observeResources(_component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_resources, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        setupSearchListener(SearchConfig.ResourcesSearchConfig(_component.id, _component.eventId, false), false)
        resources_recycler_view.layoutManager = LinearLayoutManager(context)
        resources_recycler_view.adapter = _adapter
        // Each new list replaces the adapter's list whole. An empty list shows the empty text
        // instead of a blank screen.
        _viewModel.getResourceCategoriesLiveData().observe(viewLifecycleOwner) { categories ->
            _adapter.categories = categories
            if (categories.isEmpty()) resources_empty_text_view.show() else resources_empty_text_view.hide()
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        // The LoadingObserver is not kept. Constructing it with this fragment, an overlay and the
        // loading live data is its whole use here.
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
    }

    private class CategoriesAdapter(private val onClick: (ResourceCategoryDomainModel) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var categories: List<ResourceCategoryDomainModel> = emptyList()
            set(value) {
                field = value
                // Every assignment rebinds all rows with no diffing, so even an identical list
                // redraws.
                notifyDataSetChanged()
            }

        override fun getItemCount() = categories.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_resource, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            holder.itemView.findViewById<TextView>(R.id.item_resource_title_text_view).text = category.name
            // Set on each bind because rows are recycled, so the listener must capture the
            // category now at this position.
            holder.itemView.setOnClickListener { onClick(category) }
        }
    }
}
