package paging;

import app.checkin4.AgendaCheckInInsertModel;
import app.checkin4.EventCheckInInsertModel;
import app.domain.ticket.BadgeSortDomainBody;

import checkinbody.AgendaTicketsPageDomainBody;

import com.quaderel.data.storage.checkin.CheckInInsertRunnable;
import com.quaderel.data.storage.checkin.CheckInStorage;

/**
 * Stores one loaded page of check-in tickets (run inside the storage's transaction). The first
 * page of a list replaces the stored tickets of that list, so tickets the server no longer lists
 * do not stay; later pages are added to them. Mode 0: agenda session tickets
 * (AgendaTicketsPageDomainBody, AgendaCheckInInsertModel); mode 1: event tickets
 * (BadgeSortDomainBody, EventCheckInInsertModel).
 */
public final class PageRunnable implements Runnable {
    public final Object page;
    public final CheckInStorage storage;
    public final Object model;
    public final int mode;

    public PageRunnable(Object page, CheckInStorage storage, Object model, int mode) {
        this.page = page;
        this.storage = storage;
        this.model = model;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // The agenda tickets table holds the tickets of one session list at a time.
                if (((AgendaTicketsPageDomainBody) this.page).page == 1) {
                    this.storage.agendaTicketDao.deleteAll();
                }
                new CheckInInsertRunnable(5, this.storage, (AgendaCheckInInsertModel) this.model).run();
                return;
            default:
                if (((BadgeSortDomainBody) this.page).page == 1) {
                    this.storage.eventTicketDao.deleteAll();
                }
                new CheckInInsertRunnable(4, this.storage, (EventCheckInInsertModel) this.model).run();
                return;
        }
    }
}
