package com.quaderel.domain.friends.myfriends;

import kotlin.jvm.functions.Function1;

/**
 * Fetches and stores the friends changed since the last update kept on this device (0: never, so
 * all of them).
 */
final class UpdateMyFriendsUseCase$execute$2 implements Function1<Object, Object> {
    private final UpdateMyFriendsUseCase useCase;

    UpdateMyFriendsUseCase$execute$2(UpdateMyFriendsUseCase useCase) {
        this.useCase = useCase;
    }

    @Override
    public Object invoke(Object lastUpdateTimestamp) {
        long timestamp = (Long) lastUpdateTimestamp;
        return useCase.friendsRepository.updateMyFriends(timestamp == 0L ? null : timestamp);
    }
}
