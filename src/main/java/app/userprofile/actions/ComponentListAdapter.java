/*
 * RecyclerView adapter that lists components by title. The list lives in a delegated property held
 * by an AdapterRefreshObserver, which is seeded with an empty list and this adapter. setComponents
 * writes through that delegate, and getItemCount and onBindViewHolder read back from it. Each row
 * is inflated from the component item layout and shows the component's title. A click goes to a
 * ClickHandler that carries the adapter's item-click function and that row's component.
 */
package app.userprofile.actions;

import android.support.v4.media.SharedHelpers;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.ClickHandler;

import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.instytutwolnosci.R;

import app.ui.onboarding.AdapterRefreshObserver;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.collections.EmptyList;

public final class ComponentListAdapter extends RecyclerView.Adapter {

    /**
     * Reflective handle for the components property. The delegate takes it on every getValue and
     * setValue call, so index 0 must stay the components entry.
     */
    public static final KProperty[] $$delegatedProperties = {new MutablePropertyReference1Impl(ComponentListAdapter.class, "components", "getComponents()Ljava/util/List;", 0)};
    public final Function1 onItemClickListener;
    public final AdapterRefreshObserver componentsProperty;

    public ComponentListAdapter(Function1 onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        EmptyList emptyList = EmptyList.INSTANCE;
        this.componentsProperty = new AdapterRefreshObserver(25, emptyList, this);
    }

    public final void setComponents(List<ComponentDomainModel> components) {
        componentsProperty.setValue(this, $$delegatedProperties[0], components);
    }

    @Override
    public final int getItemCount() {
        KProperty property = $$delegatedProperties[0];
        // The row count is the size of whatever list the delegate currently holds.
        return ((List) componentsProperty.getValue(this, property)).size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        EmptyViewHolder holder2 = (EmptyViewHolder) holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        KProperty property = $$delegatedProperties[0];
        // position comes from RecyclerView and must fall inside the current list, since List.get
        // throws for an index outside it.
        ComponentDomainModel component = (ComponentDomainModel) ((List) componentsProperty.getValue(this, property)).get(position);
        Intrinsics.checkNotNullParameter(component, "component");
        Function1 onClickListener = this.onItemClickListener;
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        View view = holder2.itemView;
        ((TextView) view.findViewById(R.id.item_bm_component_title)).setText(component.title);
        view.setOnClickListener(new ClickHandler(3, onClickListener, component));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Passing false keeps the inflated row detached from parent, because RecyclerView attaches
        // item views itself.
        return new EmptyViewHolder(SharedHelpers.inflateChecked(parent, R.layout.item_business_matching_component, parent, false,
                "from(parent.context)\n   \u2026component, parent, false)"));
    }
}
