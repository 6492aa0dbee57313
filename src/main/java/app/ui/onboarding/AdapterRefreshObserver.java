/*
 * Refreshes a list adapter or a form-related view whenever the Kotlin observable property it backs
 * is assigned, choosing how by the integer type fixed at construction. The owning object creates
 * it with a type, an initial value and itself, then reads and writes the property through getValue
 * and setValue. ObservableProperty stores each new value and then calls afterChange. For list
 * owners, afterChange either computes a DiffUtil diff of the old list against the new one and
 * dispatches it, or calls notifyDataSetChanged. Form field, lead response, day scroller and filter
 * views instead rebind their child views from the owner's current state.
 */
package app.ui.onboarding;

import extensions.ViewExtensionsKt;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DiffUtil;

import com.google.android.material.button.MaterialButton;
import com.quaderel.app.model.filter.FilterCategory;
import com.quaderel.app.ui.event.forms.inputs.CheckboxFormFieldView;
import com.quaderel.app.ui.event.forms.inputs.InformationFormFieldView;
import com.quaderel.app.ui.event.forms.inputs.StarsFormFieldView;
import com.quaderel.app.ui.event.forms.inputs.TextFormFieldView;
import com.quaderel.app.ui.event.tickets.search.CommonTicketsRecyclerAdapter;
import com.quaderel.app.ui.widget.common.MeetingCheckboxView;
import com.quaderel.app.ui.widget.dayslayout.scroller.DaysScrollerLayout;
import com.quaderel.app.ui.widget.edittext.EditTextOnBackEvent;
import com.quaderel.app.ui.widget.filter.FiltersCategoryView;
import com.quaderel.app.ui.widget.rating.stars.StarsRatingView;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.domain.forms.model.CustomFormFieldDomainModel;
import com.quaderel.instytutwolnosci.R;

import l8.AgendaGridColumnsAdapter;
import l8.AgendaGridIndicatorAdapter;
import l8.AgendaGridSessionAdapter;
import app.userprofile.actions.ComponentListAdapter;
import app.time.AgendaDateFormatter;
import day.DayHeaderItem;
import day.DayItem;
import calendar.SelectedDay;
import leadresponse.LeadResponseView;
import readmore.ReadMoreClickListener;
import util.FlowableUtils;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ObservableProperty;
import kotlin.reflect.KProperty;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import kotlin.Pair;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormatter;

/**
 * Observable delegate that refreshes its owner when the observed value changes;
 * the type selects which owner it is and how it is refreshed.
 */
public final class AdapterRefreshObserver extends ObservableProperty {

    /**
     * Selects the branch taken in afterChange; being final, it makes one instance always refresh
     * its owner the same way.
     */
    public final int type;
    /**
     * The object refreshed on change, held as Object and cast inside each branch, so an owner that
     * does not match the type fails with ClassCastException on the first assignment rather than at
     * construction.
     */
    public final Object owner;

    /**
     * The initial value becomes the property's starting value without calling afterChange, so an
     * owner can start from a value such as an empty list that needs no refresh.
     */
    public AdapterRefreshObserver(int type, Serializable initialValue, Object owner) {
        super(initialValue);
        this.type = type;
        this.owner = owner;
    }

    /**
     * ObservableProperty.setValue calls this after storing the new value, with no equality check
     * in between, so assigning an equal or even identical value still triggers the full diff or
     * rebind. Both values arrive untyped, and each case casts them to the type its owner stores.
     */
    @Override
    public final void afterChange(KProperty kProperty, Object oldList, Object newList) {
        // Set only by case 26, and only when a header item is found; null there means no day text
        // or buttons are updated.
        Integer selectedPosition = null;
        // Stays null unless case 7's config is a Checkbox, so a config of another kind skips all
        // checkbox binding.
        CustomFormFieldDomainModel.Checkbox checkbox = null;
        // Three-state result of parsing the checkbox value in case 7: TRUE, FALSE, or null for a
        // missing or unrecognised string.
        Boolean checked = null;
        // Stays null unless case 8's config is an Information field.
        CustomFormFieldDomainModel.Information information = null;
        // Every case ends in return, so no case falls through into the next one.
        switch (this.type) {
            case 0:
                // Each case starts with this Kotlin parameter check, so a null property reference
                // throws before anything is cast or refreshed.
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldMenuElements = (List) oldList;
                List newMenuElements = (List) newList;
                MenuAdapter menuAdapter = (MenuAdapter) this.owner;
                // getClass is called only for its side effect: a null owner throws
                // NullPointerException here, before any diff work is done.
                menuAdapter.getClass();
                // The diff runs on the calling thread, so its cost, which grows with list length,
                // is paid inside every setValue. DiffCallback gets both lists plus an int that
                // differs per list kind (0 here for menus).
                DiffUtil.DiffResult menuDiff = DiffUtil.calculateDiff(new DiffCallback(oldMenuElements, newMenuElements, 0));
                Intrinsics.checkNotNullExpressionValue(menuDiff, "oldList: List<SlideMenuU…= newList.size\n        })");
                // Sends item-level insert, remove, move and change notifications to the adapter,
                // so only affected rows are rebound and animated, unlike the notifyDataSetChanged
                // cases.
                menuDiff.dispatchUpdatesTo(menuAdapter);
                return;
            case 1:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                // The new value is used as the bottom padding, in pixels, of every column's inner
                // list.
                int intValue = ((Number) newList).intValue();
                ((Number) oldList).intValue();
                AgendaGridColumnsAdapter agendaGridColumnAdapter = (AgendaGridColumnsAdapter) this.owner;
                // With no columns there is nothing to pad, so the loop is skipped entirely.
                if (agendaGridColumnAdapter.getItemCount() > 0) {
                    int itemCount = agendaGridColumnAdapter.getItemCount();
                    for (int columnIndex = 0; columnIndex < itemCount; columnIndex++) {
                        // Columns are looked up by an Integer tag equal to their index, for
                        // example tags 0, 1 and 2 for three columns. A column whose view is not
                        // found returns null and is skipped, so it keeps its earlier padding until
                        // the value is assigned again.
                        View columnView = agendaGridColumnAdapter.getColumnsContainer().findViewWithTag(columnIndex);
                        if (columnView != null) {
                            ((RecyclerView) columnView.findViewById(R.id.item_agenda_grid_column_recycler_view)).setPadding(0, 0, 0, intValue);
                        }
                    }
                    return;
                }
                return;
            case 2:
                // Cases 2 to 5 ignore the contents of both lists and only ask the adapter to
                // rebind every row, which also drops per-item animations.
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldIndicators = (List) oldList;
                List newIndicators = (List) newList;
                ((AgendaGridIndicatorAdapter) this.owner).notifyDataSetChanged();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldSessions = (List) oldList;
                List newSessions = (List) newList;
                ((AgendaGridSessionAdapter) this.owner).notifyDataSetChanged();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldCallbacks = (List) oldList;
                List newCallbacks = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 5:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldCards = (List) oldList;
                List newCards = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 6:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldExhibitors = (List) oldList;
                List newExhibitors = (List) newList;
                RecyclerView.Adapter exhibitorsRecyclerAdapter = (RecyclerView.Adapter) this.owner;
                exhibitorsRecyclerAdapter.getClass();
                // Same diff-and-dispatch flow as the menu in case 0, with 1 as the DiffCallback
                // int.
                DiffUtil.DiffResult exhibitorDiff = DiffUtil.calculateDiff(new DiffCallback(oldExhibitors, newExhibitors, 1));
                Intrinsics.checkNotNullExpressionValue(exhibitorDiff, "oldList: List<ExhibitorL…= newList.size\n        })");
                exhibitorDiff.dispatchUpdatesTo(exhibitorsRecyclerAdapter);
                return;
            case 7:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                CustomFormFieldDomainModel oldField = (CustomFormFieldDomainModel) oldList;
                CustomFormFieldDomainModel newField = (CustomFormFieldDomainModel) newList;
                // The next step ORs bit 8 (Paint's underline flag) into the read-more label's
                // paint flags, keeping every flag already set; it runs before the config check, so
                // the label is underlined even when the config is not a Checkbox.
                CheckboxFormFieldView checkboxFormFieldView = (CheckboxFormFieldView) this.owner;
                ((TextView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_read_more)).setPaintFlags(((TextView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_read_more)).getPaintFlags() | 8);
                // Renders whatever the view's getFieldConfig returns, not the new value passed in;
                // a config of another kind leaves checkbox null and nothing below runs.
                CustomFormFieldDomainModel config = checkboxFormFieldView.getFieldConfig();
                if (config instanceof CustomFormFieldDomainModel.Checkbox) {
                    checkbox = (CustomFormFieldDomainModel.Checkbox) config;
                }
                if (checkbox != null) {
                    // The required marker is explicitly shown or hidden on every update, so a
                    // reused view never keeps the previous field's marker.
                    if (checkbox.getRequired()) {
                        TextView requiredView = (TextView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_required);
                        Intrinsics.checkNotNullExpressionValue(requiredView, "custom_form_checkbox_required");
                        ViewExtensionsKt.show(requiredView);
                    } else {
                        TextView requiredView = (TextView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_required);
                        Intrinsics.checkNotNullExpressionValue(requiredView, "custom_form_checkbox_required");
                        ViewExtensionsKt.hide(requiredView);
                    }
                    // Only the exact strings "true" and "false" are recognised. For example "TRUE"
                    // or "1" leaves checked null, which the checkbox then renders as unchecked,
                    // the same as a missing value.
                    String checkedValue = checkbox.getValue();
                    if (checkedValue != null) {
                        if (Intrinsics.areEqual(checkedValue, "true")) {
                            checked = Boolean.TRUE;
                        } else if (Intrinsics.areEqual(checkedValue, "false")) {
                            checked = Boolean.FALSE;
                        }
                    }
                    ((MeetingCheckboxView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_checkbox)).setChecked(checked != null ? checked.booleanValue() : false);
                    // The accent color is the event's mainColor when both the colors model and its
                    // mainColor are present, otherwise the app's main color resource.
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse.
                    EventColorsDomainModel eventColors = checkboxFormFieldView.getEventColors();
                    String mainColor;
                    checkboxFormFieldView.setAccentColor((eventColors == null || (mainColor = eventColors.mainColor) == null) ? ContextCompat.getColor(checkboxFormFieldView.getContext(), R.color.APP_MAIN_COLOR) : Color.parseColor(mainColor));
                    // Collapsible fields hide the collapsed text and show the read-more link with
                    // its label. A non-collapsible config returns without touching either view, so
                    // both keep whatever visibility they already had.
                    if (checkbox.getCollapsible()) {
                        TextView collapsedTextView = (TextView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_collapsed_text);
                        Intrinsics.checkNotNullExpressionValue(collapsedTextView, "custom_form_checkbox_collapsed_text");
                        ViewExtensionsKt.hide(collapsedTextView);
                        TextView readMoreView = (TextView) checkboxFormFieldView.findViewCached(R.id.custom_form_checkbox_read_more);
                        Intrinsics.checkNotNullExpressionValue(readMoreView, "updateConfig$lambda$11$lambda$10");
                        ViewExtensionsKt.show(readMoreView);
                        readMoreView.setText(checkbox.getReadMoreLabel());
                        // The listener gets this view and mode 0; case 8 passes mode 1 with the
                        // information view.
                        readMoreView.setOnClickListener(new ReadMoreClickListener(checkboxFormFieldView, 0));
                        return;
                    }
                    return;
                }
                return;
            case 8:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                CustomFormFieldDomainModel oldInformationField = (CustomFormFieldDomainModel) oldList;
                CustomFormFieldDomainModel newInformationField = (CustomFormFieldDomainModel) newList;
                InformationFormFieldView informationFormFieldView = (InformationFormFieldView) this.owner;
                ((TextView) informationFormFieldView.findViewCached(R.id.custom_form_information_read_more)).setPaintFlags(((TextView) informationFormFieldView.findViewCached(R.id.custom_form_information_read_more)).getPaintFlags() | 8);
                CustomFormFieldDomainModel informationConfig = informationFormFieldView.getFieldConfig();
                // Unlike case 7, there is no required marker and no value to bind; only the accent
                // color and the collapsible read-more state are applied.
                if (informationConfig instanceof CustomFormFieldDomainModel.Information) {
                    information = (CustomFormFieldDomainModel.Information) informationConfig;
                }
                if (information != null) {
                    EventColorsDomainModel informationColors = informationFormFieldView.getEventColors();
                    String informationMainColor;
                    informationFormFieldView.setAccentColor((informationColors == null || (informationMainColor = informationColors.mainColor) == null) ? ContextCompat.getColor(informationFormFieldView.getContext(), R.color.APP_MAIN_COLOR) : Color.parseColor(informationMainColor));
                    if (information.getCollapsible()) {
                        TextView informationCollapsedView = (TextView) informationFormFieldView.findViewCached(R.id.custom_form_information_collapsed_text);
                        Intrinsics.checkNotNullExpressionValue(informationCollapsedView, "custom_form_information_collapsed_text");
                        ViewExtensionsKt.hide(informationCollapsedView);
                        TextView informationReadMoreView = (TextView) informationFormFieldView.findViewCached(R.id.custom_form_information_read_more);
                        Intrinsics.checkNotNullExpressionValue(informationReadMoreView, "updateConfig$lambda$9$lambda$8");
                        ViewExtensionsKt.show(informationReadMoreView);
                        informationReadMoreView.setText(information.getReadMoreLabel());
                        informationReadMoreView.setOnClickListener(new ReadMoreClickListener(informationFormFieldView, 1));
                        return;
                    }
                    return;
                }
                return;
            case 9:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                CustomFormFieldDomainModel oldRatingField = (CustomFormFieldDomainModel) oldList;
                CustomFormFieldDomainModel newRatingField = (CustomFormFieldDomainModel) newList;
                StarsFormFieldView starsFormFieldView = (StarsFormFieldView) this.owner;
                // Any non-null config is accepted whatever its subtype, unlike cases 7 and 8,
                // which test for one specific kind.
                CustomFormFieldDomainModel ratingConfig = starsFormFieldView.getFieldConfig();
                if (ratingConfig != null) {
                    String ratingValue = ratingConfig.getValue();
                    // A missing value means zero stars, and a non-numeric string makes
                    // Integer.parseInt throw NumberFormatException; for example "4" gives a rating
                    // of 4. The title is then passed to setupUniversal on the same rating view.
                    int rating = ratingValue != null ? Integer.parseInt(ratingValue) : 0;
                    ((StarsRatingView) starsFormFieldView.findViewCached(R.id.layout_custom_form_stars_rating_view)).setRating(rating);
                    ((StarsRatingView) starsFormFieldView.findViewCached(R.id.layout_custom_form_stars_rating_view)).setupUniversal(ratingConfig.getTitle());
                    return;
                }
                return;
            case 10:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                CustomFormFieldDomainModel oldTextField = (CustomFormFieldDomainModel) oldList;
                CustomFormFieldDomainModel newTextField = (CustomFormFieldDomainModel) newList;
                TextFormFieldView textFormFieldView = (TextFormFieldView) this.owner;
                // As in the other form cases, the view's current config is rendered, and a null
                // config leaves the input untouched.
                CustomFormFieldDomainModel textConfig = textFormFieldView.getFieldConfig();
                if (textConfig != null) {
                    EditTextOnBackEvent textInput = (EditTextOnBackEvent) textFormFieldView.findViewCached(R.id.custom_form_text_input);
                    String text = textConfig.getValue();
                    // A missing value clears the input instead of leaving earlier text in it.
                    if (text == null) {
                        text = "";
                    }
                    // After the text is set, the title is applied as both the floating label and
                    // the hint.
                    textInput.setText(text);
                    ((EditTextOnBackEvent) textFormFieldView.findViewCached(R.id.custom_form_text_input)).setFloatingLabelText(textConfig.getTitle());
                    ((EditTextOnBackEvent) textFormFieldView.findViewCached(R.id.custom_form_text_input)).setHint(textConfig.getTitle());
                    return;
                }
                return;
            case 11:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                Pair oldPair = (Pair) oldList;
                Pair newPair = (Pair) newList;
                LeadResponseView leadResponseView = (LeadResponseView) this.owner;
                // Renders the view's getField pair rather than the new value; the pair's first
                // element is the label text and the second the answer string.
                Pair field = leadResponseView.getField();
                if (field != null) {
                    TextView resultLabel = (TextView) leadResponseView.findViewCached(R.id.form_field_result_label);
                    Intrinsics.checkNotNullExpressionValue(resultLabel, "form_field_result_label");
                    // The label view, the label text and the snackbar green color from resources
                    // are handed together to FlowableUtils.setColor.
                    FlowableUtils.setColor(resultLabel, (String) field.getFirst(), leadResponseView.getResources().getColor(R.color.snackbar_green_background_color));
                    Object second = field.getSecond();
                    String resultValue = (String) second;
                    // Exactly "true" shows a check mark and exactly "false" a cross; any other
                    // answer, for example "Blue", is shown as written, and a null answer reaches
                    // setText(null), which empties the value view.
                    if (Intrinsics.areEqual(resultValue, "true")) {
                        ((TextView) leadResponseView.findViewCached(R.id.form_field_result_value)).setText("✅");
                        return;
                    } else if (Intrinsics.areEqual(resultValue, "false")) {
                        ((TextView) leadResponseView.findViewCached(R.id.form_field_result_value)).setText("❌");
                        return;
                    } else {
                        ((TextView) leadResponseView.findViewCached(R.id.form_field_result_value)).setText((CharSequence) second);
                        return;
                    }
                }
                return;
            case 12:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldRows = (List) oldList;
                List newRows = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 13:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldRowItems = (List) oldList;
                List newRowItems = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 14:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldLeadScans = (List) oldList;
                List newLeadScans = (List) newList;
                RecyclerView.Adapter leadScanListAdapter = (RecyclerView.Adapter) this.owner;
                leadScanListAdapter.getClass();
                // Diffed like the menu in case 0, with 2 as the DiffCallback int; cases 15, 16, 20
                // and 23 do the same with 3, 4, 5 and 6.
                DiffUtil.DiffResult leadScanDiff = DiffUtil.calculateDiff(new DiffCallback(oldLeadScans, newLeadScans, 2));
                Intrinsics.checkNotNullExpressionValue(leadScanDiff, "oldList: List<LeadScanLi…= newList.size\n        })");
                leadScanDiff.dispatchUpdatesTo(leadScanListAdapter);
                return;
            case 15:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldFormFields = (List) oldList;
                List newFormFields = (List) newList;
                RecyclerView.Adapter leadScanInfoAdapter = (RecyclerView.Adapter) this.owner;
                leadScanInfoAdapter.getClass();
                DiffUtil.DiffResult formFieldDiff = DiffUtil.calculateDiff(new DiffCallback(oldFormFields, newFormFields, 3));
                Intrinsics.checkNotNullExpressionValue(formFieldDiff, "oldList: List<LeadScanFo…= newList.size\n        })");
                formFieldDiff.dispatchUpdatesTo(leadScanInfoAdapter);
                return;
            case 16:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldModerators = (List) oldList;
                List newModerators = (List) newList;
                RecyclerView.Adapter moderatorListAdapter = (RecyclerView.Adapter) this.owner;
                moderatorListAdapter.getClass();
                DiffUtil.DiffResult moderatorDiff = DiffUtil.calculateDiff(new DiffCallback(oldModerators, newModerators, 4));
                Intrinsics.checkNotNullExpressionValue(moderatorDiff, "oldList: List<ModeratorL…= newList.size\n        })");
                moderatorDiff.dispatchUpdatesTo(moderatorListAdapter);
                return;
            case 17:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldFeedItems = (List) oldList;
                List newFeedItems = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldPolls = (List) oldList;
                List newPolls = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 19:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldQuestions = (List) oldList;
                List newQuestions = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 20:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldSpeakers = (List) oldList;
                List newSpeakers = (List) newList;
                RecyclerView.Adapter speakerListAdapter = (RecyclerView.Adapter) this.owner;
                speakerListAdapter.getClass();
                DiffUtil.DiffResult speakerDiff = DiffUtil.calculateDiff(new DiffCallback(oldSpeakers, newSpeakers, 5));
                Intrinsics.checkNotNullExpressionValue(speakerDiff, "oldList: List<SpeakerLis…= newList.size\n        })");
                speakerDiff.dispatchUpdatesTo(speakerListAdapter);
                return;
            case 21:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldTickets = (List) oldList;
                List newTickets = (List) newList;
                ((CommonTicketsRecyclerAdapter) this.owner).notifyDataSetChanged();
                return;
            case 22:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldVenues = (List) oldList;
                List newVenues = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 23:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldHorizontalVenues = (List) oldList;
                List newHorizontalVenues = (List) newList;
                RecyclerView.Adapter venueHorizontalAdapter = (RecyclerView.Adapter) this.owner;
                venueHorizontalAdapter.getClass();
                DiffUtil.DiffResult venueDiff = DiffUtil.calculateDiff(new DiffCallback(oldHorizontalVenues, newHorizontalVenues, 6));
                Intrinsics.checkNotNullExpressionValue(venueDiff, "oldList: List<VenueHoriz…= newList.size\n        })");
                venueDiff.dispatchUpdatesTo(venueHorizontalAdapter);
                return;
            case 24:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldVenueItems = (List) oldList;
                List newVenueItems = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
            case 25:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldFilterItems = (List) oldList;
                List newFilterItems = (List) newList;
                ((ComponentListAdapter) this.owner).notifyDataSetChanged();
                return;
            case 26:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldDays = (List) oldList;
                List newDays = (List) newList;
                // Find the position of the first header item, -1 if there is none.
                Iterator dayIterator = newDays.iterator();
                // Counts the elements before the first DayHeaderItem; for example, a list whose
                // third element is the first header stops with index 2.
                int index = 0;
                while (true) {
                    if (!dayIterator.hasNext()) {
                        index = -1;
                        break;
                    } else if (dayIterator.next() instanceof DayHeaderItem) {
                        break;
                    } else {
                        index++;
                    }
                }
                Integer indexValue = index;
                // The -1 sentinel turns into a null selectedPosition, so a list with no header,
                // including an empty list, skips every day-scroller update.
                boolean found = indexValue.intValue() != -1;
                if (found) {
                    selectedPosition = indexValue;
                }
                if (selectedPosition != null) {
                    int selectedIndex = selectedPosition.intValue();
                    DaysScrollerLayout daysScrollerLayout = (DaysScrollerLayout) this.owner;
                    // The element at the found position is cast to DayItem, and its day supplies
                    // the date shown.
                    SelectedDay selectedDay = ((DayItem) newDays.get(selectedIndex)).day;
                    TextView dayTextView = (TextView) daysScrollerLayout.findViewCached(R.id.days_scroller_day_text_view);
                    DateTimeFormatter dateTimeFormatter = AgendaDateFormatter.dateFormatter;
                    Intrinsics.checkNotNullParameter(selectedDay.date, "date");
                    // The day line prints a LocalDate built from the selected date with
                    // dayFormatter, and the month line comes from formatMonth.
                    dayTextView.setText(AgendaDateFormatter.dayFormatter.print(new LocalDate(selectedDay.date)));
                    ((TextView) daysScrollerLayout.findViewCached(R.id.days_scroller_month_text_view)).setText(AgendaDateFormatter.formatMonth(selectedDay.date));
                    // Navigation buttons are only shown where there is a day to move to.
                    boolean hasNext = selectedIndex != daysScrollerLayout.getDaysList().size() - 1;
                    ((MaterialButton) daysScrollerLayout.findViewCached(R.id.days_scroller_next_button)).setVisibility(hasNext ? 0 : 4);
                    // Visibility 0 shows a button, and 4 hides it while keeping its layout space
                    // so the texts do not shift. For example, with five entries in getDaysList,
                    // index 4 hides next, index 0 hides previous, and index 2 shows both; the next
                    // check is measured against the layout's getDaysList, not newDays.
                    boolean hasPrevious = selectedIndex != 0;
                    ((MaterialButton) daysScrollerLayout.findViewCached(R.id.days_scroller_previous_button)).setVisibility(hasPrevious ? 0 : 4);
                    return;
                }
                return;
            case 27:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                FilterCategory newCategory = (FilterCategory) newList;
                FilterCategory oldCategory = (FilterCategory) oldList;
                // Only the new category is used; a null assignment leaves the filters as they
                // were.
                if (newCategory != null) {
                    // updateFilters receives the owning view together with the non-null new
                    // category.
                    FiltersCategoryView.updateFilters((FiltersCategoryView) this.owner, newCategory);
                    return;
                }
                return;
            // Every type not matched above, not only 28, lands here and treats the owner as an
            // adapter (the rating answers' list).
            default:
                Intrinsics.checkNotNullParameter(kProperty, "property");
                List oldRatingItems = (List) oldList;
                List newRatingItems = (List) newList;
                ((RecyclerView.Adapter) this.owner).notifyDataSetChanged();
                return;
        }
    }
}
