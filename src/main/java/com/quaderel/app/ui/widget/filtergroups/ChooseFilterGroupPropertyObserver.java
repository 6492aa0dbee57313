/*
 * Observable property whose afterChange hook keeps a ChooseFilterGroupView2 in sync, with behavior
 * picked by a callback type. For type 0 the value is a FilterCategory: when the category id
 * changes to a non-null category it recolors the auto-complete field, sets the group name, shows
 * one tag per checked item, installs an adapter of the view's sorted filter items with click,
 * focus, item and editor listeners, and swaps the text watcher. When the id is unchanged it
 * rebuilds tags only if the checked ids differ. Any other type just refreshes the view's error
 * state.
 */
package com.quaderel.app.ui.widget.filtergroups;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.model.filter.FilterItem;
import com.quaderel.app.ui.widget.tag.MeetingTagGroup;
import com.quaderel.domain.pelravan.bm_filters.model.PelraVanFilterTagDomainModel;
import com.quaderel.domain.common.ITag;
import com.quaderel.instytutwolnosci.R;
import com.rengwuxian.materialedittext.MaterialAutoCompleteTextView;

import kotlin.reflect.KProperty;

import i9.AutoCompleteClickListener;
import i9.AutoCompleteFocusChangeListener;
import i9.BookingItemClickListener;

import kotlin.properties.ObservableProperty;

import app.ui.ratings.SortComparator;

import exposeddropdown.ExposedDropdownTextWatcher;

import app.filter.widget.FilterItemTagAdapter;

import editoraction.ForgotPasswordEditorActionListener;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ChooseFilterGroupPropertyObserver<T> extends ObservableProperty<T> {

    /**
     * 0 selects the category sync; every other value only calls updateErrorState.
     */
    public final int callbackType;
    public final ChooseFilterGroupView2 groupView;
    /**
     * Watcher added by the last full setup, kept so it can be removed before the next one is
     * added; null before the first setup.
     */
    private ExposedDropdownTextWatcher textWatcher;

    public ChooseFilterGroupPropertyObserver(T initialValue, ChooseFilterGroupView2 groupView, int callbackType) {
        super(initialValue);
        this.callbackType = callbackType;
        this.groupView = groupView;
    }

    @Override
    public final void afterChange(KProperty<?> property, T oldValue, T newValue) {
        int callbackType = this.callbackType;
        ChooseFilterGroupView2 groupView = this.groupView;
        switch (callbackType) {
            case 0: {
                FilterCategory value = (FilterCategory) newValue;
                FilterCategory previous = (FilterCategory) oldValue;
                // Compares ids rather than objects, with null standing for no category: null to id
                // 5 counts as a change, while id 5 to another object with id 5 does not.
                if (!Intrinsics.areEqual(previous != null ? Integer.valueOf(previous.getId()) : null,
                        value != null ? Integer.valueOf(value.getId()) : null)) {
                    // Switching to a null category leaves the view as it was.
                    if (value != null) {
                        ((MaterialAutoCompleteTextView) groupView.findViewById(R.id.choose_filter_groups_auto_complete_text_view))
                                .setPrimaryColor(Color.parseColor(groupView.getEventColors().mainColor));
                        ((TextView) groupView.findViewById(R.id.choose_filters_group_name)).setText(value.getTitle());
                        Iterable filterItems = value.getFilterItems();
                        ArrayList checkedItems = new ArrayList<>();
                        for (Object element : filterItems) {
                            if (((FilterItem) element).isChecked()) {
                                checkedItems.add(element);
                            }
                        }
                        // collectionSizeOrDefault gives the checked list's size as the capacity,
                        // or 10 for an iterable without a known size.
                        ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedItems, 10));
                        for (FilterItem item : (ArrayList<FilterItem>) checkedItems) {
                            // Item ids are strings parsed to int, so a non-numeric id throws
                            // NumberFormatException; checked state is copied into the tag.
                            tags.add(new PelraVanFilterTagDomainModel(Integer.parseInt(item.getId()), item.getName(), item.getOrder(), item.getColor(), -1, item.isChecked(), -1));
                        }
                        ((MeetingTagGroup) groupView.findViewById(R.id.choose_filters_group_tag_group))
                                .addTags(tags, new ChooseFilterGroupTagRemovedListener(groupView), true);
                        // The adapter is built from the category stored on the group view, not
                        // from the new value; if that category or its items are null, no adapter
                        // or listeners are installed.
                        FilterCategory filterCategory = groupView.getFilterCategory();
                        if (filterCategory != null) {
                            List categoryItems = filterCategory.getFilterItems();
                            if (categoryItems != null) {
                                // Sorted with SortComparator(27) before reaching the adapter, so
                                // the dropdown order comes from that comparator, not from the
                                // category's list order.
                                List sortedItems = CollectionsKt.sortedWith(categoryItems, new SortComparator(27));
                                if (sortedItems != null) {
                                    Context context = groupView.getContext();
                                    Intrinsics.checkNotNull(context);
                                    FilterItemTagAdapter adapter = new FilterItemTagAdapter(context, sortedItems);
                                    MaterialAutoCompleteTextView autoComplete = (MaterialAutoCompleteTextView) groupView.findViewById(R.id.choose_filter_groups_auto_complete_text_view);
                                    autoComplete.setAdapter(adapter);
                                    autoComplete.setThreshold(0);
                                    autoComplete.setOnClickListener(new AutoCompleteClickListener(autoComplete, 3));
                                    autoComplete.setOnFocusChangeListener(new AutoCompleteFocusChangeListener(autoComplete, 4));
                                    // The item click listener receives both the group view and the
                                    // field, so a picked suggestion is handled by the group view.
                                    autoComplete.setOnItemClickListener(new BookingItemClickListener(groupView, autoComplete, 1));
                                }
                            }
                        }
                        // TextView keeps every watcher added, so the previous text watcher is
                        // removed before a new one is added. The editor action listener is replaced instead.
                        TextView chooseTextView = (MaterialAutoCompleteTextView) groupView.findViewById(R.id.choose_filter_groups_auto_complete_text_view);
                        if (textWatcher != null) {
                            chooseTextView.removeTextChangedListener(textWatcher);
                        }
                        textWatcher = new ExposedDropdownTextWatcher(groupView, 2);
                        chooseTextView.addTextChangedListener(textWatcher);
                        ((MaterialAutoCompleteTextView) groupView.findViewById(R.id.choose_filter_groups_auto_complete_text_view))
                                .setOnEditorActionListener(new ForgotPasswordEditorActionListener(groupView, 5));
                    }
                } else if (value != null) {
                    // same category: rebuild the tags only when the checked ids differ
                    Iterable allTags = ((MeetingTagGroup) groupView.findViewById(R.id.choose_filters_group_tag_group)).getAllTags();
                    // Ids of the tags currently shown, to be compared with the checked item ids.
                    ArrayList tagIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(allTags, 10));
                    for (ITag tag : (Iterable<ITag>) allTags) {
                        tagIds.add(Integer.valueOf(tag.getId()));
                    }
                    Iterable filterItems = value.getFilterItems();
                    ArrayList checkedItems = new ArrayList<>();
                    for (Object element : filterItems) {
                        if (((FilterItem) element).isChecked()) {
                            checkedItems.add(element);
                        }
                    }
                    ArrayList checkedIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedItems, 10));
                    for (FilterItem item : (ArrayList<FilterItem>) checkedItems) {
                        checkedIds.add(Integer.valueOf(Integer.parseInt(item.getId())));
                    }
                    // Sorting both lists makes order irrelevant: shown tags 3, 1 and checked ids
                    // 1, 3 match and nothing changes; checked ids 1, 3, 4 differ, so all tags are
                    // cleared and rebuilt.
                    if (!Intrinsics.areEqual(CollectionsKt.sorted(tagIds), CollectionsKt.sorted(checkedIds))) {
                        ((MeetingTagGroup) groupView.findViewById(R.id.choose_filters_group_tag_group)).clearTags();
                        Iterable selectedItems = value.getFilterItems();
                        ArrayList checkedSelectedItems = new ArrayList<>();
                        for (Object element : selectedItems) {
                            if (((FilterItem) element).isChecked()) {
                                checkedSelectedItems.add(element);
                            }
                        }
                        ArrayList tags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(checkedSelectedItems, 10));
                        for (FilterItem item : (ArrayList<FilterItem>) checkedSelectedItems) {
                            // Built the same way as in the full setup, so rebuilt tags look and
                            // behave like the first ones.
                            tags.add(new PelraVanFilterTagDomainModel(Integer.parseInt(item.getId()), item.getName(), item.getOrder(), item.getColor(), -1, item.isChecked(), -1));
                        }
                        ((MeetingTagGroup) groupView.findViewById(R.id.choose_filters_group_tag_group))
                                .addTags(tags, new ChooseFilterGroupTagRemovedListener(groupView), true);
                        // On this path the error state is refreshed only after a rebuild; the full
                        // setup above does not call it.
                        groupView.updateErrorState();
                    }
                }
                return;
            }
            default: {
                // Old and new values are ignored here; only the error state is recomputed.
                groupView.updateErrorState();
                return;
            }
        }
    }
}
