/*
 * Keeps the indicator labels above both thumbs of an AvailabilityRangeBar's seek bar showing clock
 * times. On every range change it scales each progress value back to milliseconds and formats it
 * in the owning bar's time zone. It uses 24-hour format when the device setting asks for it. Touch
 * start and stop do nothing beyond their null checks.
 */
package app.availability.ui;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.text.format.DateFormat;

import com.jaygoo.widget.RangeSeekBar;


import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.SeekBar;

import app.time.AgendaDateFormatter;

public final class SeekBarRangeListener implements OnRangeChangedListener {
    public final Context context;
    public final RangeSeekBar seekBar;
    /**
     * Used only to read timeZone when formatting.
     */
    public final AvailabilityRangeBar availabilityBar;

    public SeekBarRangeListener(RangeSeekBar seekBar, Context context, AvailabilityRangeBar availabilityBar) {
        this.seekBar = seekBar;
        this.context = context;
        this.availabilityBar = availabilityBar;
    }

    @Override
    public final void onRangeChanged(RangeSeekBar view, float minProgress, float maxProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The float is cast to long before scaling, so a progress of 90.7 truncates to 90 and is
        // formatted as 9,000,000 ms.
        SeekBar left = this.seekBar.getLeftSeekBar();
        // Seek bar values are in units of 100000 ms
        left.indicatorText = AgendaDateFormatter.formatTime((long) minProgress * 100000L, DateFormat.is24HourFormat(this.context), this.availabilityBar.timeZone);
        // The right thumb's label is produced the same way from maxProgress.
        this.seekBar.getRightSeekBar().indicatorText = AgendaDateFormatter.formatTime((long) maxProgress * 100000L, DateFormat.is24HourFormat(this.context), this.availabilityBar.timeZone);
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        Intrinsics.checkNotNullParameter(view, "view");
    }

    @Override
    public final void onStartTrackingTouch(RangeSeekBar view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
