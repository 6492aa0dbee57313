package com.quaderel.app.services.printer

import dr.g_2
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import printerconfig.PrinterConfig

internal class TestBadgeWaitForPrinter(
    private val printerService: PrinterService,
    private val config: PrinterConfig,
    private val eventId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * The incoming value is ignored; config and eventId pass unchanged to TestBadgePrint.
     */
    override fun invoke(o: Any?): Any? {
        return g_2(
            io.reactivex.internal.operators.single.a_2(TicketReservationsZipper(printerService, 9), 0).j(),
            TicketReservationsZipper(
                TestBadgePrint(printerService, config, eventId), 5
            ),
            2
        )
    }
}
