package app.ui.listeners;

import androidx.recyclerview.widget.p3_2;

public final class PlaceholderViewHolder extends p3_2 {
    /**
     * Passes null as the only superclass argument. The constructor is protected, so only
     * subclasses and package code create it.
     */
    protected PlaceholderViewHolder() {
        super(null);
    }
}
