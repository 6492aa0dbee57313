package restdomain;

import app.domain.event.AttendEventDomainBody;
import io.reactivex.Single;

/**
 * The REST repository the event use cases hold; com.quaderel.data.rest.RestApiManager implements it
 * (InitializationUseCase and BookingStorage cast it there for their other calls).
 */
public interface RestDomainRepository {

    /**
     * Joins the event with the consents the user answered; emits true once the server accepted it.
     */
    Single<Boolean> attendEvent(AttendEventDomainBody attendEventDomainBody);
}
