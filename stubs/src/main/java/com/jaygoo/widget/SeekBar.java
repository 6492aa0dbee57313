// Stand-in for the RangeSeekBar widget library (com.jaygoo.widget), which no registry serves:
// one thumb of a RangeSeekBar, with its value and the indicator (label box) drawn above it.
package com.jaygoo.widget;

import android.content.Context;

public class SeekBar {
    /** 3 = the indicator always shows; 0 and 2 = it shows while this thumb is dragged; else hidden. */
    public int indicatorShowMode;
    public int indicatorPaddingBottom;
    public int indicatorPaddingTop;
    public int indicatorPaddingLeft;
    public int indicatorPaddingRight;
    /** Size of the indicator box in px; 0 or less sizes it to its text. */
    public int indicatorWidth;
    public int indicatorHeight;
    public int indicatorTextColor = 0xFFFFFFFF;
    public int indicatorBackgroundColor = 0xFF666666;
    /** Text of the indicator; null shows the value. */
    public String indicatorText;

    final RangeSeekBar rangeSeekBar;
    final boolean isLeft;
    float value;

    SeekBar(RangeSeekBar rangeSeekBar, boolean isLeft) {
        this.rangeSeekBar = rangeSeekBar;
        this.isLeft = isLeft;
    }

    /** The thumb's value, between the bar's min and max. */
    public float getProgress() {
        return value;
    }

    public Context getContext() {
        return rangeSeekBar.getContext();
    }
}
