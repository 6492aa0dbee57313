/*
 * Today is the DateGroup case with no fields, so one shared INSTANCE stands for it.
 */
package app.time;

public final class Today extends DateGroup {
    public static final Today INSTANCE = new Today();
}
