package com.quaderel.domain.friends.myfriends;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Once the update is stored, keeps the time the update was asked for as the last update.
 */
final class UpdateMyFriendsUseCase$execute$3 implements Function1<Object, Object> {
    private final UpdateMyFriendsUseCase useCase;
    private final long timeStamp;

    UpdateMyFriendsUseCase$execute$3(UpdateMyFriendsUseCase useCase, long timeStamp) {
        this.useCase = useCase;
        this.timeStamp = timeStamp;
    }

    @Override
    public Object invoke(Object page) {
        useCase.myFriendsSharedPreferencesRepository.saveMyFriendsLastUpdateTimestamp(timeStamp);
        return Unit.INSTANCE;
    }
}
