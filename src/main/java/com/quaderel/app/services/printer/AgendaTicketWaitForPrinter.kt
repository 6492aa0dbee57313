package com.quaderel.app.services.printer

import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import dr.g_2
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import printerconfig.PrinterConfig

internal class AgendaTicketWaitForPrinter(
    private val printerService: PrinterService,
    private val ticket: CheckInAgendaTicketDomainModel,
    private val config: PrinterConfig
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The incoming value is ignored; the ticket and config captured here go unchanged to
     * AgendaTicketPrintBadge.
     */
    override fun invoke(o: Any?): Any? {
        return g_2(
            io.reactivex.internal.operators.single.a_2(TicketReservationsZipper(printerService, 9), 0).j(),
            TicketReservationsZipper(
                AgendaTicketPrintBadge(printerService, ticket, config), 1
            ),
            2
        )
    }
}
