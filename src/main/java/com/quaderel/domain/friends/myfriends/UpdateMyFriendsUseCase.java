package com.quaderel.domain.friends.myfriends;

import facadeimpl.SchedulersFacadeImpl;

import callables.ReactiveCallable;

import intrinsics.Intrinsics;

import io.reactivex.internal.operators.single.c_2;

import io.reactivex.android.schedulers.AndroidSchedulers;

import adapters.FunctionAdapter;

import org.joda.time.DateTime;

import preferences.MyFriendsSharedPreferencesRepository;

import reactive.Single;

import repositories.FriendsRepository;

import schedulers.SchedulersFacade;

import singles.ReactiveSingleFromCallable;
import singles.ReactiveSingleMap;

import usecase.UseCase;

public final class UpdateMyFriendsUseCase extends UseCase {

    public final FriendsRepository friendsRepository;
    public final MyFriendsSharedPreferencesRepository myFriendsSharedPreferencesRepository;

    /**
     * The super call has to come first, so a null facade fails in the cast with a plain
     * NullPointerException before its named check can run.
     */
    public UpdateMyFriendsUseCase(FriendsRepository _friendsRepository, MyFriendsSharedPreferencesRepository _myFriendsSharedPreferencesRepository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), ((SchedulersFacadeImpl) schedulersFacade).io(), 3);
        Intrinsics.checkNotNullParameter(_friendsRepository, "_friendsRepository");
        Intrinsics.checkNotNullParameter(_myFriendsSharedPreferencesRepository, "_myFriendsSharedPreferencesRepository");
        Intrinsics.checkNotNullParameter(schedulersFacade, "schedulersFacade");

        this.friendsRepository = _friendsRepository;
        this.myFriendsSharedPreferencesRepository = _myFriendsSharedPreferencesRepository;
    }

    public final Single updateMyFriends() {
        // Taken when this method is called, not when the returned Single is subscribed, so a late
        // or repeated subscription reuses this same value.
        long timeStamp = new DateTime().a;

        // The callable only runs on subscription, and its result goes straight into the second
        // step.
        c_2 single = new c_2(new ReactiveSingleFromCallable(new ReactiveCallable(this, 2), 1), new FunctionAdapter(15, new UpdateMyFriendsUseCase$execute$2(this)), 0);

        return applySchedulers(new ReactiveSingleMap(single, new FunctionAdapter(16, new UpdateMyFriendsUseCase$execute$3(this, timeStamp)), 3));
    }
}
