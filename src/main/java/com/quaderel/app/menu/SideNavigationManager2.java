/*
 * Runs a sliding side menu and chooses which menu component to show. Opening and closing only set
 * the layout's open progress, so `slidingNavigation` must be assigned before either is called.
 * Each routing method scans the adapter's menu elements and passes any matching component, with an
 * optional deep link, to the adapter's callback. The adapter and the scale transformation are each
 * built lazily, on first use, through a factory.
 */
package com.quaderel.app.menu;

import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.domain.component.model.ComponentDomainModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.menu.transform.ScaleTransformation;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.ui.onboarding.MenuAdapter;
import app.ui.onboarding.MenuItem2;

import slidingmenu.SlidingMenuLayout;


public final class SideNavigationManager2 {
    public MainActivity activity;
    public SlidingMenuLayout slidingNavigation;
    public ComponentDomainModel component;
    public Function2<ComponentDomainModel, String, Unit> componentSelector;
    public Function0<Unit> navigationCallback;
    /**
     * Built once, on the first `getAdapter` call; the factory is given this manager, so it can
     * reach the manager's fields when it builds the adapter.
     */
    public final Lazy adapter$delegate = LazyKt.lazy(new MenuAdapterFactory(this));
    public final Lazy topLeftCornerTransform$delegate = LazyKt.lazy(TopLeftCornerTransformationFactory.INSTANCE);

    /**
     * Progress 0 is fully closed; the flag controls animation, whereas `openMenu` always animates
     * to progress 1.
     */
    public final void closeMenu(boolean z10) {
        SlidingMenuLayout slidingMenuLayout = this.slidingNavigation;
        slidingMenuLayout.setOpenProgress(0.0f, z10);
    }

    public final void openMenu() {
        SlidingMenuLayout slidingMenuLayout = this.slidingNavigation;
        slidingMenuLayout.setOpenProgress(1.0f, true);
    }

    public final MenuAdapter getAdapter() {
        return (MenuAdapter) adapter$delegate.getValue();
    }

    /** The content's transformation as the menu opens (scaled towards the top left corner). */
    public final ScaleTransformation getMenuTransformation() {
        return (ScaleTransformation) topLeftCornerTransform$delegate.getValue();
    }

    /**
     * Example: "app/x/42/detail" splits to ["app","x","42","detail"], so index 2 gives "42" and
     * then 42. Every element whose component id is 42 gets the callback; the loop does not stop at
     * the first match. With fewer than three segments, or a non-numeric third segment, the id is
     * null and nothing is invoked. An empty link does nothing.
     */
    public final void routeToDeepLinkIndex(String deepLink) {
        MenuAdapter adapter = getAdapter();
        if (!(deepLink.length() == 0)) {
            // The third path segment of the deep link holds the component id
            List parts = StringsKt.split(deepLink, new String[]{"/"}, false, 0);
            String str = parts.size() > 2 ? (String) parts.get(2) : null;
            Integer componentId = str != null ? StringsKt.toIntOrNull(str) : null;
            for (MenuItem2 menuItem2 : (List<MenuItem2>) adapter.getMenuElements()) {
                int itemComponentId = menuItem2.component.id;
                if (componentId != null && itemComponentId == componentId.intValue()) {
                    adapter.callback.invoke(menuItem2.component, deepLink);
                }
            }
        }
    }

    /**
     * Every element typed "AgendaComponent" receives the full deep link, not only the first one.
     * An empty link skips the scan entirely.
     */
    public final void handleAgendaDeepLink(String deepLink) {
        MenuAdapter adapter = getAdapter();
        if (!(deepLink.length() == 0)) {
            for (MenuItem2 menuItem2 : (List<MenuItem2>) adapter.getMenuElements()) {
                if (Objects.equals(menuItem2.component.type, "AgendaComponent")) {
                    adapter.callback.invoke(menuItem2.component, deepLink);
                }
            }
        }
    }

    /**
     * The first component flagged `isDefault` wins and the method returns; the null second
     * argument means no deep link. An empty element list invokes nothing.
     */
    public final void selectDefaultComponent() {
        MenuAdapter adapter = getAdapter();
        Iterator it = adapter.getMenuElements().iterator();
        while (true) {
            boolean hasNext = it.hasNext();
            Function2 callback = adapter.callback;
            if (!hasNext) {
                // No default component: fall back to the first menu element
                if (!adapter.getMenuElements().isEmpty()) {
                    callback.invoke(((MenuItem2) adapter.getMenuElements().get(0)).component, null);
                    return;
                }
                return;
            } else {
                ComponentDomainModel menuComponent = ((MenuItem2) it.next()).component;
                if (menuComponent.isDefault) {
                    callback.invoke(menuComponent, null);
                    return;
                }
            }
        }
    }

    /**
     * Invokes the callback, with no deep link, for every element typed "EventInfoComponent". With
     * no such element, nothing happens.
     */
    public final void showEventInfo() {
        MenuAdapter adapter = getAdapter();
        for (MenuItem2 menuItem2 : (List<MenuItem2>) adapter.getMenuElements()) {
            if (Objects.equals(menuItem2.component.type, "EventInfoComponent")) {
                adapter.callback.invoke(menuItem2.component, null);
            }
        }
    }
}
