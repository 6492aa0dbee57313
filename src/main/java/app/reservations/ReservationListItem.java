package app.reservations;

/**
 * Base of the rows of the reservation list. The list diff tells rows apart by id; the stateless
 * placeholder row keeps the default 0.
 */
public abstract class ReservationListItem {
    public int id;
}
