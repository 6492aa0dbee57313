/*
 * Tests the check-in staff flows against the seeded backend and an in-memory database. These are
 * loading the check-in list, checking a ticket in and out, fetching a user's tickets from a
 * scanned badge code, telling scanned code kinds apart with QrCodeUtils, scanning and redeeming a
 * coupon, and printing badges. Setup runs GetMeldeDorUseCase for event 1 on the badge storage that
 * the printer's badge config use case reads. It also clears the bitmaps PrinterDriver has
 * recorded, so each test counts only its own prints. Check-in results are checked both in the
 * database, through the observed ticket list, and on the backend.
 */
package com.quaderel.domain.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import app.domain.event.EventIdDomainBody;
import app.domain.ticket.BadgeSortDomainBody;
import app.domain.ticket.CheckOutEventTicketDomainBody;
import app.domain.ticket.TicketReservationDomainBody;
import app.domain.ticket.UserCredentialsDomainBody;
import checkin.CheckInEventTicketUseCase;
import checkin.CheckOutEventTicketUseCase;
import checkin.GetCheckInUserTicketsUseCase;
import checkin.LoadCheckInEventTicketsPageUseCase;
import checkin.ObserveCheckInEventTicketsUseCase;
import checkin.PrintEventTicketReservationUseCase;
import checkin.PrintTestBadgeUseCase;
import com.obvovan.sdk.lmprinter.PrinterDriver;
import com.quaderel.app.services.printer.PrinterService;
import com.quaderel.data.storage.StorageTestSupport;
import com.quaderel.data.storage.checkin.CheckInStorage;
import com.quaderel.data.storage.meldedor.EventBadgeStorage;
import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel;
import com.quaderel.domain.eventbadge.usecase.GetEventBadgeConfigUseCase;
import com.quaderel.domain.exceptions.RestApiException;
import com.quaderel.domain.melrovio.model.EventCouponDomainModel;
import couponscan.ScanEventCouponDomainBody;
import eventcoupon.RedeemEventCouponUseCase;
import eventcoupon.ScanEventCouponUseCase;
import eventcouponmodel.RedeemUserCouponDomainBody;
import facadeimpl.SchedulersFacadeImpl;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import kotlin.Unit;
import meldedor.GetMeldeDorUseCase;
import cache.EventBadgeCache;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import qrcode.QrCodeUtils;
import storage.StorageRepositoryImpl;

/**
 * J21 admin check-in, J22 the QR reader's scans and J23 badge printing, through the use cases the
 * check-in lists and the QR reader's view model call, over CheckInStorage, EventBadgeStorage, the
 * printer stand-in and the backend stand-in (Anna is the check-in staff of event 1).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInUseCasesTest extends StorageTestSupport {

    private final SchedulersFacadeImpl facade = new SchedulersFacadeImpl();
    private CheckInStorage checkIn;
    private PrinterService printer;

    @Before
    public void createStorages() {
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The check-in storage writes tickets through the DAO that storedTickets observes.
        checkIn = new CheckInStorage(db, restApi, db.getCheckInEventTicketDao(), db.getCheckInAgendaTicketDao(), db.getExhibitorContactDao());
        // Event 1 is stored before any badge data for it is loaded.
        storeEvent(1);
        EventBadgeStorage badges = new EventBadgeStorage(db, db.getExhibitorFavoriteDao(), restApi, new EventBadgeCache());
        new GetMeldeDorUseCase(badges, facade).getMeldeDor(new EventIdDomainBody(1)).blockingGet();
        printer = new PrinterService(RuntimeEnvironment.getApplication(), preferences,
                new GetEventBadgeConfigUseCase(badges, preferences, facade), preferences);
        // PrinterDriver keeps printed bitmaps in a static list, so it is cleared before each test.
        PrinterDriver.clearPrintedBitmaps();
    }

    @After
    public void resetSchedulers() {
        RxAndroidPlugins.reset();
        RxJavaPlugins.reset();
    }

    @SuppressWarnings("unchecked")
    private List<CheckInEventTicketDomainModel> storedTickets() {
        // Takes the first list the database emits. Unit is passed because the use case takes no
        // real parameter.
        return (List<CheckInEventTicketDomainModel>) new ObserveCheckInEventTicketsUseCase(checkIn, facade).execute(Unit.INSTANCE).blockingFirst();
    }

    private static CheckInEventTicketDomainModel byUuid(List<CheckInEventTicketDomainModel> tickets, String uuid) {
        for (CheckInEventTicketDomainModel ticket : tickets) {
            if (ticket.getUuid().equals(uuid)) {
                return ticket;
            }
        }
        // Null when no ticket has that uuid, so calling getCheckedIn on the result would then
        // throw NullPointerException.
        return null;
    }

    private void storePrinter(String ipAddress, int copies) {
        // commit writes synchronously, so the printer service sees the address and copy count at
        // once.
        preferences.preferences.edit().putString(StorageRepositoryImpl.KEY_PRINTER_IP_ADDRESS, ipAddress)
                .putInt(StorageRepositoryImpl.KEY_PRINTER_NUMBER_OF_COPIES, copies).commit();
    }

    @Test
    public void theCheckInListPagesChecksATicketInAndOutAndTheListFollows() {
        // Loads the first page of tickets into the database before any ticket is checked in.
        new LoadCheckInEventTicketsPageUseCase(checkIn, facade).execute(new BadgeSortDomainBody(1, 1)).blockingGet();
        assertFalse(byUuid(storedTickets(), "ETR-ANNA-1").getCheckedIn());

        // Checking in by reservation id and uuid updates both the stored ticket and the backend.
        new CheckInEventTicketUseCase(checkIn, facade).execute(new TicketReservationDomainBody(1, 1001, "ETR-ANNA-1")).blockingGet();
        assertTrue(byUuid(storedTickets(), "ETR-ANNA-1").getCheckedIn());
        assertTrue(backend.isCheckedIn("ETR-ANNA-1"));

        // Check-out needs only the event and the uuid.
        new CheckOutEventTicketUseCase(checkIn, facade).execute(new CheckOutEventTicketDomainBody(1, "ETR-ANNA-1")).blockingGet();
        assertFalse(byUuid(storedTickets(), "ETR-ANNA-1").getCheckedIn());
        assertFalse(backend.isCheckedIn("ETR-ANNA-1"));
    }

    @Test
    public void aScannedUserBadgeGivesTheUsersTicketsWhichThenCheckIn() {
        String scanned = "https://events.example/app/1/event/1/user/u-ewa/h-ewa";
        // The badge URL is first validated as a deep link, and then normalize cuts it down to the
        // path that is classified and split.
        assertTrue(QrCodeUtils.isValidDeepLink(scanned));
        String code = QrCodeUtils.normalize(scanned);
        assertTrue(QrCodeUtils.isEventUserCode(code));

        // The event id, user uuid and hash are all parsed from the normalized code to fetch that
        // user's tickets.
        @SuppressWarnings("unchecked")
        List<CheckInEventTicketDomainModel> tickets = (List<CheckInEventTicketDomainModel>) new GetCheckInUserTicketsUseCase(restApi, facade)
                .getCheckInUserTickets(new UserCredentialsDomainBody(QrCodeUtils.eventIdOf(code),
                        QrCodeUtils.eventUserUuidOf(code), QrCodeUtils.eventUserHashOf(code))).blockingGet();
        // The scanned user holds one ticket, which is then checked in by its id and uuid.
        assertEquals(1, tickets.size());
        assertEquals("ETR-EWA-1", tickets.get(0).getUuid());
        assertEquals("u-ewa", tickets.get(0).getUser().getId());

        new CheckInEventTicketUseCase(checkIn, facade).execute(
                new TicketReservationDomainBody(1, tickets.get(0).getId(), tickets.get(0).getUuid())).blockingGet();
        assertTrue(backend.isCheckedIn("ETR-EWA-1"));
    }

    @Test
    public void aUserCodeWithAnotherHashFindsNoTickets() {
        Single<?> call = new GetCheckInUserTicketsUseCase(restApi, facade)
                .getCheckInUserTickets(new UserCredentialsDomainBody(1, "u-ewa", "h-anna"));

        // A hash that does not match the user uuid is refused as not found.
        assertTrue(errorOf(call) instanceof RestApiException.NotFoundException);
    }

    @Test
    public void theReaderTellsTheKindsOfCodesApart() {
        String ticket = QrCodeUtils.normalize("https://events.example/app/1/event/1/reservations/1001/ETR-ANNA-1");
        // normalize keeps what follows the event segment, starting with the event id.
        assertEquals("1/reservations/1001/ETR-ANNA-1", ticket);
        assertTrue(QrCodeUtils.isEventTicketCode(ticket));
        // A reservation code counts as an event ticket and not as an agenda ticket.
        assertFalse(QrCodeUtils.isAgendaTicketCode(ticket));

        String user = QrCodeUtils.normalize("https://events.example/app/1/user/u-anna/h-anna");
        assertTrue(QrCodeUtils.isGlobalQr(user));
        assertTrue(QrCodeUtils.isGlobalUserCode(user));
        // The hash is the last part of a global user code.
        assertEquals("h-anna", QrCodeUtils.globalUserHashOf(user));

        String selfCheckIn = QrCodeUtils.normalize("https://events.example/app/1/event/1/agenda_session/11/SESSION-501-HASH");
        assertTrue(QrCodeUtils.isSelfCheckInCode(selfCheckIn));
        // componentIdOf reads the number after agenda_session, here 11.
        assertEquals(Integer.valueOf(11), QrCodeUtils.componentIdOf(selfCheckIn));

        // Text from elsewhere, and a ticket code whose reservation id is no number, are no codes of the app.
        assertFalse(QrCodeUtils.isValidDeepLink("https://example.org/event/1/reservations/1001/ETR-ANNA-1"));
        // A reservation id that is not a number makes the event ticket check fail.
        assertFalse(QrCodeUtils.isEventTicketCode(QrCodeUtils.normalize("https://events.example/app/1/event/1/reservations/x/ETR-ANNA-1")));
        // A code without an event segment yields no event id, so eventIdOf returns null.
        assertNull(QrCodeUtils.eventIdOf(user));
    }

    @Test
    public void anExhibitorScansACouponRedeemsItAndCannotRedeemItTwice() {
        String code = QrCodeUtils.normalize("https://events.example/app/1/event/1/event_coupon/COUPON-1");
        assertTrue(QrCodeUtils.isEventCouponCode(code));

        EventCouponDomainModel coupon = (EventCouponDomainModel) new ScanEventCouponUseCase(restApi, facade)
                .getEventCouponByUuid(new ScanEventCouponDomainBody(1, 1, QrCodeUtils.couponUuidOf(code))).blockingGet();
        assertEquals("Free coffee", coupon.title);
        assertFalse(coupon.isUsed);

        RedeemEventCouponUseCase redeem = new RedeemEventCouponUseCase(restApi, facade);
        // The first redemption returns true, and redeeming the same coupon again is refused as a
        // request error.
        assertTrue(redeem.redeemUserCoupon(new RedeemUserCouponDomainBody(1, 801, "COUPON-1")).blockingGet());
        assertTrue(errorOf(redeem.redeemUserCoupon(new RedeemUserCouponDomainBody(1, 801, "COUPON-1"))) instanceof RestApiException.RequestException);
        // An unknown coupon uuid is refused as not found.
        assertTrue(errorOf(new ScanEventCouponUseCase(restApi, facade)
                .getEventCouponByUuid(new ScanEventCouponDomainBody(1, 1, "COUPON-9"))) instanceof RestApiException.NotFoundException);
    }

    @Test
    public void aCheckedInTicketsBadgePrintsOncePerCopyOnTheStoredPrinter() {
        // A stored copy count of 2 makes the badge print twice.
        storePrinter("192.0.2.10", 2);
        CheckInEventTicketDomainModel ticket = (CheckInEventTicketDomainModel) new CheckInEventTicketUseCase(checkIn, facade)
                .execute(new TicketReservationDomainBody(1, 1001, "ETR-ANNA-1")).blockingGet();

        PrintEventTicketReservationUseCase print = new PrintEventTicketReservationUseCase(printer, facade);
        // printEventTicket builds the print Single that execute runs, and it emits TRUE once
        // printing succeeds.
        assertEquals(Boolean.TRUE, print.execute(print.printEventTicket(1, ticket)).blockingGet());

        List<Bitmap> printed = PrinterDriver.getPrintedBitmaps();
        // One bitmap is recorded per copy.
        assertEquals(2, printed.size());
        // The DieCutW62H100 label is drawn 1000 wide and 620 high, then turned a quarter.
        assertEquals(620, printed.get(0).getWidth());
        assertEquals(1000, printed.get(0).getHeight());
    }

    @Test
    public void withoutAStoredPrinterNothingPrintsAndThePrinterIsNotFound() {
        // With no printer address stored, the Single fails with IllegalStateException, which
        // blockingGet throws unwrapped.
        Single<?> call = new PrintTestBadgeUseCase(printer, facade).printTestBadge(1);
        try {
            call.blockingGet();
            throw new AssertionError("printed without a printer");
        } catch (IllegalStateException e) {
            assertEquals("Printer not found", e.getMessage());
        }
        // The failed attempt printed nothing.
        assertTrue(PrinterDriver.getPrintedBitmaps().isEmpty());

        storePrinter("192.0.2.10", 1);
        // Once an address and one copy are stored, the test badge prints a single bitmap.
        assertEquals(Boolean.TRUE, new PrintTestBadgeUseCase(printer, facade).printTestBadge(1).blockingGet());
        assertEquals(1, PrinterDriver.getPrintedBitmaps().size());
    }
}
