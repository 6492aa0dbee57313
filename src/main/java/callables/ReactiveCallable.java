package callables;

import com.quaderel.domain.friends.myfriends.UpdateMyFriendsUseCase;

import java.util.concurrent.Callable;

import io.reactivex.Single;
import io.reactivex.SingleSource;

/**
 * The deferred first step of a use case, built as Single.defer(new ReactiveCallable(owner, kind)).
 * Kind 2 (UpdateMyFriendsUseCase): the time of the last my-friends update kept on this device
 * (0: never). Only the kinds whose callers are in the build are written.
 */
public final class ReactiveCallable implements Callable<SingleSource<?>> {
    public final Object owner;
    public final int kind;

    public ReactiveCallable(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public SingleSource<?> call() {
        if (kind == 2) {
            return Single.just(((UpdateMyFriendsUseCase) owner).myFriendsSharedPreferencesRepository.getMyFriendsLastUpdateTimestamp());
        }
        throw new IllegalStateException("No callable for ReactiveCallable kind " + kind);
    }
}
