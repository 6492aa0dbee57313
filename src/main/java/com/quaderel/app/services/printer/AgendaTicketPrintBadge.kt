/*
 * Handles one agenda-ticket badge print. It receives a PrinterDriver from upstream, renders a
 * bitmap of the ticket holder's badge with the event's config, and sends it to that driver.
 */
package com.quaderel.app.services.printer

import com.obvovan.sdk.lmprinter.PrinterDriver
import com.quaderel.domain.admin.checkin.model.CheckInAgendaTicketDomainModel
import kotlin.jvm.internal.Lambda
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel

internal class AgendaTicketPrintBadge(
    private val printerService: PrinterService,
    private val ticket: CheckInAgendaTicketDomainModel,
    private val config: EventBadgeConfigDomainModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // Throws ClassCastException if the upstream value is not a PrinterDriver.
        val printerDriver = o as PrinterDriver
        // Fails with IllegalStateException before any printing when the ticket carries no badge
        // data.
        val badgeData = checkNotNull(ticket.badgeData) { "Bearer ticket scanned, can't print badge." }
        val user = ticket.user
        val bitmap = PrinterService.renderBadgeBitmap(
            printerService, config, user, badgeData
        )
        PrinterService.printBitmap(printerService, bitmap, printerDriver, config)
        // The true value becomes the item that the copy loop emits for this print.
        return true
    }
}
