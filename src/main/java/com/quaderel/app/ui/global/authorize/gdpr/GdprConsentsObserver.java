/*
 * Handles a successful consents response by mapping the raw list into form fields and posting it
 * to the view model. It then joins the consents, current responses and dirty-flag LiveData into
 * one stream and sends each combined result to the view model's onAnswersChanged. The subscription
 * lives in the view model's composite disposable, so clearing that container ends it.
 */
package com.quaderel.app.ui.global.authorize.gdpr;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;

import java.util.List;
import java.util.Map;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function3;

import org.reactivestreams.Publisher;

public final class GdprConsentsObserver extends NetworkObserver {
    /**
     * Receives the mapped consents and the combined answers, and its composite disposable owns the
     * subscription made here.
     */
    public final GdprViewModel viewModel;
    public final LifecycleOwner owner;

    public GdprConsentsObserver(GdprViewModel viewModel, LifecycleOwner _owner, EventLiveData successLiveData, EventLiveData errorLiveData, NetworkObserverMode mode) {
        super(successLiveData, errorLiveData, mode);
        this.viewModel = viewModel;
        this.owner = _owner;
    }

    @Override
    public final void doOnSuccess(Object response) {
        List list = (List) response;
        // postValue applies the value on the main thread later. LiveData keeps it as the latest
        // value, so the consents stream built below still receives it once it is subscribed and
        // the owner is active.
        this.viewModel.getConsentsLiveData().postValue(BookingReservationMapper.mapConsents(list));
        CompositeDisposable compositeDisposable = this.viewModel._compositeDisposable;
        // Consents, current responses and the dirty flag are combined while the owner is active
        MutableLiveData<List<CustomFormFieldDomainModel>> consentsLiveData = this.viewModel.getConsentsLiveData();
        Publisher<List<CustomFormFieldDomainModel>> consentsPublisher = LiveDataReactiveStreams.toPublisher(this.owner, consentsLiveData);
        Observable<List<CustomFormFieldDomainModel>> consentsObservable = Observable.fromPublisher(consentsPublisher);
        Publisher<Map<String, String>> responsesPublisher = LiveDataReactiveStreams.toPublisher(this.owner, this.viewModel.getCurrentResponsesLiveData());
        Observable<Map<String, String>> responsesObservable = Observable.fromPublisher(responsesPublisher);
        Publisher<Boolean> dirtyPublisher = LiveDataReactiveStreams.toPublisher(this.owner, this.viewModel.getFormDirtyLiveData());
        Observable<Boolean> dirtyObservable = Observable.fromPublisher(dirtyPublisher);
        Function3<List<CustomFormFieldDomainModel>, Map<String, String>, Boolean, Map<String, String>> doExtraOnSuccess1 = this.viewModel::combineAnswers;
        // combineLatest emits nothing until all three sources have emitted at least once. After
        // that, every change re-runs combineAnswers with the latest consents, responses and dirty
        // flag.
        Observable<Map<String, String>> combined = Observable.combineLatest(consentsObservable, responsesObservable, dirtyObservable, doExtraOnSuccess1);
        // Each successful response adds one more subscription to this container.
        compositeDisposable.add(combined.subscribe(this.viewModel::onAnswersChanged));
    }
}
