package app.ui.adapters;

import androidx.recyclerview.widget.p3_2;

public final class ListAdapterBase extends p3_2 {
    /**
     * Always passes null to the parent constructor.
     */
    protected ListAdapterBase() {
        super(null);
    }
}
