/*
 * Prints a session ticket's badge in two steps that a caller chains: printAgendaTicket gets the
 * print Single from PrinterService for the event id and ticket, and execute then applies the
 * UseCase schedulers (main thread and the facade's io) to that Single.
 */
package checkin;

import com.quaderel.app.services.printer.PrinterService;
import io.reactivex.Single;
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import schedulers.SchedulersFacade;
import usecase.UseCase;

/**
 * Prints the badge of a session ticket; true once printed.
 */
public final class PrintAgendaTicketReservationUseCase extends UseCase {

    public final PrinterService printerService;

    public PrintAgendaTicketReservationUseCase(PrinterService repository, SchedulersFacade schedulersFacade) {
        super(AndroidSchedulers.mainThread(), schedulersFacade.io(), 1);
        this.printerService = repository;
    }

    public final Single printAgendaTicket(int eventId, CheckInAgendaTicketDomainModel ticket) {
        // The Single is returned without applySchedulers; pass it through execute to get the
        // UseCase schedulers.
        return printerService.printAgendaTicket(eventId, ticket);
    }

    /** The given request with the schedulers on it. */
    public final Single execute(Single single) {
        return applySchedulers(single);
    }
}
