/*
 * Prints a test badge as many times as the config requests. Copies run strictly one after another,
 * and the result is a single emission of the last copy's outcome.
 */
package com.quaderel.app.services.printer

import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel
import io.reactivex.Observable

internal class TestBadgeConfigHandler(
    private val printerService: PrinterService,
    private val eventId: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        // For example, numberOfCopies 3 gives indices 0, 1 and 2 and three prints; with 0,
        // lastOrError fails with NoSuchElementException.
        val config = o as EventBadgeConfigDomainModel
        return Observable.range(0, config.numberOfCopies)
            .concatMap(TicketReservationsZipper<Int, Observable<Boolean>>(TestBadgeWaitForPrinter(printerService, config, eventId), 4))
            .lastOrError()
    }
}
