package com.quaderel.app.ui.event.socialmedia

import android.content.Context
import android.content.Intent
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.domain.requests.CheckIfComponentDataIsLoadedDomainBody
import com.quaderel.app.base.networkobserver.NetworkObserver
import com.quaderel.app.base.networkobserver.NetworkObserverMode
import com.quaderel.app.base.networkobserver.NetworkUIModel
import com.quaderel.domain.component.model.ComponentDomainModel
import com.quaderel.domain.socialmedia.model.SocialMediaNewsDomainModel
import component.CheckIfComponentDataIsLoadedUseCase
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.atomic.AtomicBoolean
import observer.EventLiveData
import social.OpenLinkUseCase
import socialmedia.GetSocialMediaUseCase
import socialmedia.ObserveSocialMediaUseCase
import socialmedia.RefreshSocialMediaUseCase
import storage.StorageRepositoryImpl

/**
 * The social-media news screen: the component's news as stored (newest first, in pages), refreshed
 * from the server (the loading screen only for a first load), older pages loaded as the list
 * reaches its end, and a news item's link opened.
 */
class SocialMediaViewModel(
    private val _context: Context,
    private val _storageRepository: StorageRepositoryImpl,
    private val _getSocialMediaUseCase: GetSocialMediaUseCase,
    private val _observeSocialMediaUseCase: ObserveSocialMediaUseCase,
    private val _refreshSocialMediaUseCase: RefreshSocialMediaUseCase,
    private val _checkIfComponentDataIsLoadedUseCase: CheckIfComponentDataIsLoadedUseCase,
    private val _openLinkUseCase: OpenLinkUseCase
) : ViewModel() {

    private val _compositeDisposable = CompositeDisposable()
    private val _hasMore = AtomicBoolean(true)

    val networkLiveData = EventLiveData<NetworkUIModel>()
    val loadingScreenLiveData = EventLiveData<Boolean>()
    /** The intent that opens a tapped news item's link. */
    val openLinkLiveData = EventLiveData<Intent>()

    /** The stored news of the component; reaching the end of the list loads older news. */
    fun getNews(component: ComponentDomainModel): LiveData<PagedList<SocialMediaNewsDomainModel>> =
        LivePagedListBuilder(_observeSocialMediaUseCase(component.id), PAGE_SIZE)
            .setBoundaryCallback(object : PagedList.BoundaryCallback<SocialMediaNewsDomainModel>() {
                override fun onItemAtEndLoaded(itemAtEnd: SocialMediaNewsDomainModel) = loadOlderNews(component)
            })
            .build()

    fun loadNews(component: ComponentDomainModel) {
        _compositeDisposable.add(
            _checkIfComponentDataIsLoadedUseCase(CheckIfComponentDataIsLoadedDomainBody(component)).onErrorReturnItem(false).subscribe({ isLoaded ->
                val load = _getSocialMediaUseCase(component.eventId, component.id).doOnSuccess { _hasMore.set(true) }
                if (isLoaded) {
                    _compositeDisposable.add(load.subscribe({}, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) }))
                } else {
                    _compositeDisposable.add(load.subscribeWith(object : NetworkObserver(networkLiveData, loadingScreenLiveData) {}))
                }
            }, {})
        )
    }

    /** Loads the page of news older than those stored, while the server has more. */
    fun loadOlderNews(component: ComponentDomainModel) {
        if (!_hasMore.get()) return
        _compositeDisposable.add(
            _refreshSocialMediaUseCase(component.eventId, component.id)
                .subscribe({ _hasMore.set(it) }, { networkLiveData.postError(it, NetworkObserverMode.WITHOUT_OFFLINE) })
        )
    }

    fun openNews(news: SocialMediaNewsDomainModel) {
        _openLinkUseCase.invoke(news.remoteUrl)?.let { openLinkLiveData.value = it }
    }

    override fun onCleared() {
        super.onCleared()
        _compositeDisposable.clear()
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
