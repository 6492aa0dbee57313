package com.quaderel.app.services.printer

import com.obvovan.sdk.lmprinter.PrinterDriver
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.domain.user.UserDomainModel
import kotlin.jvm.internal.Lambda
import printerconfig.PrinterConfig

internal class TestBadgePrint(
    private val printerService: PrinterService,
    private val config: PrinterConfig,
    private val eventId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Needs no ticket, so no badge-data check applies; returns true once printBitmap returns.
     */
    override fun invoke(o: Any?): Any? {
        val printerDriver = o as PrinterDriver
        // Only eventId varies between calls; every other field is fixed sample text.
        val link = "https://events.example/app/1/event/$eventId"
        val user = UserDomainModel(
            id = "id",
            firstname = "Maximilian",
            lastname = "Abernathy-Smithington",
            function = "Conservator of flat surfaces",
            company = "Crystal Clear Horizon Surface Solutions",
            badgeLink = link
        )
        // Repeats the user's name, function and company so both inputs to renderBadgeBitmap agree;
        // the link is set only on the user.
        val badge = TicketBadgeDataDomainModel(
            id = -1,
            firstname = "Maximilian",
            lastname = "Abernathy-Smithington",
            function = "Conservator of flat surfaces",
            company = "Crystal Clear Horizon Surface Solutions"
        )
        val bitmap = PrinterService.renderBadgeBitmap(printerService, config, user, badge)
        PrinterService.printBitmap(printerService, bitmap, printerDriver, config)
        return true
    }
}
