package eventfunctions;

import com.quaderel.domain.event.usecase.GetCurrentEventUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

import resource.Resource;

/**
 * The deferred first step of a use case chain (Single.defer): it reads its owner's state when the
 * chain is subscribed, not when it is built. Tag 1 (GetCurrentEventUseCase): the stored current
 * event id, as a Resource (Resource(null) when no event is chosen).
 */
public final class SourceCallableWrapper implements Callable<SingleSource<?>> {

    public final Object owner;
    public final int tag;

    public SourceCallableWrapper(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public SingleSource<?> call() {
        GetCurrentEventUseCase useCase = (GetCurrentEventUseCase) owner;
        return Single.just(new Resource<>(useCase.storageRepository.getCurrentEventId()));
    }
}
