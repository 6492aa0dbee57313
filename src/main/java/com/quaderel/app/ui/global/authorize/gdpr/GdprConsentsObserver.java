package com.quaderel.app.ui.global.authorize.gdpr;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveDataReactiveStreams;
import androidx.lifecycle.MutableLiveData;

import app.treasurehunt.ui.ViewModelCallbacks;

import com.quaderel.app.base.networkobserver.NetworkObserverMode;
import com.quaderel.data.mapper.BookingReservationMapper;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;

import forms.ViewModelFunction3;

import java.util.List;

import observer.EventLiveData;
import com.quaderel.app.base.networkobserver.NetworkObserver;

import qq.l_2;

/**
 * Handles a successful consents request. It publishes the mapped consents, then adds a combined
 * stream to the view model's disposables.
 */
public final class GdprConsentsObserver extends NetworkObserver {
    public final GdprViewModel viewModel;
    public final LifecycleOwner owner;

    public GdprConsentsObserver(GdprViewModel viewModel, LifecycleOwner _owner, EventLiveData successLiveData, EventLiveData errorLiveData, NetworkObserverMode mode) {
        super(successLiveData, errorLiveData, mode);
        this.viewModel = viewModel;
        this.owner = _owner;
    }

    @Override
    public final void doOnSuccess(Object response) {
        // Assumes the response is a List; any other type throws ClassCastException.
        List list = (List) response;
        this.viewModel.getConsentsLiveData().postValue(BookingReservationMapper.mapConsents(list));
        tq.a_2 compositeDisposable = this.viewModel._compositeDisposable;
        // Consents, current responses and the dirty flag are combined while the owner is active
        MutableLiveData<List<CustomFormFieldDomainModel>> consentsLiveData = this.viewModel.getConsentsLiveData();
        // Each publisher follows the owner's lifecycle, so every new success ties another set of
        // sources to the same owner.
        ct.a_2 consentsPublisher = LiveDataReactiveStreams.toPublisher(this.owner, consentsLiveData);
        io.reactivex.internal.operators.observable.c_2 consentsObservable = new io.reactivex.internal.operators.observable.c_2(consentsPublisher, 2);
        ct.a_2 responsesPublisher = LiveDataReactiveStreams.toPublisher(this.owner, this.viewModel.getCurrentResponsesLiveData());
        io.reactivex.internal.operators.observable.c_2 responsesObservable = new io.reactivex.internal.operators.observable.c_2(responsesPublisher, 2);
        ct.a_2 dirtyPublisher = LiveDataReactiveStreams.toPublisher(this.owner, this.viewModel.getFormDirtyLiveData());
        io.reactivex.internal.operators.observable.c_2 dirtyObservable = new io.reactivex.internal.operators.observable.c_2(dirtyPublisher, 2);
        GdprViewModel$init$1$doExtraOnSuccess$1 doExtraOnSuccess1 = new GdprViewModel$init$1$doExtraOnSuccess$1(this.viewModel);
        l_2 combined = l_2.b(consentsObservable, responsesObservable, dirtyObservable, new ViewModelFunction3(doExtraOnSuccess1, 1));
        GdprViewModel$init$1$doExtraOnSuccess$2 doExtraOnSuccess2 = new GdprViewModel$init$1$doExtraOnSuccess$2(this.viewModel);
        // Every success adds another subscription to the view model's composite. Earlier ones are
        // not replaced and are disposed only with the composite.
        compositeDisposable.a(combined.q(new ViewModelCallbacks(5, doExtraOnSuccess2)));
    }
}
