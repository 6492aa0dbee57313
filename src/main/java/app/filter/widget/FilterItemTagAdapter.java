/*
 * Supplies dropdown rows that show each FilterItem as a MeetingTag, with the item's name as text
 * and its colour string as the background tint. Counting, lookup and row building all read the
 * mutable items list. The list of names handed to ArrayAdapter only seeds the superclass. allItems
 * keeps the list given at construction, and filtering is handed to an ItemFilter built around this
 * adapter.
 */
package app.filter.widget;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.widget.tag.MeetingTag;
import com.quaderel.instytutwolnosci.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FilterItemTagAdapter extends ArrayAdapter {
    public final int layoutRes = R.layout.item_dropdown_tag;
    /**
     * Starts as the same list object as allItems; getCount, getItem and getView all read this
     * field.
     */
    public List<FilterItem> items;
    public final List<FilterItem> allItems;
    public final ItemFilter itemFilter;

    public FilterItemTagAdapter(Context context, List<FilterItem> items) {
        // The superclass gets names only, through getLabels; resource id 0 is passed because
        // getView inflates its own layout.
        super(context, 0, getLabels(items));
        this.items = items;
        this.allItems = items;
        this.itemFilter = new ItemFilter(this);
    }

    private static ArrayList getLabels(List list) {
        // Presizes the result to the input list's size, so the loop never grows it.
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            arrayList.add(((FilterItem) iterator.next()).getName());
        }
        return arrayList;
    }

    @Override
    public final int getCount() {
        return this.items.size();
    }

    @Override
    public final Filter getFilter() {
        return this.itemFilter;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the item's name rather than the FilterItem, which matches the label list given
        // to the superclass.
        return ((FilterItem) this.items.get(position)).getName();
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Reuses a recycled row when one is passed in and inflates item_dropdown_tag only when
        // none is.
        if (view == null) {
            view = LayoutInflater.from(getContext()).inflate(this.layoutRes, parent, false);
        }
        FilterItem item = (FilterItem) this.items.get(position);
        Intrinsics.checkNotNull(view);
        MeetingTag meetingTag = (MeetingTag) view.findViewById(R.id.item_tag);
        meetingTag.setText(item.getName());
        // parseColor accepts forms such as #RRGGBB; a colour string it cannot parse throws
        // IllegalArgumentException while the row is being built.
        meetingTag.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getColor())));
        // With the tag neither clickable nor focusable, touches go to the dropdown row itself.
        meetingTag.setClickable(false);
        meetingTag.setFocusable(false);
        return view;
    }
}
