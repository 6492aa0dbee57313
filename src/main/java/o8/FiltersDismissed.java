/*
 * Stateless schedule action with one shared instance, compared by reference.
 */
package o8;

public final class FiltersDismissed extends MyScheduleAction {

    public static final FiltersDismissed INSTANCE = new FiltersDismissed();

    private FiltersDismissed() {
    }
}
