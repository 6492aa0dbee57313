/*
 * Keeps the bottom tab bar, the side menu (SideNavigationManager2) and the main NavController in
 * step with the current event and signed-in user. Tab taps arrive through tabSelectedListener and
 * onBottomTabSelected. On a repeated first-tab tap in side-menu mode they open the side menu;
 * otherwise they route to the dashboard, friends, inbox, notifications or profile. setEventInfo
 * stores the event and its components, then restyles the side menu and rebuilds its item list.
 * setMyProfile and setMyProfilePlaceholder switch the menu header between signed-in and signed-out
 * layouts. The activity and navController fields are assigned from outside and must be set first,
 * because most paths throw UninitializedPropertyAccessException while they are null.
 */
package com.quaderel.app.menu;

import extensions.ViewExtensionsKt;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import kotlin.jvm.internal.Intrinsics;

import app.domain.event.EventWithComponentsDomainModel;

import app.navigation2.Constants;
import navgraph.DashboardDirections;
import app.navigation2.FeatureFlags;

import navmenu.BottomNavHolder;
import app.ui.onboarding.ComponentNavigationIds;
import app.ui.onboarding.MenuAdapter;
import app.ui.onboarding.MenuItem2;
import app.ui.onboarding.MenuItemBold;
import app.ui.onboarding.MenuItemWithIcon;
import app.ui.onboarding.OnboardingLayoutListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import navmenu.SideNavigationManager3;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;
import com.google.android.material.button.MaterialButton;
import com.quaderel.app.extension.AppExtensionsKt;
import com.quaderel.app.firebase.analytics.ViewTag;
import com.quaderel.app.ui.main.MainActivity;
import com.quaderel.app.ui.widget.imageview.BetterScalingImageView;
import com.quaderel.app.ui.widget.person.PersonView;
import com.quaderel.domain.attachment.AttachmentDomainModel;
import com.quaderel.domain.component.info.ComponentInfoModelMapper;
import com.quaderel.domain.component.model.ComponentDomainModel;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.event.model.EventDomainModel;
import com.quaderel.domain.user.UserDomainModel;
import com.quaderel.instytutwolnosci.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import kotlin.reflect.KProperty;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import repository.StorageRepository;

import storage.StorageRepositoryImpl;


import kotlin.jvm.functions.Function2;

public final class SideNavigationManager {
    /**
     * Assigned after construction. onBottomTabSelected throws while it is null, and logout
     * dereferences it with no check.
     */
    public MainActivity activity;
    /**
     * Holds the event from the last setEventInfo call and is null before that.
     * setMyProfilePlaceholder treats a null event as one whose access mode is not "none".
     */
    public EventDomainModel event;
    public final BottomNavHolder bottomNavHolder;
    /**
     * Used by the back-stack, dashboard and tickets methods. Each of them throws
     * UninitializedPropertyAccessException while this is null.
     */
    public NavController navController;
    /**
     * Starts as an empty list, so refreshNavigation does nothing until setEventInfo supplies the
     * event's components.
     */
    public List<ComponentDomainModel> components;
    public final SideNavigationManager2 sideMenuView;
    public final StorageRepository storageRepository;
    public final SideNavigationManager3 backStackListener;
    public final Function2<ComponentDomainModel, String, Unit> componentClickListener;
    public final AHBottomNavigation.OnTabSelectedListener tabSelectedListener;

    /**
     * Every listener is created here holding this manager. The activity and navController fields
     * stay null until assigned.
     */
    public SideNavigationManager(BottomNavHolder bottomNavHolder, SideNavigationManager2 sideMenuView, StorageRepositoryImpl storageRepository) {
        this.bottomNavHolder = bottomNavHolder;
        this.sideMenuView = sideMenuView;
        this.storageRepository = storageRepository;
        this.components = EmptyList.INSTANCE;
        this.backStackListener = new SideNavigationManager3(this, 0);
        this.componentClickListener = new SideComponentSelectedAction(this);
        // Returns true for every position and leaves the actual routing to onBottomTabSelected.
        this.tabSelectedListener = (position, wasSelected) -> {
            onBottomTabSelected(this, position, wasSelected);
            return true;
        };
    }

    /**
     * Routes a tab tap by position: 0 dashboard, 1 friends, 2 inbox, 3 notifications, 4 profile.
     * Positions 1 to 3 go through authorizeThen, each with its own view tag and a
     * HandleBottomMenuClick action that wraps the BottomTabSelectedAction. Positions 0 and 4 run
     * that action directly.
     */
    public static void onBottomTabSelected(SideNavigationManager sideNavigationManager, int position, boolean wasSelected) {
        int value;
        Intrinsics.checkNotNullParameter(sideNavigationManager, "this$0");
        StorageRepository storageRepository = sideNavigationManager.storageRepository;
        // A repeated tap on the first tab in side-menu mode opens the menu. This check has to come
        // before the wasSelected return below, or that reselection would be ignored.
        if (position == 0 && wasSelected && ((StorageRepositoryImpl) storageRepository).isSideMenuMode()) {
            sideNavigationManager.sideMenuView.openMenu();
            return;
        }
        // Every other repeated tap returns here, so tapping the tab that is already current never
        // navigates again.
        if (wasSelected) {
            return;
        }
        Set set = ComponentNavigationIds.ids;
        MainActivity mainActivity = sideNavigationManager.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        Function0<Unit> navigationManager$_onBottomTabSelectedListener$1$1 = new BottomTabSelectedAction(sideNavigationManager);
        Intrinsics.checkNotNullParameter(storageRepository, "storageRepository");
        if (position != 0) {
            if (position != 1) {
                if (position != 2) {
                    if (position != 3) {
                        if (position != 4) {
                            // Only positions 0 to 4 are handled. A value such as 5 or -1 ends in
                            // this exception.
                            throw new IllegalStateException("Unhandled bottom menu position");
                        }
                        navigationManager$_onBottomTabSelectedListener$1$1.invoke();
                        value = Constants.value;
                        // Runs the action first and then navigates to the profile with
                        // navigateSafely, with no authorization step.
                        AppExtensionsKt.navigateSafely(mainActivity, new ActionOnlyNavDirections(R.id.action_global_myProfileFragment));
                        return;
                    }
                    AppExtensionsKt.authorizeThen(mainActivity, ViewTag.NotificationsViewTag.INSTANCE, new HandleBottomMenuClick3(navigationManager$_onBottomTabSelectedListener$1$1, mainActivity));
                    return;
                }
                AppExtensionsKt.authorizeThen(mainActivity, ViewTag.InboxViewTag.INSTANCE, new HandleBottomMenuClick2(navigationManager$_onBottomTabSelectedListener$1$1, mainActivity));
                return;
            }
            AppExtensionsKt.authorizeThen(mainActivity, ViewTag.MyFriendsViewTag.INSTANCE, new HandleBottomMenuClick1(navigationManager$_onBottomTabSelectedListener$1$1, mainActivity));
            return;
        }
        // Navigates to the dashboard only when the nav host's child back stack is empty. With,
        // say, two entries, the tap runs the action and leaves the stack unchanged.
        navigationManager$_onBottomTabSelectedListener$1$1.invoke();
        if (mainActivity.getSupportFragmentManager().findFragmentById(R.id.main_nav_host_fragment).getChildFragmentManager().getBackStackEntryCount() == 0) {
            value = Constants.value;
            AppExtensionsKt.navigateSafely(mainActivity, new DashboardDirections(null));
        }
    }

    // True when the component with the given id is a non-default agenda and custom agendas are enabled
    public static boolean isCustomAgenda(int componentId, List list) {
        boolean isCustomAgenda = false;
        if (!FeatureFlags.CUSTOM_AGENDA_ENABLED) {
            return false;
        }
        // Only the first component with a matching id is examined, because the loop breaks there;
        // a later duplicate id is never read. For example, id 9 matching a default agenda gives
        // false, and no match at all also gives false.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) it.next();
            if (componentDomainModel.id != componentId) {
                continue;
            }
            if (Intrinsics.areEqual(componentDomainModel.type, "AgendaComponent") && !ComponentInfoModelMapper.INSTANCE.getAgendaComponentInfo(componentDomainModel).isDefault()) {
                isCustomAgenda = true;
            }
            break;
        }
        return isCustomAgenda;
    }

    /**
     * Pops one entry at a time until popBackStack reports that nothing was popped. openDashboard
     * relies on this before it navigates.
     */
    public final void popAllBackStack() {
        while (true) {
            NavController navController = this.navController;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_navController");
                throw null;
            }
            if (!navController.popBackStack()) {
                return;
            }
        }
    }

    /**
     * Does nothing in tab mode or before any components have arrived. Otherwise it selects the
     * default component first and then opens the menu, in that order.
     */
    public final void refreshNavigation() {
        if (((StorageRepositoryImpl) this.storageRepository).isSideMenuMode() && !this.components.isEmpty()) {
            SideNavigationManager2 sideNavigationManager2 = this.sideMenuView;
            sideNavigationManager2.selectDefaultComponent();
            sideNavigationManager2.openMenu();
        }
    }

    /**
     * Keeps popping while the current destination's id is in ComponentNavigationIds.ids and stops
     * at the first destination outside that set. For example, with one component screen above a
     * non-component screen, exactly one pop is made.
     */
    public final void popToTopLevel() {
        boolean isTopLevel;
        do {
            Set set = ComponentNavigationIds.ids;
            Set set2 = ComponentNavigationIds.ids;
            NavController navController = this.navController;
            Integer num = null;
            if (navController == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_navController");
                throw null;
            }
            NavDestination currentDestination = navController.getCurrentDestination();
            if (currentDestination != null) {
                num = Integer.valueOf(currentDestination.getId());
            }
            isTopLevel = CollectionsKt.contains(set2, num);
            if (isTopLevel) {
                NavController navController2 = this.navController;
                if (navController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_navController");
                    throw null;
                }
                navController2.popBackStack();
            }
        } while (isTopLevel);
    }

    /**
     * After the account is deleted: the main screen signs out (side menu, badges and event scope
     * reset) and the dashboard opens.
     */
    public final void logout() {
        // Sign-out runs before the back stack is cleared. The activity must already be set, or
        // this line throws a NullPointerException.
        activity.getMainViewModel().logOutUser();
        openDashboard();
    }

    /**
     * Clears the back stack as far as popBackStack allows, then navigates to the dashboard by its
     * destination id.
     */
    public final void openDashboard() {
        popAllBackStack();
        NavController navController = this.navController;
        if (navController != null) {
            navController.navigate(R.id.dashboardFragment);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_navController");
            throw null;
        }
    }

    /**
     * Stores the event and its components, restyles the side menu header and background from the
     * event's colors and attachments, and rebuilds the menu items. A non-null str skips the final
     * check that keeps the menu's selected component among the new items.
     */
    public final void setEventInfo(EventWithComponentsDomainModel eventWithComponentsDomainModel, String str) {
        Intrinsics.checkNotNullParameter(eventWithComponentsDomainModel, "eventWithComponents");
        EventDomainModel eventDomainModel = eventWithComponentsDomainModel.event;
        this.event = eventDomainModel;
        List list = eventWithComponentsDomainModel.components;
        this.components = list;
        SideNavigationManager2 sideNavigationManager2 = this.sideMenuView;
        sideNavigationManager2.getClass();
        Intrinsics.checkNotNullParameter(eventDomainModel, "event");
        MainActivity mainActivity = sideNavigationManager2.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        TextView textView = (TextView) mainActivity.findViewById(R.id.side_menu_event_title);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(new OnboardingLayoutListener(textView, 0, sideNavigationManager2));
        textView.setText(eventDomainModel.name);
        MainActivity mainActivity2 = sideNavigationManager2.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ImageView imageView = (ImageView) mainActivity2.findViewById(R.id.side_menu_event_logo);
        MainActivity mainActivity3 = sideNavigationManager2.activity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        ConstraintLayout constraintLayout = (ConstraintLayout) mainActivity3.findViewById(R.id.layout_side_menu_root);
        Picasso picasso = Picasso.get();
        AttachmentDomainModel attachmentDomainModel = eventDomainModel.logoAttachment;
        // When the logo attachment is missing, null is passed to Picasso, which then makes no
        // request and shows the placeholder. The same placeholder is used when loading fails.
        RequestCreator requestCreator = picasso.load(attachmentDomainModel != null ? attachmentDomainModel.thumbnail200Url : null);
        requestCreator.placeholder(R.drawable.img_placeholder);
        requestCreator.error(R.drawable.img_placeholder);
        requestCreator.into(imageView, null);
        // The logo and the title get SideMenuClickListener ids 1 and 2, and both of those show the
        // event info.
        imageView.setOnClickListener(new SideMenuClickListener(sideNavigationManager2, 1));
        textView.setOnClickListener(new SideMenuClickListener(sideNavigationManager2, 2));
        EventColorsDomainModel eventColorsDomainModel = eventDomainModel.eventColors;
        // Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names. Any other string
        // throws IllegalArgumentException here, before the menu items are built.
        constraintLayout.setBackgroundColor(Color.parseColor(eventColorsDomainModel.sideMenuBackgroundColor));
        AttachmentDomainModel attachmentDomainModel2 = eventDomainModel.mobileSideMenuAttachment;
        String backgroundUrl;
        // With no side-menu attachment, or one without a fileUrl, the background image is hidden
        // and the person view's text colors are chosen from the plain background color.
        if (attachmentDomainModel2 == null || (backgroundUrl = attachmentDomainModel2.fileUrl) == null) {
            MainActivity mainActivity4 = sideNavigationManager2.activity;
            if (mainActivity4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            BetterScalingImageView betterScalingImageView = (BetterScalingImageView) mainActivity4.findViewById(R.id.side_menu_background_image);
            Intrinsics.checkNotNullExpressionValue(betterScalingImageView, "side_menu_background_image");
            ViewExtensionsKt.hide(betterScalingImageView);
            String lowerCase = eventColorsDomainModel.sideMenuBackgroundColor.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
            // Lowercasing with Locale.ROOT makes this comparison case-insensitive. #FFFFFF matches
            // and uses the theme's primary and secondary text colors; #FFFFFFFF, which has an
            // alpha part, does not match and uses menuItemTextColor.
            if (Intrinsics.areEqual(lowerCase, "#ffffff")) {
                PersonView personView = (PersonView) mainActivity4.findViewById(R.id.side_menu_person_view);
                personView.setNameTextColor(R.color.text_primary);
                personView.setPositionTextColor(R.color.text_secondary);
            } else {
                PersonView personView2 = (PersonView) mainActivity4.findViewById(R.id.side_menu_person_view);
                // One parsed color is used for both the name text and the position text.
                int parseColor = Color.parseColor(eventColorsDomainModel.menuItemTextColor);
                ColorStateList valueOf = ColorStateList.valueOf(parseColor);
                Intrinsics.checkNotNullExpressionValue(valueOf, "valueOf(menuItemTextColor)");
                personView2.setNameTextColor(valueOf);
                ColorStateList valueOf2 = ColorStateList.valueOf(parseColor);
                Intrinsics.checkNotNullExpressionValue(valueOf2, "valueOf(menuItemTextColor)");
                personView2.setPositionTextColor(valueOf2);
            }
        } else {
            // When an image URL is present, the background view is shown, clipped to its outline
            // and filled through loadImageWithCache. EventInfoColorsAction, given the menu and the
            // event, is passed as the callback.
            MainActivity mainActivity5 = sideNavigationManager2.activity;
            if (mainActivity5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            BetterScalingImageView betterScalingImageView2 = (BetterScalingImageView) mainActivity5.findViewById(R.id.side_menu_background_image);
            Intrinsics.checkNotNullExpressionValue(betterScalingImageView2, "_activity.side_menu_background_image");
            ViewExtensionsKt.show(betterScalingImageView2);
            betterScalingImageView2.setClipToOutline(true);
            Picasso picasso2 = Picasso.get();
            Intrinsics.checkNotNullExpressionValue(picasso2, "get()");
            BetterScalingImageView betterScalingImageView3 = (BetterScalingImageView) mainActivity5.findViewById(R.id.side_menu_background_image);
            Intrinsics.checkNotNullExpressionValue(betterScalingImageView3, "_activity.side_menu_background_image");
            AppExtensionsKt.loadImageWithCache(R.drawable.background_rounded_corners_1dp, betterScalingImageView3, picasso2, backgroundUrl, new EventInfoColorsAction(sideNavigationManager2, eventDomainModel));
        }
        Intrinsics.checkNotNullParameter(list, "components");
        Intrinsics.checkNotNullParameter(eventColorsDomainModel, "eventColors");
        // Keeps components that are visible in the app and are not banners. Agendas stay only when
        // they are the default agenda or custom agendas are disabled, which is the exact opposite
        // of what isCustomAgenda reports for an agenda.
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            ComponentDomainModel componentDomainModel = (ComponentDomainModel) next;
            if (componentDomainModel.isVisibleInApp && !Intrinsics.areEqual(componentDomainModel.type, "BannerComponent")) {
                if (!Intrinsics.areEqual(componentDomainModel.type, "AgendaComponent") || ComponentInfoModelMapper.INSTANCE.getAgendaComponentInfo(componentDomainModel).isDefault() || !FeatureFlags.CUSTOM_AGENDA_ENABLED) {
                    arrayList.add(next);
                }
            }
        }
        // Sorts by ComponentOrderSelector and breaks ties with ComponentIdSelector, so components
        // with equal order values still come out in a fixed order.
        List sortedComponents = CollectionsKt.sortedWith(arrayList, kotlin.comparisons.ComparisonsKt.compareBy(ComponentOrderSelector.INSTANCE, ComponentIdSelector.INSTANCE));
        ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(sortedComponents, 10));
        Iterator it2 = sortedComponents.iterator();
        while (it2.hasNext()) {
            ComponentDomainModel componentDomainModel2 = (ComponentDomainModel) it2.next();
            // The item whose id equals the menu's current component becomes a MenuItemBold and
            // every other item a MenuItemWithIcon. With no current component, all items are
            // MenuItemWithIcon.
            ComponentDomainModel componentDomainModel3 = sideNavigationManager2.component;
            arrayList2.add((componentDomainModel3 != null && componentDomainModel2.id == componentDomainModel3.id ? 1 : 0) != 0 ? new MenuItemBold(componentDomainModel2, eventColorsDomainModel) : new MenuItemWithIcon(componentDomainModel2, eventColorsDomainModel));
        }
        MenuAdapter menuAdapter = sideNavigationManager2.getAdapter();
        menuAdapter.getClass();
        KProperty property = MenuAdapter.delegatedProperties[0];
        // The new list is assigned through the adapter's first delegated property, which hands it
        // to menuElementsObserver instead of writing a plain field.
        menuAdapter.menuElementsObserver.setValue(menuAdapter, property, arrayList2);
        // Re-selection is skipped when no component is selected yet or when str is non-null.
        if (sideNavigationManager2.component == null || str != null) {
            return;
        }
        // If the selected component was filtered out of the new list, the default is selected
        // instead. For example, selected id 7 with new ids 3 and 5 leads to
        // selectDefaultComponent, while selected id 5 returns unchanged.
        ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            arrayList3.add(Integer.valueOf(((MenuItem2) it3.next()).component.id));
        }
        ComponentDomainModel componentDomainModel4 = sideNavigationManager2.component;
        if (CollectionsKt.contains(arrayList3, componentDomainModel4 != null ? Integer.valueOf(componentDomainModel4.id) : null)) {
            return;
        }
        sideNavigationManager2.selectDefaultComponent();
    }

    /** Highlights the My Friends tab (index 1) without running the tab listener. */
    public final void selectFriendsSection() {
        this.bottomNavHolder.bottomNavigation.setCurrentItem(1, false);
    }

    /** Highlights the first tab (index 0, the dashboard) without running the tab listener. */
    public final void selectDefaultSection() {
        this.bottomNavHolder.bottomNavigation.setCurrentItem(0, false);
    }

    /**
     * Shows the friends count on tab 1, the position onBottomTabSelected routes to friends. A
     * count of 3 reads "3"; zero or any negative count gives an empty text.
     */
    public final void setMyFriendsBadge(int count) {
        BottomNavHolder bottomNavHolder = this.bottomNavHolder;
        bottomNavHolder.getClass();
        String valueOf = count > 0 ? String.valueOf(count) : "";
        AHNotification aHNotification = new AHNotification.Builder().setText(valueOf).setTextColor(0).setBackgroundColor(0).build();
        AHBottomNavigation aHBottomNavigation = bottomNavHolder.bottomNavigation;
        if (aHBottomNavigation != null) {
            aHBottomNavigation.setNotification(aHNotification, 1);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
    }

    /**
     * Switches the side menu header to the signed-in layout. The sign-in button is hidden, the
     * person view is bound to the user and opens the profile through OpenMyProfileAction, and the
     * action buttons get SideMenuClickListener ids 3, 4 and 5.
     */
    public final void setMyProfile(UserDomainModel userDomainModel) {
        Intrinsics.checkNotNullParameter(userDomainModel, "user");
        SideNavigationManager2 sideNavigationManager2 = this.sideMenuView;
        sideNavigationManager2.getClass();
        MainActivity mainActivity = sideNavigationManager2.activity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        PersonView personView = (PersonView) mainActivity.findViewById(R.id.side_menu_person_view);
        MainActivity mainActivity2 = sideNavigationManager2.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton = (MaterialButton) mainActivity2.findViewById(R.id.side_menu_sign_in_button);
        MainActivity mainActivity3 = sideNavigationManager2.activity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton2 = (MaterialButton) mainActivity3.findViewById(R.id.side_menu_event_tickets_button);
        MainActivity mainActivity4 = sideNavigationManager2.activity;
        if (mainActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton3 = (MaterialButton) mainActivity4.findViewById(R.id.side_menu_qr_code_button);
        MainActivity mainActivity5 = sideNavigationManager2.activity;
        if (mainActivity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) mainActivity5.findViewById(R.id.side_menu_edit_profile_button);
        Intrinsics.checkNotNullExpressionValue(materialButton, "signInButton");
        ViewExtensionsKt.hide(materialButton);
        personView.hidePlaceholders();
        FrameLayout frameLayout2 = (FrameLayout) personView.findViewById(R.id.side_menu_edit_profile_button);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "side_menu_edit_profile_button");
        ViewExtensionsKt.show(frameLayout2);
        ImageView imageView = (ImageView) personView.findViewById(R.id.side_menu_edit_profile_button_icon);
        Intrinsics.checkNotNullExpressionValue(imageView, "side_menu_edit_profile_button_icon");
        ViewExtensionsKt.show(imageView);
        personView.bindPerson(userDomainModel, false, false);
        personView.setOnViewClickListener(new OpenMyProfileAction(sideNavigationManager2));
        ViewExtensionsKt.show(personView);
        // The tickets button is shown with listener id 3 only when SIDE_MENU_SHOW_TICKETS is true;
        // otherwise it is hidden.
        Boolean bool = FeatureFlags.SIDE_MENU_SHOW_TICKETS;
        Intrinsics.checkNotNullExpressionValue(bool, "SIDE_MENU_SHOW_TICKETS");
        if (bool.booleanValue()) {
            Intrinsics.checkNotNullExpressionValue(materialButton2, "setMyProfile$lambda$25");
            ViewExtensionsKt.show(materialButton2);
            materialButton2.setClipToOutline(true);
            materialButton2.setOnClickListener(new SideMenuClickListener(sideNavigationManager2, 3));
        } else {
            Intrinsics.checkNotNullExpressionValue(materialButton2, "setMyProfile$lambda$25");
            ViewExtensionsKt.hide(materialButton2);
        }
        Intrinsics.checkNotNullExpressionValue(frameLayout, "setMyProfile$lambda$29");
        ViewExtensionsKt.show(frameLayout);
        frameLayout.setClipToOutline(true);
        frameLayout.setOnClickListener(new SideMenuClickListener(sideNavigationManager2, 4));
        Intrinsics.checkNotNullExpressionValue(materialButton3, "setMyProfile$lambda$31");
        ViewExtensionsKt.show(materialButton3);
        materialButton3.setClipToOutline(true);
        materialButton3.setOnClickListener(new SideMenuClickListener(sideNavigationManager2, 5));
    }

    /**
     * Switches the header to the signed-out layout. When the event's access mode is "none", every
     * header control is hidden, including sign-in and the person view. Before any event is set the
     * mode reads as null, so the sign-in layout below is used.
     */
    public final void setMyProfilePlaceholder() {
        EventDomainModel eventDomainModel = this.event;
        boolean isAccessNone = Intrinsics.areEqual(eventDomainModel != null ? eventDomainModel.accessModeType : null, "none");
        SideNavigationManager2 sideNavigationManager2 = this.sideMenuView;
        if (isAccessNone) {
            MainActivity mainActivity = sideNavigationManager2.activity;
            if (mainActivity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_activity");
                throw null;
            }
            MaterialButton materialButton = (MaterialButton) mainActivity.findViewById(R.id.side_menu_event_tickets_button);
            Intrinsics.checkNotNullExpressionValue(materialButton, "side_menu_event_tickets_button");
            ViewExtensionsKt.hide(materialButton);
            MaterialButton materialButton2 = (MaterialButton) mainActivity.findViewById(R.id.side_menu_qr_code_button);
            Intrinsics.checkNotNullExpressionValue(materialButton2, "side_menu_qr_code_button");
            ViewExtensionsKt.hide(materialButton2);
            FrameLayout frameLayout = (FrameLayout) mainActivity.findViewById(R.id.side_menu_edit_profile_button);
            Intrinsics.checkNotNullExpressionValue(frameLayout, "side_menu_edit_profile_button");
            ViewExtensionsKt.hide(frameLayout);
            PersonView personView = (PersonView) mainActivity.findViewById(R.id.side_menu_person_view);
            Intrinsics.checkNotNullExpressionValue(personView, "side_menu_person_view");
            ViewExtensionsKt.hide(personView);
            MaterialButton materialButton3 = (MaterialButton) mainActivity.findViewById(R.id.side_menu_sign_in_button);
            Intrinsics.checkNotNullExpressionValue(materialButton3, "side_menu_sign_in_button");
            ViewExtensionsKt.hide(materialButton3);
            return;
        }
        // Signed-out layout: the profile actions are hidden, and the sign-in button gets listener
        // id 6, which reaches the authorize branch. The person view shows placeholders and runs
        // MyProfilePlaceholderAction when clicked.
        MainActivity mainActivity2 = sideNavigationManager2.activity;
        if (mainActivity2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        PersonView personView2 = (PersonView) mainActivity2.findViewById(R.id.side_menu_person_view);
        MainActivity mainActivity3 = sideNavigationManager2.activity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton4 = (MaterialButton) mainActivity3.findViewById(R.id.side_menu_sign_in_button);
        MainActivity mainActivity4 = sideNavigationManager2.activity;
        if (mainActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton5 = (MaterialButton) mainActivity4.findViewById(R.id.side_menu_event_tickets_button);
        MainActivity mainActivity5 = sideNavigationManager2.activity;
        if (mainActivity5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        MaterialButton materialButton6 = (MaterialButton) mainActivity5.findViewById(R.id.side_menu_qr_code_button);
        MainActivity mainActivity6 = sideNavigationManager2.activity;
        if (mainActivity6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_activity");
            throw null;
        }
        FrameLayout frameLayout2 = (FrameLayout) mainActivity6.findViewById(R.id.side_menu_edit_profile_button);
        Intrinsics.checkNotNullExpressionValue(materialButton6, "qrCodeButton");
        ViewExtensionsKt.hide(materialButton6);
        Intrinsics.checkNotNullExpressionValue(frameLayout2, "editProfileButton");
        ViewExtensionsKt.hide(frameLayout2);
        Intrinsics.checkNotNullExpressionValue(materialButton5, "ticketsButton");
        ViewExtensionsKt.hide(materialButton5);
        Intrinsics.checkNotNullExpressionValue(materialButton4, "setMyProfilePlaceholder$lambda$33");
        ViewExtensionsKt.show(materialButton4);
        materialButton4.setOnClickListener(new SideMenuClickListener(sideNavigationManager2, 6));
        personView2.showPlaceholders();
        personView2.setOnViewClickListener(new MyProfilePlaceholderAction(sideNavigationManager2));
        ViewExtensionsKt.show(personView2);
    }

    /**
     * Uses the same badge scheme on tab 2, the inbox position.
     */
    public final void setInboxBadge(int count) {
        BottomNavHolder bottomNavHolder = this.bottomNavHolder;
        bottomNavHolder.getClass();
        String valueOf = count > 0 ? String.valueOf(count) : "";
        AHNotification aHNotification = new AHNotification.Builder().setText(valueOf).setTextColor(0).setBackgroundColor(0).build();
        AHBottomNavigation aHBottomNavigation = bottomNavHolder.bottomNavigation;
        if (aHBottomNavigation != null) {
            aHBottomNavigation.setNotification(aHNotification, 2);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
    }

    /**
     * Uses the same badge scheme on tab 3, the notifications position.
     */
    public final void setNotificationsBadge(int count) {
        BottomNavHolder bottomNavHolder = this.bottomNavHolder;
        bottomNavHolder.getClass();
        String valueOf = count > 0 ? String.valueOf(count) : "";
        AHNotification aHNotification = new AHNotification.Builder().setText(valueOf).setTextColor(0).setBackgroundColor(0).build();
        AHBottomNavigation aHBottomNavigation = bottomNavHolder.bottomNavigation;
        if (aHBottomNavigation != null) {
            aHBottomNavigation.setNotification(aHNotification, 3);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_bottomNavigation");
            throw null;
        }
    }

    /**
     * Navigates to the tickets list through the NavController unless the current destination is
     * already the tickets fragment or the ticket dialog. The menu is closed only on that
     * already-there path; after navigating, the method returns without calling closeMenu.
     */
    public final void openTickets() {
        boolean isTicketsFragment;
        NavController navController = this.navController;
        if (navController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_navController");
            throw null;
        }
        NavDestination currentDestination = navController.getCurrentDestination();
        boolean isTicketDialog = false;
        if (currentDestination != null && currentDestination.getId() == R.id.ticketsFragment) {
            isTicketsFragment = true;
        } else {
            isTicketsFragment = false;
        }
        if (!isTicketsFragment) {
            NavController navController2 = this.navController;
            if (navController2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("_navController");
                throw null;
            }
            NavDestination currentDestination2 = navController2.getCurrentDestination();
            if (currentDestination2 != null && currentDestination2.getId() == R.id.ticketDialog) {
                isTicketDialog = true;
            }
            if (!isTicketDialog) {
                int value = Constants.value;
                ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_global_ticketsFragment);
                NavController navController3 = this.navController;
                if (navController3 != null) {
                    navController3.navigate(directions);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_navController");
                    throw null;
                }
            }
        }
        this.sideMenuView.closeMenu(true);
    }
}
