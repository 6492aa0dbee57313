/*
 * Lists a component's categories and opens the one tapped. Injection in onAttach comes first, so
 * the lazily created view model has its factory when onCreate first uses it. onCreate starts the
 * server load and the stored-category stream once per fragment instance, and onViewCreated binds
 * each new view to the view model's LiveData. A category tap becomes a navigation direction to the
 * category screen.
 */
package com.quaderel.app.ui.event.jalvetec

import android.content.Context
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
import com.quaderel.app.ui.global.search.SearchConfig
import com.quaderel.app.ui.main.MainViewModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.jalvetec.model.JalveTecCategoryDomainModel
import com.quaderel.instytutwolnosci.R
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_jalve_tec.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/** The audio-visual gallery of a component: its categories; a category opens its items; the toolbar's search finds an item and opens it. */
class JalveTecFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use; requireArguments throws when the fragment has no arguments, and the cast
     * fails when "component" holds anything else.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    /**
     * Scoped to this fragment, so it survives a configuration change, and it needs
     * viewModelFactory to be injected before first use.
     */
    private val _viewModel: JalveTecViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[JalveTecViewModel::class.java]
    }

    /**
     * Created with the fragment and reused by every view it inflates; taps go to onCategoryClick.
     */
    private val _adapter = CategoriesAdapter(::onCategoryClick)

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the factory before any lifecycle step can touch
        // _viewModel.
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate rather than onViewCreated, so a view that is rebuilt from the back
        // stack does not start the load again.
        _viewModel.loadJalveTec(_component)
        _viewModel.observeCategories(_component.id)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_jalve_tec, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        // The activity-scoped MainViewModel is shared with other screens; when its eventColors is
        // null, setupSearchListener is not called.
        ViewModelProviders.of(requireActivity(), viewModelFactory)[MainViewModel::class.java].eventColors?.let {
            setupSearchListener(SearchConfig.JalveTecSearchConfig(_component.id, it), false)
        }
        jalve_tec_recycler_view.layoutManager = LinearLayoutManager(context)
        jalve_tec_recycler_view.adapter = _adapter
        jalve_tec_swipe_refresh_layout.setOnRefreshListener { _viewModel.refresh(_component) }
        // viewLifecycleOwner drops these observers when the view is destroyed, so a rebuilt view
        // does not get a second set.
        _viewModel.categoriesLiveData.observe(viewLifecycleOwner) { categories ->
            _adapter.categories = categories
            // An empty list shows the empty-state text, and any category hides it.
            if (categories.isEmpty()) jalve_tec_empty_text_view.show() else jalve_tec_empty_text_view.hide()
        }
        _viewModel.refreshingLiveData.observe(viewLifecycleOwner) { jalve_tec_swipe_refresh_layout.isRefreshing = it }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
    }

    private fun onCategoryClick(category: JalveTecCategoryDomainModel) {
        // The id and name travel with the component so the next screen can load the category and
        // title its toolbar.
        navigateFromFragment(ActionJalveTecFragmentToJalveTecCategoryFragment(_component, category.id, category.name))
    }

    private class CategoriesAdapter(private val onClick: (JalveTecCategoryDomainModel) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var categories: List<JalveTecCategoryDomainModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount() = categories.size

        /**
         * The holder keeps no view references; each bind looks the name view up again.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_jalve_tec_category, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val category = categories[position]
            holder.itemView.findViewById<TextView>(R.id.item_jalve_tec_category_name_text_view).text = category.name
            // The listener is set again on every bind, so a recycled row reports the category it
            // now shows.
            holder.itemView.setOnClickListener { onClick(category) }
        }
    }
}
