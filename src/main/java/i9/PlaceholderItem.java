/*
 * Provides one shared instance of a reservation list entry that holds no state.
 */
package i9;

import app.reservations.ReservationListItem;

public final class PlaceholderItem extends ReservationListItem {
    public static final PlaceholderItem INSTANCE = new PlaceholderItem();
}
