package eventfunctions;

import com.quaderel.domain.event.usecase.DeleteCurrentEventUseCase;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

/**
 * The deferred first step of DeleteCurrentEventUseCase (tag 1, Single.defer): the stored current
 * event id, read when the chain is subscribed.
 */
public final class CallableWrapper implements Callable<SingleSource<?>> {

    public final Object owner;
    public final int tag;

    public CallableWrapper(Object owner, int tag) {
        this.owner = owner;
        this.tag = tag;
    }

    @Override
    public SingleSource<?> call() {
        return Single.just(((DeleteCurrentEventUseCase) owner).storageManager.getCurrentEventId());
    }
}
