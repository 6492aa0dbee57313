/*
 * Holds one shared reservations-loaded state instance.
 */
package app.event.booking;

public final class ReservationsLoadedState extends ProfileListener {
    public static final ReservationsLoadedState instance = new ReservationsLoadedState();
}
