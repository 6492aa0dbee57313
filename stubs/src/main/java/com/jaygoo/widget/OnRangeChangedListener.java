// Stand-in for the RangeSeekBar widget library (com.jaygoo.widget), which no registry serves:
// the listener a RangeSeekBar reports to, with the three callbacks its callers implement.
package com.jaygoo.widget;

public interface OnRangeChangedListener {
    /** The thumbs moved, by a drag or by setProgress; values are in the bar's range units. */
    void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue);

    /** A drag started on one of the thumbs. */
    void onStartTrackingTouch(RangeSeekBar view);

    /** A drag ended; isLeft tells whether the left thumb was dragged. */
    void onStopTrackingTouch(RangeSeekBar view, boolean isLeft);
}
