/*
 * Lists one category's resources, taken from the "category" argument rather than loaded, ordered
 * by their order field; tapping one navigates to its web page. Nothing is observed or refreshed,
 * so the list shows the category as it was at navigation time.
 */
package com.quaderel.app.ui.event.resources.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.navigateFromFragment
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.ui.event.resources.detail.ActionToResourceDetailsWebViewFragment
import com.quaderel.domain.resources.ResourceCategoryDomainModel
import com.quaderel.instytutwolnosci.R
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_resources_category.*
import resourcelist.ResourcesRecyclerAdapter

/** A resources category: its resources in order; one opens its page. */
class ResourcesCategoryFragment : Fragment() {

    /** Set by the DI graph (FragmentMembersInjector); nothing here reads a view model yet. */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read on first use in onViewCreated. A missing bundle or a wrong type throws.
     */
    private val _category by lazy { requireArguments().getSerializable("category") as ResourceCategoryDomainModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_resources_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_category.name)
        val adapter = ResourcesRecyclerAdapter { navigateFromFragment(ActionToResourceDetailsWebViewFragment(it)) }
        resources_category_recycler_view.layoutManager = LinearLayoutManager(context)
        resources_category_recycler_view.adapter = adapter
        // sortedBy returns a new, stable-sorted list, so the category's own list is untouched and
        // equal orders keep their given sequence. For example, orders 2,1,1 become 1,1,2.
        adapter.itemList = _category.resources.sortedBy { it.order }
    }
}
