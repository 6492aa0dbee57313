package app.time;

import common.CollectionUtils;

public final class Unspecified extends CollectionUtils {
    /**
     * No equals override, so equality is identity; compare against this instance.
     */
    public static final Unspecified instance = new Unspecified();
}
