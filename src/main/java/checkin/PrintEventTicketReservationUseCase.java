package checkin;

import com.quaderel.app.services.printer.PrinterService;
import io.reactivex.Single;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Prints the badge of an event ticket on the badge printer of the event; true once printed.
 */
public final class PrintEventTicketReservationUseCase extends UseCase {

    public final PrinterService printerService;

    public PrintEventTicketReservationUseCase(PrinterService repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.printerService = repository;
    }

    public final Single printEventTicket(int eventId, CheckInEventTicketDomainModel ticket) {
        return printerService.printEventTicket(eventId, ticket);
    }

    /** The given request with the schedulers on it. */
    public final Single execute(Single single) {
        return applySchedulers(single);
    }
}
