package app.ui.onboarding;

import android.view.View;

/**
 * A click on a side menu row (kind 0: a plain row, 1: the selected one): the menu's component
 * listener gets the row's component, with no deep link.
 */
public final class MenuItemClickListener implements View.OnClickListener {
    public final MenuViewHolder holder;
    public final MenuItem2 item;
    public final int kind;

    public MenuItemClickListener(MenuViewHolder holder, MenuItem2 item, int kind) {
        this.holder = holder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        holder.callback.invoke(item.component, null);
    }
}
