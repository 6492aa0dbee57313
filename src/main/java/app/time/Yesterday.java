/*
 * Yesterday is the DateGroup case with no fields, so one shared INSTANCE stands for it.
 */
package app.time;

public final class Yesterday extends DateGroup {
    public static final Yesterday INSTANCE = new Yesterday();
}
