package com.quaderel.app.ui.global.consents;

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
 * Same combination as the GDPR observer, except that here the mapped consents are posted only
 * after the subscription is registered.
 */
public final class UserConsentsObserver extends NetworkObserver {
    public final UserConsentsViewModel viewModel;
    public final LifecycleOwner owner;

    public UserConsentsObserver(UserConsentsViewModel viewModel, LifecycleOwner _owner, EventLiveData successLiveData, EventLiveData errorLiveData, NetworkObserverMode mode) {
        super(successLiveData, errorLiveData, mode);
        this.viewModel = viewModel;
        this.owner = _owner;
    }

    @Override
    public final void doOnSuccess(Object response) {
        // Assumes the response is a List; any other type throws ClassCastException.
        List list = (List) response;
        tq.a_2 compositeDisposable = this.viewModel._compositeDisposable;
        // Consents, current responses and the dirty flag are combined while the owner is active
        MutableLiveData<List<CustomFormFieldDomainModel>> consentsLiveData = this.viewModel.getConsentsLiveData();
        ct.a_2 consentsPublisher = LiveDataReactiveStreams.toPublisher(this.owner, consentsLiveData);
        io.reactivex.internal.operators.observable.c_2 consentsObservable = new io.reactivex.internal.operators.observable.c_2(consentsPublisher, 2);
        ct.a_2 responsesPublisher = LiveDataReactiveStreams.toPublisher(this.owner, this.viewModel.getCurrentResponsesLiveData());
        io.reactivex.internal.operators.observable.c_2 responsesObservable = new io.reactivex.internal.operators.observable.c_2(responsesPublisher, 2);
        ct.a_2 dirtyPublisher = LiveDataReactiveStreams.toPublisher(this.owner, this.viewModel.getFormDirtyLiveData());
        io.reactivex.internal.operators.observable.c_2 dirtyObservable = new io.reactivex.internal.operators.observable.c_2(dirtyPublisher, 2);
        UserConsentsViewModel$init$1$doExtraOnSuccess$1 doExtraOnSuccess1 = new UserConsentsViewModel$init$1$doExtraOnSuccess$1(this.viewModel);
        l_2 combined = l_2.b(consentsObservable, responsesObservable, dirtyObservable, new ViewModelFunction3(doExtraOnSuccess1, 2));
        UserConsentsViewModel$init$1$doExtraOnSuccess$2 doExtraOnSuccess2 = new UserConsentsViewModel$init$1$doExtraOnSuccess$2(this.viewModel);
        // Each success adds one more subscription to the view model's composite. These are
        // disposed together with it, not replaced per call.
        compositeDisposable.a(combined.q(new ViewModelCallbacks(17, doExtraOnSuccess2)));
        // postValue hands the list to the main thread, so it is delivered after this call returns,
        // not during it.
        this.viewModel.getConsentsLiveData().postValue(BookingReservationMapper.mapConsents(list));
    }
}
