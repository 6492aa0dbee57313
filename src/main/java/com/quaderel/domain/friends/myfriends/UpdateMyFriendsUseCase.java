/*
 * Builds a deferred Single that fetches friends, maps them through one flatMap step and then runs
 * a success step. The success step gets the time at which updateMyFriends was called. Everything
 * is wrapped by applySchedulers. The constructor hands the base class the main-thread scheduler,
 * the facade's io scheduler and 3.
 */
package com.quaderel.domain.friends.myfriends;

import facadeimpl.SchedulersFacadeImpl;

import callables.ReactiveCallable;

import kotlin.jvm.internal.Intrinsics;


import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import org.joda.time.DateTime;

import preferences.MyFriendsSharedPreferencesRepository;

import io.reactivex.Single;

import repositories.FriendsRepository;

import schedulers.SchedulersFacade;


import usecase.UseCase;

public final class UpdateMyFriendsUseCase extends UseCase {

    public final FriendsRepository friendsRepository;
    public final MyFriendsSharedPreferencesRepository myFriendsSharedPreferencesRepository;

    public UpdateMyFriendsUseCase(FriendsRepository _friendsRepository, MyFriendsSharedPreferencesRepository _myFriendsSharedPreferencesRepository, SchedulersFacade schedulersFacade) {
        // Java requires super to run first, so the cast and io() call run before the null checks
        // below; a null facade fails inside io() rather than with the named check.
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(_myFriendsSharedPreferencesRepository, "_myFriendsSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.friendsRepository = _friendsRepository;
        this.myFriendsSharedPreferencesRepository = _myFriendsSharedPreferencesRepository;
    }

    public final Single updateMyFriends() {
        // The time is taken when the method is called, not on subscribe, so a Single subscribed
        // later still carries this earlier time.
        long timeStamp = new DateTime().getMillis();

        // Single.defer postpones building the source until each subscription, so every subscriber
        // gets a fresh source.
        Single single = Single.defer(new ReactiveCallable(this, 2)).flatMap(new FunctionAdapter(15, new UpdateMyFriendsUseCase$execute$2(this)));

        // doOnSuccess runs only when the chain emits a value; on error the timestamp step is
        // skipped.
        return applySchedulers(single.doOnSuccess(new FunctionAdapter(16, new UpdateMyFriendsUseCase$execute$3(this, timeStamp))));
    }
}
