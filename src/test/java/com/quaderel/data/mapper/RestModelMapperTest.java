package com.quaderel.data.mapper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.checkin4.CheckInEventAddonDB;
import app.checkin4.EventCheckInInsertModel;
import app.checkin4.TicketBadgeDataDB;
import com.google.gson.Gson;
import com.quaderel.data.database.model.checkin.CheckInEventTicketDB;
import com.quaderel.data.database.model.checkin.CheckInUserDB;
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse;
import java.util.Collections;
import org.junit.Test;

/** The server's JSON of an admin check-in ticket becomes the rows that the check-in page stores. */
public class RestModelMapperTest {

    private static EventCheckInInsertModel map(String json) {
        return RestModelMapper.INSTANCE.toCheckInEventTicketWrapper(new Gson().fromJson(json, CheckInEventTicketResponse.class));
    }

    @Test
    public void aCheckInTicketBecomesItsTicketRowAndItsUserRowFieldByField() {
        EventCheckInInsertModel rows = map("{\"id\": 7, \"ticket_reservation_uuid\": \"res-7\", \"event_ticket_name\": \"VIP\","
                + " \"checked_in\": true, \"reservation_addons\": [{\"id\": 3, \"name\": \"Dinner\"}],"
                + " \"badge_data\": {\"id\": 9, \"first_name\": \"Anna\", \"last_name\": \"Nowak\", \"position\": null, \"company\": \"ACME\"},"
                + " \"user\": {\"user_identity_token\": \"u-anna\", \"email\": \"anna@example.com\", \"first_name\": \"Anna\","
                + " \"last_name\": \"Nowak\", \"position\": \"CEO\", \"company\": \"ACME\", \"qrcode\": \"QR-1\", \"picture\": null,"
                + " \"user_group_tags\": []}}");

        CheckInEventTicketDB ticket = (CheckInEventTicketDB) rows.eventTickets.get(0);
        assertEquals(7, ticket.checkInEventTicketId);
        assertEquals("res-7", ticket.uuid);
        assertEquals("VIP", ticket.eventTicketName);
        assertTrue(ticket.checkedIn);
        assertEquals("u-anna", ticket.userId);
        assertEquals(Collections.singletonList(new CheckInEventAddonDB(3, "Dinner")), ticket.eventTicketAddons);
        TicketBadgeDataDB badge = ticket.badge;
        assertEquals(9, badge.id);
        assertEquals("Anna", badge.firstName);
        assertEquals("Nowak", badge.lastName);
        assertNull(badge.position);
        assertEquals("ACME", badge.company);

        CheckInUserDB user = (CheckInUserDB) rows.users.get(0);
        assertEquals("u-anna", user.id);
        assertEquals("anna@example.com", user.email);
        assertEquals("Anna", user.firstName);
        assertEquals("Nowak", user.lastName);
        assertEquals("CEO", user.position);
        assertEquals("QR-1", user.qrCode);
        assertNull(user.avatarAttachment);
        assertFalse(rows.isMore);
    }

    @Test
    public void aTicketWithoutAUserOrBadgeGivesNoUserRow() {
        EventCheckInInsertModel rows = map("{\"id\": 8, \"ticket_reservation_uuid\": \"res-8\", \"event_ticket_name\": \"Standard\","
                + " \"checked_in\": false, \"reservation_addons\": [], \"badge_data\": null, \"user\": null}");

        CheckInEventTicketDB ticket = (CheckInEventTicketDB) rows.eventTickets.get(0);
        assertTrue(rows.users.isEmpty());
        assertNull(ticket.userId);
        assertNull(ticket.badge);
        assertFalse(ticket.checkedIn);
    }
}
