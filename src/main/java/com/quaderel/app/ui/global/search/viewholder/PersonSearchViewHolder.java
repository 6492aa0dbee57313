/*
 * Binds a person search row: for a non-null person it fills the avatar layout without and with the
 * two flags shown, routes avatar clicks to a PersonSearchClickAction holding the person and the
 * caller's listener, and hides the info button.
 */
package com.quaderel.app.ui.global.search.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.domain.common.IPerson;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.functions.Function1;

import extensions.ViewExtensionsKt;

public final class PersonSearchViewHolder extends RecyclerView.ViewHolder {
    public final void bind(IPerson person, Function1 listener) {
        View view = this.itemView;
        // A null person leaves the row exactly as it was, including content from any earlier
        // binding of this recycled holder.
        if (person != null) {
            ((PersonView) view.findViewById(R.id.item_person_avatar_layout)).bindPerson(person, false, true);
            ((PersonView) view.findViewById(R.id.item_person_avatar_layout)).setOnViewClickListener(new PersonSearchClickAction(person, listener));
            ImageView button = (ImageView) view.findViewById(R.id.item_person_info_button);
            // Hidden on every bound row, so the avatar is the only click target.
            ViewExtensionsKt.hide(button);
        }
    }

    public PersonSearchViewHolder(View itemView) {
        super(itemView);
    }
}
