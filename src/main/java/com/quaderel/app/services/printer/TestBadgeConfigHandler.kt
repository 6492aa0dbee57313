package com.quaderel.app.services.printer

import dr.v_2
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import printerconfig.PrinterConfig
import qq.l_2

internal class TestBadgeConfigHandler(
    private val printerService: PrinterService,
    private val eventId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Same flow as the ticket handlers, but it carries only eventId; throws ClassCastException
     * unless given a PrinterConfig.
     */
    override fun invoke(o: Any?): Any? {
        val config = o as PrinterConfig
        return v_2(
            l_2.o(config.copies).l(
                TicketReservationsZipper(
                    TestBadgeWaitForPrinter(printerService, config, eventId),
                    4
                )
            ), 0
        )
    }
}
