package deferred;

import com.quaderel.domain.speakers.usecase.LoadSpeakerUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

/**
 * The first step of a use case's chain, run by Single.defer when the chain is subscribed: the kind
 * says which use case built it (owner). Kind 5: LoadSpeakerUseCase, the current event's id (an
 * IllegalStateException when no event is chosen). Other kinds are added with their callers.
 */
public final class DeferredCall implements Callable<SingleSource<?>> {
    public final Object owner;
    public final int kind;

    public DeferredCall(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final SingleSource<?> call() {
        switch (kind) {
            case 5: {
                Integer eventId = ((LoadSpeakerUseCase) owner).storageRepository.getCurrentEventId();
                return eventId == null ? Single.error(new IllegalStateException("No current event")) : Single.just(eventId);
            }
            default:
                throw new IllegalStateException("No step for DeferredCall kind " + kind);
        }
    }
}
