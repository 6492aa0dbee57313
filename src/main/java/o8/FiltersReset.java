/*
 * Single shared schedule action with no data; compare it by identity.
 */
package o8;

public final class FiltersReset extends MyScheduleAction {

    public static final FiltersReset INSTANCE = new FiltersReset();

    private FiltersReset() {}
}
