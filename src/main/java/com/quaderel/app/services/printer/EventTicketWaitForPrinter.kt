package com.quaderel.app.services.printer

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import dr.g_2
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import printerconfig.PrinterConfig

internal class EventTicketWaitForPrinter(
    private val printerService: PrinterService,
    private val ticket: CheckInEventTicketDomainModel,
    private val config: PrinterConfig
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The incoming value is ignored; the ticket and config captured here go unchanged to
     * EventTicketPrintBadge.
     */
    override fun invoke(o: Any?): Any? {
        return g_2(
            io.reactivex.internal.operators.single.a_2(TicketReservationsZipper(printerService, 9), 0).j(),
            TicketReservationsZipper(
                EventTicketPrintBadge(printerService, ticket, config), 3
            ),
            2
        )
    }
}
