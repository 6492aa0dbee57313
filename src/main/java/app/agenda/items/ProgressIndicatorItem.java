/*
 * Progress kind of IndicatorItem; the constructor stores the indicator through the base class,
 * then rejects null.
 */
package app.agenda.items;

import kotlin.jvm.internal.Intrinsics;

import agendagrid.Indicator;


public final class ProgressIndicatorItem extends IndicatorItem {

    public ProgressIndicatorItem(Indicator indicator) {
        super(indicator);
        Intrinsics.checkNotNullParameter(indicator, "indicator");
    }
}
