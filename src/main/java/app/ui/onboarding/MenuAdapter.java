/*
 * Shows a menu as a RecyclerView of text buttons, each styled as a plain icon row or a highlighted
 * bold row from its item's event colors. The list lives in an AdapterRefreshObserver of type 0
 * that starts as an empty list. Calling setMenuElements stores the new list and makes the observer
 * diff it against the old one and dispatch item updates back to this adapter. getItemCount and
 * onBindViewHolder read the current list through the same delegate, and every holder created
 * receives the click callback.
 */
package app.ui.onboarding;

import extensions.ViewExtensionsKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter {

    /**
     * Property references handed to the delegate's getValue and setValue; index 0 describes
     * menuElements.
     */
    public static final KProperty[] delegatedProperties;

    /**
     * Passed unchanged to every MenuViewHolder this adapter creates.
     */
    public final Function2 callback;
    public final AdapterRefreshObserver menuElementsObserver;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = new MutablePropertyReference1Impl(MenuAdapter.class, "menuElements", "getMenuElements()Ljava/util/List;", 0);
        delegatedProperties = properties;
    }

    public MenuAdapter(Function2 callback) {
        this.callback = callback;
        EmptyList emptyList = EmptyList.INSTANCE;
        // Type 0 selects the diff-and-dispatch refresh, and the empty starting list keeps
        // getItemCount at 0 until the first setMenuElements.
        this.menuElementsObserver = new AdapterRefreshObserver(0, emptyList, this);
    }

    public final List getMenuElements() {
        return (List) this.menuElementsObserver.getValue(this, delegatedProperties[0]);
    }

    /**
     * Each call, even with an equal list, runs a diff on the calling thread before returning.
     */
    public final void setMenuElements(List menuElements) {
        this.menuElementsObserver.setValue(this, delegatedProperties[0], menuElements);
    }

    @Override
    public final int getItemCount() {
        return getMenuElements().size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        Intrinsics.checkNotNullParameter(menuHolder, "holder");
        MenuItem2 menuItem = (MenuItem2) getMenuElements().get(position);
        Intrinsics.checkNotNullParameter(menuItem, "menuItem");
        View view = menuHolder.itemView;
        // Clips the button's drawing to its outline, so the tinted background follows the view's
        // shape.
        view.findViewById(R.id.text_button_root_view).setClipToOutline(true);
        ComponentDomainModel componentDomainModel = menuItem.component;
        EventColorsDomainModel eventColorsDomainModel = menuItem.eventColors;
        // All three colors are parsed from strings on every bind; Color.parseColor throws
        // IllegalArgumentException for any string it cannot parse.
        int textColor = Color.parseColor(eventColorsDomainModel.menuItemTextColor);
        String highlightColor = eventColorsDomainModel.selectedMenuItemTextColor;
        int highlightTextColor = Color.parseColor(highlightColor);
        int highlightBackgroundColor = Color.parseColor(eventColorsDomainModel.selectedMenuItemBackgroundColor);
        ImageView arrowButton = (ImageView) view.findViewById(R.id.text_button_arrow_button);
        Intrinsics.checkNotNullExpressionValue(arrowButton, "text_button_arrow_button");
        // The arrow is hidden for both item kinds.
        ViewExtensionsKt.hide(arrowButton);
        // Icon items use the normal text color, Typeface style 0 (NORMAL) and a transparent tint,
        // while bold items use the selected colors, style 1 (BOLD) and the selected background
        // tint. An item of neither kind sets nothing, so a recycled view keeps the previous row's
        // styling, title and click listener.
        boolean isIconItem = menuItem instanceof MenuItemWithIcon;
        if (isIconItem) {
            ImageView iconView = (ImageView) view.findViewById(R.id.text_button_icon_image_view);
            Intrinsics.checkNotNullExpressionValue(iconView, "text_button_icon_image_view");
            MenuIconLoader.load(iconView, componentDomainModel.icon, eventColorsDomainModel.menuItemTextColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setTextColor(textColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setTypeface(null, 0);
            view.findViewById(R.id.text_button_root_view).setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(view.getContext(), R.color.transparent)));
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setText(componentDomainModel.title);
            // Mode 0 is used for icon items and mode 1 for bold items below.
            view.setOnClickListener(new MenuItemClickListener(menuHolder, menuItem, 0));
        } else if (menuItem instanceof MenuItemBold) {
            ImageView boldIconView = (ImageView) view.findViewById(R.id.text_button_icon_image_view);
            Intrinsics.checkNotNullExpressionValue(boldIconView, "text_button_icon_image_view");
            MenuIconLoader.load(boldIconView, componentDomainModel.icon, highlightColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setTextColor(highlightTextColor);
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setTypeface(null, 1);
            view.findViewById(R.id.text_button_root_view).setBackgroundTintList(ColorStateList.valueOf(highlightBackgroundColor));
            ((TextView) view.findViewById(R.id.text_button_title_text_view)).setText(componentDomainModel.title);
            view.setOnClickListener(new MenuItemClickListener(menuHolder, menuItem, 1));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflates layout_text_button with the parent's layout params but without attaching it,
        // because RecyclerView attaches item views itself.
        View view = android.support.v4.media.SharedHelpers.inflateChecked(parent, R.layout.layout_text_button, parent, false, "from(parent.context).inf…xt_button, parent, false)");
        return new MenuViewHolder(view, this.callback);
    }
}
