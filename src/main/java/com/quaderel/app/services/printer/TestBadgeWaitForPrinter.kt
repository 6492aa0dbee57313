/*
 * Builds one test-badge copy. It obtains a PrinterDriver through printerService, then maps it
 * through TestBadgePrint, ignoring the copy index.
 */
package com.quaderel.app.services.printer

import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import com.obvovan.sdk.lmprinter.PrinterDriver
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel
import io.reactivex.Observable

internal class TestBadgeWaitForPrinter(
    private val printerService: PrinterService,
    private val config: EventBadgeConfigDomainModel,
    private val eventId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Deferred through fromCallable, so a driver is fetched on each subscription.
     */
    override fun invoke(o: Any?): Any? {
        return Observable.fromCallable(TicketReservationsZipper<Any, PrinterDriver>(printerService, 9))
            .map(TicketReservationsZipper<PrinterDriver, Boolean>(TestBadgePrint(printerService, config, eventId), 5))
    }
}
