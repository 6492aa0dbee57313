/*
 * Turns a ticket reservation response into an AgendaSessionTicketPurchase that holds the mapped
 * ticket and the mapped reservation, both built by RestModelMapper.
 */
package com.quaderel.data.rest

import com.quaderel.data.mapper.RestModelMapper
import com.quaderel.data.rest.model.tickets.AgendaSessionTicketReservationResponse
import tickets.AgendaSessionTicketPurchase

internal object RestApiManagerBuyAgendaSessionTicket1 : Function1<AgendaSessionTicketReservationResponse, AgendaSessionTicketPurchase> {

  /**
   * The ticket field is nullable, so when it is absent agendaSessionTicketDB is null, while the
   * reservation is always mapped from the whole response.
   */
  override operator fun invoke(it: AgendaSessionTicketReservationResponse): AgendaSessionTicketPurchase =
    AgendaSessionTicketPurchase(
      agendaSessionTicketDB = it.agendaSessionTicket?.let { sessionTicket ->
        RestModelMapper.toAgendaSessionTicketDB(
          ticketResponse = sessionTicket
        )
      },
      agendaSessionTicketReservationDB = RestModelMapper.toAgendaSessionTicketReservationDB(
        response = it
      )
    )

}
