package app.time;

import display.DisplayDate;

public final class Unknown extends DisplayDate {
    /**
     * No equals override, so equality is identity; compare against this instance.
     */
    public static final Unknown instance = new Unknown();
}
