package com.quaderel.app.services.printer

import com.quaderel.domain.admin.checkin.model.CheckInEventTicketDomainModel
import functions.TicketReservationsZipper
import kotlin.jvm.internal.Lambda
import com.quaderel.domain.eventbadge.model.EventBadgeConfigDomainModel
import io.reactivex.Observable

internal class EventTicketConfigHandler(
    private val printerService: PrinterService,
    private val ticket: CheckInEventTicketDomainModel
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Throws ClassCastException unless given a PrinterConfig; only numberOfCopies is read here, and the
     * whole config goes on to the next stage.
     */
    override fun invoke(o: Any?): Any? {
        val config = o as EventBadgeConfigDomainModel
        return Observable.range(0, config.numberOfCopies)
            .concatMap(TicketReservationsZipper<Int, Observable<Boolean>>(EventTicketWaitForPrinter(printerService, ticket, config), 2))
            .lastOrError()
    }
}
