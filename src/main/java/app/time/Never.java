/*
 * A DateGroup case with no fields, whose shared object is held in instance.
 */
package app.time;


public final class Never extends DateGroup {
    public static final Never instance = new Never();
}
