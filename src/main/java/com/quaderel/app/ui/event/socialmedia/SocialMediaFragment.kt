/*
 * Shows a component's social-media news as a paged list from the view model, with title, message,
 * relative date and an optional image on each row. onViewCreated wires the adapter and observes
 * news, link intents, network errors and loading. Only then does it ask the view model to load, so
 * every event of that load has an observer. A tapped row goes to the view model, which may answer
 * with an intent that this fragment starts.
 */
package com.quaderel.app.ui.event.socialmedia

import android.content.ActivityNotFoundException
import android.content.Context
import android.os.Bundle
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.injectFragment
import app.viewmodel.ViewModelFactory
import com.quaderel.app.extension.setMainToolbarTitle
import com.quaderel.app.extension.showFragmentError
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel
import com.quaderel.instytutwolnosci.R
import com.squareup.picasso.Picasso
import extensions.hide
import extensions.show
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_social_media.*
import loading.LoadingObserver
import ui.loading.ProgressOverlay

/** The social-media news of a component, newest first, older ones as the list scrolls; a news item opens its post. */
class SocialMediaFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Read once on first use. A missing or mistyped argument throws.
     */
    private val _component by lazy { requireArguments().getSerializable("component") as ComponentDomainModel }

    private val _viewModel: SocialMediaViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SocialMediaViewModel::class.java]
    }

    /**
     * The lambda touches _viewModel only on a tap, after injection has set the factory.
     */
    private val _adapter = NewsAdapter { _viewModel.openNews(it) }

    override fun onAttach(context: Context) {
        injectFragment(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_social_media, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setMainToolbarTitle(_component.title)
        social_media_recycler_view.layoutManager = LinearLayoutManager(context)
        social_media_recycler_view.adapter = _adapter
        // getNews builds a new paged list on each call, so each recreated view gets its own list
        // watching the stored news.
        _viewModel.getNews(_component).observe(viewLifecycleOwner) { news ->
            _adapter.submitList(news)
            if (news.isEmpty()) social_media_empty_text_view.show() else social_media_empty_text_view.hide()
        }
        _viewModel.openLinkLiveData.observe(viewLifecycleOwner) { intent ->
            try {
                // Runs once per event from openLinkLiveData. startActivity throws
                // ActivityNotFoundException when no activity matches, and that is caught below.
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // no app opens the link
            }
        }
        _viewModel.networkLiveData.observe(viewLifecycleOwner) { showFragmentError(it) }
        LoadingObserver(this, ProgressOverlay(this), _viewModel.loadingScreenLiveData)
        // Called on every view creation, so coming back to the screen refreshes again. The view
        // model shows the loading screen only when the component's data was not loaded before.
        _viewModel.loadNews(_component)
    }

    /**
     * DiffUtil treats items with the same id as one row and redraws it only when equals differs,
     * so a refresh that changes nothing moves no rows.
     */
    private class NewsAdapter(private val onClick: (SocialMediaNewsDomainModel) -> Unit) :
        PagedListAdapter<SocialMediaNewsDomainModel, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<SocialMediaNewsDomainModel>() {
            override fun areItemsTheSame(oldItem: SocialMediaNewsDomainModel, newItem: SocialMediaNewsDomainModel) = oldItem.id == newItem.id
            override fun areContentsTheSame(oldItem: SocialMediaNewsDomainModel, newItem: SocialMediaNewsDomainModel) = oldItem == newItem
        }) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_social_media_news, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // getItem returns null for a placeholder that is not loaded yet, and such a row is not
            // bound.
            val news = getItem(position) ?: return
            val view = holder.itemView
            view.findViewById<TextView>(R.id.item_social_media_news_title_text_view).text = news.title
            view.findViewById<TextView>(R.id.item_social_media_news_message_text_view).text = news.message
            view.findViewById<TextView>(R.id.item_social_media_news_date_text_view).text =
                DateUtils.getRelativeTimeSpanString(news.createdAt)
            val image = view.findViewById<ImageView>(R.id.item_social_media_news_image_view)
            val imageUrl = news.image?.thumbnail750Url
            // The image view is shown again on each bind because a recycled row may have been
            // hidden for news without an image.
            if (imageUrl == null) {
                image.hide()
            } else {
                image.show()
                Picasso.get().load(imageUrl).into(image)
            }
            view.setOnClickListener { onClick(news) }
        }
    }
}
