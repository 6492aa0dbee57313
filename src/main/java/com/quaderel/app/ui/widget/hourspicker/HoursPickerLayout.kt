/*
 * Hosts a recycler view of hour indicators inflated from its layout and fills it through an
 * adapter that callers assign.
 */
package com.quaderel.app.ui.widget.hourspicker

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.agenda.items.HoursAdapter
import app.agenda.items.IndicatorItem
import com.quaderel.instytutwolnosci.R

class HoursPickerLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    init {
        inflate(context, R.layout.layout_hours_picker, this)
    }

    /**
     * Must be assigned before setHours is called, or reading it throws; this class never attaches
     * it to the recycler view.
     */
    lateinit var _hoursAdapter: HoursAdapter

    fun findHoursRecyclerView() = findViewById<RecyclerView>(R.id.hours_recycler_view)

    /**
     * A null list is passed straight to submitList, and the commit callback does nothing.
     */
    fun setHours(data: List<IndicatorItem>?) {
        _hoursAdapter.submitList(data, {
        })
    }
}
