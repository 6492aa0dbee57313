/*
 * Parses server JSON with Gson into the response classes and passes them through RestModelMapper,
 * checking each field of the rows that come out. A check-in ticket yields one ticket row and, when
 * the JSON carries a user, one user row. An event yields a row whose start is stored as UTC
 * milliseconds and whose date label is formatted in the event's own time zone. No database or
 * Android runtime is used, so these run as plain JUnit tests.
 */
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
import com.quaderel.data.database.model.event.EventDB;
import com.quaderel.data.rest.model.event.EventResponse;
import com.quaderel.data.rest.model.checkin.CheckInEventTicketResponse;
import java.util.Collections;
import org.junit.Test;

/** The server's JSON becomes the rows the app stores: an admin check-in ticket, an event. */
public class RestModelMapperTest {

    private static EventCheckInInsertModel map(String json) {
        // Gson builds the response object first, then the mapper turns it into the rows to insert.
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

        // The list is not typed as ticket rows, so the element is cast.
        CheckInEventTicketDB ticket = (CheckInEventTicketDB) rows.eventTickets.get(0);
        assertEquals(7, ticket.checkInEventTicketId);
        assertEquals("res-7", ticket.uuid);
        assertEquals("VIP", ticket.eventTicketName);
        assertTrue(ticket.checkedIn);
        // The ticket's user id is the user's identity token from the nested user object.
        assertEquals("u-anna", ticket.userId);
        // Each reservation addon becomes a CheckInEventAddonDB, compared here by equals.
        assertEquals(Collections.singletonList(new CheckInEventAddonDB(3, "Dinner")), ticket.eventTicketAddons);
        TicketBadgeDataDB badge = ticket.badge;
        assertEquals(9, badge.id);
        assertEquals("Anna", badge.firstName);
        assertEquals("Nowak", badge.lastName);
        // A null position in the badge stays null.
        assertNull(badge.position);
        assertEquals("ACME", badge.company);

        CheckInUserDB user = (CheckInUserDB) rows.users.get(0);
        assertEquals("u-anna", user.id);
        assertEquals("anna@example.com", user.email);
        assertEquals("Anna", user.firstName);
        assertEquals("Nowak", user.lastName);
        assertEquals("CEO", user.position);
        assertEquals("QR-1", user.qrCode);
        // A null picture gives no avatar attachment.
        assertNull(user.avatarAttachment);
        // A single ticket answer reports no further page.
        assertFalse(rows.isMore);
    }

    @Test
    public void aTicketWithoutAUserOrBadgeGivesNoUserRow() {
        EventCheckInInsertModel rows = map("{\"id\": 8, \"ticket_reservation_uuid\": \"res-8\", \"event_ticket_name\": \"Standard\","
                + " \"checked_in\": false, \"reservation_addons\": [], \"badge_data\": null, \"user\": null}");

        CheckInEventTicketDB ticket = (CheckInEventTicketDB) rows.eventTickets.get(0);
        // A null user gives no user row and a null user id on the ticket.
        assertTrue(rows.users.isEmpty());
        assertNull(ticket.userId);
        assertNull(ticket.badge);
        assertFalse(ticket.checkedIn);
    }

    /**
     * The extra text is spliced in before the closing brace, so it must start with a comma.
     */
    private static EventDB event(String start, String end, String extra) {
        return RestModelMapper.INSTANCE.toEventDB(new Gson().fromJson("{\"id\": 2, \"title\": \"Forum\", \"place_address\": \"Warszawa\","
                + " \"access_mode_type\": \"code\", \"access_code_on\": true, \"start_date\": \"" + start + "\", \"end_date\": \"" + end + "\","
                + " \"updated_at\": \"2026-12-01T10:00:00Z\", \"lat\": 52.2, \"lon\": 21.0, \"qrcode\": \"EV-2\", \"timezone\": \"Europe/Warsaw\","
                + " \"main_color\": \"#336699\", \"main_text_color\": \"#FFFFFF\", \"menu_item_text_color\": \"#000000\","
                + " \"selected_menu_item_text_color\": \"#FFFFFF\", \"selected_menu_item_background_color\": \"#336699\"" + extra + "}", EventResponse.class));
    }

    @Test
    public void anEventBecomesItsRowWithUtcTimesAndADateLabelInItsOwnZone() {
        EventDB row = event("2026-12-16T23:30:00Z", "2026-12-17T08:00:00Z", "");
        assertEquals(2, row.id);
        assertEquals("Forum", row.title);
        // An event with no description in the JSON gets an empty string.
        assertEquals("", row.description);
        // access_code_on true maps to a required access code.
        assertTrue(row.accessCodeRequired);
        // The start is stored as the UTC instant in milliseconds, without shifting it into the
        // event's zone.
        assertEquals(1797463800000L, row.startDateTimestamp);
        // A start at 23:30 UTC is already the next day in the event's zone, one hour ahead in
        // winter, which is the same local day as the end, so the label shows a single date.
        assertEquals("17.12.2026", row.formattedDate);
        assertEquals("Europe/Warsaw", row.timezone);
        // With no side menu colour in the JSON the row gets white, written in lower case.
        assertEquals("#ffffff", row.sideMenuBackgroundColor);
        assertFalse(row.entranceWithTicket);
        assertNull(row.logo);

        // A start at 09:00 UTC falls on a different local day from the end, so the label becomes a
        // range of two dates.
        assertEquals("16.12.2026 - 17.12.2026", event("2026-12-16T09:00:00Z", "2026-12-17T08:00:00Z",
                ", \"side_menu_background_color\": \"#EEEEEE\"").formattedDate);
    }
}
