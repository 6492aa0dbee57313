/*
 * Drives a duration picker on a RangeSeekBar whose progress counts minutes. While the thumbs move,
 * the left thumb's indicator shows a localized duration text. When a drag of the left thumb ends,
 * the owning TimeDurationRangeBar's duration listener receives the value in milliseconds. The
 * right thumb's label and releases are not handled.
 */
package app.availability.ui;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import com.obvovan.ptouch.sdk.CompatHelpers;

import kotlin.math.MathKt;

import com.jaygoo.widget.RangeSeekBar;
import com.quaderel.app.ui.widget.pelravan.TimeDurationRangeBar;
import com.quaderel.instytutwolnosci.R;



import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.SeekBar;

public final class TimeDurationRangeListener implements OnRangeChangedListener {
    public final RangeSeekBar seekBar;
    public final TimeDurationRangeBar timeBar;

    public TimeDurationRangeListener(RangeSeekBar seekBar, TimeDurationRangeBar timeBar) {
        this.seekBar = seekBar;
        this.timeBar = timeBar;
    }

    @Override
    public final void onRangeChanged(RangeSeekBar view, float minProgress, float maxProgress) {
        Intrinsics.checkNotNullParameter(view, "view");
        SeekBar left = this.seekBar.getLeftSeekBar();
        String progress;
        // Below 60 minutes the rounded minute count is shown, e.g. 45.4 shows 45. Since the test
        // uses the unrounded value, 59.6 lands here and shows 60 minutes.
        if (minProgress < 60.0F) {
            String format = this.seekBar.getContext().getString(R.string.time_duration_minutes);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.time_duration_minutes)");
            progress = CompatHelpers.formatChecked(new Object[]{MathKt.roundToInt(minProgress)}, 1, format, "format(this, *args)");
        } else if (MathKt.roundToInt(minProgress) % 60.0F == 0.0F) {
            String format = this.seekBar.getContext().getString(R.string.time_duration_hours);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.string.time_duration_hours)");
            progress = CompatHelpers.formatChecked(new Object[]{MathKt.roundToInt(minProgress) / 60}, 1, format, "format(this, *args)");
        } else {
            String format = this.seekBar.getContext().getString(R.string.time_duration_hours_and_minutes);
            Intrinsics.checkNotNullExpressionValue(format, "context.getString(R.stri\u2026ration_hours_and_minutes)");
            // Hours are truncated and the leftover minutes rounded. For example, 119.4 gives 1 and
            // round(59.4) = 59, and 89.6 gives 1 and 30.
            Object[] args = new Object[]{(int) (minProgress / (float) 60), MathKt.roundToInt(minProgress % (float) 60)};
            progress = CompatHelpers.formatChecked(args, 2, format, "format(this, *args)");
        }

        left.indicatorText = progress;
    }

    @Override
    public final void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Only releases of the left thumb are reported; ending a drag on the right thumb calls
        // nothing.
        if (isLeft) {
            // The listener may be unset, in which case nothing is reported. The cast truncates
            // first, so a progress of 15.9 sends 900,000 ms.
            Function1 listener = this.timeBar.getDurationListener();
            if (listener != null) {
                // Progress is in minutes, the listener expects milliseconds
                listener.invoke((long) view.getLeftSeekBar().getProgress() * 60 * 1000);
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(RangeSeekBar view) {
        Intrinsics.checkNotNullParameter(view, "view");
    }
}
