/*
 * Renders and prints a sample badge built from fixed placeholder person data. The only variable
 * part is a QR link formed from eventId. This lets the config be checked without a scanned ticket.
 */
package com.quaderel.app.services.printer

import com.obvovan.sdk.lmprinter.PrinterDriver
import com.quaderel.domain.tickets.model.TicketBadgeDataDomainModel
import com.quaderel.domain.user.UserDomainModel
import kotlin.jvm.internal.Lambda
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel

internal class TestBadgePrint(
    private val printerService: PrinterService,
    private val config: EventBadgeConfigDomainModel,
    private val eventId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        val printerDriver = o as PrinterDriver
        // eventId is appended as the last path segment of the QR link.
        val link = "https://events.example/app/1/event/$eventId"
        // Supplies the same name and role text as the badge model, so the two inputs to
        // renderBadgeBitmap agree; optional fields are null.
        val user = UserDomainModel(
            id = "id",
            firstName = "Maximilian",
            lastName = "Abernathy-Smithington",
            position = "Conservator of flat surfaces",
            company = "Crystal Clear Horizon Surface Solutions",
            qrCode = link,
            avatarAttachment = null,
            pelraVanFilterTags = null,
            externalUuid = null
        )
        val badge = TicketBadgeDataDomainModel(
            id = -1,
            firstName = "Maximilian",
            lastName = "Abernathy-Smithington",
            role = "Conservator of flat surfaces",
            organization = "Crystal Clear Horizon Surface Solutions"
        )
        // Uses the same render and print calls as real tickets, so the test output matches their
        // layout.
        val bitmap = PrinterService.renderBadgeBitmap(printerService, config, user, badge)
        PrinterService.printBitmap(printerService, bitmap, printerDriver, config)
        return true
    }
}
