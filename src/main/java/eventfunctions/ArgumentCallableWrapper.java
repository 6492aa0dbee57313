package eventfunctions;

import app.domain.event.DeleteEventsDomainBody;
import app.domain.event.InsertEventWithComponentsDomainBody;

import com.quaderel.domain.event.usecase.DeleteEventsUseCase;
import com.quaderel.domain.event.usecase.SetAsCurrentEventUseCase;

import io.reactivex.SingleSource;

import java.util.concurrent.Callable;

/**
 * The deferred first step of a use case chain that takes an argument (Single.defer): the owner's
 * repository is called when the chain is subscribed, not when it is built. Tag 1
 * (DeleteEventsUseCase): deletes the stored events; tag 2 (SetAsCurrentEventUseCase): stores the
 * event with its components.
 */
public final class ArgumentCallableWrapper implements Callable<SingleSource<?>> {

    public final int tag;
    public final Object owner;
    public final Object argument;

    public ArgumentCallableWrapper(int tag, Object owner, Object argument) {
        this.tag = tag;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public SingleSource<?> call() {
        switch (tag) {
            case 1:
                return ((DeleteEventsUseCase) owner).eventsRepository.deleteEvents((DeleteEventsDomainBody) argument);
            case 2:
                return ((SetAsCurrentEventUseCase) owner).eventsRepository.insertEventWithComponents((InsertEventWithComponentsDomainBody) argument);
            default:
                throw new IllegalStateException("No call for ArgumentCallableWrapper tag " + tag);
        }
    }
}
