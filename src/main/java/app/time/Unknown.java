/*
 * A DateGroup case with no data; the static instance is its shared object.
 */
package app.time;


public final class Unknown extends DateGroup {
    public static final Unknown instance = new Unknown();
}
