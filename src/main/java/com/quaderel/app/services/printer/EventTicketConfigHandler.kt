package com.quaderel.app.services.printer

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import dr.v_2
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import printerconfig.PrinterConfig
import qq.l_2

internal class EventTicketConfigHandler(
    private val printerService: PrinterService,
    private val ticket: CheckInEventTicketDomainModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless given a PrinterConfig; only copies is read here, and the
     * whole config goes on to the next stage.
     */
    override fun invoke(o: Any?): Any? {
        val config = o as PrinterConfig
        return v_2(
            l_2.o(config.copies).l(
                TicketReservationsZipper(
                    EventTicketWaitForPrinter(printerService, ticket, config),
                    2
                )
            ), 0
        )
    }
}
