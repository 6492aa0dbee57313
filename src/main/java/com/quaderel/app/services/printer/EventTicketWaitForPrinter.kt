/*
 * Stream for one event-ticket copy. It ignores the copy index, gets a PrinterDriver through
 * printerService, and maps it through EventTicketPrintBadge to print.
 */
package com.quaderel.app.services.printer

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import com.obvovan.sdk.lmprinter.PrinterDriver
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel
import io.reactivex.Observable

internal class EventTicketWaitForPrinter(
    private val printerService: PrinterService,
    private val ticket: CheckInEventTicketDomainModel,
    private val config: EventBadgeConfigDomainModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // The callable runs only on subscription, so every copy asks for a driver again, and
        // copies run one after another.
        return Observable.fromCallable(TicketReservationsZipper<Any, PrinterDriver>(printerService, 9))
            .map(TicketReservationsZipper<PrinterDriver, Boolean>(EventTicketPrintBadge(printerService, ticket, config), 3))
    }
}
