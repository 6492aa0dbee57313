/*
 * A FrameLayout that lets the user choose a start and end time inside one selected day on a
 * two-thumb RangeSeekBar, converting between thumb positions and millisecond timestamps. The
 * constructor inflates the layout, styles both thumbs' indicators with the event's main color, and
 * installs a SeekBarRangeListener that writes formatted times into those indicators.
 * setAvailability stores the day, sets the bar's bounds from that day's timestamp range and places
 * the thumbs. getAvailability reads the thumbs back and needs day to be set first, otherwise it
 * throws. Both directions scale by 100000, so one bar unit equals 100000 ms.
 */
package app.availability.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.click.ClickHandler;

import com.jaygoo.widget.RangeSeekBar;
import com.quaderel.domain.event.model.EventColorsDomainModel;
import com.quaderel.instytutwolnosci.R;

import androidx.core.content.ContextCompat;



import java.util.LinkedHashMap;

import kotlin.Pair;

import scheduleitem.AvailabilityItem;

import calendar.SelectedDay;

import com.jaygoo.widget.SeekBar;

import app.time.AgendaDateFormatter;

import extensions.ViewExtensionsKt;

public final class AvailabilityRangeBar extends FrameLayout {
    public static final int DEFAULT_VALUE = 0;
    public final String timeZone;
    /**
     * Maps view id (Integer) to the View found under this layout; filled lazily by
     * findCachedViewById so repeated lookups skip findViewById.
     */
    public final LinkedHashMap viewCache;
    /**
     * Null until setAvailability or a direct assignment sets it; getAvailability throws while it
     * is null.
     */
    public SelectedDay day;

    public AvailabilityRangeBar(Context context, EventColorsDomainModel colors, String timeZone) {
        super(context);
        this.viewCache = new LinkedHashMap();
        this.timeZone = timeZone;
        // Inflates into this, so the seek bar and delete button become children that
        // findCachedViewById can find.
        inflate(context, R.layout.layout_availability_range_bar, this);
        RangeSeekBar bar = (RangeSeekBar) this.findCachedViewById(R.id.availability_range_bar);
        bar.setSeekBarMode(2);
        String stateList = colors.mainColor;

        bar.setSteps(96);
        // The steps are transparent and 1dp in size, so they are not visible; with auto bonding
        // enabled the thumbs snap to them.
        bar.setStepsColor(ContextCompat.getColor(context, R.color.transparent));
        bar.setStepsHeight(ViewExtensionsKt.dpToPx(1));
        bar.setStepsWidth(ViewExtensionsKt.dpToPx(1));
        bar.setStepsAutoBonding(true);
        bar.setTickMarkMode(0);
        // Color.parseColor throws IllegalArgumentException if colors.mainColor is not a parseable color
        // string.
        bar.setProgressColor(Color.parseColor(stateList));
        // Both thumbs get identical indicator styling: the text uses the event main color and the
        // background uses the app background color.
        SeekBar rightSeekBar = bar.getRightSeekBar();
        rightSeekBar.indicatorShowMode = 3;
        rightSeekBar.indicatorPaddingBottom = ViewExtensionsKt.dpToPx(8);
        rightSeekBar.indicatorPaddingTop = ViewExtensionsKt.dpToPx(8);
        rightSeekBar.indicatorPaddingLeft = ViewExtensionsKt.dpToPx(8);
        rightSeekBar.indicatorPaddingRight = ViewExtensionsKt.dpToPx(8);
        rightSeekBar.indicatorWidth = ViewExtensionsKt.dpToPx(40);
        rightSeekBar.indicatorHeight = ViewExtensionsKt.dpToPx(20);
        rightSeekBar.indicatorTextColor = Color.parseColor(stateList);
        rightSeekBar.indicatorBackgroundColor = ContextCompat.getColor(context, R.color.background);
        SeekBar leftSeekBar = bar.getLeftSeekBar();
        leftSeekBar.indicatorShowMode = 3;
        leftSeekBar.indicatorPaddingBottom = ViewExtensionsKt.dpToPx(8);
        leftSeekBar.indicatorPaddingTop = ViewExtensionsKt.dpToPx(8);
        leftSeekBar.indicatorPaddingLeft = ViewExtensionsKt.dpToPx(8);
        leftSeekBar.indicatorPaddingRight = ViewExtensionsKt.dpToPx(8);
        leftSeekBar.indicatorWidth = ViewExtensionsKt.dpToPx(40);
        leftSeekBar.indicatorHeight = ViewExtensionsKt.dpToPx(20);
        leftSeekBar.indicatorTextColor = Color.parseColor(stateList);
        leftSeekBar.indicatorBackgroundColor = ContextCompat.getColor(context, R.color.background);
        // The listener receives this bar so it can read timeZone when formatting indicator text.
        bar.setOnRangeChangedListener(new SeekBarRangeListener(bar, context, this));
    }

    /**
     * Returns the cached view if present; otherwise it looks the id up and caches only a non-null
     * result, so an absent id is searched again on every call and yields null.
     */
    public final View findCachedViewById(int id) {
        Integer key = id;
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(key);
        if (view == null) {
            view = this.findViewById(id);
            if (view != null) {
                cache.put(key, view);
            }
        }
        return view;
    }

    /**
     * Uses min and max across the two thumbs, so start never exceeds end even if the thumbs cross.
     * For example, left 120 and right 90 give start 9,000,000 and end 12,000,000.
     */
    public final AvailabilityItem getAvailability() {
        RangeSeekBar bar = (RangeSeekBar) this.findCachedViewById(R.id.availability_range_bar);
        SelectedDay day = this.day;
        // Throws UninitializedPropertyAccessException rather than building an item without a day.
        if (day == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_day");
            throw null;
        }
        // Seek bar values are in units of 100000 ms
        return new AvailabilityItem(day, Math.min((long) bar.getLeftSeekBar().getProgress() * 100000L, (long) bar.getRightSeekBar().getProgress() * 100000L), Math.max((long) bar.getLeftSeekBar().getProgress() * 100000L, (long) bar.getRightSeekBar().getProgress() * 100000L));
    }

    public final void setAvailability(AvailabilityItem availability) {
        Intrinsics.checkNotNullParameter(availability, "availability");
        SelectedDay day = availability.day;
        this.day = day;
        // The field is assigned before this check, so a null availability.day leaves day null and
        // then throws.
        if (day == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_day");
            throw null;
        }
        Pair range = AgendaDateFormatter.INSTANCE.getTimestampRange(day, this.timeZone);
        RangeSeekBar bar = (RangeSeekBar) this.findCachedViewById(R.id.availability_range_bar);
        // Integer division truncates, so a start of 1,234,567 ms becomes 12, and getAvailability
        // later returns 1,200,000. The bar's current minimum interval is kept.
        bar.setRange(((Number) range.getFirst()).longValue() / 100000L, ((Number) range.getSecond()).longValue() / 100000L, bar.getMinInterval());
        // Called after setRange so the thumb values are placed against this day's bounds.
        bar.setProgress(availability.start / 100000L, availability.end / 100000L);
    }

    /**
     * The listener is wrapped in a ClickHandler together with this bar; what is finally passed to
     * onClickListener is decided there.
     */
    public final void setOnDeleteClickListener(Function1 onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
        ((ImageView) this.findCachedViewById(R.id.availability_delete_button)).setOnClickListener(new ClickHandler(6, onClickListener, this));
    }
}
