/*
 * Inflates a layout into this frame and sets the inner text label from the first styleable
 * attribute. The label is looked up once and then cached by id. setEnabled copies the enabled
 * state onto the label.
 */
package com.quaderel.app.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quaderel.instytutwolnosci.R

class ColoredShadowButton(context: Context, attrs: AttributeSet) :
    FrameLayout(context, attrs) {
    private val viewCache: LinkedHashMap<Int, View>

    init {
        this.viewCache = LinkedHashMap()
        LayoutInflater.from(context).inflate(R.layout.colored_shadow_button, this, true)
        val obtainStyledAttributes =
            context.obtainStyledAttributes(attrs, R.styleable.ColoredShadowButton, 0, 0)
        (findTextView() as TextView).setText(obtainStyledAttributes.getString(0))
        // Recycling has to come after the last read from the typed array.
        obtainStyledAttributes.recycle()
    }

    fun findTextView(): View? {
        val coloredShadowButtonText = R.id.coloredShadowButtonText
        var view = viewCache[coloredShadowButtonText]
        if (view == null) {
            view = findViewById(coloredShadowButtonText)
            if (view != null) {
                viewCache[coloredShadowButtonText] = view
            }
        }
        return view
    }

    override fun setEnabled(enabled: Boolean) {
        // Without this, the label would keep its old enabled state while the frame changed.
        super.setEnabled(enabled)
        (findTextView() as TextView).setEnabled(enabled)
    }
}
