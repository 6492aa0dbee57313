/*
 * Base for indicator list items, holding the wrapped Indicator in a final field.
 */
package app.agenda.items;

import agendagrid.Indicator;

public abstract class IndicatorItem {

    public final Indicator indicator;

    public IndicatorItem(Indicator indicator) {
        this.indicator = indicator;
    }
}
