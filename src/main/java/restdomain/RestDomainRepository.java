package restdomain;

import app.domain.event.AttendEventDomainBody;
import app.domain.event.EventIdDomainBody;
import app.domain.event.ValidateAccessCodeDomainBody;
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

    /** Checks an access code of the event (ValidateAccessCodeUseCase); true when accepted, else AccessCodeInvalid. */
    Single<Boolean> validateAccessCode(ValidateAccessCodeDomainBody body);

    /** Asks to be put on the event's white list (RequestJoinEventUseCase); true once sent. */
    Single<Boolean> requestJoinEvent(EventIdDomainBody body);
}
