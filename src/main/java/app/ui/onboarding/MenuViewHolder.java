package app.ui.onboarding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/** A side menu row's holder, with the menu's component listener its clicks go to. */
public final class MenuViewHolder extends RecyclerView.ViewHolder {
    public final Function2 callback;

    public MenuViewHolder(View itemView, Function2 callback) {
        super(itemView);
        this.callback = callback;
    }
}
