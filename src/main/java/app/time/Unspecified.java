/*
 * A TimeAgo case with no data, shared through the static instance field.
 */
package app.time;


public final class Unspecified extends TimeAgo {
    public static final Unspecified instance = new Unspecified();
}
