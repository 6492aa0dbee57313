package app.time;

import display.DisplayDate;

public final class Never extends DisplayDate {
    /**
     * No equals override, so equality is identity; compare against this instance.
     */
    public static final Never instance = new Never();
}
